package unnamed;

/** Stands in for the host game's bed block. */
public class BlockBed extends Block {
    public BlockBed(int id) {
        super(id, 134, Material.cloth);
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
