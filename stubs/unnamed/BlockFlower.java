/*
 * Plant base: a 0.4-wide, 0.6-tall centred box; it drops itself and becomes air once canBlockStay
 * fails.
 */
package unnamed;

import java.util.Random;

/** Stands in for the host game's plant base (flowers, saplings, crops, mushrooms). */
public class BlockFlower extends Block {
    protected BlockFlower(int id, int textureIndex) {
        super(id, textureIndex, Material.plants);
        setReceivesRandomTicks(true);
        float f = 0.2F;
        setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f * 3F, 0.5F + f);
    }

    /** The soil test: which block id below lets this plant stand. */
    protected boolean canThisPlantGrowOnThisBlockID(int id) {
        return id == Block.grass.blockID || id == Block.dirt.blockID || id == Block.farmland.blockID;
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        return super.canPlaceBlockAt(world, x, y, z) && canThisPlantGrowOnThisBlockID(world.getBlockId(x, y - 1, z));
    }

    @Override
    public boolean canBlockStay(World world, int x, int y, int z) {
        return canThisPlantGrowOnThisBlockID(world.getBlockId(x, y - 1, z));
    }

    @Override
    public void neighborChanged(World world, int x, int y, int z, int id) {
        super.neighborChanged(world, x, y, z, id);
        checkFlowerChange(world, x, y, z);
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        checkFlowerChange(world, x, y, z);
    }

    protected final void checkFlowerChange(World world, int x, int y, int z) {
        if (!canBlockStay(world, x, y, z)) {
            dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z));
            world.setBlockWithNotify(x, y, z, 0);
        }
    }

    /**
     * Null in this stub, unlike the game, where a plant can be targeted and outlined.
     */
    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
        return null;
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
    public int getRenderType() {
        return 1;
    }
}
