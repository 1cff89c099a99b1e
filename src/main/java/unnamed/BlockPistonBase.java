package unnamed;

import java.util.List;

/**
 * The host game's piston base block, kept plain (it pushes no blocks), with the mod's change:
 * when a neighbour change finds it newly powered, it packs the item entities in the cell in front
 * of its facing (metadata's low three bits) against the block behind that cell, into the block of
 * the matching PistonPackingCraftingManager recipe. Metadata bit 8 remembers the power.
 */
public class BlockPistonBase extends Block {
    public BlockPistonBase(int id, int textureIndex, boolean sticky) {
        super(id, textureIndex, Material.rock);
    }

    /** The head's texture, which the moving head is drawn with: the base's own (106 sticky, 107 plain). */
    public int getHeadTextureIndex() {
        return this.textureIndex;
    }

    @Override
    public void neighborChanged(World world, int x, int y, int z, int id) {
        int meta = world.getBlockMetadata(x, y, z);
        boolean powered = world.isBlockIndirectlyGettingPowered(x, y, z);
        // This acts only when the power state changes. Repeated neighbour updates while powered
        // therefore pack once per rising edge.
        if (powered != ((meta & 8) != 0)) {
            // Bit 8 holds the power state. The low three bits keep the facing in both branches.
            world.setBlockMetadata(x, y, z, powered ? meta | 8 : meta & 7);
            if (powered) {
                this.packItems(world, x, y, z, meta & 7);
            }
        }
    }

    private void packItems(World world, int x, int y, int z, int facing) {
        int dx = Facing.offsetsXForSide[facing], dy = Facing.offsetsYForSide[facing], dz = Facing.offsetsZForSide[facing];
        int fx = x + dx, fy = y + dy, fz = z + dz;
        // The block two cells along the facing is the anvil. It must accept packing from the side
        // that faces the piston.
        Block back = Block.blocksList[world.getBlockId(fx + dx, fy + dy, fz + dz)];
        if (back == null || !back.canContainPistonPackingToFacing(world, fx + dx, fy + dy, fz + dz, Block.getOppositeFacing(facing))) {
            return;
        }
        List<EntityItem> items = world.getEntitiesWithinAABB(EntityItem.class, AxisAlignedBB.getBoundingBox(fx, fy, fz, fx + 1, fy + 1, fz + 1));
        PistonPackingRecipe recipe = PistonPackingCraftingManager.instance.getValidRecipeFromItemList(items);
        if (recipe == null) {
            return;
        }
        // Each input takes its stack size from the item entities in list order, shrinking or
        // killing them. Entities killed earlier in the loop are skipped.
        for (ItemStack input : recipe.getInput()) {
            int needed = input.stackSize;
            for (EntityItem item : items) {
                // An input damage of 32767 matches any damage value.
                if (needed > 0 && !item.isDead && item.item.itemID == input.itemID
                        && (input.getItemDamage() == 32767 || input.getItemDamage() == item.item.getItemDamage())) {
                    int taken = Math.min(needed, item.item.stackSize);
                    item.item.stackSize -= taken;
                    needed -= taken;
                    if (item.item.stackSize <= 0) {
                        item.setDead();
                    }
                }
            }
        }
        // The packed block replaces the cell the items occupied.
        world.setBlockAndMetadataWithNotify(fx, fy, fz, recipe.getOutput().blockID, recipe.getOutputMetadata());
    }
}
