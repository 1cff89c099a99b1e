package unnamed;

/** Stands in for the host game's crafting table block. */
public class BlockWorkbench extends Block {
    public BlockWorkbench(int id) {
        super(id, 59, Material.wood);
    }
}
