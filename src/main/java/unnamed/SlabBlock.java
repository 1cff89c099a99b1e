/*
 * Stone slab that occupies the lower half of its cell unless built as full. Fullness sets solidity
 * and opacity, and decides whether two slab items drop or one; the dropped item keeps the
 * metadata.
 */
package unnamed;

import java.util.Random;

public class SlabBlock extends Block {
    public static final String[] slabNames = new String[]{"stone", "sand", "wood", "cobble"};
    private boolean fullBlock;

    public SlabBlock(int blockId, boolean full) {
        super(blockId, 6, Material.rock);
        this.fullBlock = full;
        if (!full) {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }
        this.setLightOpacity(255);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta) {
        // Metadata 0 uses texture 6 on the top and bottom faces (sides 0 and 1) and 5 elsewhere.
        // Metadata 1 to 3 each use one texture on every face, and other values fall back to 6.
        return meta == 0 ? (side <= 1 ? 6 : 5) : (meta == 1 ? 224 : (meta == 2 ? 4 : (meta == 3 ? 16 : 6)));
    }

    @Override
    public int getBlockTextureFromSide(int side) {
        return this.getBlockTextureFromSideAndMetadata(side, 0);
    }

    @Override
    public boolean isSolid() {
        return this.fullBlock;
    }

    @Override
    public int idDropped(int meta, Random random) {
        return Block.stoneSlab.blockID;
    }

    @Override
    public int quantityDroppedRandom(Random random) {
        return this.fullBlock ? 2 : 1;
    }

    @Override
    protected int getDroppedMetadata(int meta) {
        return meta;
    }

    @Override
    public boolean isOpaqueCube() {
        return this.fullBlock;
    }

    @Override
    public boolean shouldSideBeRendered(IBlockAccess blockAccess, int x, int y, int z, int side) {
        if (this != Block.stoneSlab) {
            super.shouldSideBeRendered(blockAccess, x, y, z, side);
        }
        // The top face is always drawn. Other faces need the base check to pass; then the bottom
        // is drawn, and side faces are drawn unless the given cell holds this block id.
        return side == 1 ? true : (!super.shouldSideBeRendered(blockAccess, x, y, z, side) ? false : (side == 0 ? true : blockAccess.getBlockId(x, y, z) != this.blockID));
    }
}
