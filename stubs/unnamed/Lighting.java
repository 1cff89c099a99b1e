package unnamed;

import org.lwjgl.opengl.GL11;

/** Stands in for the host game's lighting helper: the standard item lighting switched on and off. */
public class Lighting
{
    public static void enable()
    {
        // Only switches states on, while the host game's helper also sets both lights' direction
        // and colour.
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_LIGHT0);
        GL11.glEnable(GL11.GL_LIGHT1);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
    }

    public static void disable()
    {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_LIGHT0);
        GL11.glDisable(GL11.GL_LIGHT1);
        GL11.glDisable(GL11.GL_COLOR_MATERIAL);
    }
}
