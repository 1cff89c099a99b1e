package unnamed;

/** Stands in for the host game's sign block. */
public class BlockSign extends BlockContainer {
    private final Class<? extends TileEntity> tileClass;

    /**
     * Standing is ignored; the game keeps it to tell standing from wall signs.
     */
    public BlockSign(int id, Class<? extends TileEntity> tileClass, boolean standing) {
        super(id, 4, Material.wood);
        this.tileClass = tileClass;
    }

    @Override
    protected TileEntity createTileEntity() {
        try {
            return tileClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
        return null;
    }
}
