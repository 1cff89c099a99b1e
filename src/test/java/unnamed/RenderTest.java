/*
 * Exercises the game's render entry points (entity rendering through RenderManager, tile entity
 * rendering through TileEntityRendererDispatcher, chunk sections through
 * RenderGlobal.sortAndRender), then checks what the renderers left behind: recorded tessellator
 * quads and modelview matrices, RenderBlocks calls, model passes, drawn model parts, and live
 * OpenGL state read back through LWJGL. The recorders and camera angles are static or singletons
 * shared by every test, so setUp clears and resets them first. Assertions that read a recorder by
 * index, such as "the second model pass is the armour", depend on that reset. The beacon's beam is
 * measured by drawing in GL feedback mode instead.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/** Renderers, models and chunk sections, each entered through the call the game makes. */
public class RenderTest {
    /**
     * Tolerance for every float comparison; coordinates and matrix entries are checked to within a
     * ten-thousandth.
     */
    private static final double E = 1e-4;
    /**
     * A singleton, so its draw and matrix logs carry over between tests unless setUp clears them.
     */
    private final Tessellator tess = Tessellator.instance;
    private World world;

    @Before
    public void setUp() {
        TestDisplay.ensure();
        // Both matrices start at identity, so a recorded modelview holds only what the renderer
        // applied; a translation to (1, 2, 3) appears unchanged in elements 12 to 14.
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        world = new World(1L);
        tess.draws.clear();
        tess.modelviews.clear();
        RenderBlocks.calls.clear();
        MobModel.rendered.clear();
        ModelRenderer.drawn.clear();
        // Camera angles that billboarded drawing reads; the tool mount test sets the yaw to 90, so
        // it is put back here.
        RenderManager.instance.playerViewY = 180.0F;
        RenderManager.instance.playerViewX = 0.0F;
        // The dispatcher is pointed at this test's fresh world, so tile entities placed in it are
        // drawn against it.
        TileEntityRendererDispatcher.instance.setWorld(world);
    }

    /**
     * Checks position and texture coordinates together; the colour is checked separately where it
     * matters.
     */
    private static void assertVertex(Tessellator.Vertex v, double x, double y, double z, double u, double vv) {
        assertEquals(x, v.x, E);
        assertEquals(y, v.y, E);
        assertEquals(z, v.z, E);
        assertEquals(u, v.u, E);
        assertEquals(vv, v.v, E);
    }

