package unnamed;

/** Stands in for the host game's note block. */
public class BlockNote extends Block {
    public BlockNote(int id) {
        super(id, 74, Material.wood);
    }
}
