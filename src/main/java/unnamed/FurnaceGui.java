/*
 * Shows the furnace screen, drawing the fuel flame and cook arrow from the furnace's scaled burn
 * and progress values. Shift-left-clicking a stack in the player inventory part moves it into the
 * input slot, or into the fuel slot if the input cannot take it, by sending ordinary window clicks
 * in sequence. Any other click, or a stack that fits neither slot, goes to the parent's click
 * handling.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class FurnaceGui extends AbstractContainerGui {

    private TileEntityFurnace furnace;

    public FurnaceGui(InventoryPlayer inventory, TileEntityFurnace furnace) {
        super(new ContainerFurnace(inventory, furnace));
        this.furnace = furnace;
    }

    @Override
    protected void drawForegroundLayer() {
        fontRenderer.drawString("Furnace", 60, 6, 4210752);
        // The inventory label sits 94 pixels above the bottom edge of the screen.
        fontRenderer.drawString("Inventory", 8, ySize - 96 + 2, 4210752);
    }

    @Override
    protected void drawBackground(float partialTicks) {
        int texture = mc.renderEngine.getTexture("/gui/furnace.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(texture);
        // Centres the panel in the window.
        int x = (width - xSize) / 2;
        int y = (height - ySize) / 2;
        drawTexturedModalRect(x, y, 0, 0, xSize, ySize);

        if (furnace.isBurning()) {
            int burnLeft = furnace.getBurnTimeRemainingScaled(12);
            // The flame grows upward from its base. The top edge and texture row shift by burnLeft (0 to
            // 12), and the height is burnLeft + 2 pixels.
            drawTexturedModalRect(x + 56, y + 36 + 12 - burnLeft, 176, 12 - burnLeft, 14, burnLeft + 2);
        }

        int progress = furnace.getCookProgressScaled(24);
        // The arrow is drawn progress + 1 pixels wide, so 0 to 24 progress gives a 1 to 25 pixel
        // strip.
        drawTexturedModalRect(x + 79, y + 34, 176, 14, progress + 1, 16);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Shift-click from the player inventory moves the stack into the input or fuel slot
        if (mouseButton == 0 && InventoryTweaksHelper.isShiftDown()) {
            Slot slot = getSlotAtPosition(mouseX, mouseY);
            // Only slots numbered 3 and up, the player's own inventory in this container, take
            // part in the shift transfer.
            if (slot != null && slot.getHasStack() && slot.slotNumber >= 3) {
                ItemStack stack = slot.getStack();
                int targetSlot = -1;

                Slot inputSlot = (Slot)container.inventorySlots.get(0);
                Slot fuelSlot = (Slot)container.inventorySlots.get(1);

                int inputCapacity = InventoryTweaksHelper.canItemFitInSlot(stack, inputSlot);
                int fuelCapacity = InventoryTweaksHelper.canItemFitInSlot(stack, fuelSlot);

                // A non-negative result counts as a fit; the input slot is preferred over fuel.
                if (inputCapacity >= 0) targetSlot = 0;
                else if (fuelCapacity >= 0) targetSlot = 1;

                if (targetSlot != -1) {
                    // With a stack already on the cursor, a third click on the source slot follows
                    // the transfer; with an empty cursor two clicks are sent.
                    if (mc.thePlayer.inventory.getItemStack() != null) {
                        mc.playerController.windowClick(container.windowId, slot.slotNumber, 0, false, mc.thePlayer);
                        mc.playerController.windowClick(container.windowId, ((Slot)container.inventorySlots.get(targetSlot)).slotNumber, 0, false, mc.thePlayer);
                        mc.playerController.windowClick(container.windowId, slot.slotNumber, 0, false, mc.thePlayer);
                    } else {
                        mc.playerController.windowClick(container.windowId, slot.slotNumber, 0, false, mc.thePlayer);
                        mc.playerController.windowClick(container.windowId, ((Slot)container.inventorySlots.get(targetSlot)).slotNumber, 0, false, mc.thePlayer);
                    }
                    // The transfer is the whole click: the parent does not handle it again.
                    return;
                }

                // The stack fits neither slot, so the click is handled by the parent as a normal
                // click.
                super.mouseClicked(mouseX, mouseY, mouseButton);
                return;
            }
        }

        super.mouseClicked(mouseX, mouseY, mouseButton);
    }
}
