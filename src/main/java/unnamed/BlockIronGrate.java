package unnamed;

public class BlockIronGrate extends fk {
    
    public BlockIronGrate(int i, int j) {
        // Built on the fk base with Material.f and false.
        super(i, j, Material.f, false);
    }
    
    @Override
    public boolean d() {
        return false;
    }
}
