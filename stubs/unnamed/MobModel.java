package unnamed;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * Stands in for the host game's mob model base: render records each call with the
 * texture bound and the GL state in force (colour, matrices, blend, depth function, ...), so that
 * a check can read what a renderer drew; the models' parts draw themselves through GL.
 */
public class MobModel {
    /** One render call on a model, with the GL state at that moment. */
    public static class Rendered {
        public final MobModel model;
        public final String texture;
        public float[] color, modelview, textureMatrix;
        public int depthFunc, blendDst;
        public boolean blend, texture2D, alphaTest, lighting;

        Rendered(MobModel model) {
            this.model = model;
            this.texture = TextureManager.current;
            if (!Display.isCreated()) return;
            color = get(GL11.GL_CURRENT_COLOR, 4);
            modelview = get(GL11.GL_MODELVIEW_MATRIX, 16);
            textureMatrix = get(GL11.GL_TEXTURE_MATRIX, 16);
            depthFunc = GL11.glGetInteger(GL11.GL_DEPTH_FUNC);
            blendDst = GL11.glGetInteger(GL11.GL_BLEND_DST);
            blend = GL11.glIsEnabled(GL11.GL_BLEND);
            texture2D = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
            alphaTest = GL11.glIsEnabled(GL11.GL_ALPHA_TEST);
            lighting = GL11.glIsEnabled(GL11.GL_LIGHTING);
        }

        private static float[] get(int what, int n) {
            FloatBuffer buf = BufferUtils.createFloatBuffer(16);
            GL11.glGetFloat(what, buf);
            float[] out = new float[n];
            buf.get(out);
            return out;
        }
    }

    public static final List<Rendered> rendered = new ArrayList<Rendered>();

    public float swingProgress;
    public boolean isRiding;

    /** Args: limb swing, limb swing amount, ticks, head yaw, head pitch, scale. */
    public void render(float f, float f1, float f2, float f3, float f4, float f5) {
        rendered.add(new Rendered(this));
    }

    public void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5) {
    }

    public void setLivingAnimations(EntityLivingBase entity, float f, float f1, float f2) {
    }
}
