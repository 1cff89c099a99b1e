package unnamed;

public class ItemVines extends ItemBlock
{

	public ItemVines(int id) 
	{
		super(id);
	}
	
    /**
     * Returns a color which is used to multiply with the block and/or icon color.
     * Parameter is metadata for blocks, and damage or renderPass for Items
     */
    @Override
    public int getColorFromDamage(int damage)
    {
        return FoliageColor.getBasicColor();
    }
    
    /**
     * Callback for item usage. If the item does something special on right clicking, he will have one of those. Return
     * True if something happen and false if it don't. This is for ITEMS, not BLOCKS !
     */
    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
        // Only clicks on a side face (2 to 5) of an existing vine extend the column downward;
        // anything else places normally.
        if (world.getBlockId(x, y, z) == Block.vines.blockID && side >= 2 && side <= 5)
        {
            int meta = world.getBlockMetadata(x, y, z);
            int targetY;
            
            // walk down to the bottom of the vine column
            for (targetY = y; targetY > 0 && world.getBlockId(x, targetY - 1, z) == Block.vines.blockID; --targetY)
            {
                ;
            }

            // targetY now points at the first non-vine block below the column, which is where the
            // new vine goes.
            --targetY;

            // The column reaches the bottom of the world, so there is no block below to fill.
            if (targetY < 0)
            {
                return false;
            }

            if (!world.isAirBlock(x, targetY, z))
            {
                return false;
            }

            BlockVines blockVines = (BlockVines) Block.vines;
            // The new vine keeps the clicked vine's metadata, so it must either attach on those
            // sides or hang from a vine above.
            if (!blockVines.canAttachAt(world, x, targetY, z, meta) && !blockVines.hasSupportedAbove(world, x, targetY, z))
            {
                return false;
            }
            else if (world.setBlockAndMetadata(x, targetY, z, Block.vines.blockID, meta))
            {
                world.playSoundEffect(x + 0.5D, targetY + 0.5D, z + 0.5D, Block.vines.stepSound.getPlaceSound(), (Block.vines.stepSound.getVolume() + 1.0F) / 2.0F, Block.vines.stepSound.getPitch() * 0.8F);
                // The item is consumed only when the block was actually set.
                --stack.stackSize;
                return true;
            }
            else
            {
                return false;
            }
            
        }
        else
        {
            return super.onItemUse(stack, player, world, x, y, z, side);
        }
    }

}
