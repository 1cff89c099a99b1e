package unnamed;

/** Stands in for the host game's view frustum, as a box: sees everything unless its bounds are set. */
public class Frustum {
    public double minX = Double.NEGATIVE_INFINITY, minY = Double.NEGATIVE_INFINITY, minZ = Double.NEGATIVE_INFINITY;
    public double maxX = Double.POSITIVE_INFINITY, maxY = Double.POSITIVE_INFINITY, maxZ = Double.POSITIVE_INFINITY;

    public boolean isBoxInFrustum(AxisAlignedBB bb) {
        return bb.maxX > minX && bb.minX < maxX && bb.maxY > minY && bb.minY < maxY && bb.maxZ > minZ && bb.minZ < maxZ;
    }
}