    // Job 1: a dropped item is a flat icon facing the viewer, a block is drawn in 3-D once per copy,
    // and in a slot the icon, the count and the damage bar are drawn.
    @Test
    public void itemsDropInTheWorldAndSitInSlots() {
        ItemStack stick = new ItemStack(Item.stick);
        EntityItem dropped = new EntityItem(world, 0, 0, 0, stick);
        // Age and hover start are fixed at zero so bobbing and spin add nothing and the vertices
        // can be compared exactly.
        dropped.age = 0;
        dropped.hoverStart = 0.0F;
        RenderManager.instance.renderEntityWithPosYaw(dropped, 0, 0, 0, 0, 0);
        assertEquals("/gui/items.png", TextureManager.current);
        assertEquals(1, tess.draws.size());
        List<Tessellator.Vertex> quad = tess.draws.get(0);
        int icon = stick.getIconIndex();
        // The icon's corner on the 16 by 16 items atlas; for example, index 20 gives u0 = 4/16 and
        // v0 = 1/16.
        double u0 = (icon % 16) / 16.0, v0 = (icon / 16) / 16.0;
        assertEquals(4, quad.size());
        // The bottom-left corner takes the bottom of the icon cell (v0 + 1/16), and the top-right
        // corner takes its top: a one-unit quad raised a quarter unit.
        assertVertex(quad.get(0), -0.5, -0.25, 0, u0, v0 + 1 / 16.0);
        assertVertex(quad.get(2), 0.5, 0.75, 0, u0 + 1 / 16.0, v0);
        // Element 0 is the x scale and element 13 the y translation of the first recorded
        // modelview.
        assertEquals(0.5F, tess.modelviews.get(0)[0], E);
        assertEquals(0.1F, tess.modelviews.get(0)[13], E);
        assertFalse(GL11.glIsEnabled(GL12.GL_RESCALE_NORMAL));

        EntityItem pile = new EntityItem(world, 0, 0, 0, new ItemStack(Block.stone, 10));
        RenderManager.instance.renderEntityWithPosYaw(pile, 0, 0, 0, 0, 0);
        assertEquals("/terrain.png", TextureManager.current);
        // One RenderBlocks call per copy drawn, so a stack of ten shows as many copies as its hint
        // gives, and more than one.
        assertEquals(pile.getRenderStackSizeHint(), RenderBlocks.calls.size());
        assertTrue(RenderBlocks.calls.size() > 1);
        assertSame(Block.stone, RenderBlocks.calls.get(0).block);

        tess.draws.clear();
        FontRenderer font = new FontRenderer();
        TextureManager textures = new TextureManager();
        ItemBlockRenderer slots = new ItemBlockRenderer();
        // Half the maximum damage and a count of 5, so the overlay must draw both the count and a
        // damage bar.
        ItemStack pick = new ItemStack(Item.pickaxe, 5, Item.pickaxe.getMaxDamage() / 2);
        slots.renderItemIntoGui(font, textures, pick, 8, 18);
        slots.renderItemOverlay(font, textures, pick, 8, 18);
        assertEquals("/gui/items.png", textures.bound.get(0));
        assertEquals(8, tess.draws.get(0).get(3).x, E);
        assertEquals(18, tess.draws.get(0).get(3).y, E);
        assertEquals("5", font.drawn.get(0).text);
        // The count is right-aligned in the slot: 8 + 19 - 2 minus the text width 6 of "5" gives
        // 19.
        assertEquals(8 + 19 - 2 - 6, font.drawn.get(0).x);
        assertEquals(18 + 9, font.drawn.get(0).y);
        // The icon quad plus three bar quads, of which the first is opaque black.
        assertEquals(4, tess.draws.size());
        assertEquals(0xFF000000, tess.draws.get(1).get(0).color);
        // The third bar quad ends at 17, which is 10 + 7, for a tool at half its maximum damage.
        assertEquals(10 + 7, tess.draws.get(3).get(2).x, E);
        // The overlay must leave lighting on for whatever draws after it.
        assertTrue(GL11.glIsEnabled(GL11.GL_LIGHTING));
    }

    // Not joined: the texture loading reads the water colour image, and water is drawn in the water
    // colour at its cell's climate.
    @Test
    public void waterIsDrawnInTheWaterColourOfItsClimate() {
        // Constructing a texture manager loads the water colour image; the one shipped is blank
        // and gives opaque black.
        new TextureManager();
        assertEquals(0xFF000000, WaterColor.getWaterColor(0.5D, 0.8D)); // the shipped blank image
        // Each entry holds its own index, so the colour drawn reveals which entry was looked up.
        int[] map = new int[65536];
        for (int i = 0; i < map.length; ++i) map[i] = i;
        WaterColor.setColorMap(map);
        World w = WorldGenTest.world(1L, 0.5D, 0.8D);
        w.setBlock(0, 64, 0, Block.stillWater.blockID);
        tess.startDrawingQuads();
        new RenderBlocks(w).renderBlockByRenderType(Block.stillWater, 0, 64, 0);
        tess.draw();
        // With entry i holding i, the colour equals index 153 * 256 + 127 with full alpha.
        assertEquals(0xFF000000 | 153 << 8 | 127, tess.draws.get(0).get(0).color);
        // Reloading the shipped image puts the colour map back for the tests that follow.
        new TextureManager();
    }

