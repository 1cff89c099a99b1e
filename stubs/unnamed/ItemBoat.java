package unnamed;

/**
 * Stands in for the host game's boat item: a right click puts a boat (the project's EntityBoat) on
 * the block or water the player looks at, within 5 blocks, and uses up one item.
 */
public class ItemBoat extends Item {
    public ItemBoat(int id) {
        super(id);
        setMaxStackSize(1);
    }

    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
        double yaw = player.rotationYaw * Math.PI / 180.0D, pitch = player.rotationPitch * Math.PI / 180.0D;
        Vec3 eyes = Vec3.createVector(player.posX, player.posY + 1.62D - player.yOffset, player.posZ);
        Vec3 look = eyes.addVector(-Math.sin(yaw) * Math.cos(pitch) * 5.0D, -Math.sin(pitch) * 5.0D, Math.cos(yaw) * Math.cos(pitch) * 5.0D);
        MovingObjectPosition hit = world.rayTraceBlocks(eyes, look, true);
        if (hit != null && hit.entityHit == null) {
            if (!world.isRemote) {
                world.spawnEntityInWorld(new EntityBoat(world, hit.blockX + 0.5D, hit.blockY + 1.0D, hit.blockZ + 0.5D));
            }
            --stack.stackSize;
        }
        return stack;
    }
}
