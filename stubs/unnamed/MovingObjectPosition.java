package unnamed;

/** Stands in for the host game's ray-trace hit. */
public class MovingObjectPosition {
    /** TILE = a block was hit, ENTITY = an entity. */
    public EnumMovingObjectType typeOfHit;
    public int blockX, blockY, blockZ;
    public int sideHit;
    public Vec3 hitVec;
    public Entity entityHit;

    public MovingObjectPosition(int x, int y, int z, int side, Vec3 hitVec) {
        this.typeOfHit = EnumMovingObjectType.TILE;
        this.blockX = x;
        this.blockY = y;
        this.blockZ = z;
        this.sideHit = side;
        this.hitVec = hitVec;
    }

    public MovingObjectPosition(Entity entity) {
        this.typeOfHit = EnumMovingObjectType.ENTITY;
        this.entityHit = entity;
    }
}
