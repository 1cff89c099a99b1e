package unnamed;

public class ItemVines extends ItemBlock
{

	public ItemVines(int par1) 
	{
		super(par1);
	}
	
    /**
     * Returns a color which is used to multiply with the block and/or icon color.
     * Parameter is metadata for blocks, and damage or renderPass for Items
     */
    @Override
    public int getColorFromDamage(int par1)
    {
        return FoliageColor.getBasicColor();
    }
    
    /**
     * Callback for item usage. If the item does something special on right clicking, he will have one of those. Return
     * True if something happen and false if it don't. This is for ITEMS, not BLOCKS !
     */
    @Override
    public boolean onItemUse(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, World par3World, int par4, int par5, int par6, int par7)
    {
        // Only clicks on a side face (2 to 5) of an existing vine extend the column downward;
        // anything else places normally.
        if (par3World.getBlockId(par4, par5, par6) == Block.vines.blockID && par7 >= 2 && par7 <= 5)
        {
            int i1 = par3World.getBlockMetadata(par4, par5, par6);
            int j1;
            
            // walk down to the bottom of the vine column
            for (j1 = par5; j1 > 0 && par3World.getBlockId(par4, j1 - 1, par6) == Block.vines.blockID; --j1)
            {
                ;
            }

            // j1 now points at the first non-vine block below the column, which is where the new
            // vine goes.
            --j1;

            // The column reaches the bottom of the world, so there is no block below to fill.
            if (j1 < 0)
            {
                return false;
            }

            if (!par3World.isAirBlock(par4, j1, par6))
            {
                return false;
            }

            BlockVines blockVines = (BlockVines) Block.vines;
            // The new vine keeps the clicked vine's metadata, so it must either attach on those
            // sides or hang from a vine above.
            if (!blockVines.canAttachAt(par3World, par4, j1, par6, i1) && !blockVines.hasSupportedAbove(par3World, par4, j1, par6))
            {
                return false;
            }
            else if (par3World.setBlockAndMetadata(par4, j1, par6, Block.vines.blockID, i1))
            {
                par3World.playSoundEffect((double)par4 + 0.5D, (double)j1 + 0.5D, (double)par6 + 0.5D, Block.vines.stepSound.getPlaceSound(), (Block.vines.stepSound.getVolume() + 1.0F) / 2.0F, Block.vines.stepSound.getPitch() * 0.8F);
                // The item is consumed only when the block was actually set.
                --par1ItemStack.stackSize;
                return true;
            }
            else
            {
                return false;
            }
            
        }
        else
        {
            return super.onItemUse(par1ItemStack, par2EntityPlayer, par3World, par4, par5, par6, par7);
        }
    }

}
