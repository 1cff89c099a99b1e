/*
 * Short-lived debris particle built on an entity. The constructor gives it a random burst
 * velocity, size and lifetime, and the chainable scale methods adjust that burst. Each update
 * moves it with drag until its age passes the lifetime, and renderParticle draws it as a tinted
 * quad. The static interp fields hold an origin, shared by all particles, that is subtracted from
 * each position when drawing.
 */
package unnamed;

public class DebrisParticle extends Entity {
    protected int texture;
    protected float uOffset;
    protected float vOffset;
    protected int age = 0;
    protected int lifetime = 0;
    protected float scale;
    protected float gravity;
    protected float red;
    protected float green;
    protected float blue;
    public static double interpPosX;
    public static double interpPosY;
    public static double interpPosZ;

    public DebrisParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(world);
        this.setSize(0.2F, 0.2F);
        this.yOffset = this.height / 2.0F;
        this.setPosition(x, y, z);
        this.blue = 1.0F;
        this.green = 1.0F;
        this.red = 1.0F;
        this.motionX = xSpeed + (float)(Math.random() * 2.0D - 1.0D) * 0.4F;
        this.motionY = ySpeed + (float)(Math.random() * 2.0D - 1.0D) * 0.4F;
        this.motionZ = zSpeed + (float)(Math.random() * 2.0D - 1.0D) * 0.4F;
        // Two randoms plus one, times 0.15, so the magnitude lies in 0.15 to 0.45 before the 0.4
        // factor. For example, randoms of 0.5 and 0.5 give 0.3, then 0.12. The 0.1 lift is added
        // only after normalising.
        float speed = (float)(Math.random() + Math.random() + 1.0D) * 0.15F;
        float dist = MathHelper.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
        this.motionX = this.motionX / (double)dist * (double)speed * 0.4000000059604645D;
        this.motionY = this.motionY / (double)dist * (double)speed * 0.4000000059604645D + 0.10000000149011612D;
        this.motionZ = this.motionZ / (double)dist * (double)speed * 0.4000000059604645D;
        this.uOffset = this.rand.nextFloat() * 3.0F;
        this.vOffset = this.rand.nextFloat() * 3.0F;
        // Scale lies in 1 to 2. Lifetime is 4 divided by a value in 0.1 to 1, so it ranges from 4
        // to 40 ticks; a random of 0.5 gives 4/0.55, which is 7.
        this.scale = (this.rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.lifetime = (int)(4.0F / (this.rand.nextFloat() * 0.9F + 0.1F));
        this.age = 0;
    }

    public DebrisParticle scaleVelocity(float factor) {
        this.motionX *= (double)factor;
        // Removes the 0.1 lift, scales, then adds it back, so only the burst is scaled. For
        // example, motionY 0.3 with factor 2 becomes 0.2*2+0.1 = 0.5.
        this.motionY = (this.motionY - 0.10000000149011612D) * (double)factor + 0.10000000149011612D;
        this.motionZ *= (double)factor;
        return this;
    }

    public DebrisParticle scaleSize(float factor) {
        this.setSize(0.2F * factor, 0.2F * factor);
        this.scale *= factor;
        return this;
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // Compares the age before incrementing, so the particle is marked dead on update
        // lifetime+1 and still moves during that update.
        if (this.age++ >= this.lifetime) {
            this.setDead();
        }
        this.motionY -= 0.04D * (double)this.gravity;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        // Drag of 0.98 per tick on every axis, plus 0.7 horizontal friction while on the ground.
        this.motionX *= 0.9800000190734863D;
        this.motionY *= 0.9800000190734863D;
        this.motionZ *= 0.9800000190734863D;
        if (this.onGround) {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }
    }

    public void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        // The texture index picks a cell in a 16 by 16 atlas: column is index mod 16 and row is
        // index/16. For example, 35 gives minU 0.1875 and minV 0.125. The span 0.0624375 is just
        // under one cell (0.0625).
        float minU = (float)(this.texture % 16) / 16.0F;
        float maxU = minU + 0.0624375F;
        float minV = (float)(this.texture / 16) / 16.0F;
        float maxV = minV + 0.0624375F;
        float size = 0.1F * this.scale;
        // Interpolated between the previous and current tick by partialTicks, then made relative
        // to the shared interp origin.
        float particleX = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - interpPosX);
        float particleY = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - interpPosY);
        float particleZ = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - interpPosZ);
        int lightColor = this.getLightColor(partialTicks);
        tessellator.setColorOpaque_F(this.red * ((float)(lightColor >> 16 & 255) / 255.0F), this.green * ((float)(lightColor >> 8 & 255) / 255.0F), this.blue * ((float)(lightColor & 255) / 255.0F));
        tessellator.addVertexWithUV(particleX - rotX * size - rotXY * size, particleY - rotZ * size, particleZ - rotYZ * size - rotXZ * size, maxU, maxV);
        tessellator.addVertexWithUV(particleX - rotX * size + rotXY * size, particleY + rotZ * size, particleZ - rotYZ * size + rotXZ * size, maxU, minV);
        tessellator.addVertexWithUV(particleX + rotX * size + rotXY * size, particleY + rotZ * size, particleZ + rotYZ * size + rotXZ * size, minU, minV);
        tessellator.addVertexWithUV(particleX + rotX * size - rotXY * size, particleY - rotZ * size, particleZ + rotYZ * size - rotXZ * size, minU, maxV);
    }

    public int getRenderPass() {
        return 0;
    }

    @Override
    protected void writeEntityToNBT(NBTTagCompound nbt) {
    }

    @Override
    protected void readEntityFromNBT(NBTTagCompound nbt) {
    }
}
