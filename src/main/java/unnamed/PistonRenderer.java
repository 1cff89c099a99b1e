/*
 * Draws the block that a piston tile entity is moving, shifted by its animated offset, as one
 * batch of tessellator quads with blending on and face culling off. setWorld must run before any
 * rendering, because it creates the block renderer that every draw path uses. renderTileEntityAt
 * casts its argument and forwards it to renderPiston.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class PistonRenderer extends TileEntityRenderer
{
    private RenderBlocks blockRenderer;

    /**
     * Renders the block carried by a moving piston tile entity, offset by
     * its current progress.
     */
    public void renderPiston(PistonTileEntity pistonEntity, double x,
            double y, double z, float partialTicks)
    {
        Block block = Block.blocksList[pistonEntity.getStoredBlockId()];

        // Nothing is drawn for an id with no block, or once progress reaches 1.
        if (block == null || pistonEntity.getProgress(partialTicks) >= 1.0F)
        {
            return;
        }

        Tessellator tessellator = Tessellator.instance;

        bindTextureByName("/terrain.png");
        Lighting.disable();
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_CULL_FACE);

        if (Minecraft.isAmbientOcclusionEnabled())
        {
            GL11.glShadeModel(GL11.GL_SMOOTH);
        }
        else
        {
            GL11.glShadeModel(GL11.GL_FLAT);
        }

        tessellator.startDrawingQuads();
        // This translation cancels the block coordinates passed to the renderer, so the quads land
        // at x, y, z plus the animated offset.
        tessellator.setTranslation(
                (float) x - pistonEntity.xCoord
                        + pistonEntity.getOffsetX(partialTicks), (float) y
                        - pistonEntity.yCoord
                        + pistonEntity.getOffsetY(partialTicks), (float) z
                        - pistonEntity.zCoord
                        + pistonEntity.getOffsetZ(partialTicks));

        // An extension block is drawn through the extension path during the first half of its
        // movement.
        if (block == Block.pistonExtension
                && pistonEntity.getProgress(partialTicks) < 0.5F)
        {
            blockRenderer.renderPistonExtension(block, pistonEntity.xCoord,
                    pistonEntity.yCoord, pistonEntity.zCoord, false);
        }
        else if (pistonEntity.shouldHeadBeRendered()
                && !pistonEntity.isExtending())
        {
            // This path casts to BlockPistonBase, so the stored block must be a piston base here.
            // The shared extension block takes the base's head texture, and its bounds are cleared
            // after the head is drawn.
            Block.pistonExtension.setTextureIndex(((BlockPistonBase) block)
                    .getHeadTextureIndex());
            blockRenderer.renderPistonExtension(Block.pistonExtension,
                    pistonEntity.xCoord, pistonEntity.yCoord,
                    pistonEntity.zCoord,
                    pistonEntity.getProgress(partialTicks) < 0.5F);
            Block.pistonExtension.clearBounds();
            // The base is then drawn at its fixed spot, without the movement offset.
            tessellator.setTranslation((float) x - pistonEntity.xCoord,
                    (float) y - pistonEntity.yCoord,
                    (float) z - pistonEntity.zCoord);
            blockRenderer.renderBlockFullBright(block, pistonEntity.xCoord,
                    pistonEntity.yCoord, pistonEntity.zCoord);
        }
        else
        {
            blockRenderer.renderBlockByRenderType(block, pistonEntity.xCoord,
                    pistonEntity.yCoord, pistonEntity.zCoord);
        }

        // The translation is reset before drawing because the tessellator instance is shared.
        tessellator.setTranslation(0.0D, 0.0D, 0.0D);
        tessellator.draw();
        Lighting.enable();
    }

    @Override
    public void setWorld(World world)
    {
        blockRenderer = new RenderBlocks(world);
    }

    @Override
    public void renderTileEntityAt(TileEntity tileEntity, double x, double y,
            double z, float partialTicks)
    {
        renderPiston((PistonTileEntity) tileEntity, x, y, z, partialTicks);
    }
}
