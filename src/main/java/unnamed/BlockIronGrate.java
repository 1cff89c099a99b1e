package unnamed;

public class BlockIronGrate extends BlockBreakable {
    
    public BlockIronGrate(int i, int j) {
        // Built on the see-through base with Material.iron and false.
        super(i, j, Material.iron, false);
    }
    
    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
