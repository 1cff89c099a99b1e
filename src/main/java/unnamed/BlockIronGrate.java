package unnamed;

public class BlockIronGrate extends BlockBreakable {
    
    public BlockIronGrate(int id, int textureIndex) {
        // Built on the see-through base with Material.iron and false.
        super(id, textureIndex, Material.iron, false);
    }
    
    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
