package unnamed;

/**
 * Stands in for the host game's moving-piston tile entity: the block it carries, the direction
 * and sense of the move, and the progress from 0 to 1 (interpolated between ticks), from which the
 * carried block's offset from this tile's cell follows.
 */
public class PistonTileEntity extends TileEntity {
    private static final int[] OFFSET_X = {0, 0, 0, 0, -1, 1};
    private static final int[] OFFSET_Y = {-1, 1, 0, 0, 0, 0};
    private static final int[] OFFSET_Z = {0, 0, -1, 1, 0, 0};
    private final int storedBlockId;
    private final int storedOrientation;
    private final boolean extending;
    private final boolean shouldHeadBeRendered;
    public float progress;
    public float lastProgress;

    public PistonTileEntity(int blockId, int orientation, boolean extending, boolean renderHead) {
        this.storedBlockId = blockId;
        this.storedOrientation = orientation;
        this.extending = extending;
        this.shouldHeadBeRendered = renderHead;
    }

    public int getStoredBlockId() {
        return storedBlockId;
    }

    public boolean isExtending() {
        return extending;
    }

    public boolean shouldHeadBeRendered() {
        return shouldHeadBeRendered;
    }

    public float getProgress(float dt) {
        if (dt > 1.0F) dt = 1.0F;
        return lastProgress + (progress - lastProgress) * dt;
    }

    public float getOffsetX(float dt) {
        return offset(dt, OFFSET_X[storedOrientation]);
    }

    public float getOffsetY(float dt) {
        return offset(dt, OFFSET_Y[storedOrientation]);
    }

    public float getOffsetZ(float dt) {
        return offset(dt, OFFSET_Z[storedOrientation]);
    }

    /** Extending: the block comes from one cell back along the move; retracting: it starts one cell ahead. */
    private float offset(float dt, int direction) {
        return extending ? (getProgress(dt) - 1.0F) * direction : (1.0F - getProgress(dt)) * direction;
    }
}
