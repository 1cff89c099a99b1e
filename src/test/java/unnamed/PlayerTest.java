package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.junit.After;
import org.junit.Test;

/** Issue 3, job 2: the player's actions through PlayerController and DiggingController. */
public class PlayerTest {
    /**
     * Fresh for each test, like the Minecraft instance.
     */
    private final World world = new World();
    private final Minecraft mc = new Minecraft();

    /** A player whose dig strength is 15 against everything and who may harvest everything. */
    private ClientPlayer player(PlayerController controller) {
        mc.theWorld = world;
        mc.playerController = controller;
        // Fixed strength and harvest rights keep the dig numbers the same whatever is held.
        mc.thePlayer = new ClientPlayer(mc, world, "p", 0) {
            public float getStrengthVsBlock(Block block) { return 15F; }
            public boolean canHarvestBlock(Block block) { return true; }
        };
        mc.thePlayer.setPosition(0.5, 66, 3.5);
        world.spawnEntityInWorld(mc.thePlayer);
        return mc.thePlayer;
    }

    private List<EntityItem> drops() {
        List<EntityItem> items = new ArrayList<EntityItem>();
        for (Object e : world.loadedEntityList) {
            if (e instanceof EntityItem) items.add((EntityItem) e);
        }
        return items;
    }

    @After
    public void keys() {
        // Put back to null so the ctrl state set here does not carry into other tests.
        InventoryTweaksHelper.ctrlDown = null;
    }

    @Test
    public void clickUseAndCtrlMountATool() {
        PlayerController pc = new PlayerController(mc);
        EntityPlayer p = player(pc);
        world.setBlock(0, 64, 0, Block.stone.blockID);
        world.setBlock(2, 64, 0, Block.flower.blockID);

        // The instant controller breaks at once; an air cell is not broken (it used to throw).
        assertFalse(pc.onPlayerDestroyBlock(1, 64, 0, 1));
        pc.clickBlock(2, 64, 0, 1);
        assertEquals(0, world.getBlockId(2, 64, 0));
        assertTrue(world.sounds.contains("dig.grass"));     // its break sound

        // The digging controller's click breaks a block of no hardness and drops it once.
        DiggingController dc = new DiggingController(mc);
        world.setBlock(2, 64, 0, Block.flower.blockID);
        dc.clickBlock(2, 64, 0, 1);
        assertEquals(0, world.getBlockId(2, 64, 0));
        // The count covers the whole world, so the instant controller's break above left no item
        // entity either.
        assertEquals(1, drops().size());
        assertEquals(Block.flower.blockID, drops().get(0).item.itemID);

        // Using an item in the air: dynamite is thrown, the stack shrinks and then empties.
        p.inventory.mainInventory[0] = new ItemStack(Item.dynamite, 2);
        // The stack shrinks in place. At the last item the cell is set to null, not left at size
        // 0.
        assertTrue(pc.tryUseItem(p, world, p.inventory.mainInventory[0]));
        assertEquals(1, p.inventory.mainInventory[0].stackSize);
        assertTrue(pc.tryUseItem(p, world, p.inventory.mainInventory[0]));
        assertNull(p.inventory.mainInventory[0]);
        int thrown = 0;
        for (Object e : world.loadedEntityList) if (e instanceof EntityDynamite) thrown++;
        assertEquals(2, thrown);

        // Ctrl-use of a tool on the top of the stone puts a tool mount holding one of it above.
        InventoryTweaksHelper.ctrlDown = true;
        // Damage 7 on the pickaxe checks that the mount keeps the wear.
        p.inventory.mainInventory[0] = new ItemStack(Item.pickaxe, 1, 7);
        assertTrue(pc.onItemUse(p, world, p.inventory.mainInventory[0], 0, 64, 0, 1));
        assertEquals(Block.toolMount.blockID, world.getBlockId(0, 65, 0));
        assertEquals(1, world.getBlockMetadata(0, 65, 0));
        ItemStack tool = ((TileEntityToolMount) world.getBlockTileEntity(0, 65, 0)).tool;
        assertEquals(Item.pickaxe.itemID, tool.itemID);
        assertEquals(1, tool.stackSize);
        assertEquals(7, tool.getItemDamage());
        assertNull(p.inventory.mainInventory[0]);
        // Not from below.
        p.inventory.mainInventory[0] = new ItemStack(Item.pickaxe);
        // Side 0 is the bottom face, and nothing goes into the cell below.
        pc.onItemUse(p, world, p.inventory.mainInventory[0], 0, 64, 0, 0);
        assertEquals(0, world.getBlockId(0, 63, 0));

        // Right-click runs the block's activation: the mount gives its tool back and goes.
        InventoryTweaksHelper.ctrlDown = false;
        p.inventory.mainInventory[0] = null;
        // Empty hand, clicking side 2 of the mount.
        assertTrue(pc.onItemUse(p, world, null, 0, 65, 0, 2));
        assertEquals(Item.pickaxe.itemID, p.inventory.mainInventory[0].itemID);
        assertEquals(0, world.getBlockId(0, 65, 0));

        // Using a block item on a block places it against the side clicked.
        p.inventory.mainInventory[0] = new ItemStack(Block.stone, 3);
        // Side 5 places at x + 1.
        assertTrue(pc.onItemUse(p, world, p.inventory.mainInventory[0], 0, 64, 0, 5));
        assertEquals(Block.stone.blockID, world.getBlockId(1, 64, 0));
    }

