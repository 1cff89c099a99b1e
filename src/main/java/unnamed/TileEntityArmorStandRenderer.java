/*
 * Draws an armor stand block and the armor it holds. A first pass batches quads into the shared
 * Tessellator: a full-width slab textured from the stone slab's terrain tile and a two-block-tall
 * post textured from the fence's tile, all given in block coordinates and shifted into
 * camera-relative space by the tessellator translation. A second pass, in its own matrix, turns to
 * the stand's facing and draws each stored armor piece on one of two biped models, showing only
 * the parts that piece covers. The 8 bit of the block metadata hides everything, and the low three
 * bits give the facing.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class TileEntityArmorStandRenderer extends TileEntityRenderer {
    private RenderBlocks renderBlocks;
    /**
     * Biped model with 1.0 expansion, used for the helmet, chestplate and boots passes (slots 0, 1
     * and 3).
     */
    private final ModelBiped modelArmorChestplate = new ModelBiped(1.0F);
    /**
     * Biped model with the smaller 0.5 expansion, used only for the leggings pass (slot 2).
     */
    private final ModelBiped modelArmor = new ModelBiped(0.5F);

    @Override
    public void setWorld(World world) {
        // A new RenderBlocks is built for each world that is set, so it never points at a world
        // that has been unloaded.
        this.renderBlocks = new RenderBlocks(world);
    }

    @Override
    public void renderTileEntityAt(TileEntity te, double x, double y, double z, float partialTicks) {
        // The cast expects only TileEntityArmorStand here; any other tile entity throws
        // ClassCastException.
        TileEntityArmorStand stand = (TileEntityArmorStand) te;
        
        int meta = stand.getBlockMetadata();
        if ((meta & 8) != 0) return; // Nothing is drawn while bit 8 of the metadata is set
        

        
        GL11.glPushMatrix();
        bindTextureByName("/terrain.png");
        Tessellator tessellator = Tessellator.instance;
        Lighting.disable();
        GL11.glBlendFunc(770, 771);
        GL11.glEnable(3042);
        GL11.glDisable(2884);
        
        if (Minecraft.isAmbientOcclusionEnabled()) {
            GL11.glShadeModel(7425);
        } else {
            GL11.glShadeModel(7424);
        }
        
        tessellator.startDrawingQuads();
        // Vertices below are given in block coordinates, and this offset makes them
        // camera-relative: for a corner at stand.xCoord the emitted x is stand.xCoord + (x -
        // stand.xCoord) = x, the render position passed in.
        tessellator.setTranslation(x - stand.xCoord, y - stand.yCoord, z - stand.zCoord);
        // Both are terrain atlas tile indices, which the draw helpers turn into UV ranges.
        int slabTexture = Block.stoneSlab.textureIndex;
        int postTexture = Block.fence.textureIndex;
        
        // Slab under stand
        double slabHeight = 0.1875;
        // Full 1x1 footprint, 0.1875 tall, which is three sixteenths of a block.
        drawSlabBoxTextured(tessellator, stand.xCoord + 0.0, stand.yCoord + 0.0, stand.zCoord + 0.0, stand.xCoord + 1.0, stand.yCoord + slabHeight, stand.zCoord + 1.0, slabTexture);
        
        // Middle/Top post sections
        double postHalf = 0.125;
        // Raised 0.001 above the slab top so the post's bottom face does not lie in the same plane
        // as the slab's top face.
        double postBottom = stand.yCoord + slabHeight + 0.001;
        // The post is 0.25 wide (0.375 to 0.625 within the block); the lower section reaches y + 1
        // and the upper one spans y + 1 to y + 2, making the stand two blocks tall.
        drawPostBoxTextured(tessellator, stand.xCoord + 0.5 - postHalf, postBottom, stand.zCoord + 0.5 - postHalf, stand.xCoord + 0.5 + postHalf, stand.yCoord + 1.0, stand.zCoord + 0.5 + postHalf, postTexture);
        drawPostBoxTextured(tessellator, stand.xCoord + 0.5 - postHalf, stand.yCoord + 1.0, stand.zCoord + 0.5 - postHalf, stand.xCoord + 0.5 + postHalf, stand.yCoord + 2.0, stand.zCoord + 0.5 + postHalf, postTexture);
        
        // Tessellator.instance is shared, so its translation is cleared before drawing and later
        // users do not inherit the offset.
        tessellator.setTranslation(0.0, 0.0, 0.0);
        tessellator.draw();
        // Culling back on and blending off, so later draws do not inherit them.
        GL11.glEnable(2884);
        GL11.glDisable(3042);
        Lighting.enable();
        GL11.glPopMatrix();
        
        // Render Armor
        GL11.glPushMatrix();
        // The origin moves to the block's horizontal centre, 1.5 blocks up, before the rotation,
        // so the turn pivots about the stand's own axis.
        GL11.glTranslatef((float)x + 0.5F, (float)y + 1.5F, (float)z + 0.5F);
        // Facing 2 gives 180°, 3 gives 0°, 4 gives −90° and 5 gives 90°; any other value (0, 1, 6,
        // 7) leaves the rotation at 0.
        int facing = meta & 7;
        float rotation = 0.0F;
        if (facing == 2) rotation = 180.0F;
        else if (facing == 3) rotation = 0.0F;
        else if (facing == 4) rotation = -90.0F;
        else if (facing == 5) rotation = 90.0F;
        GL11.glRotatef(rotation, 0.0F, 1.0F, 0.0F);
        // Flips Y and Z so the biped model, whose Y axis points down, is drawn upright.
        GL11.glScalef(1.0F, -1.0F, -1.0F);
        
        float scale = 0.0625F; // 1/16
        
        // Slots: 0=Helmet, 1=Chest, 2=Legs, 3=Boots.
        for (int slot = 0; slot < 4; ++slot) {
            // Slot 0 reads armor[3] and slot 3 reads armor[0], so the array is stored boots-first
            // while slot numbers here run helmet-first.
            ItemStack stack = stand.armor[3 - slot]; // From boots to helmet
            // Empty slots and non-armor items are skipped without binding any texture.
            if (stack != null && stack.getItem() instanceof ItemArmor) {
                ItemArmor item = (ItemArmor) stack.getItem();
                // Leggings (slot 2) use the "_2" sheet and every other piece uses "_1"; for
                // renderIndex 2 in slot 2 this binds "/armor/iron_2.png". A renderIndex outside
                // 0–4 throws ArrayIndexOutOfBoundsException.
                bindTextureByName("/armor/" + armorFilenamePrefix[item.renderIndex] + "_" + (slot == 2 ? 2 : 1) + ".png");
                ModelBiped model = slot == 2 ? this.modelArmor : this.modelArmorChestplate;
                // Both models are shared across slots and frames, so every visibility flag is set
                // on each pass: head parts only for the helmet, body for chest and leggings, legs
                // for leggings and boots, and arms never.
                model.bipedHead.showModel = slot == 0;
                model.bipedHeadwear.showModel = slot == 0;
                model.bipedBody.showModel = slot == 1 || slot == 2;
                model.bipedRightArm.showModel = false;
                model.bipedLeftArm.showModel = false;
                model.bipedRightLeg.showModel = slot == 2 || slot == 3;
                model.bipedLeftLeg.showModel = slot == 2 || slot == 3;
                // Pose state is reset and angles are computed with zero limb swing and head turn,
                // giving one fixed standing pose before render.
                model.isSneak = false;
                model.isRiding = false;
                model.swingProgress = 0.0F;
                model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale);
                model.render(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale);
            }
        }
        
        GL11.glPopMatrix();
    }

    /**
     * Emits one axis-aligned box as 24 vertices, four per face, in the order bottom, top, z1 side,
     * z2 side, x1 side, x2 side, with each face mapped to the whole atlas tile. The atlas is a
     * 16x16 grid of 16-pixel tiles in 256 pixels: index 19 gives tx = 3 << 4 = 48 and ty = 19 &
     * 240 = 16, so u runs from 48/256 to 63.99/256. The 0.01-pixel inset keeps sampling off the
     * neighbouring tile.
     */
    private void drawBoxTextured(Tessellator tessellator, double x1, double y1, double z1, double x2, double y2, double z2, int textureIndex) {
        int tx = (textureIndex & 15) << 4;
        int ty = (textureIndex & 240);
        double u1 = (double)tx / 256.0D;
        double u2 = ((double)tx + 16.0D - 0.01D) / 256.0D;
        double v1 = (double)ty / 256.0D;
        double v2 = ((double)ty + 16.0D - 0.01D) / 256.0D;
        
        tessellator.addVertexWithUV(x1, y1, z2, u1, v2);
        tessellator.addVertexWithUV(x2, y1, z2, u2, v2);
        tessellator.addVertexWithUV(x2, y1, z1, u2, v1);
        tessellator.addVertexWithUV(x1, y1, z1, u1, v1);
        tessellator.addVertexWithUV(x1, y2, z1, u1, v1);
        tessellator.addVertexWithUV(x2, y2, z1, u2, v1);
        tessellator.addVertexWithUV(x2, y2, z2, u2, v2);
        tessellator.addVertexWithUV(x1, y2, z2, u1, v2);
        tessellator.addVertexWithUV(x1, y1, z1, u2, v2);
        tessellator.addVertexWithUV(x2, y1, z1, u1, v2);
        tessellator.addVertexWithUV(x2, y2, z1, u1, v1);
        tessellator.addVertexWithUV(x1, y2, z1, u2, v1);
        tessellator.addVertexWithUV(x1, y2, z2, u1, v1);
        tessellator.addVertexWithUV(x2, y2, z2, u2, v1);
        tessellator.addVertexWithUV(x2, y1, z2, u2, v2);
        tessellator.addVertexWithUV(x1, y1, z2, u1, v2);
        tessellator.addVertexWithUV(x1, y1, z2, u2, v2);
        tessellator.addVertexWithUV(x1, y1, z1, u1, v2);
        tessellator.addVertexWithUV(x1, y2, z1, u1, v1);
        tessellator.addVertexWithUV(x1, y2, z2, u2, v1);
        tessellator.addVertexWithUV(x2, y2, z2, u2, v1);
        tessellator.addVertexWithUV(x2, y2, z1, u1, v1);
        tessellator.addVertexWithUV(x2, y1, z1, u1, v2);
        tessellator.addVertexWithUV(x2, y1, z2, u2, v2);
    }

    /**
     * Same box and face order as drawBoxTextured, but the four side faces stop at v3 so they show
     * only the slice of the tile that matches the slab's height; top and bottom use the full tile.
     */
    private void drawSlabBoxTextured(Tessellator tessellator, double x1, double y1, double z1, double x2, double y2, double z2, int textureIndex) {
        int tx = (textureIndex & 15) << 4;
        int ty = (textureIndex & 240);
        double u1 = (double)tx / 256.0D;
        double u2 = ((double)tx + 16.0D - 0.01D) / 256.0D;
        double v1 = (double)ty / 256.0D;
        double v2 = ((double)ty + 16.0D - 0.01D) / 256.0D;
        
        double slabThickness = y2 - y1; // Thickness of the slab in world units (0.1875)
        // For thickness 0.1875, v3 lies 0.1875 × 15.99 ≈ 3 pixels below v1, so each side shows the
        // tile's top three pixel rows, with v3 at y1 and v1 at y2.
        double v3 = v1 + (v2 - v1) * slabThickness; // Map world thickness properly to terrain texture coords
        
        tessellator.addVertexWithUV(x1, y1, z2, u1, v2);
        tessellator.addVertexWithUV(x2, y1, z2, u2, v2);
        tessellator.addVertexWithUV(x2, y1, z1, u2, v1);
        tessellator.addVertexWithUV(x1, y1, z1, u1, v1);
        tessellator.addVertexWithUV(x1, y2, z1, u1, v1);
        tessellator.addVertexWithUV(x2, y2, z1, u2, v1);
        tessellator.addVertexWithUV(x2, y2, z2, u2, v2);
        tessellator.addVertexWithUV(x1, y2, z2, u1, v2);
        tessellator.addVertexWithUV(x1, y1, z1, u2, v3);
        tessellator.addVertexWithUV(x2, y1, z1, u1, v3);
        tessellator.addVertexWithUV(x2, y2, z1, u1, v1);
        tessellator.addVertexWithUV(x1, y2, z1, u2, v1);
        tessellator.addVertexWithUV(x1, y2, z2, u1, v1);
        tessellator.addVertexWithUV(x2, y2, z2, u2, v1);
        tessellator.addVertexWithUV(x2, y1, z2, u2, v3);
        tessellator.addVertexWithUV(x1, y1, z2, u1, v3);
        tessellator.addVertexWithUV(x1, y1, z2, u2, v3);
        tessellator.addVertexWithUV(x1, y1, z1, u1, v3);
        tessellator.addVertexWithUV(x1, y2, z1, u1, v1);
        tessellator.addVertexWithUV(x1, y2, z2, u2, v1);
        tessellator.addVertexWithUV(x2, y2, z2, u2, v1);
        tessellator.addVertexWithUV(x2, y2, z1, u1, v1);
        tessellator.addVertexWithUV(x2, y1, z1, u1, v3);
        tessellator.addVertexWithUV(x2, y1, z2, u2, v3);
    }

    /**
     * Same box layout again, with UVs cut to the post's size: top and bottom take a width-by-depth
     * patch of the tile, while the side faces keep the full tile height, since each section is one
     * block tall, and narrow u to the face's width.
     */
    private void drawPostBoxTextured(Tessellator tessellator, double x1, double y1, double z1, double x2, double y2, double z2, int textureIndex) {
        int tx = (textureIndex & 15) << 4;
        int ty = (textureIndex & 240);
        double u1 = (double)tx / 256.0D;
        double u2 = ((double)tx + 16.0D - 0.01D) / 256.0D;
        double v1 = (double)ty / 256.0D;
        double v2 = ((double)ty + 16.0D - 0.01D) / 256.0D;
        
        // With width 0.25, tu2 lies a quarter of a tile across (about 4 pixels); tv2 applies the
        // depth to the u range for the x1 and x2 faces, and tv3 applies it to the v range for top
        // and bottom.
        double tu2 = u1 + (u2 - u1) * (x2 - x1);
        double tv2 = u1 + (u2 - u1) * (z2 - z1);
        double tv3 = v1 + (v2 - v1) * (z2 - z1);
        
        tessellator.addVertexWithUV(x1, y1, z2, u1, tv3);
        tessellator.addVertexWithUV(x2, y1, z2, tu2, tv3);
        tessellator.addVertexWithUV(x2, y1, z1, tu2, v1);
        tessellator.addVertexWithUV(x1, y1, z1, u1, v1);
        tessellator.addVertexWithUV(x1, y2, z1, u1, v1);
        tessellator.addVertexWithUV(x2, y2, z1, tu2, v1);
        tessellator.addVertexWithUV(x2, y2, z2, tu2, tv3);
        tessellator.addVertexWithUV(x1, y2, z2, u1, tv3);
        tessellator.addVertexWithUV(x1, y1, z1, tu2, v2);
        tessellator.addVertexWithUV(x2, y1, z1, u1, v2);
        tessellator.addVertexWithUV(x2, y2, z1, u1, v1);
        tessellator.addVertexWithUV(x1, y2, z1, tu2, v1);
        tessellator.addVertexWithUV(x1, y2, z2, u1, v1);
        tessellator.addVertexWithUV(x2, y2, z2, tu2, v1);
        tessellator.addVertexWithUV(x2, y1, z2, tu2, v2);
        tessellator.addVertexWithUV(x1, y1, z2, u1, v2);
        tessellator.addVertexWithUV(x1, y1, z2, tv2, v2);
        tessellator.addVertexWithUV(x1, y1, z1, u1, v2);
        tessellator.addVertexWithUV(x1, y2, z1, u1, v1);
        tessellator.addVertexWithUV(x1, y2, z2, tv2, v1);
        tessellator.addVertexWithUV(x2, y2, z2, tv2, v1);
        tessellator.addVertexWithUV(x2, y2, z1, u1, v1);
        tessellator.addVertexWithUV(x2, y1, z1, u1, v2);
        tessellator.addVertexWithUV(x2, y1, z2, tv2, v2);
    }
    
    /**
     * Indexed by ItemArmor.renderIndex to build the armor texture path.
     */
    private static final String[] armorFilenamePrefix = new String[] {"cloth", "chain", "iron", "diamond", "gold"};
}
