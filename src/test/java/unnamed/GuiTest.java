package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Mouse;

/** Issue 6, job 2: the container screens (AbstractContainerGui, FurnaceGui). */
public class GuiTest {
    /**
     * JUnit makes a new instance for each test, so these fields and the recorded rectangles start
     * fresh every time.
     */
    private final Minecraft mc = new Minecraft();
    private final World world = new World();
    private final TileEntityFurnace furnace = new TileEntityFurnace();
    private final List<List<Integer>> rects = new ArrayList<List<Integer>>();
    private ClientPlayer p;
    private FurnaceGui gui;

    @Before
    public void open() {
        TestDisplay.ensure();
        // The screen is the window's size, so the 176x166 window sits at (0,0).
        mc.displayWidth = 176;
        mc.displayHeight = 166;
        mc.theWorld = world;
        mc.playerController = new PlayerController(mc);
        p = mc.thePlayer = new ClientPlayer(mc, world, "p", 0);
        p.setPosition(0.5, 65, 0.5);
        world.spawnEntityInWorld(p);
        // Records each textured rectangle in call order instead of drawing it, so the test can
        // check position, texture corner and size.
        gui = new FurnaceGui(p.inventory, furnace) {
            public void drawTexturedModalRect(int x, int y, int u, int v, int w, int h) {
                rects.add(Arrays.asList(x, y, u, v, w, h));
            }
        };
        mc.displayGuiScreen(gui);
        // Shift is pinned up for every test; the second test turns it on itself.
        InventoryTweaksHelper.shiftDown = false;
    }

    @After
    public void keys() {
        // Put back to null so the shift state pinned here does not carry into other tests.
        InventoryTweaksHelper.shiftDown = null;
    }

    private Slot slot(int n) {
        return (Slot) gui.container.inventorySlots.get(n);
    }

    /** Points the real mouse at a slot (LWJGL counts y from the bottom). */
    private void hover(int n) {
        // The window is 166 high, so a row y counted from the top is 165 - y from the bottom; the
        // +1 lands just inside the slot's corner.
        Mouse.setCursorPosition(slot(n).xDisplayPosition + 1, 165 - (slot(n).yDisplayPosition + 1));
    }

    /**
     * Counts every matching item entity in the world, so drops add up over a whole test.
     */
    private int dropped(Item item) {
        int n = 0;
        for (Object e : world.loadedEntityList) {
            if (e instanceof EntityItem && ((EntityItem) e).item.itemID == item.itemID) n += ((EntityItem) e).item.stackSize;
        }
        return n;
    }

    /**
     * Each drawn string as text@x,y with a trailing space, in draw order.
     */
    private String texts() {
        StringBuilder b = new StringBuilder();
        for (FontRenderer.Text t : mc.fontRenderer.drawn) b.append(t.text + "@" + t.x + "," + t.y + " ");
        return b.toString();
    }

    @Test
    public void clicksDragsKeysAndClose() {
        // Right-click on a furnace opens its screen.
        mc.displayGuiScreen(null);
        world.setBlockWithNotify(0, 64, 0, Block.furnaceIdle.blockID);
        assertTrue(mc.playerController.onItemUse(p, world, null, 0, 64, 0, 1));
        gui = (FurnaceGui) mc.currentScreen;
        assertSame(gui.container, p.openContainer);
        InventoryPlayer inv = p.inventory;

        // Slot 3 is inventory cell 9: a left click picks its stack up.
        inv.mainInventory[9] = new ItemStack(Item.coal, 10);
        // Button 0 is the left button; (9, 85) is a point inside slot 3.
        gui.mouseClicked(9, 85, 0);
        assertEquals(10, inv.getItemStack().stackSize);
        assertNull(inv.mainInventory[9]);

        // Right-press on slot 4 and drag over slot 5: one item each.
        gui.mouseClicked(slot(4).xDisplayPosition + 1, slot(4).yDisplayPosition + 1, 1);
        hover(5);
        gui.handleMouseInput();
        hover(6);
        // The release comes before the move onto slot 6 is handled, so slot 6 must get nothing: 10
        // - 2 = 8 stay carried.
        gui.mouseReleased(0, 0, 1);
        gui.handleMouseInput();
        assertEquals(1, inv.mainInventory[10].stackSize);
        assertEquals(1, inv.mainInventory[11].stackSize);
        assertNull(inv.mainInventory[12]);
        assertEquals(8, inv.getItemStack().stackSize);

        // Dragging on once the carried stack has run out clicks no more: a right press puts the
        // last coal into slot 6, and slot 7's sticks stay where they are.
        ItemStack rest = inv.getItemStack();
        // Only one coal is carried, so the press on slot 6 empties the hand; the carried eight are
        // put back afterwards.
        inv.setItemStack(new ItemStack(Item.coal, 1));
        inv.mainInventory[13] = new ItemStack(Item.stick, 2);
        gui.mouseClicked(slot(6).xDisplayPosition + 1, slot(6).yDisplayPosition + 1, 1);
        hover(7);
        gui.handleMouseInput();
        gui.mouseReleased(0, 0, 1);
        assertEquals(1, inv.mainInventory[12].stackSize);
        assertEquals(2, inv.mainInventory[13].stackSize);
        assertNull(inv.getItemStack());
        inv.setItemStack(rest);
        inv.mainInventory[12] = inv.mainInventory[13] = null;

        // A click outside the window drops what is carried.
        gui.mouseClicked(-5, 10, 0);
        assertNull(inv.getItemStack());
        // The 10 picked up, less the 2 laid down by the drag.
        assertEquals(8, dropped(Item.coal));

        // Number key 1 over slot 3 swaps it with the first hotbar cell (slot 30).
        inv.mainInventory[9] = new ItemStack(Item.ironIngot, 2);
        inv.mainInventory[0] = new ItemStack(Item.stick, 5);
        hover(3);
        // Key code 2 is LWJGL's KEY_1.
        gui.keyTyped('1', 2);
        assertEquals(Item.stick.itemID, inv.mainInventory[9].itemID);
        assertEquals(2, inv.mainInventory[0].stackSize);

        // The drop key without shift drops one item and puts the rest back.
        gui.keyTyped('q', 16);
        assertEquals(4, inv.mainInventory[9].stackSize);
        assertEquals(1, dropped(Item.stick));
        assertNull(inv.getItemStack());

        // A living player carrying things keeps the screen; Escape closes it and gives the
        // player's own inventory window back through the controller.
        gui.updateScreen();
        assertSame(gui, mc.currentScreen);
        // Key code 1 is LWJGL's KEY_ESCAPE.
        gui.keyTyped('\u001b', 1);
        assertNull(mc.currentScreen);
        assertSame(p.inventoryContainer, p.openContainer);

        // Dying closes it.
        mc.displayGuiScreen(gui);
        p.health = 0;
        gui.updateScreen();
        assertNull(mc.currentScreen);
        assertSame(p.inventoryContainer, p.openContainer);
    }

