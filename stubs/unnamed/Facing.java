package unnamed;

/** Stands in for the host game's side offsets, in Block.java's side order (0 -Y, 1 +Y, 2 -Z, 3 +Z, 4 -X, 5 +X). */
public class Facing {
    public static final int[] offsetsXForSide = {0, 0, 0, 0, -1, 1};
    public static final int[] offsetsYForSide = {-1, 1, 0, 0, 0, 0};
    public static final int[] offsetsZForSide = {0, 0, -1, 1, 0, 0};
}
