/*
 * Checks crafting, smelting and piston packing through the registries' own lookups. RecipeRegistry
 * matches 3x3 grids, ContainerWorkbench shows a result and consumes the grid when it is taken, and
 * TileEntityFurnace and SmeltingRegistry give smelting outputs. PistonPackingCraftingManager
 * finds, adds and removes packing recipes, and is also reached through a powered BlockPistonBase.
 * Grids come from a helper that fills slots in row order.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;

/** Issue 4 jobs 6-8: crafting, smelting and piston packing through the registries' lookups. */
public class CraftingTest {

    /** A 3x3 grid filled row by row; null leaves a cell empty. */
    private static CraftingInventory grid(ItemStack... cells) {
        // Cells after the given ones stay empty, so a short argument list fills only the first
        // slots in row order.
        CraftingInventory grid = new CraftingInventory(3, 3);
        for (int i = 0; i < cells.length; i++) grid.setInventorySlotContents(i, cells[i]);
        return grid;
    }

    /**
     * One-item stacks, to keep the grids short.
     */
    private static ItemStack s(Item item) { return new ItemStack(item); }

    private static ItemStack s(Block block) { return new ItemStack(block); }

    @Test
    public void registryFindsShapedShapelessAndDyeRecipes() {
        RecipeRegistry registry = RecipeRegistry.getInstance();
        // 70 own recipes and the 33 dye recipes of CraftingRecipes (the host groups add none).
        assertEquals(103, registry.getRecipeList().size());

        // Four seared stone fill the bottom-right 2x2 (slots 4, 5, 7, 8), so the shape has to
        // match away from the top-left corner.
        ItemStack bricks = registry.findMatchingRecipe(grid(null, null, null, null, s(Block.searedStone), s(Block.searedStone), null, s(Block.searedStone), s(Block.searedStone)));
        assertEquals(Block.searedBricks.blockID, bricks.itemID);
        assertEquals(4, bricks.stackSize);

        ItemStack balls = registry.findMatchingRecipe(grid(null, null, null, null, s(Block.slimeBlock)));
        assertEquals(Item.slimeBall.itemID, balls.itemID);
        assertEquals(4, balls.stackSize);

        // Gunpowder, string, redstone and gunpowder at slots 0, 2, 4 and 6 give four dynamite.
        ItemStack dynamite = registry.findMatchingRecipe(grid(s(Item.gunpowder), null, s(Item.string), null, s(Item.redstoneDust), null, s(Item.gunpowder)));
        assertEquals(Item.dynamite.itemID, dynamite.itemID);
        assertEquals(4, dynamite.stackSize);

        // Slabs keep the pattern's metadata; a mirrored stair shape still matches.
        ItemStack slabs = registry.findMatchingRecipe(grid(null, null, null, null, null, null, s(Block.stoneBrick), s(Block.stoneBrick), s(Block.stoneBrick)));
        assertEquals(Block.stoneSlab.blockID, slabs.itemID);
        assertEquals(3, slabs.getItemDamage());
        // Planks at slots 2, 4, 5, 6, 7 and 8 form the stair shape.
        ItemStack stairs = registry.findMatchingRecipe(grid(null, null, s(Block.planks), null, s(Block.planks), s(Block.planks), s(Block.planks), s(Block.planks), s(Block.planks)));
        assertEquals(Block.stairsWood.blockID, stairs.itemID);

        // Dye + four white cloth: four cloth of that colour.
        ItemStack cloth = new ItemStack(Block.cloth, 1, 0);
        ItemStack red = registry.findMatchingRecipe(grid(new ItemStack(Item.dye, 1, 1), cloth.copy(), cloth.copy(), cloth.copy(), cloth.copy()));
        assertEquals(Block.cloth.blockID, red.itemID);
        assertEquals(4, red.stackSize);
        // The result's damage is DyeColor.getDyeDamage(1), taken from the dye's damage, not 1
        // itself.
        assertEquals(DyeColor.getDyeDamage(1), red.getItemDamage());
        ItemStack cyan = registry.findMatchingRecipe(grid(s(Block.roseCyan)));
        assertEquals(Item.dye.itemID, cyan.itemID);
        assertEquals(6, cyan.getItemDamage());

        // Dirt next to a stick matches no recipe and gives null.
        assertNull(registry.findMatchingRecipe(grid(s(Block.dirt), s(Item.stick))));
    }

    @Test
    public void takingTheResultUsesIngredientsAndCountsStats() {
        World world = new World();
        EntityPlayer player = new EntityPlayer(world);
        ContainerWorkbench bench = new ContainerWorkbench(player);
        // Three milk buckets, then sugar, three eggs and sugar, then three wheat make the cake.
        // The egg cell holds 3 so that a remainder shows.
        ItemStack[] cells = {s(Item.bucketMilk), s(Item.bucketMilk), s(Item.bucketMilk), s(Item.sugar), new ItemStack(Item.egg, 3), s(Item.sugar), s(Item.wheat), s(Item.wheat), s(Item.wheat)};
        for (int i = 0; i < 9; i++) bench.craftMatrix.setInventorySlotContents(i, cells[i]);
        assertEquals(Item.cake.itemID, bench.craftResult.getStackInSlot(0).itemID);
        // Slot 0, the output, refuses any item put into it.
        assertFalse(((Slot) bench.inventorySlots.get(0)).isItemValid(s(Item.stick)));

        // Clicking the output slot takes the cake through CraftingResultSlot.
        bench.slotClick(0, 0, false, player);
        assertEquals(Item.cake.itemID, player.inventory.getItemStack().itemID);
        // Milk buckets leave empty buckets behind, the eggs drop from 3 to 2, and single items
        // clear to null. One craftCake stat is recorded and the output empties.
        for (int i = 0; i < 3; i++) assertEquals(Item.bucketEmpty.itemID, bench.craftMatrix.getStackInSlot(i).itemID);
        assertEquals(2, bench.craftMatrix.getStackInSlot(4).stackSize);
        for (int i : new int[] {3, 5, 6, 7, 8}) assertNull(bench.craftMatrix.getStackInSlot(i));
        assertEquals(Integer.valueOf(1), player.stats.get(Stats.craftCake));
        assertNull(bench.craftResult.getStackInSlot(0));
    }

