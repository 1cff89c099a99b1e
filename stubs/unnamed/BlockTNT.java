package unnamed;

/** Stands in for the host game's TNT block. */
public class BlockTNT extends Block {
    public BlockTNT(int id, int textureIndex) {
        super(id, textureIndex, Material.tnt);
    }

    /** Primes the TNT at the position (the host spawns its primed entity; plain: nothing). */
    public void explode(World world, int x, int y, int z, int meta) {
    }
}
