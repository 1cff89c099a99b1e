package unnamed;

import net.minecraft.client.Minecraft;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/** Stands in for the host game's screen base: size, drawing helpers, and the mouse event dispatch to the screen's handlers. */
public class GuiScreenBase
{
    public Minecraft mc;
    public int width;
    public int height;
    protected FontRenderer fontRenderer;

    /** Called by the client when the screen is opened, and again on a resize. */
    public void setWorldAndResolution(Minecraft mc, int width, int height)
    {
        this.mc = mc;
        this.fontRenderer = mc.fontRenderer;
        this.width = width;
        this.height = height;
        initGui();
    }

    public void initGui() {}

    public void drawScreen(int mouseX, int mouseY, float tick) {}

    public void updateScreen() {}

    public void onContainerClosed() {}

    public boolean doesGuiPauseGame()
    {
        return true;
    }

    /** The current mouse event, in screen coordinates (y from the top), as a press or a release. */
    public void handleMouseInput()
    {
        int x = Mouse.getEventX() * width / mc.displayWidth;
        int y = height - Mouse.getEventY() * height / mc.displayHeight - 1;

        if (Mouse.getEventButtonState())
        {
            mouseClicked(x, y, Mouse.getEventButton());
        }
        else if (Mouse.getEventButton() != -1)
        {
            mouseReleased(x, y, Mouse.getEventButton());
        }
    }

    protected void mouseClicked(int x, int y, int button) {}

    protected void mouseReleased(int x, int y, int state) {}

    /** Escape closes the screen. */
    protected void keyTyped(char keyChar, int keyCode)
    {
        if (keyCode == 1)
        {
            mc.displayGuiScreen(null);
        }
    }

    public void drawDefaultBackground()
    {
        drawRect(0, 0, width, height, 0xC0101010, 0xD0101010);
    }

    /** A rectangle shaded from the top colour to the bottom colour (ARGB). */
    protected void drawRect(int x1, int y1, int x2, int y2, int topColor, int bottomColor)
    {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        color(topColor);
        GL11.glVertex2f(x2, y1);
        GL11.glVertex2f(x1, y1);
        color(bottomColor);
        GL11.glVertex2f(x1, y2);
        GL11.glVertex2f(x2, y2);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    private static void color(int argb)
    {
        GL11.glColor4f((argb >> 16 & 255) / 255F, (argb >> 8 & 255) / 255F, (argb & 255) / 255F, (argb >>> 24) / 255F);
    }

    /** Draws part of the bound 256x256 texture at (x,y). */
    public void drawTexturedModalRect(int x, int y, int u, int v, int w, int h)
    {
        float f = 1F / 256F;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u * f, (v + h) * f);
        GL11.glVertex2f(x, y + h);
        GL11.glTexCoord2f((u + w) * f, (v + h) * f);
        GL11.glVertex2f(x + w, y + h);
        GL11.glTexCoord2f((u + w) * f, v * f);
        GL11.glVertex2f(x + w, y);
        GL11.glTexCoord2f(u * f, v * f);
        GL11.glVertex2f(x, y);
        GL11.glEnd();
    }
}
