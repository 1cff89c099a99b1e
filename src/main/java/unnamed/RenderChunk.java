/*
 * Compiles a cube of world blocks into OpenGL display lists and tracks which of them hold
 * anything. Lists glListBase and glListBase + 1 hold two render passes, and glListBase + 2 holds a
 * bounding box outline, so three consecutive list ids are needed. setPosition moves the region,
 * recompiles the outline and marks it dirty. update then rebuilds the pass lists through a
 * ChunkCache and RenderBlocks and syncs tile entities with special renderers into a shared list.
 * updateVisibility and getDisplayList decide which lists a caller should draw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class RenderChunk {
    public World world;
    private int glListBase = -1;
    /**
     * Shared by every instance; update changes its translation and restores it afterwards.
     */
    private static Tessellator tessellator = Tessellator.instance;
    /**
     * Counts rebuilds across all instances and is only ever incremented here.
     */
    public static int updateCount = 0;
    public int posX;
    public int posY;
    public int posZ;
    public int sizeX;
    public int sizeY;
    public int sizeZ;
    public int baseX;
    public int baseY;
    public int baseZ;
    public int localX;
    public int localY;
    public int localZ;
    public boolean visible = false;
    /**
     * One entry per pass; true means the pass has nothing to draw.
     */
    public boolean[] listEmpty = new boolean[2];
    public int centerX;
    public int centerY;
    public int centerZ;
    public float boundingRadius;
    public boolean needsUpdate;
    public AxisAlignedBB boundingBox;
    public int frameIndex;
    public boolean compiled = true;
    public boolean inFrustum;
    public int distanceFrame;
    public boolean isLit;
    private boolean flagsValid = false;
    public List tileEntities = new ArrayList();
    /**
     * Shared list passed in by the caller; update adds newly found tile entities and removes ones
     * no longer present.
     */
    private List globalTileEntities;

    public RenderChunk(World world, List globalTileEntities, int x, int y, int z, int size, int glListBase) {
        this.world = world;
        this.globalTileEntities = globalTileEntities;
        this.sizeZ = size;
        this.sizeY = size;
        this.sizeX = size;
        // Half the cube's diagonal; size 16 gives sqrt(768) / 2, about 13.86.
        this.boundingRadius = MathHelper.sqrt(this.sizeX * this.sizeX + this.sizeY * this.sizeY + this.sizeZ * this.sizeZ) / 2.0F;
        this.glListBase = glListBase;
        // Makes the first setPosition call see a change and initialise everything, unless x is
        // -999.
        this.posX = -999;
        this.setPosition(x, y, z);
        // Clears the dirty flag that setPosition just set, so a new chunk is not rebuilt until
        // setDirty is called.
        this.needsUpdate = false;
    }

    public void setPosition(int x, int y, int z) {
        // Calling again with the same position does nothing, so no outline list is recompiled.
        if(x != this.posX || y != this.posY || z != this.posZ) {
            this.resetFlags();
            this.posX = x;
            this.posY = y;
            this.posZ = z;
            this.centerX = x + this.sizeX / 2;
            this.centerY = y + this.sizeY / 2;
            this.centerZ = z + this.sizeZ / 2;
            // Keeps the low 10 bits, and the base becomes a multiple of 1024. For x = 1030 this
            // gives local 6 and base 1024; for x = -10 it gives local 1014 and base -1024.
            this.localX = x & 1023;
            this.localY = y;
            this.localZ = z & 1023;
            this.baseX = x - this.localX;
            this.baseY = y - this.localY;
            this.baseZ = z - this.localZ;
            float margin = 6.0F;
            // Expanded box used by updateVisibility for the frustum test.
            this.boundingBox = AxisAlignedBB.getBoundingBox(x - margin, y - margin, z - margin,
                    x + this.sizeX + margin, y + this.sizeY + margin, z + this.sizeZ + margin);
            // list glListBase + 2 holds the bounding box outline
            GL11.glNewList(this.glListBase + 2, GL11.GL_COMPILE);
            ItemBlockRenderer.renderBoundingBox(AxisAlignedBB.getBoundingBox(this.localX - margin, this.localY - margin, this.localZ - margin,
                    this.localX + this.sizeX + margin, this.localY + this.sizeY + margin, this.localZ + this.sizeZ + margin));
            GL11.glEndList();
            this.setDirty();
        }
    }

    private void applyTranslation() {
        GL11.glTranslatef(this.localX, this.localY, this.localZ);
    }

    public void update() {
        if(this.needsUpdate) {
            ++updateCount;
            int minX = this.posX;
            int minY = this.posY;
            int minZ = this.posZ;
            int maxX = this.posX + this.sizeX;
            int maxY = this.posY + this.sizeY;
            int maxZ = this.posZ + this.sizeZ;

            // listEmpty starts true for each pass. A pass clears it only after it actually draws
            // something.
            for(int i = 0; i < 2; ++i) {
                this.listEmpty[i] = true;
            }

            // Static flag reset here and copied into this.isLit at the end, so it reflects only
            // this rebuild.
            Chunk.isLit = false;
            HashSet oldTileEntities = new HashSet();
            oldTileEntities.addAll(this.tileEntities);
            this.tileEntities.clear();
            int pad = 1;
            // Padded by one block so the renderer can read blocks just outside the region.
            ChunkCache chunkCache = new ChunkCache(this.world, minX - pad, minY - pad, minZ - pad, maxX + pad, maxY + pad, maxZ + pad);
            RenderBlocks renderBlocks = new RenderBlocks(chunkCache);

            // The second pass runs only if the first found a block belonging to another pass.
            for(int pass = 0; pass < 2; ++pass) {
                int shouldUpdate = 0;
                boolean rendered = false;
                int started = 0;

                for(int y = minY; y < maxY; ++y) {
                    for(int z = minZ; z < maxZ; ++z) {
                        for(int x = minX; x < maxX; ++x) {
                            int blockId = chunkCache.getBlockId(x, y, z);
                            if(blockId > 0) {
                                // The list is opened only at the first non-air block; an all-air
                                // pass compiles nothing and keeps listEmpty true, so
                                // getDisplayList returns -1 for it.
                                if(started == 0) {
                                    started = 1;
                                    GL11.glNewList(this.glListBase + pass, GL11.GL_COMPILE);
                                    GL11.glPushMatrix();
                                    this.applyTranslation();
                                    // Translating by minus half the size, scaling, then
                                    // translating back scales about the cube's centre rather than
                                    // its corner.
                                    float scale = 1.000001F;
                                    GL11.glTranslatef(-((float)this.sizeZ) / 2.0F, -((float)this.sizeY) / 2.0F, -((float)this.sizeZ) / 2.0F);
                                    GL11.glScalef(scale, scale, scale);
                                    GL11.glTranslatef((float)this.sizeZ / 2.0F, (float)this.sizeY / 2.0F, (float)this.sizeZ / 2.0F);
                                    tessellator.startDrawingQuads();
                                    // Subtracting the world position makes vertices relative to
                                    // the chunk corner; applyTranslation then places them at the
                                    // local offset.
                                    tessellator.setTranslation(-this.posX, -this.posY, -this.posZ);
                                }

                                // Tile entities are collected only in pass 0, so one block is
                                // never added twice.
                                if(pass == 0 && Block.hasTileEntity[blockId]) {
                                    TileEntity tileEntity = chunkCache.getBlockTileEntity(x, y, z);
                                    if(TileEntityRendererDispatcher.instance.hasSpecialRenderer(tileEntity)) {
                                        this.tileEntities.add(tileEntity);
                                    }
                                }

                                Block block = Block.blocksList[blockId];
                                int renderPass = block.getRenderBlockPass();
                                if(renderPass != pass) {
                                    shouldUpdate = 1;
                                } else if(renderPass == pass) {
                                    rendered |= renderBlocks.renderBlockByRenderType(block, x, y, z);
                                }
                            }
                        }
                    }
                }

                if(started != 0) {
                    tessellator.draw();
                    GL11.glPopMatrix();
                    GL11.glEndList();
                    // Resets the shared tessellator's translation so later users start from zero.
                    tessellator.setTranslation(0.0D, 0.0D, 0.0D);
                } else {
                    rendered = false;
                }

                if(rendered) {
                    this.listEmpty[pass] = false;
                }

                if(shouldUpdate == 0) {
                    break;
                }
            }

            // Set differences: entities present now but not before go into the global list, and
            // those present before but not now are removed from it.
            HashSet newTileEntities = new HashSet();
            newTileEntities.addAll(this.tileEntities);
            newTileEntities.removeAll(oldTileEntities);
            this.globalTileEntities.addAll(newTileEntities);
            oldTileEntities.removeAll(this.tileEntities);
            this.globalTileEntities.removeAll(oldTileEntities);
            this.isLit = Chunk.isLit;
            this.flagsValid = true;
        }
    }

    public float distanceSquaredTo(Entity entity) {
        float dx = (float)(entity.posX - this.centerX);
        float dy = (float)(entity.posY - this.centerY);
        float dz = (float)(entity.posZ - this.centerZ);
        return dx * dx + dy * dy + dz * dz;
    }

    public void resetFlags() {
        for(int i = 0; i < 2; ++i) {
            this.listEmpty[i] = true;
        }
        this.visible = false;
        this.flagsValid = false;
    }

    public void dispose() {
        this.resetFlags();
        this.world = null;
    }

    public int getDisplayList(int pass) {
        // Returns -1 when the chunk is outside the frustum or the pass is empty, otherwise that
        // pass's list id.
        return !this.visible ? -1 : (!this.listEmpty[pass] ? this.glListBase + pass : -1);
    }

    public void updateVisibility(Frustum frustum) {
        this.visible = frustum.isBoxInFrustum(this.boundingBox);
    }

    public void render() {
        GL11.glCallList(this.glListBase + 2);
    }

    public boolean isFinished() {
        // True only after a rebuild that found nothing to draw in either pass, with no rebuild
        // pending.
        return this.flagsValid && this.listEmpty[0] && this.listEmpty[1] && !this.needsUpdate;
    }

    public void setDirty() {
        this.needsUpdate = true;
    }
}
