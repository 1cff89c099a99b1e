package unnamed;

/**
 * Stands in for the host game's biped model (head, headwear, body, two arms, two legs), inflated
 * by the given amount for armour layers. Its pose turns the head by the view angles, swings the
 * limbs and raises both arms while aimedBow is set.
 */
public class ModelBiped extends MobModel {
    public ModelRenderer bipedHead, bipedHeadwear, bipedBody, bipedRightArm, bipedLeftArm, bipedRightLeg, bipedLeftLeg;
    public boolean isSneak, aimedBow, isChild;

    public ModelBiped() {
        this(0.0F);
    }

    public ModelBiped(float inflate) {
        bipedHead = part(0, 0, -4, -8, -4, 8, 8, 8, inflate, 0, 0);
        bipedHeadwear = part(32, 0, -4, -8, -4, 8, 8, 8, inflate + 0.5F, 0, 0);
        bipedBody = part(16, 16, -4, 0, -2, 8, 12, 4, inflate, 0, 0);
        bipedRightArm = part(40, 16, -3, -2, -2, 4, 12, 4, inflate, -5, 2);
        bipedLeftArm = part(40, 16, -1, -2, -2, 4, 12, 4, inflate, 5, 2);
        bipedRightLeg = part(0, 16, -2, 0, -2, 4, 12, 4, inflate, -2, 12);
        bipedLeftLeg = part(0, 16, -2, 0, -2, 4, 12, 4, inflate, 2, 12);
    }

    private static ModelRenderer part(int u, int v, float x, float y, float z, int w, int h, int d, float inflate, float px, float py) {
        ModelRenderer r = new ModelRenderer(u, v);
        r.addBox(x, y, z, w, h, d, inflate);
        r.setRotationPoint(px, py, 0.0F);
        return r;
    }

    @Override
    public void render(float f, float f1, float f2, float f3, float f4, float f5) {
        super.render(f, f1, f2, f3, f4, f5);
        setRotationAngles(f, f1, f2, f3, f4, f5);
        bipedHead.render(f5);
        bipedBody.render(f5);
        bipedRightArm.render(f5);
        bipedLeftArm.render(f5);
        bipedRightLeg.render(f5);
        bipedLeftLeg.render(f5);
        bipedHeadwear.render(f5);
    }

    @Override
    public void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5) {
        bipedHead.rotateAngleY = bipedHeadwear.rotateAngleY = f3 / 57.295776F;
        bipedHead.rotateAngleX = bipedHeadwear.rotateAngleX = f4 / 57.295776F;
        bipedRightArm.rotateAngleX = (float)Math.cos(f * 0.6662F + Math.PI) * f1;
        bipedLeftArm.rotateAngleX = (float)Math.cos(f * 0.6662F) * f1;
        bipedRightLeg.rotateAngleX = (float)Math.cos(f * 0.6662F) * 1.4F * f1;
        bipedLeftLeg.rotateAngleX = (float)Math.cos(f * 0.6662F + Math.PI) * 1.4F * f1;
        if (aimedBow) {
            bipedRightArm.rotateAngleX = bipedLeftArm.rotateAngleX = -1.5707964F + bipedHead.rotateAngleX;
        }
    }
}