    @Test
    public void furnaceDrawsProgressAndShiftSendsToItsSlot() {
        // Half the fuel (100 of 200) is left and cooking stands at 100. These set the flame's and
        // the arrow's sizes in rects 1 and 2.
        furnace.furnaceBurnTime = 100;
        furnace.currentItemBurnTime = 200;
        furnace.furnaceCookTime = 100;
        p.inventory.mainInventory[9] = new ItemStack(Item.coal, 5);
        p.inventory.setItemStack(new ItemStack(Item.coal, 3));
        gui.drawScreen(50, 50, 0F);
        assertEquals("/gui/furnace.png", mc.renderEngine.bound.get(0));
        // The background comes first, at (0,0) because the window fills the 176x166 screen.
        assertEquals(Arrays.asList(0, 0, 0, 0, 176, 166), rects.get(0));
        assertEquals(Arrays.asList(56, 42, 176, 6, 14, 8), rects.get(1));
        assertEquals(Arrays.asList(79, 34, 176, 14, 13, 16), rects.get(2));
        // The slot's count at its corner, the carried stack's under the mouse, then the titles.
        assertEquals("5@19,93 3@53,51 Furnace@60,6 Inventory@8,72 ", texts());
        p.inventory.mainInventory[9] = null;
        p.inventory.setItemStack(null);

        // Shift-click: ore joins the ore in the input, fuel goes to the fuel slot.
        InventoryTweaksHelper.shiftDown = true;
        // One ore is already in input slot 0, so the two from cell 10 merge there: 1 + 2 = 3.
        furnace.setInventorySlotContents(0, new ItemStack(Block.oreIron, 1));
        p.inventory.mainInventory[9] = new ItemStack(Item.coal, 3);
        p.inventory.mainInventory[10] = new ItemStack(Block.oreIron, 2);
        gui.mouseClicked(9, 85, 0);
        gui.mouseClicked(27, 85, 0);
        assertEquals(3, furnace.getStackInSlot(0).stackSize);
        assertEquals(Item.coal.itemID, furnace.getStackInSlot(1).itemID);
        assertEquals(3, furnace.getStackInSlot(1).stackSize);
        assertNull(p.inventory.mainInventory[9]);
        assertNull(p.inventory.mainInventory[10]);
        assertNull(p.inventory.getItemStack());

        // With a stack carried, the ore goes in and the carried stack stays carried.
        p.inventory.mainInventory[10] = new ItemStack(Block.oreIron, 2);
        p.inventory.setItemStack(new ItemStack(Item.stick, 1));
        // Two more ore: 3 + 2 = 5 in the input.
        gui.mouseClicked(27, 85, 0);
        assertEquals(5, furnace.getStackInSlot(0).stackSize);
        assertNull(p.inventory.mainInventory[10]);
        assertEquals(Item.stick.itemID, p.inventory.getItemStack().itemID);
    }
}
