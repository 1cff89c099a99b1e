package unnamed;

/** Stands in for the host game's door block. */
public class BlockDoor extends Block {
    public BlockDoor(int id, Material material) {
        super(id, material == Material.iron ? 98 : 97, material);
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
