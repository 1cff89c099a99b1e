/*
 * Gives cactus blocks a slow, self-limiting growth cycle, placement rules and contact damage. The
 * metadata value serves as a growth counter: random ticks step it up until it overflows into a new
 * block on top, and fertilize forces that growth step at once. Both paths count the column
 * downward and stop adding blocks once it is three tall. canBlockStay decides both placement and
 * survival: neighborChanged drops the block whenever it fails.
 */
package unnamed;

import java.util.Random;

/**
 * Cactus-material crop. It grows up to three blocks tall and hurts whatever touches it.
 */
public class CactusBlock extends Block implements Fertilizable {

    /**
     * Highest growth counter value; the next random tick at this value tries to add a block
     * instead of counting further.
     */
    private static final int MAX_GROWTH_META = 15;

    protected CactusBlock(int blockId, int textureIndex) {
        super(blockId, textureIndex, Material.cactus);
        setReceivesRandomTicks(true);
    }

    @Override
    public boolean fertilize(World world, int x, int y, int z) {
        // Grow from the top block of the column
        int topY = y;
        while (world.getBlockId(x, topY + 1, z) == blockID) topY++;
        // Counts the column downward from its top, this block included. A two-block column at y 64
        // and 65 fertilized at 64 gives topY 65 and height 2, so a block is added at 66.
        int height = 1;
        while (world.getBlockId(x, topY - height, z) == blockID) height++;
        // Growth happens at the top of the column. A fertilize call on a lower block therefore
        // still adds to the column, while it is below 3.
        return height < 3 && tryGrow(world, x, topY, z);
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        // Growth is only considered for the top of a column, since a lower block has cactus, not
        // air, above it.
        if (world.isAirBlock(x, y + 1, z)) {
            int height = 1;
            while (world.getBlockId(x, y - height, z) == blockID) height++;
            if (height < 3) {
                int growth = world.getBlockMetadata(x, y, z);
                // The counter runs 0 to 15, so a block grows on about the sixteenth random tick
                // after the last growth.
                if (growth == MAX_GROWTH_META) tryGrow(world, x, y, z);
                else world.setBlockMetadataWithNotify(x, y, z, growth + 1);
            }
        }
    }

    /**
     * Returns false, changing nothing, when the space above is not air; on success the counter of
     * the lower block is reset to 0 so the next growth cycle starts over.
     */
    private boolean tryGrow(World world, int x, int y, int z) {
        if (world.isAirBlock(x, y + 1, z)) {
            world.setBlockWithNotify(x, y + 1, z, blockID);
            world.setBlockMetadataWithNotify(x, y, z, 0);
            return true;
        }
        return false;
    }

    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
        // Insets the box by one sixteenth of a block on every horizontal side and at the top.
        float margin = 0.0625F;
        return AxisAlignedBB.getBoundingBox(x + margin, y, z + margin, x + 1 - margin, y + 1 - margin, z + 1 - margin);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
        float margin = 0.0625F;
        // Same inset sides as the selection box but the full height, so the top is flush with the
        // block above.
        return AxisAlignedBB.getBoundingBox(x + margin, y, z + margin, x + 1 - margin, y + 1, z + 1 - margin);
    }

    @Override
    public int getBlockTextureFromSide(int side) {
        // Side 1 uses the texture index just before the base index, side 0 the one just after, and
        // every other side the base index.
        return side == 1 ? textureIndex - 1 : side == 0 ? textureIndex + 1 : textureIndex;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public int getRenderType() {
        return 13;
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        // Placement needs both the parent's own check and the same neighbour and support rules
        // that keep the block alive.
        return !super.canPlaceBlockAt(world, x, y, z) ? false : canBlockStay(world, x, y, z);
    }

    @Override
    public void neighborChanged(World world, int x, int y, int z, int neighborId) {
        // The block is dropped as an item with its current metadata and then replaced by air.
        if (!canBlockStay(world, x, y, z)) {
            dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z));
            world.setBlockWithNotify(x, y, z, 0);
        }
    }

    @Override
    public boolean canBlockStay(World world, int x, int y, int z) {
        // Any solid material on one of the four horizontal sides makes the spot invalid.
        if (world.getBlockMaterial(x - 1, y, z).isSolid()) return false;
        if (world.getBlockMaterial(x + 1, y, z).isSolid()) return false;
        if (world.getBlockMaterial(x, y, z - 1).isSolid()) return false;
        if (world.getBlockMaterial(x, y, z + 1).isSolid()) return false;
        // Only a cactus or sand block directly beneath can support the cactus.
        int below = world.getBlockId(x, y - 1, z);
        return below == Block.cactus.blockID || below == Block.sand.blockID;
    }

    @Override
    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
        // Touching deals 1 damage to the entity. The null source means the damage is not
        // attributed to any entity.
        entity.attackEntityFrom(null, 1);
    }
}
