package unnamed;

public class ItemDynamite extends Item
{
    public ItemDynamite(int id)
    {
        super(id);
        this.setMaxStackSize(16);
    }
    
    /**
     * Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
     */
    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
        // The stack is decremented on both client and server so the held count updates at once;
        // only the server spawns the entity.
        --stack.stackSize;
        world.playSoundAtEntity(player, "random.bow", 0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));

        if (!world.isRemote)
        {
            world.spawnEntityInWorld(new EntityDynamite(world, player));
        }

        return stack;
    }
}
