package unnamed;

/** Stands in for the host game's locked chest block. */
public class BlockLockedChest extends Block {
    public BlockLockedChest(int id) {
        super(id, 26, Material.wood);
    }
}
