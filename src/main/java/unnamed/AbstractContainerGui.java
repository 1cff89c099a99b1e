/*
 * Draws a container window centred on the screen: the subclass background, every slot with its
 * item, a highlight on the hovered slot, the carried stack at the cursor and a name tooltip. It
 * also turns mouse clicks and keys into windowClick calls addressed by slot number. Drag painting
 * shares three fields: mouseClicked starts a drag and clicks the first slot, handleMouseInput
 * clicks each further slot the cursor enters, and mouseReleased ends the drag. Subclasses must
 * implement drawBackground and may override drawForegroundLayer; both run inside drawScreen, and
 * the foreground runs with lighting and depth testing off and coordinates relative to the window.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class AbstractContainerGui extends GuiScreenBase
{
    /** The X size of the inventory window in pixels. */
    protected int xSize;

    /** The Y size of the inventory window in pixels. */
    protected int ySize;

    /** The container shown by this screen. */
    public Container container;

    /**
     * One renderer is shared by all container screens; it draws both the slot contents and the
     * carried stack.
     */
    private static ItemBlockRenderer itemRenderer = new ItemBlockRenderer();

    public AbstractContainerGui(Container container)
    {
        // Default window size. Every method recomputes the window's top-left corner from these as
        // (screen size - window size) / 2 with integer division, e.g. a 427x240 screen gives
        // guiLeft 125 and guiTop 37.
        xSize = 176;
        ySize = 166;

        this.container = container;
    }

    @Override
    public void initGui()
    {
        super.initGui();
        // Each init points the player's open container at the one this screen shows.
        mc.thePlayer.openContainer = container;
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        drawDefaultBackground();
        int guiLeft = (width - xSize) / 2;
        int guiTop = (height - ySize) / 2;
        // drawBackground runs before the translation below, so it is not offset by guiLeft and
        // guiTop.
        drawBackground(partialTicks);
        // The rotation is confined to this push/pop pair around Lighting.enable, so the slots
        // drawn later are not rotated.
        GL11.glPushMatrix();
        GL11.glRotatef(120F, 1.0F, 0.0F, 0.0F);
        Lighting.enable();
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        // From here on, drawing is relative to the window's top-left corner, which matches the
        // Slot display positions.
        GL11.glTranslatef(guiLeft, guiTop, 0.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glEnable(32826 /* GL_RESCALE_NORMAL_EXT */);
        Slot mouseSlot = null;

        for (int i = 0; i < container.inventorySlots.size(); i++)
        {
            Slot slot = (Slot) container.inventorySlots.get(i);
            drawSlot(slot);

            // Every slot is tested. If several slots lie under the cursor, the last one in list
            // order becomes mouseSlot, while getSlotAtPosition returns the first.
            if (isMouseOverSlot(slot, mouseX, mouseY))
            {
                mouseSlot = slot;
                GL11.glDisable(GL11.GL_LIGHTING);
                GL11.glDisable(GL11.GL_DEPTH_TEST);
                int x = slot.xDisplayPosition;
                int y = slot.yDisplayPosition;
                // Lighting and depth testing are off only while this 16x16 overlay is filled, then
                // restored for the next slot's item.
                drawRect(x, y, x + 16, y + 16, -2130706433, -2130706433);
                GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glEnable(GL11.GL_DEPTH_TEST);
            }
        }

        InventoryPlayer inventoryPlayer = mc.thePlayer.inventory;

        if (inventoryPlayer.getItemStack() != null)
        {
            // The z offset lifts the carried stack above the slots; it stays in effect until the
            // matrix pop below.
            GL11.glTranslatef(0.0F, 0.0F, 32F);
            // The -8 offsets centre the 16-pixel icon on the cursor, e.g. a window-relative mouse
            // at 50,40 draws the icon at 42,32.
            itemRenderer.renderItemIntoGui(fontRenderer, mc.renderEngine,
                    inventoryPlayer.getItemStack(), mouseX - guiLeft - 8,
                    mouseY - guiTop - 8);
            itemRenderer.renderItemOverlay(fontRenderer, mc.renderEngine,
                    inventoryPlayer.getItemStack(), mouseX - guiLeft - 8,
                    mouseY - guiTop - 8);
        }

        GL11.glDisable(32826 /* GL_RESCALE_NORMAL_EXT */);
        Lighting.disable();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        // The foreground layer still runs inside the window translation, with lighting and depth
        // testing off.
        drawForegroundLayer();

        // The tooltip appears only when the hand is empty and the hovered slot holds a stack.
        if (inventoryPlayer.getItemStack() == null && mouseSlot != null
                && mouseSlot.getHasStack())
        {
            String description = ("" + StringTranslate.getInstance().translateKey(
                    mouseSlot.getStack().getUnlocalizedName())).trim();

            // A translation that trims to nothing draws no tooltip.
            if (description.length() > 0)
            {
                // The label sits 12 pixels to the right of the cursor and 12 pixels above it.
                int tooltipX = (mouseX - guiLeft) + 12;
                int tooltipY = (mouseY - guiTop) - 12;
                int textWidth = fontRenderer.getStringWidth(description);
                // The box pads the text by 3 pixels on each side and assumes 8-pixel-high text;
                // e.g. a 40-pixel label at 100,50 gives a rectangle from 97,47 to 143,61.
                drawRect(tooltipX - 3, tooltipY - 3, tooltipX + textWidth + 3, tooltipY
                        + 8 + 3, -1073741824, -1073741824);
                fontRenderer.drawStringWithShadow(description, tooltipX, tooltipY, -1);
            }
        }

        GL11.glPopMatrix();
        // The superclass draws after the pop, so it is not offset by the window position.
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Lighting and depth testing are left enabled for whatever renders after this screen.
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    protected void drawForegroundLayer()
    {
    }

    protected abstract void drawBackground(float partialTicks);

    /**
     * Draws an inventory slot
     */
    private void drawSlot(Slot slot)
    {
        int xDisplay = slot.xDisplayPosition;
        int yDisplay = slot.yDisplayPosition;
        ItemStack itemStack = slot.getStack();

        if (itemStack == null)
        {
            // Only an empty slot with a non-negative background icon shows that icon, and the
            // early return skips item rendering. The index picks a 16x16 cell in a sheet 16 cells
            // wide, e.g. index 19 reads from u 48, v 16.
            int icon = slot.getBackgroundIconIndex();

            if (icon >= 0)
            {
                GL11.glDisable(GL11.GL_LIGHTING);
                mc.renderEngine.bindTexture(mc.renderEngine.getTexture("/gui/items.png"));
                drawTexturedModalRect(xDisplay, yDisplay, icon % 16 * 16, icon / 16 * 16, 16, 16);
                GL11.glEnable(GL11.GL_LIGHTING);
                return;
            }
        }

        // Reached for a filled slot and also for an empty slot whose icon index is negative; in
        // the second case itemStack is null here.
        itemRenderer.renderItemIntoGui(fontRenderer, mc.renderEngine,
                itemStack, xDisplay, yDisplay);
        itemRenderer.renderItemOverlay(fontRenderer, mc.renderEngine,
                itemStack, xDisplay, yDisplay);
    }

    /**
     * Returns the slot at the given coordinates or null if there is none.
     */
    protected Slot getSlotAtPosition(int x, int y)
    {
        // The coordinates are in screen space; the first slot in list order whose hit area
        // contains them wins.
        for (int i = 0; i < container.inventorySlots.size(); i++)
        {
            Slot slot = (Slot) container.inventorySlots.get(i);

            if (isMouseOverSlot(slot, x, y))
            {
                return slot;
            }
        }

        return null;
    }

    /**
     * Returns true when the mouse is over a slot.
     */
    private boolean isMouseOverSlot(Slot slot, int x, int y)
    {
        // The hit area reaches one pixel beyond the 16x16 icon on every side, 18 pixels across.
        // For example, a screen width of 320 gives guiLeft 72, so screen x 79 maps to 7 and hits a
        // slot at x 8, which accepts window-relative x from 7 to 24.
        int guiLeft = (width - xSize) / 2;
        int guiTop = (height - ySize) / 2;
        x -= guiLeft;
        y -= guiTop;
        return x >= slot.xDisplayPosition - 1
                && x < slot.xDisplayPosition + 16 + 1
                && y >= slot.yDisplayPosition - 1
                && y < slot.yDisplayPosition + 16 + 1;
    }

    /**
     * Called when the mouse is clicked. Args : mouseX, mouseY, clickedButton
     */
    @Override
    protected void mouseClicked(int x, int y, int button)
    {
        // Only the left (0) and right (1) buttons are handled; any other button sends nothing and
        // does not reach the superclass handler.
        if (button == 0 || button == 1)
        {
            Slot slot = getSlotAtPosition(x, y);
            int guiLeft = (width - xSize) / 2;
            int guiTop = (height - ySize) / 2;
            boolean isOutsideWindow = x < guiLeft || y < guiTop
                    || x >= guiLeft + xSize || y >= guiTop + ySize;
            // -1 means no click is sent. A click outside the window is sent as slot -999 even when
            // no slot lies under it.
            int slotId = -1;

            if (slot != null)
            {
                slotId = slot.slotNumber;
            }

            if (isOutsideWindow)
            {
                slotId = -999;
            }

            // A crafting result slot that holds a stack gets batch taking. With control down,
            // either button shift-clicks repeatedly.
            if (slot != null && slot.getHasStack()
                    && slot instanceof CraftingResultSlot)
            {
                if (InventoryTweaksHelper.isCtrlDown())
                {
                    // Shift-click the result repeatedly, up to one full stack
                    int maxStackSize = slot.getStack().getMaxStackSize();
                    // Counts the result sizes taken so far. The loop ends after a stack's worth,
                    // after 256 clicks, or when the result slot empties; e.g. a result of 4 with a
                    // maximum of 64 allows up to 16 shift-clicks.
                    int totalSwaped = 0;
                    int attemps = 0;
                    while (attemps < 256 && slot.getHasStack()
                            && totalSwaped < maxStackSize)
                    {
                        totalSwaped += slot.getStack().stackSize;
                        mc.playerController.windowClick(
                                container.windowId, slotId, 0, true, mc.thePlayer);
                        attemps++;
                    }
                    // The superclass still sees the click before the method returns.
                    super.mouseClicked(x, y, button);
                    return;
                }
                else if (button == 1 && !InventoryTweaksHelper.isShiftDown())
                {
                    // Right-click the result repeatedly, up to one full stack
                    int maxStackSize = slot.getStack().getMaxStackSize();
                    // Here each click counts as one item, so up to the maximum stack size
                    // right-clicks are sent (e.g. 64). The loop is still capped at 256 and stops
                    // when the slot empties.
                    int totalSwaped = 0;
                    int attemps = 0;
                    while (attemps < 256 && slot.getHasStack()
                            && totalSwaped < maxStackSize)
                    {
                        totalSwaped += (slot.getStack().stackSize >= 1 ? 1
                                : 0);
                        mc.playerController.windowClick(
                                container.windowId, slotId, 1, false, mc.thePlayer);
                        attemps++;
                    }
                    super.mouseClicked(x, y, button);
                    return;
                }
            }
            InventoryPlayer inventoryPlayer = mc.thePlayer.inventory;

            // Drags start only inside the window while an item is carried. A shift-left-click on a
            // slot falls through to a normal shift-click.
            if (!isOutsideWindow && inventoryPlayer.getItemStack() != null)
            {
                if (button == 1 && slot != null)
                {
                    // The first slot is clicked now and recorded, so handleMouseInput does not
                    // click it again while the cursor stays on it.
                    it_rightDrag = true;
                    it_lastDragSlot = slot;
                    mc.playerController.windowClick(
                            container.windowId, slot.slotNumber, 1, false, mc.thePlayer);
                    super.mouseClicked(x, y, button);
                    return;
                }
                else if (button == 0 && slot != null
                        && !InventoryTweaksHelper.isShiftDown())
                {
                    it_leftDrag = true;
                    it_lastDragSlot = slot;
                    mc.playerController.windowClick(
                            container.windowId, slot.slotNumber, 0, false, mc.thePlayer);
                    super.mouseClicked(x, y, button);
                    return;
                }
            }

            // Reached by plain clicks, by shift-left-clicks while carrying an item, and by
            // crafting result clicks the branches above do not take, such as a plain left click.
            if (slotId != -1)
            {
                // Either shift key makes a shift-click; shift is never sent with a drop outside the
                // window.
                boolean shiftAssist = slotId != -999
                        && (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT));
                mc.playerController.windowClick(
                        container.windowId, slotId, button, shiftAssist, mc.thePlayer);
            }
        }
    }

    /**
     * Called when a mouse button is released.
     */
    protected void mouseReleased(int x, int y, int state)
    {
        // Each button ends only its own drag. lastDragSlot is cleared so that the next drag's
        // first slot is not skipped.
        if (state == 0 && it_leftDrag)
        {
            it_leftDrag = false;
            it_lastDragSlot = null;
        }

        if (state == 1 && it_rightDrag)
        {
            it_rightDrag = false;
            it_lastDragSlot = null;
        }
    }

    /**
     * Called when a key is typed.
     */
    protected void keyTyped(char keyChar, int keyCode)
    {
        // Escape or the inventory key closes the screen and stops all further key handling.
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == mc.gameSettings.keyBindInventory.keyCode)
        {
            mc.thePlayer.closeScreen();
            return;
        }

        // Q drops from the hovered slot by picking it up and clicking outside; without shift
        // one item is dropped and the rest placed back. Crafting results are skipped.
        if (keyCode == Keyboard.KEY_Q)
        {
            // LWJGL reports the cursor in display pixels with y growing upward; this scales it to
            // GUI units and flips y. For example, with displayHeight 480 and height 240, a raw y
            // of 0 becomes 239, the bottom row.
            Slot slot = getSlotAtPosition(
                    ((Mouse.getX() * width) / mc.displayWidth),
                    (height - (Mouse.getY() * height) / mc.displayHeight) - 1);

            if (slot != null && slot.getHasStack()
                    && !(slot instanceof CraftingResultSlot))
            {
                if (InventoryTweaksHelper.isShiftDown())
                {
                    // Drop the whole stack
                    mc.playerController.windowClick(
                            container.windowId, slot.slotNumber, 0, false, mc.thePlayer);
                    mc.playerController.windowClick(container.windowId, -999, 0, false, mc.thePlayer);
                }
                else
                {
                    // Drop a single item and put the rest back
                    mc.playerController.windowClick(
                            container.windowId, slot.slotNumber, 0, false, mc.thePlayer);
                    mc.playerController.windowClick(container.windowId, -999, 1, false, mc.thePlayer);
                    mc.playerController.windowClick(
                            container.windowId, slot.slotNumber, 0, false, mc.thePlayer);
                }
                // A qualifying hovered slot consumes the key; otherwise control falls through to
                // the number key check, which Q never matches.
                return;
            }
        }

        // Number keys 1..9 map to hotbar index 0..8.
        if (keyCode >= Keyboard.KEY_1 && keyCode <= Keyboard.KEY_9)
        {
            // KEY_1 to KEY_9 are consecutive LWJGL key codes, so the subtraction yields 0 to 8.
            int hotbarIndex = keyCode - Keyboard.KEY_1;
            Slot currentSlot = getSlotAtPosition(Mouse.getX()
                    * width / mc.displayWidth, height - Mouse.getY() * height
                    / mc.displayHeight - 1);

            if (currentSlot != null
                    && !(currentSlot instanceof CraftingResultSlot))
            {
                int targetSlot = -1;
                int hotbar[] = new int[9];
                int invSize = 0;

                for (int i = 0; i < container.inventorySlots.size(); ++i)
                {
                    if ((Slot) container.inventorySlots.get(i) != null)
                    {
                    }
                }

                for (int i = 0; i < container.inventorySlots.size(); i++)
                {
                    Slot slot = (Slot) container.inventorySlots.get(i);

                    if (slot != null)
                    {
                        // invSize counts the non-null slots, the same slots the next loop numbers
                        // with count.
                        invSize++;
                    }
                }

                int count = 0;

                // The last nine slots of the container are the hotbar
                for (int i = 0; i < container.inventorySlots.size(); i++)
                {
                    Slot slot = (Slot) container.inventorySlots.get(i);

                    if (slot != null)
                    {
                        // With 45 non-null slots, counts 36 to 44 become hotbar entries 0 to 8,
                        // each storing that slot's slotNumber.
                        if (count >= invSize - 9)
                        {
                            int hotbarEntry = count - (invSize - 9);

                            if (hotbarEntry >= 0 && hotbarEntry < 9)
                            {
                                hotbar[hotbarEntry] = slot.slotNumber;
                            }
                        }
                        count++;
                    }
                }

                if (hotbarIndex >= 0 && hotbarIndex < 9)
                {
                    targetSlot = hotbar[hotbarIndex];
                }

                // The swap takes three clicks: pick up the hovered stack, click the hotbar slot to
                // exchange it with whatever is there, then click the hovered slot to set that
                // down. Nothing is sent when the hovered slot is itself the target.
                if (targetSlot >= 0 && currentSlot.slotNumber != targetSlot)
                {
                    mc.playerController.windowClick(
                            container.windowId, currentSlot.slotNumber, 0, false, mc.thePlayer);
                    mc.playerController.windowClick(
                            container.windowId, targetSlot, 0, false, mc.thePlayer);
                    mc.playerController.windowClick(
                            container.windowId, currentSlot.slotNumber, 0, false, mc.thePlayer);
                    return;
                }
            }
        }
    }

    /**
     * Called when the GUI gets closed
     */
    @Override
    public void onContainerClosed()
    {
        // The controller is told about the close only while a player exists.
        if (mc.thePlayer != null)
        {
            mc.playerController.onCloseWindow(container.windowId, mc.thePlayer);
        }
    }

    /**
     * Returns true if this GUI should pause the game when it is displayed in
     * single-player
     */
    @Override
    public boolean doesGuiPauseGame()
    {
        // The game keeps running while this screen is open in single player.
        return false;
    }

    @Override
    public void updateScreen()
    {
        super.updateScreen();

        // The screen closes itself when the player dies.
        if (!mc.thePlayer.isEntityAlive() || mc.thePlayer.isDead)
        {
            mc.thePlayer.closeScreen();
        }
    }

    @Override
    public void handleMouseInput()
    {
        super.handleMouseInput();

        // Uses the current event's coordinates, with the same scaling and y flip as keyTyped.
        Slot slot = getSlotAtPosition(
                (Mouse.getEventX() * this.width) / mc.displayWidth,
                this.height - (Mouse.getEventY() * this.height)
                        / mc.displayHeight - 1);

        // Each slot gets one click per drag; it_lastDragSlot prevents repeating it while the mouse
        // stays over the same slot. Once nothing is carried, the drag clicks no more.
        if ((it_rightDrag || it_leftDrag) && slot != null
                && mc.thePlayer.inventory.getItemStack() != null
                && slot != it_lastDragSlot
                && !(slot instanceof CraftingResultSlot))
        {
            // The click repeats the button that started the drag; right wins if both flags are
            // set.
            int button = 0;

            if (it_rightDrag)
                button = 1;

            mc.playerController.windowClick(container.windowId, slot.slotNumber, button, false, mc.thePlayer);
            // Recording the slot stops further mouse events over it from clicking again.
            it_lastDragSlot = slot;
        }
    }

    // Inventory Tweaks Additions
    private long it_lastClickTime = 0;

    /**
     * Drag state that mouseClicked sets, handleMouseInput reads and mouseReleased resets; only one
     * lastDragSlot is held at a time.
     */
    private boolean it_rightDrag = false;
    private boolean it_leftDrag = false;
    private Slot it_lastDragSlot = null;
}
