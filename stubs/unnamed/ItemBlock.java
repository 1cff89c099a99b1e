package unnamed;

/** Stands in for the host game's block item: places its block on the clicked face. */
public class ItemBlock extends Item {
    private final int blockID;

    public ItemBlock(int id) {
        super(id);
        blockID = id + 256;
        iconIndex = Block.blocksList[blockID] != null ? Block.blocksList[blockID].textureIndex : 0;
    }

    public int getItemBlockId() { return blockID; }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) {
        if (world.getBlockId(x, y, z) == Block.snow.blockID) {
            side = 0;
        } else {
            if (side == 0) y--;
            if (side == 1) y++;
            if (side == 2) z--;
            if (side == 3) z++;
            if (side == 4) x--;
            if (side == 5) x++;
        }
        if (stack.stackSize == 0 || y < 0 || y >= 128) return false;
        Block block = Block.blocksList[blockID];
        int current = world.getBlockId(x, y, z);
        boolean replaceable = current == 0 || Block.blocksList[current] == null
                || Block.blocksList[current].blockMaterial.isLiquid() || current == Block.snow.blockID;
        // Unlike the host game, an entity standing in the target block does not stop placement
        // here.
        if (!replaceable || !block.canPlaceBlockOnSide(world, x, y, z, side)) return false;
        if (!world.setBlockAndMetadataWithNotify(x, y, z, blockID, getMetadata(stack.getItemDamage()))) return false;
        if (world.getBlockId(x, y, z) == blockID) {
            block.onBlockPlaced(world, x, y, z, side);
            block.onBlockPlacedBy(world, x, y, z, player);
        }
        world.playSoundEffect(x + 0.5D, y + 0.5D, z + 0.5D, block.stepSound.getPlaceSound(),
                (block.stepSound.getVolume() + 1.0F) / 2.0F, block.stepSound.getPitch() * 0.8F);
        stack.stackSize--;
        return true;
    }
}
