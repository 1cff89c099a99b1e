package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the host game's block renderer: puts the faces of a block's box into the
 * Tessellator with the block's terrain textures, in the world (faces that shouldSideBeRendered
 * allows, at the block's coordinates, in the block's colour multiplier) or as an item (a unit box
 * about the origin). Each call is recorded (block, coordinates, Tessellator translation), so that
 * a check can read it.
 */
public class RenderBlocks {
    /** One call: the block, its coordinates, and the Tessellator translation. */
    public static class Call {
        public final Block block;
        public final int x, y, z;
        public final double translationX, translationY, translationZ;

        Call(Block block, int x, int y, int z) {
            this.block = block; this.x = x; this.y = y; this.z = z;
            Tessellator t = Tessellator.instance;
            translationX = t.xOffset; translationY = t.yOffset; translationZ = t.zOffset;
        }
    }

    private static final int[][] SIDE_OFFSET = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
    public static final List<Call> calls = new ArrayList<Call>();
    public IBlockAccess blockAccess;
    public boolean useInventoryTint = true;

    public RenderBlocks() {
    }

    public RenderBlocks(IBlockAccess blockAccess) {
        this.blockAccess = blockAccess;
    }

    /** Render types drawn as a small 3-D block when held or dropped: the cube-shaped ones. */
    public static boolean isRenderedIn3D(int renderType) {
        return renderType == 0 || renderType == 13 || renderType == 16 || renderType == 18;
    }

    /** Returns whether any face was drawn; blocks of render type -1 are drawn by their tile renderer. */
    public boolean renderBlockByRenderType(Block block, int x, int y, int z) {
        calls.add(new Call(block, x, y, z));
        return block.getRenderType() != -1 && renderWorldFaces(block, x, y, z);
    }

    public boolean renderBlockFullBright(Block block, int x, int y, int z) {
        calls.add(new Call(block, x, y, z));
        return renderWorldFaces(block, x, y, z);
    }

    public boolean renderPistonExtension(Block block, int x, int y, int z, boolean shortArm) {
        calls.add(new Call(block, x, y, z));
        return renderWorldFaces(block, x, y, z);
    }

    /** Draws the block as an item about the origin; light is a packed RGB light colour. */
    public void renderBlockOnInventory(Block block, int meta, int light) {
        calls.add(new Call(block, 0, 0, 0));
        renderItemFaces(block, meta);
    }

    public void renderBlockAsItem(Block block, int meta, float brightness) {
        calls.add(new Call(block, 0, 0, 0));
        renderItemFaces(block, meta);
    }

    private boolean renderWorldFaces(Block block, int x, int y, int z) {
        if (blockAccess != null) {
            block.updateBounds(blockAccess, x, y, z);
            Tessellator.instance.setColorOpaque(block.colorMultiplier(blockAccess, x, y, z));
        }
        boolean drawn = false;
        for (int side = 0; side < 6; side++) {
            int[] o = SIDE_OFFSET[side];
            if (blockAccess == null || block.shouldSideBeRendered(blockAccess, x + o[0], y + o[1], z + o[2], side)) {
                int texture = blockAccess == null ? block.getBlockTextureFromSideAndMetadata(side, 0) : block.getBlockTexture(blockAccess, x, y, z, side);
                face(block, side, x, y, z, texture);
                drawn = true;
            }
        }
        return drawn;
    }

    private void renderItemFaces(Block block, int meta) {
        Tessellator t = Tessellator.instance;
        t.startDrawingQuads();
        for (int side = 0; side < 6; side++) {
            t.setNormal(SIDE_OFFSET[side][0], SIDE_OFFSET[side][1], SIDE_OFFSET[side][2]);
            face(block, side, -0.5D, -0.5D, -0.5D, block.getBlockTextureFromSideAndMetadata(side, meta));
        }
        t.draw();
    }

    private void face(Block b, int side, double x, double y, double z, int texture) {
        Tessellator t = Tessellator.instance;
        double u0 = (texture & 15) / 16.0D, v0 = (texture >> 4) / 16.0D, u1 = u0 + 1 / 16.0D, v1 = v0 + 1 / 16.0D;
        double x0 = x + b.minX, x1 = x + b.maxX, y0 = y + b.minY, y1 = y + b.maxY, z0 = z + b.minZ, z1 = z + b.maxZ;
        double[][] corners;
        switch (side) {
            case 0: corners = new double[][] {{x0, y0, z1}, {x0, y0, z0}, {x1, y0, z0}, {x1, y0, z1}}; break;
            case 1: corners = new double[][] {{x1, y1, z1}, {x1, y1, z0}, {x0, y1, z0}, {x0, y1, z1}}; break;
            case 2: corners = new double[][] {{x0, y1, z0}, {x1, y1, z0}, {x1, y0, z0}, {x0, y0, z0}}; break;
            case 3: corners = new double[][] {{x0, y1, z1}, {x0, y0, z1}, {x1, y0, z1}, {x1, y1, z1}}; break;
            case 4: corners = new double[][] {{x0, y1, z1}, {x0, y1, z0}, {x0, y0, z0}, {x0, y0, z1}}; break;
            default: corners = new double[][] {{x1, y0, z1}, {x1, y0, z0}, {x1, y1, z0}, {x1, y1, z1}}; break;
        }
        double[][] uv = {{u0, v0}, {u1, v0}, {u1, v1}, {u0, v1}};
        for (int i = 0; i < 4; i++) t.addVertexWithUV(corners[i][0], corners[i][1], corners[i][2], uv[i][0], uv[i][1]);
    }
}
