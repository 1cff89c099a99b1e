/*
 * Draws living entities in OpenGL with a main model and an optional secondary model. doRender
 * blends rotations and limb motion by the partial tick dt, then positions and rotates the model.
 * It renders the main model, any secondary passes, the equipment and the colour overlays, all
 * inside one pushed matrix. Subclasses shape the result through the protected hooks. By default
 * these draw no extra passes, return no overlay colour and tip dead mobs 90 degrees. When the
 * debug screen is shown, the entity id is drawn afterwards as a billboarded label within a range
 * of 64.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class MobRenderer extends EntityRenderer {

	/**
	 * Rendered for every entity; its swingProgress and isRiding are set each frame and then copied
	 * to secondaryModel.
	 */
	protected MobModel mainModel;
	
	/**
	 * May stay null; the pass loops render it without a null check, so a subclass whose
	 * shouldRenderPass returns true must set it first.
	 */
	protected MobModel secondaryModel;
	
	public MobRenderer(MobModel model, float shadowSize) {
		this.mainModel = model;
		this.shadowSize = shadowSize;
	}

	public void setSecondaryModel(MobModel model) {
		this.secondaryModel = model;
	}

	public void doRender(EntityLivingBase entity, double x, double y, double z, float yaw, float dt) {
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_CULL_FACE);
		this.mainModel.swingProgress = this.getSwingProgress(entity, dt);
		if(this.secondaryModel != null)
			this.secondaryModel.swingProgress = this.mainModel.swingProgress;
		mainModel.isRiding = entity.isRiding();
		if(secondaryModel != null)
			this.secondaryModel.isRiding = this.mainModel.isRiding;
		try {
			// Each angle blends the previous and current value by dt, e.g. prevBodyYaw 10, bodyYaw
			// 20 and dt 0.25 give 12.5. The models receive headYaw minus bodyYaw, the head turn
			// relative to the body.
			float bodyYaw = entity.prevBodyYaw + (entity.bodyYaw - entity.prevBodyYaw) * dt;
			float headYaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * dt;
			float pitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * dt;
			this.translateForRender(entity, x, y, z);
			float ticks = this.getAnimationTicks(entity, dt);
			this.applyRotations(entity, ticks, bodyYaw, dt);
			// Model units are scaled by 0.0625, so 16 units span one world unit; every render call
			// below passes this same value.
			float scale = 0.0625F;
			GL11.glEnable(GL12.GL_RESCALE_NORMAL);
			GL11.glScalef(-1.0F, -1.0F, 1.0F);
			// Runs after the flip and before the offset below, so any scaling a subclass applies
			// here also scales that offset of 24 * 0.0625 + 0.0078125 = 1.5078125.
			this.preRenderCallback(entity, dt);
			GL11.glTranslatef(0.0F, -24.0F * scale - 0.0078125F, 0.0F);
			float limbSwingAmount = entity.prevLimbSwingAmount + (entity.limbSwingAmount - entity.prevLimbSwingAmount) * dt;
			// Steps back by the part of the tick not yet elapsed: at dt 1 this equals
			// entity.limbSwing, and at dt 0.5 with limbSwingAmount 0.8 it is 0.4 less.
			float limbSwing = entity.limbSwing - entity.limbSwingAmount * (1.0F - dt);
			if(limbSwingAmount > 1.0F)
				limbSwingAmount = 1.0F;
			this.loadSkinOrTexture(entity.skinUrl, entity.getTexture());
			GL11.glEnable(GL11.GL_ALPHA_TEST);
			this.mainModel.setLivingAnimations(entity, limbSwing, limbSwingAmount, dt);
			this.mainModel.render(limbSwing, limbSwingAmount, ticks, headYaw - bodyYaw, pitch, scale);
			// Up to four secondary passes, numbered 0 to 3. Each pass that shouldRenderPass
			// accepts reapplies the living animations to secondaryModel and renders it. Blend is
			// then turned off and alpha test back on before the next pass.
			for(int i = 0; i < 4; ++i) {
				if(this.shouldRenderPass(entity, i, dt)) {
					this.secondaryModel.setLivingAnimations(entity, limbSwing, limbSwingAmount, dt);
					this.secondaryModel.render(limbSwing, limbSwingAmount, ticks, headYaw - bodyYaw, pitch, scale);
					GL11.glDisable(GL11.GL_BLEND);
					GL11.glEnable(GL11.GL_ALPHA_TEST);
				}
			}
			
			this.renderEquipment(entity, dt);
			
			// brightest channel of the light color
			int overlayColor = entity.getLightColor(dt);
			// e.g. light colour 0x00C08040 gives channels of about 0.75, 0.5 and 0.25, so
			// brightness is about 0.75.
			float brightness = (overlayColor >> 16 & 0xff) / 255F;
			float greenBrightness = (overlayColor >> 8 & 0xff) / 255F;
			if(greenBrightness > brightness)
				brightness = greenBrightness;
			float blueBrightness = (overlayColor & 0xff) / 255F;
			if(blueBrightness > brightness)
				brightness = blueBrightness;
			// The base hook returns 0, whose alpha byte is 0, so base renderers get only the red
			// hurt or death pass.
			overlayColor = this.getOverlayColor(entity, brightness, dt);
			// The overlay passes run when the overlay colour has nonzero alpha or when either of
			// the entity's hurtTime or deathTime is positive.
			if(((overlayColor >> 24 & 0xff) > 0) || entity.hurtTime > 0 || entity.deathTime > 0) {
				GL11.glDisable(GL11.GL_TEXTURE_2D);
				GL11.glDisable(GL11.GL_ALPHA_TEST);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				// GL_EQUAL makes the untextured tint land only on pixels the model has just drawn
				// at the same depth; GL_LEQUAL is restored after both passes.
				GL11.glDepthFunc(GL11.GL_EQUAL);
				// red tint pass drawn over the models
				if(entity.hurtTime > 0 || entity.deathTime > 0) {
					// Red is scaled by the light brightness at 0.4 alpha, so in dim light the tint
					// moves toward black.
					GL11.glColor4f(brightness, 0F, 0F, 0.4F);
					this.mainModel.render(limbSwing, limbSwingAmount, ticks, headYaw - bodyYaw, pitch, scale);
					for(int i = 0; i < 4; ++i) {
						if(this.canRenderSecondaryPass(entity, i, dt)) {
							GL11.glColor4f(brightness, 0F, 0F, 0.4F);
							this.secondaryModel.render(limbSwing, limbSwingAmount, ticks, headYaw - bodyYaw, pitch, scale);
						}
					}
				}
				// e.g. overlay 0x80FF0000 gives red 1, green 0, blue 0 and alpha about 0.5.
				if((overlayColor >> 24 & 0xff) > 0) {
					float red = (overlayColor >> 16 & 0xff) / 255F;
					float green = (overlayColor >> 8 & 0xff) / 255F;
					float blue = (overlayColor & 0xff) / 255F;
					float alpha = (overlayColor >> 24 & 0xff) / 255F;
					GL11.glColor4f(red, green, blue, alpha);
					this.mainModel.render(limbSwing, limbSwingAmount, ticks, headYaw - bodyYaw, pitch, scale);
					for(int i = 0; i < 4; ++i) {
						if(this.canRenderSecondaryPass(entity, i, dt)) {
							GL11.glColor4f(red, green, blue, alpha);
							this.secondaryModel.render(limbSwing, limbSwingAmount, ticks, headYaw - bodyYaw, pitch, scale);
						}
					}
				}
				GL11.glDepthFunc(GL11.GL_LEQUAL);
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_ALPHA_TEST);
				GL11.glEnable(GL11.GL_TEXTURE_2D);
			}
			GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		} catch(Exception exception) {
			exception.printStackTrace();
		}
		// Reached even after an exception, because the catch swallows it, so glPushMatrix and
		// glPopMatrix stay paired.
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glPopMatrix();
		
		// Drawn after the pop, so the label builds its own transform from x, y and z.
		this.renderDebugInfo(entity, x, y, z);
	}
	
	protected void translateForRender(EntityLivingBase entity, double x, double y, double z) {
		GL11.glTranslatef((float)x, (float)y, (float)z);
	}

	/**
	 * The mob is turned to face its yaw. Once deathTime is positive, it also tips over on the Z axis.
	 */
	protected void applyRotations(EntityLivingBase entity, float ticks, float yaw, float dt) {
		GL11.glRotatef(180F - yaw, 0F, 1F, 0F);
		if(entity.deathTime > 0) {
			// With dt=1, the tilt ramps by 0.08 per tick of deathTime and is clamped at 1, so the full
			// angle is reached after about 12 ticks.
			float deathTilt = (entity.deathTime + dt - 1F) / 20F * 1.6F;
			deathTilt = MathHelper.sqrt(deathTilt);
			if(deathTilt > 1F)
				deathTilt = 1F;
			GL11.glRotatef(deathTilt * this.getMaxDeathAngle(entity), 0F, 0F, 1F);
		}
	}

	protected float getSwingProgress(EntityLivingBase entity, float dt) {
		return entity.getSwingProgress(dt);
	}

	/**
	 * Whole ticks lived plus the partial tick, e.g. tickCount 100 and dt 0.3 give 100.3.
	 */
	protected float getAnimationTicks(EntityLivingBase entity, float dt) {
		return entity.tickCount + dt;
	}

	protected void preRenderCallback(EntityLivingBase entity, float dt) {}
	
	/**
	 * Used by the overlay passes; by default it accepts exactly the passes shouldRenderPass
	 * accepts.
	 */
	protected boolean canRenderSecondaryPass(EntityLivingBase entity, int variation, float dt) {
		return this.shouldRenderPass(entity, variation, dt);
	}

	/**
	 * Returns false here, so the base class draws no secondary passes, normal or overlay.
	 */
	protected boolean shouldRenderPass(EntityLivingBase entity, int variation, float dt) {
		return false;
	}

	protected float getMaxDeathAngle(EntityLivingBase entity) {
		return 90F;
	}

	protected int getOverlayColor(EntityLivingBase entity, float brightness, float dt) {
		return 0;
	}

	protected void renderEquipment(EntityLivingBase entity, float dt) {}
	
	protected void renderDebugInfo(EntityLivingBase entity, double x, double y, double z) {
		if(Minecraft.isDebugInfoShown())
			this.renderLabel(entity, Integer.toString(entity.entityId), x, y, z, 64);
	}
	
	/**
	 * The label is drawn only within maxRange, measured by entity.getDistanceToEntity(renderManager.viewingEntity). It is billboarded to
	 * face the camera.
	 */
	protected void renderLabel(EntityLivingBase entity, String name, double x, double y, double z, int maxRange) {
		if(entity.getDistanceToEntity(renderManager.viewingEntity) <= maxRange) {
			FontRenderer fontRenderer = this.getFontRenderer();
			// 1/60 times 1.6, about 0.0267 world units per text unit.
			float scale = 0.016666668F * 1.6F;
			GL11.glPushMatrix();
			GL11.glTranslatef((float)x + 0F, (float)y + 2.3F, (float)z);
			GL11.glNormal3f(0F, 1F, 0F);
			GL11.glRotatef(-renderManager.playerViewY, 0F, 1F, 0F);
			GL11.glRotatef(renderManager.playerViewX, 1F, 0F, 0F);
			GL11.glScalef(-scale, -scale, scale);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDepthMask(false);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			Tessellator tessellator = Tessellator.instance;
			int yOffset = 0;
			// One specific name is drawn 10 text units higher, together with its background.
			if(name.equals("deadmau5"))
				yOffset = -10;
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			// translucent background quad behind the text
			tessellator.startDrawingQuads();
			// Half the text width; e.g. a name 40 wide gives a quad from -21 to 21 across and from
			// -1 to 8 down, one unit of margin around the text.
			int width = fontRenderer.getStringWidth(name) / 2;
			tessellator.setColorRGBA_F(0F, 0F, 0F, 0.25F);
			tessellator.addVertex(-width - 1, -1 + yOffset, 0D);
			tessellator.addVertex(-width - 1, 8 + yOffset, 0D);
			tessellator.addVertex(width + 1, 8 + yOffset, 0D);
			tessellator.addVertex(width + 1, -1 + yOffset, 0D);
			tessellator.draw();
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			int color = (entity.worldObj.getLightColor(255) & 0xffffff);
			// This first draw has alpha 0x20 while depth testing is off, so a faint copy shows
			// through blocks. The opaque second draw, made after depth testing is re-enabled,
			// shows only where the label is not hidden.
			fontRenderer.drawString(name, -fontRenderer.getStringWidth(name) / 2, yOffset, 0x20000000 | color);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glDepthMask(true);
			fontRenderer.drawString(name, -fontRenderer.getStringWidth(name) / 2, yOffset, 0xff000000 | color);
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glColor4f(1F, 1F, 1F, 1F);
			GL11.glPopMatrix();
		}
	}

	@Override
	public void doRender(Entity entity, double x, double y, double z, float yaw, float dt) {
		// Any entity that is not an EntityLivingBase throws ClassCastException here.
		this.doRender((EntityLivingBase)entity, x, y, z, yaw, dt);
	}
	
}
