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
    public static boolean w()
    {
        return false;
    }

    public static boolean isAmbientOcclusionEnabled()
    {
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

    /** The world renderer: the dig crack drawn on the block. */
    public static class RenderGlobal
    {
        public float damagePartialTime;
    }

    /** The sound system: nothing is played here. */
    public static class SoundSystem
    {
        public void playSound(String name, float x, float y, float z, float volume, float pitch) {}

        public void playRandomMusicIfReady() {}
    }
}
