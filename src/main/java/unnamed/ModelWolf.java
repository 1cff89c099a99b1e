/*
 * Builds and poses a wolf model from eleven boxes. The constructor fixes each box's texture
 * offset, size and pivot. setLivingAnimations sets the sitting or standing pose, tail wag, body
 * and head roll, and a wet tint. setRotationAngles sets head yaw and pitch, and render calls it
 * and then draws every part. Angles persist in the part fields between calls, so each pose branch
 * resets what the other one changes.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ModelWolf extends MobModel
{
    public ModelRenderer head;
    public ModelRenderer body;
    public ModelRenderer frontLeftLeg;
    public ModelRenderer frontRightLeg;
    public ModelRenderer backLeftLeg;
    public ModelRenderer backRightLeg;
    ModelRenderer leftEar;
    ModelRenderer rightEar;
    ModelRenderer snout;
    ModelRenderer tail;
    ModelRenderer mane;

    public ModelWolf()
    {
        float inflate = 0.0F;
        // Head, ears and snout pivot at the same point (the snout half a unit over), so giving
        // them equal angles later turns them as one piece.
        float headY = 13.5F;
        head = new ModelRenderer(0, 0);
        head.addBox(-3.0F, -3.0F, -2.0F, 6, 6, 4, inflate);
        head.setRotationPoint(-1.0F, headY, -7F);
        body = new ModelRenderer(18, 14);
        body.addBox(-4F, -2F, -3F, 6, 9, 6, inflate);
        body.setRotationPoint(0.0F, 14F, 2.0F);
        mane = new ModelRenderer(21, 0);
        mane.addBox(-4F, -3F, -3F, 8, 6, 7, inflate);
        mane.setRotationPoint(-1F, 14F, 2.0F);
        frontLeftLeg = new ModelRenderer(0, 18);
        frontLeftLeg.addBox(-1F, 0.0F, -1F, 2, 8, 2, inflate);
        frontLeftLeg.setRotationPoint(-2.5F, 16F, 7F);
        frontRightLeg = new ModelRenderer(0, 18);
        frontRightLeg.addBox(-1F, 0.0F, -1F, 2, 8, 2, inflate);
        frontRightLeg.setRotationPoint(0.5F, 16F, 7F);
        backLeftLeg = new ModelRenderer(0, 18);
        backLeftLeg.addBox(-1F, 0.0F, -1F, 2, 8, 2, inflate);
        backLeftLeg.setRotationPoint(-2.5F, 16F, -4F);
        backRightLeg = new ModelRenderer(0, 18);
        backRightLeg.addBox(-1F, 0.0F, -1F, 2, 8, 2, inflate);
        backRightLeg.setRotationPoint(0.5F, 16F, -4F);
        tail = new ModelRenderer(9, 18);
        // The four legs and the tail use the same 2x8x2 box shape. The legs share one texture
        // offset and the tail has its own.
        tail.addBox(-1F, 0.0F, -1F, 2, 8, 2, inflate);
        tail.setRotationPoint(-1F, 12F, 8F);
        leftEar = new ModelRenderer(16, 14);
        leftEar.addBox(-3F, -5F, 0.0F, 2, 2, 1, inflate);
        leftEar.setRotationPoint(-1F, headY, -7F);
        rightEar = new ModelRenderer(16, 14);
        rightEar.addBox(1.0F, -5F, 0.0F, 2, 2, 1, inflate);
        rightEar.setRotationPoint(-1F, headY, -7F);
        snout = new ModelRenderer(0, 10);
        snout.addBox(-2F, 0.0F, -5F, 3, 3, 4, inflate);
        snout.setRotationPoint(-0.5F, headY, -7F);
    }

    @Override
    public void render(float limbSwing, float limbSwingAmount, float tailAngle, float headYaw, float headPitch, float scale)
    {
        super.render(limbSwing, limbSwingAmount, tailAngle, headYaw, headPitch, scale);
        // Angles are set just before drawing, so head yaw and pitch always match this call's
        // arguments.
        setRotationAngles(limbSwing, limbSwingAmount, tailAngle, headYaw, headPitch, scale);

        // Head pieces and tail turn about Y, then X, then Z, unlike body, legs and mane.
        head.renderWithRotation(scale);
        body.render(scale);
        frontLeftLeg.render(scale);
        frontRightLeg.render(scale);
        backLeftLeg.render(scale);
        backRightLeg.render(scale);
        leftEar.renderWithRotation(scale);
        rightEar.renderWithRotation(scale);
        snout.renderWithRotation(scale);
        tail.renderWithRotation(scale);
        mane.render(scale);
    }
    
    @Override
    public void setLivingAnimations(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float dt)
    {
        EntityWolf wolf = (EntityWolf)entity;

        // An angry wolf holds its tail straight; otherwise the tail swings with the same cosine
        // that drives the legs.
        if (wolf.isAngry())
        {
            tail.rotateAngleY = 0.0F;
        }
        else
        {
            tail.rotateAngleY = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        }

        // Sitting moves the pivots of the body, mane, tail and legs. The standing branch puts each
        // of them back, because otherwise the fields would keep the sitting values.
        if (wolf.isSitting())
        {
            mane.setRotationPoint(-1F, 16F, -3F);
            mane.rotateAngleX = 1.2566371F;
            mane.rotateAngleY = 0.0F;
            body.setRotationPoint(0.0F, 18F, 0.0F);
            body.rotateAngleX = 0.7853982F;
            tail.setRotationPoint(-1F, 21F, 6F);
            frontLeftLeg.setRotationPoint(-2.5F, 22F, 2.0F);
            // The front legs are turned 4.712389 radians, three quarters of a turn.
            frontLeftLeg.rotateAngleX = 4.712389F;
            frontRightLeg.setRotationPoint(0.5F, 22F, 2.0F);
            frontRightLeg.rotateAngleX = 4.712389F;
            backLeftLeg.rotateAngleX = 5.811947F;
            backLeftLeg.setRotationPoint(-2.49F, 17F, -4F);
            backRightLeg.rotateAngleX = 5.811947F;
            backRightLeg.setRotationPoint(0.51F, 17F, -4F);
        }
        else
        {
            body.setRotationPoint(0.0F, 14F, 2.0F);
            // When standing, the body is turned a quarter turn about X, and the mane copies that
            // angle.
            body.rotateAngleX = 1.5707964F;
            mane.setRotationPoint(-1F, 14F, -3F);
            mane.rotateAngleX = body.rotateAngleX;
            tail.setRotationPoint(-1F, 12F, 8F);
            frontLeftLeg.setRotationPoint(-2.5F, 16F, 7F);
            frontRightLeg.setRotationPoint(0.5F, 16F, 7F);
            backLeftLeg.setRotationPoint(-2.5F, 16F, -4F);
            backRightLeg.setRotationPoint(0.5F, 16F, -4F);
            // Diagonal legs move together: front left and back right use phase 0, and the other
            // two are offset by pi. With limbSwing 0 and limbSwingAmount 1, front left sits at 1.4
            // radians and front right at -1.4.
            frontLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            frontRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
            backLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
            backRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        }

        // The head roll adds the tilt to interpolateRotation at offset 0 and is given to all four
        // head parts. Mane, body and tail get the same call with offsets of -0.08, -0.16 and -0.2.
        float headRoll = wolf.getHeadTilt(dt) + wolf.interpolateRotation(dt, 0.0F);
        head.rotateAngleZ = headRoll;
        leftEar.rotateAngleZ = headRoll;
        rightEar.rotateAngleZ = headRoll;
        snout.rotateAngleZ = headRoll;
        mane.rotateAngleZ = wolf.interpolateRotation(dt, -0.08F);
        body.rotateAngleZ = wolf.interpolateRotation(dt, -0.16F);
        tail.rotateAngleZ = wolf.interpolateRotation(dt, -0.2F);

        if (wolf.isWet())
        {
            // The packed color is 0xRRGGBB. Each byte is scaled to 0 to 1 and multiplied by the
            // wet shading, so 0xFF8000 at strength 0.5 gives 0.5, about 0.25 and 0.
            int packedColor = wolf.getLightColor(dt);
            float mixR = (packedColor >> 16 & 0xff) / 255F;
            float mixG = (packedColor >> 8 & 0xff) / 255F;
            float mixB = (packedColor & 0xff) / 255F;
            float strength = wolf.getShadingWhenWet(dt);
            GL11.glColor3f(mixR * strength, mixG * strength, mixB * strength);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float tailAngle, float headYaw, float headPitch, float scale)
    {
        super.setRotationAngles(limbSwing, limbSwingAmount, tailAngle, headYaw, headPitch, scale);

        // Yaw and pitch arrive in degrees and are divided by degrees per radian, so 90 becomes
        // about 1.571.
        head.rotateAngleX = headPitch / 57.295776F;
        head.rotateAngleY = headYaw / 57.295776F;
        leftEar.rotateAngleY = head.rotateAngleY; //yaw
        leftEar.rotateAngleX = head.rotateAngleX; //pitch
        rightEar.rotateAngleY = head.rotateAngleY; //yaw
        rightEar.rotateAngleX = head.rotateAngleX; //pitch
        snout.rotateAngleY = head.rotateAngleY; //yaw
        snout.rotateAngleX = head.rotateAngleX; //pitch

        // The tail's pitch is the raw tailAngle argument.
        tail.rotateAngleX = tailAngle;
    }
}
