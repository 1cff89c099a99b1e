/*
 * Draws a beacon tile entity with immediate-mode OpenGL: a model made of an obsidian base slab, a
 * translucent glass shell and an inset glowstone core, then, only while the beacon reports itself
 * active, a flat-coloured beam rising from the block centre. Each model part emits its quads in a
 * local 0..1 block space set up by one translation in renderBeaconModel, while the beam uses its
 * own translation to the block centre. Every part method turns face culling off and turns it back
 * on when done, and the methods that change blending, colour, texturing or lighting set those back
 * before returning. All textured parts take their UVs from a 16 by 16 grid of cells in the terrain
 * atlas.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class RenderBeacon extends TileEntityRenderer {
    // Size constants
    private static final double OBSIDIAN_BASE_HEIGHT = 0.25;  // 25% of block height
    /**
     * Edge length of the core cube; with 0.5 the core spans 0.25 to 0.75 in X and Z.
     */
    private static final double GLOWSTONE_CORE_SIZE = 0.5;    // 50% of block size

    @Override
    public void renderTileEntityAt(TileEntity tile, double x, double y, double z, float partialTicks) {
        // Any other tile type is skipped without drawing, so the cast below cannot fail.
        if (!(tile instanceof TileEntityBeacon)) return;

        TileEntityBeacon beacon = (TileEntityBeacon) tile;

        // Render base model
        renderBeaconModel(beacon, x, y, z, partialTicks);

        // Render activation beam if active
        if (beacon.isActive()) {
            // The beam is drawn after the model's matrix has been popped, so it starts again from
            // the caller's transform and applies its own offset.
            renderBeaconBeam(beacon, x, y, z, partialTicks);
        }
    }

    private void renderBeaconModel(TileEntityBeacon beacon, double x, double y, double z, float partialTicks) {
        // Push and pop keep the block translation local to the model, so the beam and later
        // renders are not shifted by it.
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);

        // The part methods below never bind a texture themselves, so all three texture indices
        // depend on this atlas being bound first.
        bindTextureByName("/terrain.png");
        int obsidianTexture = Block.obsidian.textureIndex;
        int glassTexture = Block.glass.textureIndex;
        int glowstoneTexture = Block.glowStone.textureIndex;

        // Render obsidian base at bottom quarter
        renderObsidianBase(obsidianTexture);

        // Render glass shell upper three quarters
        renderGlassShell(beacon, glassTexture);

        // Render glowstone core
        renderGlowstoneCore(glowstoneTexture);

        GL11.glPopMatrix();
    }

    private void renderObsidianBase(int textureIndex) {
        double minX = 0, maxX = 1;
        double minY = 0, maxY = OBSIDIAN_BASE_HEIGHT;
        double minZ = 0, maxZ = 1;
        // Maps an atlas index to its grid cell, for example index 37 gives column 37 % 16 = 5 and
        // row 37 / 16 = 2, so u1 = 0.3125 and v1 = 0.125, with each cell 1/16 wide and high.
        float u1 = (textureIndex % 16) * (1.0F / 16.0F);
        float v1 = (textureIndex / 16) * (1.0F / 16.0F);
        float u2 = u1 + (1.0F / 16.0F);
        float v2 = v1 + (1.0F / 16.0F);
        // Side faces run from vMid at the bottom edge to v1 at the top, so they sample only the
        // top quarter of the cell, matching the slab's 0.25 height without stretching the texture.
        float vMid = v1 + (v2 - v1) * 0.25F;

        // With culling off, every face shows whatever its vertex winding; culling is switched back
        // on after glEnd.
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glBegin(GL11.GL_QUADS);

        // Top
        GL11.glNormal3f(0, 1, 0);
        GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(minX, maxY, minZ);
        GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(maxX, maxY, minZ);
        GL11.glTexCoord2f(u2, v2); GL11.glVertex3d(maxX, maxY, maxZ);
        GL11.glTexCoord2f(u1, v2); GL11.glVertex3d(minX, maxY, maxZ);

        // Bottom
        GL11.glNormal3f(0, -1, 0);
        // The glass shell has no bottom face, so this face is the only one that closes the
        // underside of the block.
        GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(minX, minY, minZ);
        GL11.glTexCoord2f(u1, v2); GL11.glVertex3d(minX, minY, maxZ);
        GL11.glTexCoord2f(u2, v2); GL11.glVertex3d(maxX, minY, maxZ);
        GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(maxX, minY, minZ);

        // Sides (North, South, West, East)
        // North side (Z-)
        GL11.glNormal3f(0, 0, -1);
        GL11.glTexCoord2f(u1, vMid); GL11.glVertex3d(minX, minY, minZ);
        GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(minX, maxY, minZ);
        GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(maxX, maxY, minZ);
        GL11.glTexCoord2f(u2, vMid); GL11.glVertex3d(maxX, minY, minZ);

        // South side (Z+)
        GL11.glNormal3f(0, 0, 1);
        GL11.glTexCoord2f(u2, vMid); GL11.glVertex3d(maxX, minY, maxZ);
        GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(maxX, maxY, maxZ);
        GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(minX, maxY, maxZ);
        GL11.glTexCoord2f(u1, vMid); GL11.glVertex3d(minX, minY, maxZ);

        // West side (X-)
        GL11.glNormal3f(-1, 0, 0);
        GL11.glTexCoord2f(u2, vMid); GL11.glVertex3d(minX, minY, minZ);
        GL11.glTexCoord2f(u1, vMid); GL11.glVertex3d(minX, minY, maxZ);
        GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(minX, maxY, maxZ);
        GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(minX, maxY, minZ);

        // East side (X+)
        GL11.glNormal3f(1, 0, 0);
        GL11.glTexCoord2f(u1, vMid); GL11.glVertex3d(maxX, minY, minZ);
        GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(maxX, maxY, minZ);
        GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(maxX, maxY, maxZ);
        GL11.glTexCoord2f(u2, vMid); GL11.glVertex3d(maxX, minY, maxZ);

        GL11.glEnd();
        GL11.glEnable(GL11.GL_CULL_FACE);
    }

    /**
     * Draws the top and four sides of the upper part of the block, each face only when the
     * neighbouring block id is 0; there is no bottom face because the base's top face sits at the
     * same height.
     */
    private void renderGlassShell(TileEntityBeacon beacon, int textureIndex) {
        // Neighbour lookups use the tile's world coordinates, while the vertices stay in the local
        // 0..1 space from the caller's translation.
        World world = beacon.worldObj;
        int x = beacon.xCoord;
        int y = beacon.yCoord;
        int z = beacon.zCoord;

        // Define shell coordinates (top 75% of block)
        double minX = 0, maxX = 1;
        double minY = OBSIDIAN_BASE_HEIGHT, maxY = 1;
        double minZ = 0, maxZ = 1;

        // Texture UV calculations
        float u1 = (textureIndex % 16) * (1.0F / 16.0F);
        float v1 = (textureIndex / 16) * (1.0F / 16.0F);
        float u2 = u1 + (1.0F / 16.0F);
        float v2 = v1 + (1.0F / 16.0F);
        // The 0.75-high side faces sample the top 75% of the cell; for a cell with v1 = 0.0625,
        // vMid = 0.0625 + 0.0625 * 0.75 = 0.109375.
        float vMid = v1 + (v2 - v1) * 0.75F;  // 75% texture height

        // Set up rendering state
        GL11.glEnable(GL11.GL_BLEND);
        // Alpha blending lets the transparent parts of the glass texture show the core behind it;
        // blending is switched off at the end whether or not it was on before.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_CULL_FACE);

        GL11.glBegin(GL11.GL_QUADS);

        // Top face - only render if air
        if (world.getBlockId(x, y + 1, z) == 0) {
            GL11.glNormal3f(0, 1, 0);
            GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(minX, maxY, minZ);
            GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(maxX, maxY, minZ);
            GL11.glTexCoord2f(u2, v2); GL11.glVertex3d(maxX, maxY, maxZ);
            GL11.glTexCoord2f(u1, v2); GL11.glVertex3d(minX, maxY, maxZ);
        }

        // Side faces - only render if adjacent block is air
        // North side (Z-)
        if (world.getBlockId(x, y, z - 1) == 0) {
            GL11.glNormal3f(0, 0, -1);
            GL11.glTexCoord2f(u1, vMid); GL11.glVertex3d(minX, minY, minZ);
            GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(minX, maxY, minZ);
            GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(maxX, maxY, minZ);
            GL11.glTexCoord2f(u2, vMid); GL11.glVertex3d(maxX, minY, minZ);
        }

        // South side (Z+)
        if (world.getBlockId(x, y, z + 1) == 0) {
            GL11.glNormal3f(0, 0, 1);
            GL11.glTexCoord2f(u2, vMid); GL11.glVertex3d(maxX, minY, maxZ);
            GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(maxX, maxY, maxZ);
            GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(minX, maxY, maxZ);
            GL11.glTexCoord2f(u1, vMid); GL11.glVertex3d(minX, minY, maxZ);
        }

        // West side (X-)
        if (world.getBlockId(x - 1, y, z) == 0) {
            GL11.glNormal3f(-1, 0, 0);
            GL11.glTexCoord2f(u2, vMid); GL11.glVertex3d(minX, minY, minZ);
            GL11.glTexCoord2f(u1, vMid); GL11.glVertex3d(minX, minY, maxZ);
            GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(minX, maxY, maxZ);
            GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(minX, maxY, minZ);
        }

        // East side (X+)
        if (world.getBlockId(x + 1, y, z) == 0) {
            GL11.glNormal3f(1, 0, 0);
            GL11.glTexCoord2f(u1, vMid); GL11.glVertex3d(maxX, minY, minZ);
            GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(maxX, maxY, minZ);
            GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(maxX, maxY, maxZ);
            GL11.glTexCoord2f(u2, vMid); GL11.glVertex3d(maxX, minY, maxZ);
        }

        GL11.glEnd();
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_BLEND);
    }

    private void renderGlowstoneCore(int textureIndex) {
        // Centres the core: (1 - 0.5) / 2 = 0.25, so X runs from 0.25 to 0.75.
        double minX = (1 - GLOWSTONE_CORE_SIZE) / 2;
        double maxX = 1 - minX;
        double minY = OBSIDIAN_BASE_HEIGHT;
        // With the current constants this is 0.25 + 0.5 - 0.002 = 0.748, putting the core top just
        // under 0.75.
        double maxY = minY + GLOWSTONE_CORE_SIZE - 0.002;
        double minZ = (1 - GLOWSTONE_CORE_SIZE) / 2;
        double maxZ = 1 - minZ;

        float u1 = (textureIndex % 16) * (1.0F / 16.0F);
        float v1 = (textureIndex / 16) * (1.0F / 16.0F);
        float u2 = u1 + (1.0F / 16.0F);
        float v2 = v1 + (1.0F / 16.0F);

        GL11.glPushMatrix();

        GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
        // The core has no bottom face, and its side faces start on the plane of the base's top
        // face.
        GL11.glPolygonOffset(-1.0F, -1.0F);  // Prevent z-fighting
        GL11.glDisable(GL11.GL_CULL_FACE);

        // Slightly warm tint
        GL11.glColor3f(1f, 1f, 0.9f);

        GL11.glBegin(GL11.GL_QUADS);

        // Top
        GL11.glNormal3f(0, 1, 0);
        GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(minX, maxY, minZ);
        GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(maxX, maxY, minZ);
        GL11.glTexCoord2f(u2, v2); GL11.glVertex3d(maxX, maxY, maxZ);
        GL11.glTexCoord2f(u1, v2); GL11.glVertex3d(minX, maxY, maxZ);

        // Sides
        // North
        GL11.glNormal3f(0, 0, -1);
        // Core faces map the whole texture cell from v2 to v1, unlike the base and shell sides,
        // which use only part of it.
        GL11.glTexCoord2f(u1, v2); GL11.glVertex3d(minX, minY, minZ);
        GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(minX, maxY, minZ);
        GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(maxX, maxY, minZ);
        GL11.glTexCoord2f(u2, v2); GL11.glVertex3d(maxX, minY, minZ);

        // South
        GL11.glNormal3f(0, 0, 1);
        GL11.glTexCoord2f(u2, v2); GL11.glVertex3d(maxX, minY, maxZ);
        GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(maxX, maxY, maxZ);
        GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(minX, maxY, maxZ);
        GL11.glTexCoord2f(u1, v2); GL11.glVertex3d(minX, minY, maxZ);

        // West
        GL11.glNormal3f(-1, 0, 0);
        GL11.glTexCoord2f(u2, v2); GL11.glVertex3d(minX, minY, minZ);
        GL11.glTexCoord2f(u1, v2); GL11.glVertex3d(minX, minY, maxZ);
        GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(minX, maxY, maxZ);
        GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(minX, maxY, minZ);

        // East
        GL11.glNormal3f(1, 0, 0);
        GL11.glTexCoord2f(u1, v2); GL11.glVertex3d(maxX, minY, minZ);
        GL11.glTexCoord2f(u1, v1); GL11.glVertex3d(maxX, maxY, minZ);
        GL11.glTexCoord2f(u2, v1); GL11.glVertex3d(maxX, maxY, maxZ);
        GL11.glTexCoord2f(u2, v2); GL11.glVertex3d(maxX, minY, maxZ);

        GL11.glEnd();

        // Restore state
        GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glColor3f(1f, 1f, 1f);
        GL11.glPopMatrix();
    }

    private void renderBeaconBeam(TileEntityBeacon beacon, double x, double y, double z, float partialTicks) {
        GL11.glPushMatrix();
        // Centring on the block lets the beam's vertices be placed symmetrically around zero.
        GL11.glTranslated(x + 0.5, y, z + 0.5);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Texturing and lighting are off, so the quads show only the flat colour set below.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_LIGHTING);

        float[] colors = this.getBeamColor(beacon);
        // The beam is drawn at 80% opacity through the blending enabled above.
        GL11.glColor4f(colors[0], colors[1], colors[2], 0.8f);

        int beamHeight = this.findBeamEndHeight(beacon);
        // This is a half-width: level 0 gives 0.08 on each side (0.16 across), and each level adds
        // 0.02, so level 4 gives 0.16 on each side (0.32 across).
        double beamWidth = 0.08 + beacon.getLevels() * 0.02;

        // Only the four side walls are emitted; the beam has no top or bottom cap.
        GL11.glBegin(GL11.GL_QUADS);

        // Draw four-sided beam prism
        // Front
        GL11.glVertex3d(-beamWidth, 0, -beamWidth);
        GL11.glVertex3d(beamWidth, 0, -beamWidth);
        GL11.glVertex3d(beamWidth, beamHeight, -beamWidth);
        GL11.glVertex3d(-beamWidth, beamHeight, -beamWidth);

        // Back
        GL11.glVertex3d(beamWidth, 0, beamWidth);
        GL11.glVertex3d(-beamWidth, 0, beamWidth);
        GL11.glVertex3d(-beamWidth, beamHeight, beamWidth);
        GL11.glVertex3d(beamWidth, beamHeight, beamWidth);

        // Left
        GL11.glVertex3d(-beamWidth, 0, beamWidth);
        GL11.glVertex3d(-beamWidth, 0, -beamWidth);
        GL11.glVertex3d(-beamWidth, beamHeight, -beamWidth);
        GL11.glVertex3d(-beamWidth, beamHeight, beamWidth);

        // Right
        GL11.glVertex3d(beamWidth, 0, -beamWidth);
        GL11.glVertex3d(beamWidth, 0, beamWidth);
        GL11.glVertex3d(beamWidth, beamHeight, beamWidth);
        GL11.glVertex3d(beamWidth, beamHeight, -beamWidth);

        GL11.glEnd();

        // Texturing, culling and lighting are switched on and blending off regardless of their
        // earlier state, and the colour goes back to opaque white.
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glEnable(GL11.GL_LIGHTING);

        GL11.glPopMatrix();
    }

    /**
     * Effect ids 1 to 3 pick a colour; any other value, including 0, gives dark grey. A new array
     * is built on each call.
     */
    private float[] getBeamColor(TileEntityBeacon beacon) {
        switch (beacon.getActiveEffect()) {
            case 1: return new float[]{1f, 1f, 1f};      // White
            case 2: return new float[]{0.333f, 1f, 1f};  // Cyan
            case 3: return new float[]{1f, 0.843f, 0f};  // Gold
            default: return new float[]{0.1f, 0.1f, 0.1f}; // Dark
        }
    }

    /**
     * Scans the column straight above the beacon from yCoord + 1 up to 127 and returns the height,
     * relative to the beacon, of the first block that is registered and solid; ids with no
     * registered block or a non-solid block let the beam pass. With nothing in the way it returns
     * 128 - yCoord, for example 64 for a beacon at y 64, and when yCoord is 127 or more the loop
     * never runs.
     */
    private int findBeamEndHeight(TileEntityBeacon beacon) {
        World world = beacon.worldObj;
        int startY = beacon.yCoord + 1;
        int maxHeight = 128;

        for (int y = startY; y < maxHeight; y++) {
            int blockId = world.getBlockId(beacon.xCoord, y, beacon.zCoord);
            if (blockId != 0) {
                Block block = Block.blocksList[blockId];
                if (block != null && block.isSolid()) {
                    // The beam starts at local y 0, so for a beacon at y 64 with a solid block at
                    // y 70 this returns 6 and the beam stops at that block's bottom.
                    return y - beacon.yCoord;
                }
            }
        }
        return maxHeight - beacon.yCoord;
    }
}
