package unnamed;

/** Stands in for the host game's dispenser block. */
public class BlockDispenser extends Block {
    public BlockDispenser(int id) {
        super(id, 45, Material.rock);
    }
}