    @Test
    public void digByHardnessAndToolThenWait() {
        DiggingController dc = new DiggingController(mc);
        player(dc);
        world.setBlock(0, 64, 0, Block.stone.blockID);

        // Strength 15 on hardness 2: 15 / 2 / 30 = 0.25 per call; the first call only aims.
        assertEquals(0.25F, Block.stone.getPlayerRelativeBlockHardness(mc.thePlayer), 0F);
        // This call only aims, so three more calls with ticks between reach 0.75.
        dc.sendBlockRemoving(0, 64, 0, 1);
        for (int i = 0; i < 3; i++) {
            dc.sendBlockRemoving(0, 64, 0, 1);
            dc.updateController();
        }
        dc.setPartialTime(0.5F);
        // After a tick the last and the current damage are both 0.75, so the partial time makes no
        // difference.
        assertEquals(0.75F, mc.ingameGUI.damageGuiPartialTime, 1e-6F);
        assertEquals(Block.stone.blockID, world.getBlockId(0, 64, 0));
        // The fourth counting call reaches 1.0 and breaks the stone.
        dc.sendBlockRemoving(0, 64, 0, 1);
        assertEquals(0, world.getBlockId(0, 64, 0));
        assertEquals(1, drops().size());

        // Five calls are skipped after a break, then digging counts again.
        world.setBlock(0, 64, 0, Block.stone.blockID);
        // These five calls fall in the wait after the break and add nothing.
        for (int i = 0; i < 5; i++) dc.sendBlockRemoving(0, 64, 0, 1);
        dc.setPartialTime(1F);
        assertEquals(0F, mc.ingameGUI.damageGuiPartialTime, 0F);
        dc.sendBlockRemoving(0, 64, 0, 1);
        dc.updateController();
        // Damage was 0.25 at the tick and is 0.5 now.
        dc.sendBlockRemoving(0, 64, 0, 1);
        // The crack shown is between the last tick's damage and now's.
        dc.setPartialTime(0.5F);
        // 0.25 + (0.5 - 0.25) * 0.5 = 0.375, shown both in the HUD and in the world.
        assertEquals(0.375F, mc.ingameGUI.damageGuiPartialTime, 1e-6F);
        assertEquals(0.375F, mc.renderGlobal.damagePartialTime, 1e-6F);

        // A fast (emerald) tool skips the wait.
        mc.thePlayer.inventory.mainInventory[0] = new ItemStack(new ItemPickaxe(3000, ToolMaterial.EMERALD));
        assertEquals(0, dc.getBlockHitDelay());

        // Letting go resets the dig.
        dc.stopGame();
        dc.setPartialTime(0.5F);
        assertEquals(0F, mc.ingameGUI.damageGuiPartialTime, 0F);
    }
}
