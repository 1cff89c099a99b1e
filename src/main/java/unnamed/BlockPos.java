/*
 * A mutable integer block coordinate with in-place helpers that offset it by a face, negate it,
 * add another position or overwrite it. equals and hashCode use all three fields, so a BlockPos
 * works as a map key only while it is not changed.
 */
package unnamed;

public class BlockPos {
    
    public int x = 0, y = 0, z = 0;
    
    public BlockPos() {
        
    }
    
    public BlockPos(int i, int j, int k) {
        x = i;
        y = j;
        z = k;
    }
    
    public BlockPos(int i, int j, int k, int dir) {
        this(i, j, k);
        addFacingAsOffset(dir);
    }
    
    public void addFacingAsOffset(int facing)
    {
       // facing must be a valid face index for the Facing tables.
       this.x += Facing.offsetsXForSide[facing];
       this.y += Facing.offsetsYForSide[facing];
       this.z += Facing.offsetsZForSide[facing];
    }
    
    /**
     * Negates all three axes in place; invert followed by addPos of another position gives the
     * difference between the two.
     */
    public void invert() {
        x = -x;
        y = -y;
        z = -z;
    }
    
    public void addPos(BlockPos p) {
        x += p.x;
        y += p.y;
        z += p.z;
    }
    
    public void set(int i, int j, int k) {
        x = i;
        y = j;
        z = k;
    }
    
    public void set(BlockPos p) {
        x = p.x;
        y = p.y;
        z = p.z;
    }

    public boolean equals(Object o) {
        return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
    }

    public int hashCode() {
        // Folds the fields with factor 31: (1,2,3) gives (1 * 31 + 2) * 31 + 3 = 1026.
        return (x * 31 + y) * 31 + z;
    }
}
