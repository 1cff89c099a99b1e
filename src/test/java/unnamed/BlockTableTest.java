package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** Issue 2, the block table: loading Block builds ids 1-119, their items and the per-id tables. */
public class BlockTableTest {

    @Test
    public void loadingBlockRegistersEveryIdWithItsItemAndTables() {
        // Ids 1 through 119 inclusive must each have both a block and an item, and a gap in either
        // table fails with that id in the message.
        for (int id = 1; id <= 119; id++) {
            assertNotNull("block " + id, Block.blocksList[id]);
            assertNotNull("item " + id, Item.itemsList[id]);
        }
        assertTrue(Block.blocksList[81] instanceof CactusBlock);
        assertTrue(Block.blocksList[13] instanceof GravelBlock);
        assertTrue(Block.blocksList[5] instanceof PlanksBlock);
        assertTrue(Block.blocksList[115] instanceof BlockLamp);
        // The special item classes; everything else gets a plain ItemBlock.
        assertTrue(Item.itemsList[35] instanceof ItemCloth);
        assertTrue(Item.itemsList[17] instanceof ItemLog);
        assertTrue(Item.itemsList[44] instanceof ItemSlab);
        assertTrue(Item.itemsList[6] instanceof ItemSapling);
        assertTrue(Item.itemsList[18] instanceof ItemLeaves);
        assertTrue(Item.itemsList[31] instanceof ItemTallGrass);
        assertTrue(Item.itemsList[29] instanceof ItemPiston);
        assertTrue(Item.itemsList[33] instanceof ItemPiston);
        assertTrue(Item.itemsList[104] instanceof ItemWaterlily);
        assertTrue(Item.itemsList[110] instanceof ItemVines);
        // This is an exact class check rather than instanceof, so any subclass of ItemBlock at id
        // 1 fails.
        assertEquals(ItemBlock.class, Item.itemsList[1].getClass());
        // The field and table slot 112 must be the very same object, not merely equal ones.
        assertSame(Item.itemsList[112], Item.armorStand);
        // Light from the 0..1 fractions; opacity from isSolid, which runs before the slab's field is set.
        assertEquals(11, Block.lightValue[113]);
        assertEquals(14, Block.lightValue[50]);
        assertEquals(3, Block.lightValue[119]);
        // Slab 43 blocks all light at 255 yet is still not marked opaque, and both facts must hold
        // together.
        assertEquals(255, Block.lightOpacity[43]);
        assertFalse(Block.isOpaque[43]);
        assertEquals(3, Block.lightOpacity[79]);
        assertNotNull(Blocks.mineBlockStats[117]);
        // The item table: the project's items under the fields the files read.
        assertTrue(Item.flintAndSteel instanceof FlintAndSteelItem && Item.bucketWater instanceof ItemBucket && Item.dynamite instanceof ItemDynamite
                && Item.shears instanceof ItemShears && Item.pickaxe instanceof ItemPickaxe && Item.bread instanceof FoodItem);
        // setReceivesRandomTicks(true) is the tick flag: farmland, ice, cactus, crops, fire, vines,
        // stone bricks and the plants get random ticks; planks (setTickRandomly()) do not.
        for (int id : new int[] {6, 51, 59, 60, 79, 81, 105, 110}) {
            assertTrue("id " + id, Block.receivesRandomTicks[id]);
        }
        // Planks show that setTickRandomly() on its own leaves the flag false.
        assertFalse(Block.receivesRandomTicks[5]);
        // Id 117 has mining stats registered above yet takes no random ticks.
        assertFalse(Block.receivesRandomTicks[117]);
    }
}