    // Job 3: a mob is turned by its body yaw and animated; a hurt mob gets the red pass; the zombie
    // draws its armour pass and raises its arms while holding something.
    @Test
    public void zombieIsTurnedHurtArmouredAndAims() {
        Zombie zombie = new Zombie(world);
        // Current and previous yaw are equal, so any partial tick interpolates to 90.
        zombie.bodyYaw = zombie.prevBodyYaw = 90.0F;
        // A non-zero hurt time is what brings on the red pass checked below.
        zombie.hurtTime = 5;
        zombie.armorInventory[3] = new ItemStack(Item.plainHelmet);
        zombie.armorInventory[0] = null;
        zombie.armorInventory[1] = null;
        zombie.armorInventory[2] = null;
        RenderZombie renderer = (RenderZombie) RenderManager.instance.getEntityRenderObject(zombie);
        assertNotNull(renderer);
        // Drawn at offset (1, 2, 3) with partial tick 1.
        RenderManager.instance.renderEntityWithPosYaw(zombie, 1, 2, 3, 0, 1.0F);

        MobModel.Rendered main = MobModel.rendered.get(0);
        assertSame(renderer.mainModel, main.model);
        assertEquals("/mob/zombie.png", main.texture);
        assertEquals(1.0F, main.modelview[12], E);
        // The model is drawn 1.5078125 above the given y.
        assertEquals(2.0F + 1.5078125F, main.modelview[13], E);
        assertEquals(3.0F, main.modelview[14], E);
        // A body yaw of 90 turns the model so that the first column is (0, ?, 1).
        assertEquals(0.0F, main.modelview[0], E);
        assertEquals(1.0F, main.modelview[2], E);

        // The second pass is the armour; a helmet alone draws the head part and not the body.
        MobModel.Rendered helmet = MobModel.rendered.get(1);
        assertEquals("/armor/iron_1.png", helmet.texture);
        List<ModelRenderer> drawn = new ArrayList<ModelRenderer>();
        for (ModelRenderer.Drawn d : ModelRenderer.drawn) drawn.add(d.part);
        assertTrue(drawn.contains(((ModelBiped) helmet.model).bipedHead));
        assertFalse(drawn.contains(((ModelBiped) helmet.model).bipedBody));

        // The third pass repeats the main model with green at 0, alpha 0.4, depth test EQUAL, no
        // texture and blending on.
        MobModel.Rendered red = MobModel.rendered.get(2);
        assertSame(renderer.mainModel, red.model);
        assertEquals(0.0F, red.color[1], E);
        assertEquals(0.4F, red.color[3], E);
        assertEquals(GL11.GL_EQUAL, red.depthFunc);
        assertFalse(red.texture2D);
        assertTrue(red.blend);
        // After drawing, depth function, blending and texturing must be back to their usual state.
        assertEquals(GL11.GL_LEQUAL, GL11.glGetInteger(GL11.GL_DEPTH_FUNC));
        assertFalse(GL11.glIsEnabled(GL11.GL_BLEND));
        assertTrue(GL11.glIsEnabled(GL11.GL_TEXTURE_2D));

        ModelRenderer.drawn.clear();
        zombie.hurtTime = 0;
        zombie.armorInventory[3] = null;
        // Holding an item is what raises the zombie's arms.
        zombie.setHeldItem(new ItemStack(Item.pickaxe), false);
        RenderManager.instance.renderEntityWithPosYaw(zombie, 0, 0, 0, 0, 1.0F);
        ModelBiped body = (ModelBiped) renderer.mainModel;
        boolean aimed = false;
        for (ModelRenderer.Drawn d : ModelRenderer.drawn) {
            // The right arm counts as aimed when its x angle equals the head's pitch minus pi/2.
            if (d.part == body.bipedRightArm) aimed = Math.abs(d.rotateAngleX + 1.5707964F - body.bipedHead.rotateAngleX) < E;
        }
        assertTrue(aimed);
        assertFalse(body.aimedBow);

        // Dead for 20 ticks: rolled 90 degrees, so the model's up axis lies along the ground.
        zombie.deathTime = 20;
        MobModel.rendered.clear();
        RenderManager.instance.renderEntityWithPosYaw(zombie, 0, 0, 0, 0, 1.0F);
        // After the death roll the model's y axis has 0 in the modelview's element 5 and -1 in
        // element 6.
        assertEquals(0.0F, MobModel.rendered.get(0).modelview[5], E);
        assertEquals(-1.0F, MobModel.rendered.get(0).modelview[6], E);
    }

