package unnamed;

/** Stands in for the host game's sandstone block. */
public class BlockSandStone extends Block {
    public BlockSandStone(int id) {
        super(id, 192, Material.rock);
    }
}
