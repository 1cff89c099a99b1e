package net.minecraft.client;

import unnamed.*;

/** Stands in for the host game's client class: the world, player, controller and screen it holds. */
public class Minecraft
{
    public World theWorld;
    public ClientPlayer thePlayer;
    public PlayerController playerController;
    public String session = "Player";
    public int displayWidth = 854;
    public int displayHeight = 480;
    public TextureManager renderEngine = new TextureManager();
    public FontRenderer fontRenderer = new FontRenderer();
    public GuiScreenBase currentScreen;
    public GameSettings gameSettings = new GameSettings();
    public GuiIngame ingameGUI = new GuiIngame();
    public RenderGlobal renderGlobal = new RenderGlobal();
    public SoundSystem sndManager = new SoundSystem();

    /** Whether the debug labels are shown. */
    public static boolean isDebugInfoShown()
    {
        // Always false in this stub, unlike the game, which follows the player's debug-screen
        // setting.
        return false;
    }

    public static boolean isAmbientOcclusionEnabled()
    {
        // Always false here, unlike the game, which follows the smooth-lighting setting.
        return false;
    }

    /** Closes the open screen (its close hook runs) and opens the given one, or none. */
    public void displayGuiScreen(GuiScreenBase screen)
    {
        if (currentScreen != null)
        {
            currentScreen.onContainerClosed();
        }

        currentScreen = screen;

        if (screen != null)
        {
            screen.setWorldAndResolution(this, displayWidth, displayHeight);
        }
    }

    public static class GameSettings
    {
        public KeyBinding keyBindInventory = new KeyBinding(18);
    }

    public static class KeyBinding
    {
        public int keyCode;

        public KeyBinding(int keyCode)
        {
            this.keyCode = keyCode;
        }
    }

    /** The in-game overlay: the dig crack shown over the hotbar. */
    public static class GuiIngame
    {
        public float damageGuiPartialTime;
    }

    /** The world renderer: the dig crack drawn on the block, and the world's 16-block sections. */
    public static class RenderGlobal
    {
        public float damagePartialTime;
        public java.util.List<RenderChunk> worldRenderers = new java.util.ArrayList<RenderChunk>();
        /** The tile entities that the built sections hold and that have a renderer. */
        public java.util.List tileEntities = new java.util.ArrayList();

        /** A world is loaded: the tile renderers get it, and each section of the chunks within distance of the origin gets a RenderChunk to build. */
        public void changeWorld(World world, int distance)
        {
            TileEntityRendererDispatcher.instance.setWorld(world);
            worldRenderers.clear();
            tileEntities.clear();
            for (int x = -distance; x < distance; x++)
                for (int y = 0; y < 128; y += 16)
                    for (int z = -distance; z < distance; z++)
                    {
                        RenderChunk section = new RenderChunk(world, tileEntities, x * 16, y, z * 16, 16, org.lwjgl.opengl.GL11.glGenLists(3));
                        section.setDirty();
                        worldRenderers.add(section);
                    }
        }

        /** Builds the sections that need it, then calls the pass's list of each section in view; returns how many were called. */
        public int sortAndRender(Frustum frustum, int pass)
        {
            int called = 0;
            for (RenderChunk section : worldRenderers)
            {
                section.update();
                section.needsUpdate = false;
                section.updateVisibility(frustum);
                if (section.getDisplayList(pass) >= 0)
                {
                    org.lwjgl.opengl.GL11.glCallList(section.getDisplayList(pass));
                    called++;
                }
            }
            return called;
        }
    }

    /** The sound system: nothing is played here. */
    public static class SoundSystem
    {
        /**
         * Plays nothing in this stub, unlike the game's sound manager.
         */
        public void playSound(String name, float x, float y, float z, float volume, float pitch) {}

        public void playRandomMusicIfReady() {}
    }
}
