package unnamed;

/** Stands in for the host game's wool block (id 35). */
public class BlockCloth extends Block {
    public BlockCloth() {
        super(35, 64, Material.cloth);
    }

    @Override
    protected int getDroppedMetadata(int meta) {
        return meta;
    }
}
