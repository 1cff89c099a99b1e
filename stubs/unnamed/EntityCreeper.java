package unnamed;

/**
 * Stands in for the host game's creeper: a hostile mob (so it spawns only in the dark) whose fuse
 * burns while a player is near (the charge that PowerArmorLayer pulses with) and that can be powered.
 */
public class EntityCreeper extends AttackingMob {
    public int timeSinceIgnited;
    public int lastActiveTime;
    public boolean powered;

    public EntityCreeper(World world) {
        super(world);
        this.texture = "/mob/creeper.png";
    }

    public void onUpdate() {
        this.lastActiveTime = this.timeSinceIgnited;
        EntityPlayer p = this.worldObj.getClosestPlayer(this.posX, this.posY, this.posZ, 3.0D);
        // The fuse stops at 30 and nothing explodes in this stub, unlike the host game's creeper.
        if (p != null && this.timeSinceIgnited < 30) {
            ++this.timeSinceIgnited;
        } else if (p == null && this.timeSinceIgnited > 0) {
            --this.timeSinceIgnited;
        }
        super.onUpdate();
    }

    /** Fuse progress 0..1, between the last tick and this one. */
    public float getCharge(float partialTicks) {
        return (this.lastActiveTime + (this.timeSinceIgnited - this.lastActiveTime) * partialTicks) / 28.0F;
    }

    public boolean isPowered() {
        return this.powered;
    }
}
