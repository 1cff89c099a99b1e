package unnamed;

/** Stands in for the host game's sponge block. */
public class BlockSponge extends Block {
    public BlockSponge(int id) {
        super(id, 48, Material.sponge);
    }
}
