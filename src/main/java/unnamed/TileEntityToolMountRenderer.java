/*
 * Draws a mounted tool as an item placed against the face given by the block metadata, through a
 * temporary EntityItem rendered by ItemBlockRenderer.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class TileEntityToolMountRenderer extends TileEntityRenderer {
   private ItemBlockRenderer renderItem = new ItemBlockRenderer();

   @Override
   public void renderTileEntityAt(TileEntity te, double x, double y, double z, float partialTicks) {
      TileEntityToolMount mount = (TileEntityToolMount) te;
      if (mount != null && mount.tool != null) {
         // The render manager is attached lazily, on the first draw that has a tool.
         if (renderItem.renderManager == null) {
            renderItem.renderManager = RenderManager.instance;
         }

         GL11.glPushMatrix();
         GL11.glTranslatef((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);

         // Rotate based on metadata (side it is mounted on)
         int meta = mount.getBlockMetadata() & 7;
         // offset to display item on the wall
         float itemOffset = 0.5F - 0.03125F;

         // itemOffset is 0.5 − 1/32 = 0.46875, which puts the item 1/32 short of the block face;
         // side mounts also drop it 0.3125 below centre. Metadata 6 and 7 add no offset or turn.
         if (meta == 1) { // Offset toward -Y
            GL11.glTranslatef(0.0F, -itemOffset, 0.0F);
            GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
         } else if (meta == 2) { // Offset toward +Z
            GL11.glTranslatef(0.0F, -0.3125F, itemOffset);
            GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
         } else if (meta == 3) { // Offset toward -Z
            GL11.glTranslatef(0.0F, -0.3125F, -itemOffset);
         } else if (meta == 4) { // Offset toward +X
            GL11.glTranslatef(itemOffset, -0.3125F, 0.0F);
            GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
         } else if (meta == 5) { // Offset toward -X
            GL11.glTranslatef(-itemOffset, -0.3125F, 0.0F);
            GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
         } else if (meta == 0) { // Offset toward +Y
            GL11.glTranslatef(0.0F, itemOffset, 0.0F);
            GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
         }

         float scale = 1.6F;
         GL11.glScalef(scale, scale, scale);

         // A new entity holding a copy with count 1 is built each frame, so the render does not
         // change the mount's stored stack.
         EntityItem entityItem = new EntityItem(tileEntityDispatcher.worldObj, mount.xCoord + 0.5D, mount.yCoord + 0.5D, mount.zCoord + 0.5D, mount.tool.copy());
         entityItem.item.stackSize = 1;
         entityItem.pickupDelay = 0;
         entityItem.hoverStart = 0.0F;

         // The manager's view angles are replaced with fixed values for this one draw and put back
         // after it, so the draw does not use the camera's angles and later renderers sharing the
         // manager see the real ones again.
         float prevRotationYaw = renderItem.renderManager.playerViewY;
         float prevRotationPitch = renderItem.renderManager.playerViewX;
         renderItem.renderManager.playerViewY = 180.0F;
         renderItem.renderManager.playerViewX = 0.0F;

         renderItem.renderEntityItem(entityItem, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);

         renderItem.renderManager.playerViewY = prevRotationYaw;
         renderItem.renderManager.playerViewX = prevRotationPitch;

         GL11.glPopMatrix();
      }
   }
}