    // Job 3, the layers: the charged creeper's scrolling additive glow; the fleece only while
    // unsheared; eyes that glow in the dark only; the sitting wolf's pose with its head turned.
    @Test
    public void layersGlowFleeceEyesAndWolfPose() {
        EntityCreeper creeper = new EntityCreeper(world);
        creeper.powered = true;
        // With tickCount 10 the glow texture has scrolled 0.1 in x.
        creeper.tickCount = 10;
        RenderManager.instance.renderEntityWithPosYaw(creeper, 0, 0, 0, 0, 0);
        MobModel.Rendered glow = MobModel.rendered.get(1);
        assertEquals("/armor/power.png", glow.texture);
        assertEquals(0.1F, glow.textureMatrix[12], E);
        assertEquals(GL11.GL_ONE, glow.blendDst);
        assertFalse(glow.lighting);
        // The texture matrix is restored afterwards, so its live x translation is back to zero.
        assertEquals(0.0F, texMatrixX(), E);
        assertTrue(GL11.glIsEnabled(GL11.GL_LIGHTING));
        // A creeper about to blow is swollen when its body is drawn.
        creeper.timeSinceIgnited = creeper.lastActiveTime = 28;
        MobModel.rendered.clear();
        RenderManager.instance.renderEntityWithPosYaw(creeper, 0, 0, 0, 0, 0);
        float[] m = MobModel.rendered.get(0).modelview;
        // The body's scale is read as the length of the modelview's first column and compared with
        // the swollen size the test expects.
        assertEquals(1.4F * (1.0F + MathHelper.sin(100F) * 0.01F), (float) Math.sqrt(m[0] * m[0] + m[1] * m[1] + m[2] * m[2]), E);

        EntitySheep sheep = new EntitySheep(world);
        MobModel.rendered.clear();
        RenderManager.instance.renderEntityWithPosYaw(sheep, 0, 0, 0, 0, 0);
        assertEquals("/mob/sheep_fur.png", MobModel.rendered.get(1).texture);
        sheep.sheared = true;
        MobModel.rendered.clear();
        RenderManager.instance.renderEntityWithPosYaw(sheep, 0, 0, 0, 0, 0);
        // Once sheared, only the body pass is left.
        assertEquals(1, MobModel.rendered.size());

        EntityHerobrine herobrine = new EntityHerobrine(world, 0.5, 70, 0.5);
        MobModel.rendered.clear();
        RenderManager.instance.renderEntityWithPosYaw(herobrine, 0, 0, 0, 0, 0);
        // In full daylight, no eye pass is drawn.
        assertEquals(1, MobModel.rendered.size());
        // Subtracting 15 from skylight makes the position dark, so the eye pass must appear.
        world.skylightSubtracted = 15;
        EntitySpider spider = new EntitySpider(world);
        spider.setPosition(0.5, 70, 0.5);
        for (Entity mob : new Entity[] {herobrine, spider}) {
            MobModel.rendered.clear();
            RenderManager.instance.renderEntityWithPosYaw(mob, 0, 0, 0, 0, 0);
            MobModel.Rendered eyes = MobModel.rendered.get(1);
            assertTrue(eyes.texture.endsWith("_eyes.png"));
            // The eye pass is blended, has alpha test off and its alpha is above 0.3.
            assertTrue(eyes.blend && !eyes.alphaTest && eyes.color[3] > 0.3F);
        }

        EntityWolf wolf = new EntityWolf(world);
        wolf.sitting = true;
        wolf.rotationYaw = wolf.prevRotationYaw = 30.0F;
        ModelWolf model = (ModelWolf) ((MobRenderer) RenderManager.instance.getEntityRenderObject(wolf)).mainModel;
        ModelRenderer.drawn.clear();
        RenderManager.instance.renderEntityWithPosYaw(wolf, 0, 0, 0, 0, 1.0F);
        int seen = 0;
        for (ModelRenderer.Drawn d : ModelRenderer.drawn) {
            if (d.part == model.body) {
                seen++;
                // Sitting tilts the body by pi/4 and lowers it to a rotation point y of 18.
                assertEquals(0.7853982F, d.rotateAngleX, E);
                assertEquals(18.0F, d.rotationPointY, E);
            }
            if (d.part == model.head) {
                seen++;
                assertTrue(d.withRotation);
                // The head follows the 30 degree yaw, converted to radians.
                assertEquals(30.0F / 57.295776F, d.rotateAngleY, E);
                assertEquals(0.0F, d.rotateAngleZ, E);     // no tilt: the tail's angle is not the head's
            }
            if (d.part == model.tail) assertEquals(wolf.getTailRotation(1.0F), d.rotateAngleX, E);
        }
        // The body and the head must each be drawn exactly once.
        assertEquals(2, seen);
    }

