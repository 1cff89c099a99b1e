package unnamed;

/**
 * Stands in for the host game's sheep: its fleece colour (an index into fleeceColorTable, RGB 0..1)
 * and whether it is sheared (SheepFurLayer reads them).
 */
public class EntitySheep extends CreatureBase {
    /** Plain stand-in table: 0 white, darkening to 15. */
    public static final float[][] fleeceColorTable = new float[16][];
    public int fleeceColor;
    public boolean sheared;

    static {
        for (int i = 0; i < 16; ++i) {
            // A grey ramp, unlike the host game's table of sixteen dye colours.
            float v = 1.0F - i * 0.06F;
            fleeceColorTable[i] = new float[] {v, v, v};
        }
    }

    public EntitySheep(World world) {
        super(world);
        this.texture = "/mob/sheep.png";
        this.setSize(0.9F, 1.3F);
    }

    public int getFleeceColor() {
        return this.fleeceColor;
    }

    public boolean isSheared() {
        return this.sheared;
    }

    protected void writeEntityToNBT(NBTTagCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setBoolean("Sheared", this.sheared);
        tag.setByte("Color", (byte) this.fleeceColor);
    }

    protected void readEntityFromNBT(NBTTagCompound tag) {
        super.readEntityFromNBT(tag);
        this.sheared = tag.getBoolean("Sheared");
        this.fleeceColor = tag.getByte("Color");
    }
}
