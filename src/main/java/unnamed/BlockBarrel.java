/*
 * A wooden storage block whose inventory lives in a TileEntityBarrel. Placement stores an axis in
 * metadata bits 4 and 8, plus a low bit, and the texture lookup uses that axis to give the two end
 * faces the next texture. A right-click opens the tile's inventory when the world is not remote.
 * Breaking the block scatters the contents as item entities in random-sized batches before the
 * parent removes the block.
 */
package unnamed;

import java.util.Random;

public class BlockBarrel extends BlockContainer {
    
    /**
     * Drives only the drop offsets, batch sizes and motion in breakBlock.
     */
    private Random random = new Random();
    
    public BlockBarrel(int id, int textureIndex) {
        super(id, textureIndex, Material.wood);
    }
    
    @Override
    public int getRenderType() {
        return 18;
    }
    
    @Override
    public void onBlockPlaced(World world, int i, int j, int k, int face) {
        int meta = 0;
        int rot = 0;
        // Faces 0 and 1 map to axis 0, faces 2 and 3 to axis 8, and faces 4 and 5 to axis 4; the
        // second face of each pair sets rot to 1.
        switch (face)
        {
            case 0:
                meta = 0;
                rot = 0;
                break;
            case 1:
                meta = 0;
                rot = 1;
                break;
            case 2:
                meta = 8;
                rot = 0;
                break;
            case 3:
                meta = 8;
                rot = 1;
                break;
            case 4:
                meta = 4;
                rot = 0;
                break;
            case 5:
                meta = 4;
                rot = 1;
                break;
            default:
                meta = 0;
                rot = 1;
        }
        
        // In Java & binds tighter than |, so this stores meta | (rot & 1); face 3 gives 8 | 1 = 9.
        world.setBlockMetadataWithNotify(i, j, k, meta | rot & 1);
    }
    
    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta) {
        // Masking with 12 keeps only bits 4 and 8, so the low rot bit never affects the texture.
        // Meta 9 gives axis 8, and sides 2 and 3 then get textureIndex + 1.
        int axis = meta & 12;
        
        // The end faces along the barrel's axis use the next texture
        return (axis == 0 && (side == 0 || side == 1)) || (axis == 4 && (side == 4 || side == 5)) || (axis == 8 && (side == 2 || side == 3)) ? textureIndex + 1 : textureIndex;
    }
    
    @Override
    public boolean onBlockActivated(World world, int i, int j, int k, EntityPlayer player) {
        if (world.isRemote) {
            // On a remote world the click counts as handled without opening anything.
            return true;
        }
        
        // The cast expects the tile at this spot to be a TileEntityBarrel.
        player.openInventory((TileEntityBarrel)world.getBlockTileEntity(i, j, k));
        
        return true;
    }
    
    @Override
    public void breakBlock(World world, int i, int j, int k) {
        TileEntityBarrel te = (TileEntityBarrel)world.getBlockTileEntity(i, j, k);
        
        if (te != null) {
            for (int l = 0;l < te.getSizeInventory();l++) {
                ItemStack stack = te.getStackInSlot(l);
                if (stack != null) {
                    // Each slot drops from one random point within the middle 0.8 of the block on
                    // every axis.
                    float x = random.nextFloat() * 0.8F + 0.1F;
                    float y = random.nextFloat() * 0.8F + 0.1F;
                    float z = random.nextFloat() * 0.8F + 0.1F;
                    
                    while (stack.stackSize > 0) {
                        // Batches are 10 to 30 items, capped at what is left, so a stack of 45
                        // might drop as 30 and then 15.
                        int amount = random.nextInt(21) + 10;
                        if (amount > stack.stackSize) {
                            amount = stack.stackSize;
                        }
                        
                        // Reduces the tile's own stack until it reaches zero, which ends the loop.
                        stack.stackSize -= amount;
                        
                        EntityItem entity = new EntityItem(world, i + x, j + y, k + z, new ItemStack(stack.itemID, amount, stack.getItemDamage()));
                        float mult = 0.05F;
                        entity.motionX = (float)random.nextGaussian() * mult;
                        // A 0.2 upward push is added on top of the small random spread.
                        entity.motionY = (float)random.nextGaussian() * mult + 0.2F;
                        entity.motionZ = (float)random.nextGaussian() * mult;
                        world.spawnEntityInWorld(entity);
                    }
                }
            }
        }
        
        // Runs after the items are spilled, while the tile could still be read.
        super.breakBlock(world, i, j, k);
    }
    
    @Override
    protected TileEntity createTileEntity() {
        return new TileEntityBarrel();
    }
}
