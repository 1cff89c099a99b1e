/*
 * A two-block-tall wooden stand that holds four armor pieces in a TileEntityArmorStand, which is
 * read only at the lower block. Metadata bit 8 marks the upper half, and the low bits hold the
 * facing. Placement sets the facing and adds the upper half, while breakBlock and neighborChanged
 * remove both halves together. onBlockActivated maps either half to the lower tile and then does
 * one of three things: it stores held armor in its slot, swaps the whole worn set when the player
 * is sneaking empty-handed, or gives back one piece.
 */
package unnamed;

import java.util.Random;

public class BlockArmorStand extends BlockContainer {
    public BlockArmorStand(int id) {
        super(id, Material.wood);
        
        textureIndex = 4;
    }

    @Override
    public boolean isSolid()
    {
       return false;
    }

    @Override
    public boolean isOpaqueCube()
    {
       return false;
    }
    
    @Override
    public int getRenderType() {
        return -1;
    }
    
    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int i, int j, int k) {
        // Resets the bounds to the full cube before the outline is taken.
        updateBounds(world, i, j, k);
        
        return super.getCollisionBoundingBox(world, i, j, k);
    }
    
    public void updateBounds(IBlockAccess blockAccess, int i, int j, int k) {
        // Both halves use the full cube at every position.
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
    
    
    
    @Override
    public boolean canPlaceBlockAt(World world, int i, int j, int k) {
        // Refuses row 127 and above, the same bound the upper-half placement checks with j < 127.
        if (j >= 127) {
            return false;
        }
        
        return super.canPlaceBlockAt(world, i, j, k);
    }
    
    @Override
    public void breakBlock(World world, int i, int j, int k) {
        int meta = world.getBlockMetadata(i, j, k);
        // Metadata bit 8 marks the upper half of the stand
        boolean isUpper = (meta & 8) != 0;
        // Row of the lower half, where the tile entity holding the armor is read.
        int stand = isUpper ? j - 1 : j;
        
        // Only breaking the lower half drops the stored armor. Copies are spawned so each dropped
        // stack is separate from the array entry.
        if (!isUpper) {
            TileEntity te = world.getBlockTileEntity(i, stand, k);
            if (te instanceof TileEntityArmorStand) {
                TileEntityArmorStand armor = (TileEntityArmorStand)te;
                for (int a = 0;a < armor.armor.length;a++) {
                    if (armor.armor[a] != null) {
                        spawnAsEntity(world, i, stand, k, armor.armor[a].copy());
                    }
                }
            }
        }
        
        if (isUpper) {
            // Clears the partner half only if that spot still holds this block, so an unrelated
            // block there is left alone.
            if (world.getBlockId(i, stand, k) == blockID) {
                world.setBlockWithNotify(i, stand, k, 0);
            }
        } else {
            if (world.getBlockId(i, stand + 1, k) == blockID) {
                world.setBlockWithNotify(i, stand + 1, k, 0);
            }
        }
        
        
        super.breakBlock(world, i, j, k);
    }
    
    @Override
    public boolean onBlockActivated(World world, int i, int j, int k, EntityPlayer player) {
        int stand = j;
        if ((world.getBlockMetadata(i, j, k) & 8) != 0) {
            stand--;
        }
        TileEntity te = world.getBlockTileEntity(i, stand, k);
        if (!(te instanceof TileEntityArmorStand)) {
            return false;
        }
        
        TileEntityArmorStand armor = (TileEntityArmorStand)te;
        
        ItemStack hand = player.inventory.getCurrentItem();
        if (hand != null && hand.getItem() instanceof ItemArmor) {
            // The slot index is |armorType - 3|, so type 0 goes to slot 3 and type 3 to slot 0.
            // The sneak swap below pairs this array index for index with armorInventory.
            int slot = ((ItemArmor)hand.getItem()).armorType;
            slot = Math.abs(slot - 3);
            ItemStack other = armor.armor[slot];
            // Only one piece leaves the held stack, rebuilt from its item id and damage.
            ItemStack copy = new ItemStack(hand.itemID, 1, hand.getItemDamage());
            armor.armor[slot] = copy;
            
            hand.stackSize--;
            // Clears the hand slot once the last piece is used, so no empty stack is left behind.
            if (hand.stackSize <= 0) {
                player.inventory.mainInventory[player.inventory.currentItem] = null;
            }
            
            // The piece that was already in the slot goes to the player's inventory, or is dropped
            // at the stand if it does not fit.
            if (other != null && !player.inventory.addItemStackToInventory(other.copy())) {
                spawnAsEntity(world, i, stand, k, other.copy());
            }
            
            armor.onInventoryChanged();
            return true;
        }
        else if (hand == null && player.isSneaking()) {
            // Swaps all four slots both ways, nulls included, so a bare stand takes the player's
            // worn armor and a bare player takes the stand's.
            for (int a = 0;a < 4;a++) {
                ItemStack other = armor.armor[a];
                armor.armor[a] = player.inventory.armorInventory[a];
                player.inventory.armorInventory[a] = other;
            }
            
            armor.onInventoryChanged();
            return true;
        }
        else if (hand == null) {
            // Returns one piece per click, starting at index 3 and working down; if all four slots
            // are empty the click is not handled.
            for (int a = 3;a >= 0;a--) {
                ItemStack stack = armor.armor[a];
                if (stack != null) {
                    ItemStack copy = stack.copy();
                    copy.stackSize = 1;
                    armor.armor[a] = null;
                    
                    if (!player.inventory.addItemStackToInventory(copy)) {
                        spawnAsEntity(world, i, stand, k, copy);
                    }
                    
                    armor.onInventoryChanged();
                    
                    return true;
                }
            }
            
            return false;
        }
        
        return false;
    }
    
    @Override
    public void onBlockAdded(World world, int i, int j, int k) {
        int meta = world.getBlockMetadata(i, j, k);
        // The upper half triggers this method too, so returning here stops it from adding yet
        // another block above itself.
        if ((meta & 8) != 0) {
            return;
        }
        
        super.onBlockAdded(world, i, j, k);
        
        if (j < 127 && world.getBlockId(i, j + 1, k) == 0) {
            // The upper half keeps the low three facing bits and sets bit 8.
            world.setBlockAndMetadataWithNotify(i, j + 1, k, blockID, (meta & 7) | 8);
        }
    }
    
    @Override
    public void onBlockPlacedBy(World world, int i, int j, int k, EntityLivingBase entity) {
        
        // Yaw is rounded to the nearest quarter turn. Yaw 90 gives floor(1.5) = 1, so meta 5; yaw
        // 0 gives meta 2; yaw -90 gives floor(-0.5) = -1, and -1 & 3 = 3, so meta 4.
        int rot = MathHelper.floor(entity.rotationYaw * 4.0F / 360.0F + 0.5D) & 3;
        int meta = 2;
        if (rot == 0) {
            meta = 2;
        }
        if (rot == 1) {
            meta = 5;
        }
        if (rot == 2) {
            meta = 3;
        }
        if (rot == 3) {
            meta = 4;
        }
        
        world.setBlockMetadataWithNotify(i, j, k, meta);
        
        // As in onBlockAdded, the upper half is placed only if the space above is still air, so an
        // existing block there is never replaced.
        if (j < 127 && world.getBlockId(i, j + 1, k) == 0) {
            world.setBlockAndMetadataWithNotify(i, j + 1, k, blockID, meta | 8); //Upper block
        }
    }
    
    @Override
    public void neighborChanged(World world, int i, int j, int k, int id) {
        int meta = world.getBlockMetadata(i, j, k);
        boolean isUpper = (meta & 8) != 0;
        // Each half removes itself once its partner spot no longer holds this block, so losing one
        // half clears the other.
        if (isUpper) {
            if (world.getBlockId(i, j - 1, k) != blockID) {
                world.setBlockWithNotify(i, j, k, 0);
            }
        } else if (world.getBlockId(i, j + 1, k) != blockID) {
            world.setBlockWithNotify(i, j, k, 0);
        }
    }
    
    @Override
    protected TileEntity createTileEntity() {
        return new TileEntityArmorStand();
    }
    
    @Override
    public int idDropped(int meta, Random random) {
        // Either half drops the armor stand item.
        return Item.armorStand.itemID;
    }
}
