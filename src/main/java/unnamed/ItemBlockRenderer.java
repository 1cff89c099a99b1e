/*
 * Draws items in two places: as dropped entities in the world, and as icons in GUI slots with an
 * overlay for the stack count and a durability bar. Blocks whose render type counts as 3D are
 * drawn through RenderBlocks as small cubes. Everything else is a 16x16 cell cut from a 256-pixel
 * texture sheet, using terrain for ids under 256 and the items sheet otherwise. useItemColor
 * decides whether the item's damage-based colour tints the draw. doRender is the entity entry
 * point and passes on to renderEntityItem, and renderItemIntoGui passes on to renderBlockIntoGui.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ItemBlockRenderer extends EntityRenderer
{
    private RenderBlocks renderBlocks;
    private Random random;
    /**
     * When false, no glColor tint is applied, and in the GUI block path RenderBlocks' inventory
     * tint is also turned off for that draw.
     */
    public boolean useItemColor;

    public ItemBlockRenderer()
    {
        renderBlocks = new RenderBlocks();
        random = new Random();
        useItemColor = true;
        shadowSize = 0.15F;
        shadowOpaque = 0.75F;
    }

    public void renderEntityItem(EntityItem item, double x, double y, double z, float angle, float partialTicks)
    {
        // The fixed seed is set again every frame, so the scatter offsets of stacked copies come
        // out the same each frame and the copies do not jitter.
        random.setSeed(187L);
        ItemStack stack = item.item;
        GL11.glPushMatrix();
        // The sine of age/10 plus hoverStart is scaled by 0.1 and shifted up by 0.1, so the item
        // floats between 0 and 0.2 above its position. partialTicks smooths the motion between
        // ticks.
        float bobOffset = MathHelper.sin((item.age + partialTicks) / 10F + item.hoverStart) * 0.1F + 0.1F;
        // 57.295776 converts radians to degrees, and the angle grows by 1/20 radian per tick. For
        // example, 20 ticks gives 1 radian, which is about 57.3 degrees.
        float rotation = ((item.age + partialTicks) / 20F + item.hoverStart) * 57.295776F;
        int renderStackSizeHint = item.getRenderStackSizeHint();
        GL11.glTranslatef((float)x, (float)y + bobOffset, (float)z);
        // GL_RESCALE_NORMAL keeps lighting right after the scale below. It is
        // disabled again before the final pop.
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        // Only ids under 256 index Block.blocksList, so only those can take the 3D cube path.
        if(stack.itemID < 256 && RenderBlocks.isRenderedIn3D(Block.blocksList[stack.itemID].getRenderType()))
        {
            GL11.glRotatef(rotation, 0.0F, 1.0F, 0.0F);
            loadTexture("/terrain.png");
            float scale = 0.25F;
            // Non-opaque blocks are drawn at twice the size, 0.5 instead of 0.25. Moss stone and
            // render type 16 stay at 0.25.
            if(!Block.blocksList[stack.itemID].isOpaqueCube() && stack.itemID != Block.mossStone.blockID && Block.blocksList[stack.itemID].getRenderType() != 16)
            {
                scale = 0.5F;
            }
            GL11.glScalef(scale, scale, scale);
            for(int i = 0; i < renderStackSizeHint; i++)
            {
                GL11.glPushMatrix();
                // The first copy sits at the centre, and later copies are offset up to 0.2 world
                // units. The offset is divided by scale because the translate comes after the
                // scale: at 0.25, ±0.8 scaled units equals ±0.2 units in the world.
                if(i > 0)
                {
                    float dx = (random.nextFloat() * 2.0F - 1.0F) * 0.2F / scale;
                    float dy = (random.nextFloat() * 2.0F - 1.0F) * 0.2F / scale;
                    float dz = (random.nextFloat() * 2.0F - 1.0F) * 0.2F / scale;
                    GL11.glTranslatef(dx, dy, dz);
                }
                renderBlocks.renderBlockOnInventory(Block.blocksList[stack.itemID], stack.getItemDamage(), item.getLightColor(partialTicks));
                GL11.glPopMatrix();
            }
        } else
        {
            GL11.glScalef(0.5F, 0.5F, 0.5F);
            int iconIndex = stack.getIconIndex();
            if(stack.itemID < 256)
            {
                this.loadTexture("/terrain.png");
            } else
            {
                this.loadTexture("/gui/items.png");
            }
            Tessellator tessellator = Tessellator.instance;
            // The sheet has 16 cells of 16 pixels per row, 256 pixels wide. For example, icon 17
            // is column 1, row 1, so u runs from 16/256 to 32/256 and v does the same.
            float minU = (float)((iconIndex % 16) * 16 + 0) / 256F;
            float maxU = (float)((iconIndex % 16) * 16 + 16) / 256F;
            float minV = (float)((iconIndex / 16) * 16 + 0) / 256F;
            float maxV = (float)((iconIndex / 16) * 16 + 16) / 256F;
            float size = 1.0F;
            float halfSize = 0.5F;
            float offsetY = 0.25F;
            // The item colour is multiplied channel by channel with the light colour. For example,
            // item 0xFF8000 under light 0x808080 gives roughly (0.50, 0.25, 0).
            if(useItemColor)
            {
                int color = Item.itemsList[stack.itemID].getColorFromDamage(stack.getItemDamage());
                float red = (float)(color >> 16 & 0xff) / 255F;
                float green = (float)(color >> 8 & 0xff) / 255F;
                float blue = (float)(color & 0xff) / 255F;
                int lightColor = item.getLightColor(partialTicks);
                GL11.glColor4f(red * ((float)(lightColor >> 16 & 0xff) / 255F), green * ((float)(lightColor >> 8 & 0xff) / 255F), blue * ((float)(lightColor & 0xff) / 255F), 1.0F);
            }
            for(int i = 0; i < renderStackSizeHint; i++)
            {
                GL11.glPushMatrix();
                if(i > 0)
                {
                    // Flat copies scatter up to ±0.3 scaled units. This is not divided by the
                    // scale, so after the earlier 0.5 scale it is ±0.15 in the world.
                    float dx = (random.nextFloat() * 2.0F - 1.0F) * 0.3F;
                    float dy = (random.nextFloat() * 2.0F - 1.0F) * 0.3F;
                    float dz = (random.nextFloat() * 2.0F - 1.0F) * 0.3F;
                    GL11.glTranslatef(dx, dy, dz);
                }
                // Turning by the camera yaw and by 0.4 of its pitch keeps the flat quad facing the
                // viewer.
                GL11.glRotatef(180F - this.renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
                GL11.glRotatef(-this.renderManager.playerViewX * 0.4F, 1.0F, 0.0F, 0.0F);
                tessellator.startDrawingQuads();
                tessellator.setNormal(0.0F, 1.0F, 0.0F);
                // The quad is one unit wide, centred on x, and runs from -0.25 to 0.75 in y. maxV
                // is at the bottom edge so the icon is drawn upright.
                tessellator.addVertexWithUV(0.0F - halfSize, 0.0F - offsetY, 0.0D, minU, maxV);
                tessellator.addVertexWithUV(size - halfSize, 0.0F - offsetY, 0.0D, maxU, maxV);
                tessellator.addVertexWithUV(size - halfSize, 1.0F - offsetY, 0.0D, maxU, minV);
                tessellator.addVertexWithUV(0.0F - halfSize, 1.0F - offsetY, 0.0D, minU, minV);
                tessellator.draw();
                GL11.glPopMatrix();
            }
        }
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPopMatrix();
    }

    /**
     * Blocks that count as 3D are drawn as a tilted cube. Other items are drawn as a flat icon,
     * but only when iconIndex is non-negative, so a negative index for a flat item draws nothing.
     */
    public void renderBlockIntoGui(FontRenderer fontRenderer, TextureManager textureManager, int itemId, int metaData, int iconIndex, int x, int y)
    {
        if(itemId < 256 && RenderBlocks.isRenderedIn3D(Block.blocksList[itemId].getRenderType()))
        {
            textureManager.bindTexture(textureManager.getTexture("/terrain.png"));
            Block block = Block.blocksList[itemId];
            GL11.glPushMatrix();
            // The transform chain moves to the slot, scales by 10, recentres, flips z, and then
            // tilts 210 degrees about x and 45 degrees about y to give the angled cube view.
            GL11.glTranslatef(x - 2, y + 3, -3F);
            GL11.glScalef(10F, 10F, 10F);
            GL11.glTranslatef(1.0F, 0.5F, 1.0F);
            GL11.glScalef(1.0F, 1.0F, -1F);
            GL11.glRotatef(210F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(45F, 0.0F, 1.0F, 0.0F);
            int color = Item.itemsList[itemId].getColorFromDamage(metaData);
            float red = (float)(color >> 16 & 0xff) / 255F;
            float green = (float)(color >> 8 & 0xff) / 255F;
            float blue = (float)(color & 0xff) / 255F;
            if(useItemColor)
            {
                GL11.glColor4f(red, green, blue, 1.0F);
            }
            GL11.glRotatef(-90F, 0.0F, 1.0F, 0.0F);
            // The shared renderBlocks takes its inventory tint from useItemColor only for this
            // draw. It is then set back to true so that later draws through it get the default.
            renderBlocks.useInventoryTint = useItemColor;
            renderBlocks.renderBlockAsItem(block, metaData, 1.0F);
            renderBlocks.useInventoryTint = true;
            GL11.glPopMatrix();
        } else
        if(iconIndex >= 0)
        {
            // Flat icons are drawn unlit, and lighting is switched back on
            // afterwards.
            GL11.glDisable(GL11.GL_LIGHTING);
            if(itemId < 256)
            {
                textureManager.bindTexture(textureManager.getTexture("/terrain.png"));
            } else
            {
                textureManager.bindTexture(textureManager.getTexture("/gui/items.png"));
            }
            int color = Item.itemsList[itemId].getColorFromDamage(metaData);
            float red = (float)(color >> 16 & 0xff) / 255F;
            float green = (float)(color >> 8 & 0xff) / 255F;
            float blue = (float)(color & 0xff) / 255F;
            if(useItemColor)
            {
                GL11.glColor4f(red, green, blue, 1.0F);
            }
            // The source rectangle is given in pixel coordinates of the icon's cell;
            // drawTexturedRect converts them to UV.
            drawTexturedRect(x, y, (iconIndex % 16) * 16, (iconIndex / 16) * 16, 16, 16);
            GL11.glEnable(GL11.GL_LIGHTING);
        }
        // GL_CULL_FACE is enabled on every path, including when nothing was drawn.
        GL11.glEnable(GL11.GL_CULL_FACE);
    }

    public void renderItemIntoGui(FontRenderer fontRenderer, TextureManager textureManager, ItemStack stack, int x, int y)
    {
        if(stack != null)
        {
            renderBlockIntoGui(fontRenderer, textureManager, stack.itemID, stack.getItemDamage(), stack.getIconIndex(), x, y);
        }
    }

    public void renderItemOverlay(FontRenderer fontRenderer, TextureManager textureManager, ItemStack stack, int x, int y)
    {
        if(stack != null)
        {
            if(stack.stackSize > 1)
            {
                String stackSizeText = (new StringBuilder()).append(stack.stackSize).toString();
                GL11.glDisable(GL11.GL_LIGHTING);
                // GL_DEPTH_TEST is turned off so the count draws over the item; the
                // text is right-aligned to the slot's right edge.
                GL11.glDisable(GL11.GL_DEPTH_TEST);
                // The count is right-aligned to x+17 and placed at y+9.
                fontRenderer.drawString(stackSizeText, (x + 19) - 2 - fontRenderer.getStringWidth(stackSizeText), y + 6 + 3, 0xffffff);
                GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glEnable(GL11.GL_DEPTH_TEST);
            }
            if(stack.isItemDamaged())
            {
                // The bar is 13 pixels at no damage and shrinks in proportion. For example, damage
                // 100 of 200 gives 6.5, which Math.round makes 7; the colour channel likewise
                // becomes 127.5, rounded to 128.
                int barWidth = (int)Math.round(13D - (double)stack.getItemDamage() * 13D / (double)stack.getMaxDamage());
                int colorChannel = (int)Math.round(255D - (double)stack.getItemDamage() * 255D / (double)stack.getMaxDamage());
                GL11.glDisable(GL11.GL_LIGHTING);
                GL11.glDisable(GL11.GL_DEPTH_TEST);
                // GL_TEXTURE_2D is disabled so the quads below take their vertex
                // colour only.
                GL11.glDisable(GL11.GL_TEXTURE_2D);
                Tessellator tessellator = Tessellator.instance;
                // Subtraction binds tighter than shift, so this is (255-c)<<16 | c<<8. The bar
                // runs from pure green at full durability toward red as damage grows.
                int barColor = 255 - colorChannel << 16 | colorChannel << 8;
                // The background uses a quarter of the bar's red plus a fixed green of 0x3F.
                int bgColor = (255 - colorChannel) / 4 << 16 | 0x3f00;
                // The layers are drawn in order, each over the last: a black 13x2 backing, then a
                // 12x1 background, then the coloured bar of barWidth.
                drawColoredRect(tessellator, x + 2, y + 13, 13, 2, 0);
                drawColoredRect(tessellator, x + 2, y + 13, 12, 1, bgColor);
                drawColoredRect(tessellator, x + 2, y + 13, barWidth, 1, barColor);
                GL11.glEnable(GL11.GL_TEXTURE_2D);
                GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glEnable(GL11.GL_DEPTH_TEST);
                // The colour is reset to white so that later GUI draws are not tinted by the bar.
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }

    /**
     * Draws a solid quad at depth 0 from (x, y) to (x+w, y+h) in a single opaque colour.
     */
    private void drawColoredRect(Tessellator tessellator, int x, int y, int w, int h, int color)
    {
        tessellator.startDrawingQuads();
        tessellator.setColorOpaque(color);
        tessellator.addVertex(x + 0, y + 0, 0.0D);
        tessellator.addVertex(x + 0, y + h, 0.0D);
        tessellator.addVertex(x + w, y + h, 0.0D);
        tessellator.addVertex(x + w, y + 0, 0.0D);
        tessellator.draw();
    }

    public void drawTexturedRect(int x, int y, int u, int v, int width, int height)
    {
        float depth = 0.0F;
        // 0.00390625 is 1/256, which maps pixel coordinates on a 256-pixel sheet to the 0 to 1 UV
        // range.
        float uScale = 0.00390625F;
        float vScale = 0.00390625F;
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV(x + 0, y + height, depth, (float)(u + 0) * uScale, (float)(v + height) * vScale);
        tessellator.addVertexWithUV(x + width, y + height, depth, (float)(u + width) * uScale, (float)(v + height) * vScale);
        tessellator.addVertexWithUV(x + width, y + 0, depth, (float)(u + width) * uScale, (float)(v + 0) * vScale);
        tessellator.addVertexWithUV(x + 0, y + 0, depth, (float)(u + 0) * uScale, (float)(v + 0) * vScale);
        tessellator.draw();
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float angle, float partialTicks)
    {
        // The cast throws ClassCastException if this renderer is given anything other than an
        // EntityItem.
        renderEntityItem((EntityItem)entity, x, y, z, angle, partialTicks);
    }
}
