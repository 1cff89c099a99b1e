package unnamed;

public class EntityGroundSpawn extends CreatureBase {
    public EntityGroundSpawn(World world) {
        super(world);
    }
    
    @Override
    public boolean canDespawn() {
        return true;
    }
    
    @Override
    public void readEntityFromNBT(NBTTagCompound nbtTagCompound) {
        super.readEntityFromNBT(nbtTagCompound);
    }
    
    @Override
    public void writeEntityToNBT(NBTTagCompound nbtTagCompound) {
        super.writeEntityToNBT(nbtTagCompound);
    }
    
    @Override
    public boolean getCanSpawnHere() {
        // Count water directly above, then at and below the base; four in total are needed.
        int x = MathHelper.floor(this.posX);
        // minY is used, not posY, so the cell checked is the one the feet stand in.
        int y = MathHelper.floor(this.boundingBox.minY);
        int z = MathHelper.floor(this.posZ);
        int waterCount = 0;
        // Water is counted upward from the cell above the base, and then downward starting at the
        // base.
        for (int checkY = y + 1; waterCount < 4 && checkY < 128 && this.worldObj.getBlockId(x, checkY, z) == Block.stillWater.blockID; ++waterCount, ++checkY) {
        }
        for (int checkY = y; waterCount < 4 && checkY >= 0 && this.worldObj.getBlockId(x, checkY, z) == Block.stillWater.blockID; ++waterCount, --checkY) {
        }
        // Needs four water cells in a single column, counted up to four, and a valid spawn
        // position.
        return waterCount >= 4 && this.worldObj.isValidSpawnPosition(x, y, z);
    }
    
    @Override
    public int getMaxSpawnCount() {
        return 120;
    }
}