    /**
     * Reads the live texture matrix's x translation (element 12) to see that a scrolling pass
     * restored it.
     */
    private static float texMatrixX() {
        FloatBuffer buf = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_TEXTURE_MATRIX, buf);
        return buf.get(12);
    }

    // Job 4: the moving piston block is drawn at its offset from the camera; the tool on its mount
    // does not turn to the camera; the armour stand draws slab, posts and its helmet; the beacon draws its beam in its effect's colour up to the first
    // solid block above.
    @Test
    public void pistonToolMountAndBeaconDraw() {
        PistonTileEntity piston = new PistonTileEntity(Block.stone.blockID, 1, true, false);
        piston.progress = piston.lastProgress = 0.25F;
        world.setBlockTileEntity(10, 64, 10, piston);
        // Drawn with the camera offset (2, 0, -1) from the tile at (10, 64, 10).
        TileEntityRendererDispatcher.instance.renderTileEntityAt(piston, 2, 0, -1, 0.0F);
        assertEquals("/terrain.png", TextureManager.current);
        RenderBlocks.Call call = RenderBlocks.calls.get(0);
        assertSame(Block.stone, call.block);
        assertEquals(10, call.x);
        // Translation is the offset minus the tile's position: 2 - 10 = -8, -1 - 10 = -11, and 0 -
        // 64 minus the 0.75 of the move still left at progress 0.25 gives -64.75.
        assertEquals(-8, call.translationX, E);
        assertEquals(-64.75, call.translationY, E);
        assertEquals(-11, call.translationZ, E);
        // The tessellator's offsets are back to zero after the block is drawn.
        assertEquals(0, tess.xOffset + tess.yOffset + tess.zOffset, E);

        // A retracting sticky piston: the head slides with the offset in the base's head texture,
        // then the base is drawn in place.
        PistonTileEntity retracting = new PistonTileEntity(Block.pistonStickyBase.blockID, 1, false, true);
        retracting.progress = retracting.lastProgress = 0.25F;
        world.setBlockTileEntity(12, 64, 10, retracting);
        RenderBlocks.calls.clear();
        tess.draws.clear();
        TileEntityRendererDispatcher.instance.renderTileEntityAt(retracting, 0, 0, 0, 0.0F);
        assertSame(Block.pistonExtension, RenderBlocks.calls.get(0).block);
        // The head carries the 0.75 offset, and the base that follows it has none.
        assertEquals(-64 + 0.75, RenderBlocks.calls.get(0).translationY, E);
        assertSame(Block.pistonStickyBase, RenderBlocks.calls.get(1).block);
        assertEquals(-64, RenderBlocks.calls.get(1).translationY, E);
        // Texture index 106 on the 16 by 16 terrain atlas gives u = 10/16 and v = 6/16.
        assertVertex(tess.draws.get(0).get(0), 0, 0.75, 1, (106 % 16) / 16.0, (106 / 16) / 16.0);

        TileEntityToolMount mount = new TileEntityToolMount();
        mount.tool = new ItemStack(Item.stick);
        world.setBlockTileEntity(30, 64, 30, mount);
        // With the camera at yaw 90, a billboard would turn; the mounted tool must not.
        RenderManager.instance.playerViewY = 90.0F;
        tess.modelviews.clear();
        TileEntityRendererDispatcher.instance.renderTileEntityAt(mount, 0, 0, 0, 0.0F);
        float[] m = tess.modelviews.get(0);
        // Element 0 is 0.8 and elements 1 and 2 are zero: scaled but not rotated, and the camera
        // yaw is left as set.
        assertEquals(0.8F, m[0], E);
        assertEquals(0.0F, m[1], E);
        assertEquals(0.0F, m[2], E);
        assertEquals(90.0F, RenderManager.instance.playerViewY, E);

        TileEntityArmorStand stand = new TileEntityArmorStand();
        stand.armor[3] = new ItemStack(Item.plainHelmet);
        world.setBlockTileEntity(40, 64, 40, stand);
        tess.draws.clear();
        MobModel.rendered.clear();
        TileEntityRendererDispatcher.instance.renderTileEntityAt(stand, 0, 0, 0, 0.0F);
        // The slab and posts come to 72 vertices in one draw; the helmet is a single model pass.
        assertEquals(72, tess.draws.get(0).size());
        assertEquals(1, MobModel.rendered.size());
        assertEquals("/armor/iron_1.png", MobModel.rendered.get(0).texture);

        // A three by three iron base under the beacon makes it active.
        for (int x = 19; x <= 21; x++) {
            for (int z = 19; z <= 21; z++) world.setBlock(x, 63, z, Block.blockIron.blockID);
        }
        world.setBlock(20, 64, 20, Block.beacon.blockID);
        TileEntityBeacon beacon = (TileEntityBeacon) world.getBlockTileEntity(20, 64, 20);
        beacon.updateBeacon();
        assertTrue(beacon.isActive());
        // A stone three blocks above the beacon caps the beam, so its top is expected at y 3.
        world.setBlock(20, 67, 20, Block.stone.blockID);
        float[] beam = beamBounds(beacon);
        assertEquals(3.0F, beam[0], E);
        assertEquals(1.0F, beam[1], E);
        assertEquals(1.0F, beam[3], E);
        assertEquals(0.8F, beam[4], 0.01F);
    }

    /** Draws the beacon in GL feedback mode; returns the highest untextured vertex y and its colour. */
    private static float[] beamBounds(TileEntityBeacon beacon) {
        // An orthographic box from -8 to 8 on a 64-pixel viewport gives 4 pixels per unit, so
        // window y / 4 - 8 recovers model y.
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glOrtho(-8, 8, -8, 8, -8, 8);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glViewport(0, 0, 64, 64);
        FloatBuffer buf = BufferUtils.createFloatBuffer(1 << 14);
        // GL_3D_COLOR writes seven floats per vertex: x, y, z, then red, green, blue and alpha.
        GL11.glFeedbackBuffer(GL11.GL_3D_COLOR, buf);
        GL11.glRenderMode(GL11.GL_FEEDBACK);
        TileEntityRendererDispatcher.instance.renderTileEntityAt(beacon, -0.5, 0, -0.5, 0.0F);
        int n = GL11.glRenderMode(GL11.GL_RENDER);
        float[] top = {-1, 0, 0, 0, 0};
        // A polygon token is followed by its vertex count; any other token is read as one vertex.
        for (int i = 0; i < n; ) {
            int token = (int) buf.get(i++);
            int count = token == GL11.GL_POLYGON_TOKEN ? (int) buf.get(i++) : 1;
            for (int k = 0; k < count; k++, i += 7) {
                float y = buf.get(i + 1) / 4.0F - 8.0F;
                // Vertices with alpha below 0.9 are taken as the beam, and the highest is kept; if
                // none match, the result stays at {-1, 0, 0, 0, 0}.
                if (buf.get(i + 6) < 0.9F && y > top[0]) top = new float[] {y, buf.get(i + 3), buf.get(i + 4), buf.get(i + 5), buf.get(i + 6)};
            }
        }
        return top;
    }

    // Job 5: the world renderer's sections put opaque blocks in pass 0 and ice in pass 1, collect
    // the tile entities that have a renderer (the beacon's and the moving piston's, whose block draws
    // no cube, not the furnace's), and all-air sections compile nothing.
    @Test
    public void chunkSectionSplitsPassesAndCollectsTiles() {
        // Blocks sit at x 1 (stone), 3 (ice), 5 (beacon), 7 (furnace) and 9 (moving piston), all
        // in one section.
        world.setBlock(1, 1, 1, Block.stone.blockID);
        world.setBlock(3, 1, 1, Block.ice.blockID);
        world.setBlock(5, 1, 1, Block.beacon.blockID);
        TileEntity beacon = world.getBlockTileEntity(5, 1, 1);
        world.setBlock(7, 1, 1, Block.furnaceIdle.blockID);
        assertNotNull(world.getBlockTileEntity(7, 1, 1));
        world.setBlock(9, 1, 1, Block.pistonMoving.blockID);
        PistonTileEntity piston = new PistonTileEntity(Block.stone.blockID, 1, true, false);
        world.setBlockTileEntity(9, 1, 1, piston);
        Minecraft.RenderGlobal renderer = new Minecraft().renderGlobal;
        renderer.changeWorld(world, 1);
        // Switching worlds builds 32 section renderers for this world.
        assertEquals(32, renderer.worldRenderers.size());
        tess.draws.clear();
        // Only the one section holding blocks is rendered; sections of nothing but air compile
        // nothing.
        assertEquals(1, renderer.sortAndRender(new Frustum(), 0));
        // This first pass compiles the section, tessellating its opaque list (nothing at x 9 or
        // beyond, since the moving piston draws no cube) and then the ice list.
        assertEquals(2, tess.draws.size());
        for (Tessellator.Vertex v : tess.draws.get(0)) assertTrue(v.x < 9);
        for (Tessellator.Vertex v : tess.draws.get(1)) assertTrue(v.x >= 3 && v.x <= 4);
        // Pass 1 draws the already compiled ice, so no new tessellation appears.
        assertEquals(1, renderer.sortAndRender(new Frustum(), 1));
        assertEquals(2, tess.draws.size());
        // Only the beacon and the moving piston are collected; the furnace has a tile entity but
        // no renderer.
        assertEquals(new HashSet<Object>(Arrays.asList(beacon, piston)), new HashSet<Object>(renderer.tileEntities));
    }
}
