package unnamed;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * Stands in for the host game's Tessellator: gathers the vertices given between
 * startDrawingQuads and draw (moved by setTranslation, with the UV, colour and normal in force),
 * keeps one record per draw so that a check can read them, and sends them to GL when a display
 * is up.
 */
public class Tessellator {
    public static final Tessellator instance = new Tessellator();

    /** One vertex as it was emitted: position after the translation, UV, ARGB colour, normal. */
    public static class Vertex {
        public final double x, y, z, u, v;
        public final int color;
        public final float normalX, normalY, normalZ;

        Vertex(double x, double y, double z, double u, double v, int color, float nx, float ny, float nz) {
            this.x = x; this.y = y; this.z = z; this.u = u; this.v = v;
            this.color = color; this.normalX = nx; this.normalY = ny; this.normalZ = nz;
        }
    }

    /** One record per draw(): the vertices drawn, in order. */
    public final List<List<Vertex>> draws = new ArrayList<List<Vertex>>();
    /** The GL modelview matrix in force at each draw (null without a display), beside draws. */
    public final List<float[]> modelviews = new ArrayList<float[]>();
    public boolean isDrawing;
    public double xOffset, yOffset, zOffset;
    private List<Vertex> vertices;
    private int drawMode;
    private double u, v;
    private boolean hasTexture, hasColor, hasNormal;
    private int color = 0xFFFFFFFF;
    private float normalX, normalY = 1.0F, normalZ;

    public void startDrawingQuads() {
        startDrawing(GL11.GL_QUADS);
    }

    public void startDrawing(int mode) {
        if (isDrawing) throw new IllegalStateException("Already tesselating!");
        isDrawing = true;
        drawMode = mode;
        vertices = new ArrayList<Vertex>();
        hasTexture = hasColor = hasNormal = false;
        color = 0xFFFFFFFF;
    }

    public int draw() {
        if (!isDrawing) throw new IllegalStateException("Not tesselating!");
        isDrawing = false;
        draws.add(vertices);
        float[] modelview = null;
        if (Display.isCreated()) {
            FloatBuffer buf = BufferUtils.createFloatBuffer(16);
            GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, buf);
            buf.get(modelview = new float[16]);
        }
        modelviews.add(modelview);
        if (Display.isCreated() && !vertices.isEmpty()) {
            GL11.glBegin(drawMode);
            for (Vertex vx : vertices) {
                if (hasColor) GL11.glColor4ub((byte)(vx.color >> 16), (byte)(vx.color >> 8), (byte)vx.color, (byte)(vx.color >>> 24));
                if (hasTexture) GL11.glTexCoord2d(vx.u, vx.v);
                if (hasNormal) GL11.glNormal3f(vx.normalX, vx.normalY, vx.normalZ);
                GL11.glVertex3d(vx.x, vx.y, vx.z);
            }
            GL11.glEnd();
        }
        return vertices.size();
    }

    public void setTextureUV(double u, double v) {
        hasTexture = true;
        this.u = u;
        this.v = v;
    }

    public void setColorOpaque_F(float r, float g, float b) {
        setColorRGBA_F(r, g, b, 1.0F);
    }

    public void setColorOpaque(int rgb) {
        hasColor = true;
        color = 0xFF000000 | (rgb & 0xFFFFFF);
    }

    /** Sets the colour from four floats (red, green, blue, alpha), as MobRenderer's label does. */
    public void setColorRGBA_F(float r, float g, float b, float a) {
        hasColor = true;
        color = clamp(a) << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(float f) {
        return Math.max(0, Math.min(255, (int)(f * 255.0F)));
    }

    public void setNormal(float x, float y, float z) {
        hasNormal = true;
        normalX = x;
        normalY = y;
        normalZ = z;
    }

    public void setTranslation(double x, double y, double z) {
        xOffset = x;
        yOffset = y;
        zOffset = z;
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        setTextureUV(u, v);
        addVertex(x, y, z);
    }

    public void addVertex(double x, double y, double z) {
        if (!isDrawing) throw new IllegalStateException("Not tesselating!");
        vertices.add(new Vertex(x + xOffset, y + yOffset, z + zOffset, u, v, color, normalX, normalY, normalZ));
    }
}
