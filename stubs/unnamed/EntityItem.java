package unnamed;

/**
 * Stands in for the host game's dropped item: a stack lying in the world. It falls, slides and
 * ages one per tick, and is removed at 6000 ticks.
 */
public class EntityItem extends Entity {
    public ItemStack item;
    public int age;
    public int pickupDelay;
    /** Start of the bobbing and spinning animation (the renderers read it). */
    public float hoverStart = (float) (Math.random() * Math.PI * 2.0D);

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.setSize(0.25F, 0.25F);
        this.yOffset = this.height / 2.0F;
        this.setPosition(x, y, z);
        this.item = stack;
        this.rotationYaw = (float) (Math.random() * 360.0D);
        this.motionX = (float) (Math.random() * 0.2D - 0.1D);
        this.motionY = 0.2F;
        this.motionZ = (float) (Math.random() * 0.2D - 0.1D);
    }

    protected void entityInit() {
    }

    protected boolean canTriggerWalking() {
        return false;
    }

    public void onUpdate() {
        super.onUpdate();
        if (this.pickupDelay > 0) {
            --this.pickupDelay;
        }
        this.motionY -= 0.04D;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        // The ground friction is fixed in this stub, so ice slows the stack like any block, unlike
        // the host game, which uses the slipperiness of the block below.
        double friction = this.onGround ? 0.588D : 0.98D;
        this.motionX *= friction;
        this.motionY *= 0.98D;
        this.motionZ *= friction;
        if (this.onGround) {
            this.motionY *= -0.5D;
        }
        ++this.age;
        if (this.age >= 6000) {
            this.setDead();
        }
    }

    public boolean attackEntityFrom(Entity attacker, int amount) {
        return false;
    }

    /** How many copies the renderer draws: more for bigger stacks. */
    public int getRenderStackSizeHint() {
        int n = this.item == null ? 1 : this.item.stackSize;
        return n > 20 ? 4 : n > 5 ? 3 : n > 1 ? 2 : 1;
    }

    protected void writeEntityToNBT(NBTTagCompound tag) {
        tag.setShort("Age", (short) this.age);
        if (this.item != null) {
            tag.setTag("Item", this.item.writeToNBT(new NBTTagCompound()));
        }
    }

    protected void readEntityFromNBT(NBTTagCompound tag) {
        this.age = tag.getShort("Age") & 65535;
        this.item = tag.hasKey("Item") ? new ItemStack(tag.getCompoundTag("Item")) : null;
    }
}
