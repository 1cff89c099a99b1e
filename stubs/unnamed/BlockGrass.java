package unnamed;

/** Stands in for the host game's grass block. */
public class BlockGrass extends Block {
    public BlockGrass(int id) {
        super(id, 3, Material.ground);
    }
}
