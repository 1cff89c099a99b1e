/*
 * Shears that stack to one and last 238 uses, losing one use for each block broken. They can only
 * harvest leaves. They cut leaves, web, vines, tall grass and thornbush at strength 15 and cloth
 * at 5, and leave every other block to Item's default.
 */
package unnamed;

public class ItemShears extends Item
{
    public ItemShears(int id)
    {
        super(id);
        setMaxStackSize(1);
        setMaxDamage(238);
    }

    @Override
    public boolean onBlockDestroyed(ItemStack stack, int blockId, int x, int y, int z, EntityLivingBase entity)
    {
        // Durability is spent before the base Item handler runs.
        stack.damageItem(1, entity);
        return super.onBlockDestroyed(stack, blockId, x, y, z, entity);
    }

    @Override
    public boolean canHarvestBlock(Block block)
    {
        return block.blockID == Block.leaves.blockID;
    }

    @Override
    public float getStrVsBlock(ItemStack stack, Block block)
    {
        if(block.blockID == Block.leaves.blockID || block.blockID == Block.web.blockID || block.blockID == Block.vines.blockID || block.blockID == Block.tallGrass.blockID || block.blockID == Block.thornbush.blockID)
        {
            return 15F;
        }
        return block.blockID != Block.cloth.blockID ? super.getStrVsBlock(stack, block) : 5F;
    }

    @Override
    public boolean isPlaceable()
    {
        return true;
    }
}
