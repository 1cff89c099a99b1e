package unnamed;

/** Stands in for the host game's dye item: bone meal (damage 15) used on a Fertilizable block fertilizes it. */
public class ItemDye extends Item {
    public ItemDye(int id) {
        super(id);
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) {
        if (stack.getItemDamage() == 15) {
            Block block = Block.blocksList[world.getBlockId(x, y, z)];
            if (block instanceof Fertilizable) {
                if (((Fertilizable) block).fertilize(world, x, y, z)) {
                    stack.stackSize--;
                }
                return true;
            }
        }
        return false;
    }
}