    @Test
    public void smeltingGivesTheListedResults() {
        TileEntityFurnace furnace = new TileEntityFurnace();
        furnace.setInventorySlotContents(0, new ItemStack(Block.oreIron, 2));
        // Two iron ore: one smelt puts an ingot in slot 2 and leaves one ore.
        furnace.smeltItem();
        assertEquals(Item.ironIngot.itemID, furnace.getStackInSlot(2).itemID);
        assertEquals(1, furnace.getStackInSlot(0).stackSize);
        furnace.setInventorySlotContents(0, new ItemStack(Block.dirt));
        // Dirt has no smelting result, so smelting again leaves the output at one ingot.
        furnace.smeltItem();
        assertEquals(1, furnace.getStackInSlot(2).stackSize);

        SmeltingRegistry smelting = SmeltingRegistry.getInstance();
        assertEquals(Item.ironIngot.itemID, smelting.getSmeltingResult(Block.oreIron.blockID).itemID);
        assertEquals(Block.stone.blockID, smelting.getSmeltingResult(Block.stoneBrick.blockID).itemID);
        assertEquals(Block.spongeWet.blockID, smelting.getSmeltingResult(Block.sponge.blockID).itemID);
        assertEquals(Block.searedStone.blockID, smelting.getSmeltingResult(Block.grout.blockID).itemID);
        assertEquals(Block.glass.blockID, smelting.getSmeltingResult(Block.sand.blockID).itemID);
        assertEquals(Block.teracotta.blockID, smelting.getSmeltingResult(Block.clay.blockID).itemID);
        assertEquals(Item.porkchopCooked.itemID, smelting.getSmeltingResult(Item.porkchopRaw.itemID).itemID);
        // A log smelts to coal with damage 2.
        ItemStack charcoal = smelting.getSmeltingResult(Block.log.blockID);
        assertEquals(Item.coal.itemID, charcoal.itemID);
        assertEquals(2, charcoal.getItemDamage());
        assertNull(smelting.getSmeltingResult(Block.dirt.blockID));
    }

    // A redstone block set beside a piston packs the snowballs in front of it against stone into a
    // snow block; without the backing block, or a stack short, nothing is packed.
    @Test
    public void pistonPacksTheItemsInFront() {
        World world = new World();
        PistonPackingCraftingManager packing = PistonPackingCraftingManager.instance;
        List<EntityItem> items = new java.util.ArrayList<EntityItem>();
        // Two passes, at z = 0 and z = 4. The stone at (2,64,0) is set on each pass, but it only
        // backs the z = 0 piston.
        for (int z = 0; z <= 4; z += 4) {
            // A piston at (0,64,z) facing +x (metadata 5); stone behind its front cell only at z = 0.
            world.setBlockAndMetadata(0, 64, z, Block.pistonBase.blockID, 5);
            world.setBlock(2, 64, 0, Block.stone.blockID);
            for (int n = 0; n < 2; n++) {
                // Two entities of two snowballs each sit in the piston's front cell, (1,64,z).
                items.add(new EntityItem(world, 1.5, 64.2, z + 0.5, new ItemStack(Item.snowball, 2)));
                world.spawnEntityInWorld(items.get(items.size() - 1));
            }
            // Redstone set behind the piston with notify reaches neighborChanged, which sets bit 8
            // and tries to pack.
            world.setBlockWithNotify(-1, 64, z, Block.blockRedstone.blockID);
        }
        assertEquals(Block.snowBlock.blockID, world.getBlockId(1, 64, 0));
        assertTrue(items.get(0).isDead && items.get(1).isDead);
        assertEquals(0, world.getBlockId(1, 64, 4));
        List<EntityItem> left = items.subList(2, 4);
        for (EntityItem item : left) {
            assertFalse(item.isDead);
            assertEquals(2, item.item.stackSize);
        }

        // One snowball short, the two remaining entities no longer match any recipe.
        left.get(0).item.stackSize = 1;
        assertNull(packing.getValidRecipeFromItemList(left));

        // Nine dye with damage 4 match the lapis block recipe. Damage 0 matches none.
        PistonPackingRecipe lapis = packing.getValidRecipeFromItemList(List.of(new EntityItem(world, 0, 0, 0, new ItemStack(Item.dye, 9, 4))));
        assertSame(Block.blockLapis, lapis.getOutput());
        assertNull(packing.getValidRecipeFromItemList(List.of(new EntityItem(world, 0, 0, 0, new ItemStack(Item.dye, 9, 0)))));
        assertSame(Block.blockGold, packing.getRecipe(new ItemStack[] {new ItemStack(Item.goldIngot, 9)}).getOutput());

        // A recipe is removed by its block, metadata and inputs given afresh, once.
        packing.addRecipe(Block.stone, new ItemStack(Item.stick, 3));
        assertTrue(packing.removeRecipe(Block.stone, 0, new ItemStack[] {new ItemStack(Item.stick, 3)}));
        assertFalse(packing.removeRecipe(Block.stone, 0, new ItemStack[] {new ItemStack(Item.stick, 3)}));
        assertNull(packing.getRecipe(new ItemStack[] {new ItemStack(Item.stick, 3)}));
    }
}
