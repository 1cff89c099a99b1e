/*
 * Base for creatures that a player tames by feeding them the item whose id a subclass returns from
 * getFavoriteFoodID. The tamed flag is saved to and read from NBT under "Tamed". Once set, it
 * keeps the creature from despawning, and the flag is only set on the server. Path weights steer
 * movement away from water and lava and toward grass and brighter blocks, and natural spawning
 * needs grass below and enough sky light.
 */
package unnamed;

public abstract class EntityTameable extends CreatureBase
{
    private boolean isTamed;

    public EntityTameable(World world)
    {
        super(world);
        maxHurtTime = 10;
    }

    /**
     * Higher weights are preferred. A liquid at the block or the block above gives a huge penalty,
     * grass underneath gives a flat 10, and anything else scores its brightness minus 0.5.
     */
    protected float getBlockPathWeight(int x, int y, int z)
    {
        Material material = worldObj.getBlockMaterial(x, y, z);
        Material materialUp = worldObj.getBlockMaterial(x, y + 1, z);
        if(material == Material.lava || materialUp == Material.lava || material == Material.water || materialUp == Material.water)
        {
            return -1000000F;
        }
        if(worldObj.getBlockId(x, y - 1, z) == Block.grass.blockID)
        {
            return 10F;
        } else
        {
            return worldObj.getBrightness(x, y, z) - 0.5F;
        }
    }

    @Override
    public void writeEntityToNBT(NBTTagCompound nbt)
    {
        super.writeEntityToNBT(nbt);
        nbt.setBoolean("Tamed", isTamed);
    }

    @Override
    public void readEntityFromNBT(NBTTagCompound nbt)
    {
        super.readEntityFromNBT(nbt);
        isTamed = nbt.getBoolean("Tamed");
    }

    @Override
    public boolean getCanSpawnHere()
    {
        int x = MathHelper.floor(posX);
        int y = MathHelper.floor(boundingBox.minY);
        int z = MathHelper.floor(posZ);
        int light = worldObj.getBlockLightValue(EnumSkyBlock.SKY, x, y, z);
        // Sky light is reduced by the world's current subtraction and clamped at 0. For example,
        // 15 with a subtraction of 11 gives 4, which fails the test below that needs more than 8.
        light -= worldObj.skylightSubtracted;
        if(light < 0)
        {
            light = 0;
        }
        return worldObj.getBlockId(x, y - 1, z) == Block.grass.blockID && light > 8 && super.getCanSpawnHere();
    }

    @Override
    protected boolean canDespawn()
    {
        // A tamed creature is never despawned by this rule, while an untamed one may be.
        return !isTamed;
    }

    public boolean isTamed()
    {
        return isTamed;
    }

    @Override
    public int getTalkInterval()
    {
        return 120;
    }

    public abstract int getFavoriteFoodID();

    @Override
    public boolean interact(EntityPlayer player)
    {
        ItemStack currentItem = player.inventory.getCurrentItem();
        if(currentItem != null && currentItem.itemID == getFavoriteFoodID())
        {
            // One item is eaten per interaction, and the slot is cleared when the stack reaches
            // zero so it holds no empty stack.
            currentItem.stackSize--;
            if(currentItem.stackSize <= 0)
            {
                player.inventory.setInventorySlotContents(player.inventory.currentItem, null);
            }
            heal(4);
            worldObj.playSoundAtEntity(this, "random.eat", 1.0F, 0.5F + 0.2F * rand.nextFloat());
            // A creature that is already tamed only heals and shows hearts, with no taming roll.
            // The roll itself runs only when the world is not remote, so only the server decides
            // the outcome.
            if(isTamed)
            {
                showHeartsOrSmokeFX(true);
            } else
            if(!worldObj.isRemote)
            {
                // nextInt(6) returns 0 to 5, so each feed has a one-in-six chance to tame.
                if(rand.nextInt(6) == 0)
                {
                    isTamed = true;
                    // The attack target is cleared so a creature that was hostile stops attacking
                    // once it is tamed.
                    setAttackTarget(null);
                    showHeartsOrSmokeFX(true);
                    worldObj.setEntityState(this, (byte)7);
                } else
                {
                    showHeartsOrSmokeFX(false);
                    worldObj.setEntityState(this, (byte)6);
                }
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Spawns seven heart or smoke particles at random points in a box 2*width across, centred on
     * the entity, and from posY+0.5 up by height, each with a small Gaussian velocity.
     */
    void showHeartsOrSmokeFX(boolean showHearts)
    {
        String particle = "heart";
        if(!showHearts)
        {
            particle = "smoke";
        }
        for(int i = 0; i < 7; i++)
        {
            double motionY = rand.nextGaussian() * 0.02D;
            double motionZ = rand.nextGaussian() * 0.02D;
            double motionX = rand.nextGaussian() * 0.02D;
            worldObj.spawnParticle(particle, (posX + (double)(rand.nextFloat() * width * 2.0F)) - (double)width, posY + 0.5D + (double)(rand.nextFloat() * height), (posZ + (double)(rand.nextFloat() * width * 2.0F)) - (double)width, motionY, motionZ, motionX);
        }

    }
}
