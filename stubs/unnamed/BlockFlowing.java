package unnamed;

/** Stands in for the host game's flowing liquid block. */
public class BlockFlowing extends Block {
    public BlockFlowing(int id, Material material) {
        super(id, material);
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    /** Water takes the water colour at its cell's temperature and humidity; lava is not tinted. */
    @Override
    public int colorMultiplier(IBlockAccess blockAccess, int x, int y, int z) {
        WorldChunkManager climate = blockAccess.getWorldChunkManager();
        return this.blockMaterial != Material.water ? 0xffffff
                : WaterColor.getWaterColor(climate.getTemperatures(null, x, z, 1, 1)[0], climate.getHumidities(null, x, z, 1, 1)[0]);
    }

    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
        return null;
    }
}
