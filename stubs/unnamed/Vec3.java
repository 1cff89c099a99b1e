package unnamed;

/** Stands in for the host game's 3D vector. */
public class Vec3 {
    public double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * This always allocates a new vector, whereas the host game's createVector hands out vectors
     * from a pool that it reuses.
     */
    public static Vec3 createVector(double x, double y, double z) {
        return new Vec3(x, y, z);
    }

    public Vec3 addVector(double dx, double dy, double dz) {
        return new Vec3(x + dx, y + dy, z + dz);
    }

    public double squareDistanceTo(Vec3 v) {
        double dx = v.x - x, dy = v.y - y, dz = v.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** The point of the segment this..end where x equals the value, or null off the segment. */
    public Vec3 getIntermediateWithXValue(Vec3 end, double value) {
        double d = end.x - x;
        if (d * d < 1.0E-7D) return null;
        double t = (value - x) / d;
        return t < 0.0D || t > 1.0D ? null : new Vec3(x + d * t, y + (end.y - y) * t, z + (end.z - z) * t);
    }

    public Vec3 getIntermediateWithYValue(Vec3 end, double value) {
        double d = end.y - y;
        if (d * d < 1.0E-7D) return null;
        double t = (value - y) / d;
        return t < 0.0D || t > 1.0D ? null : new Vec3(x + (end.x - x) * t, y + d * t, z + (end.z - z) * t);
    }

    public Vec3 getIntermediateWithZValue(Vec3 end, double value) {
        double d = end.z - z;
        if (d * d < 1.0E-7D) return null;
        double t = (value - z) / d;
        return t < 0.0D || t > 1.0D ? null : new Vec3(x + (end.x - x) * t, y + (end.y - y) * t, z + d * t);
    }
}
