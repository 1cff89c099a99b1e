/*
 * A small bush that attaches to a solid neighbor or to farmland below and hurts any entity
 * touching it. Placement stores the clicked side in metadata. neighborChanged rechecks the support
 * for that side and drops and removes the bush once the support is gone. Breaking it with shears
 * on a non-remote world drops the bush itself and counts a mining stat; otherwise the parent
 * harvest runs, and idDropped gives a stick.
 */
package unnamed;

import java.util.Random;

public class BlockThornbush extends Block {
    
    public BlockThornbush(int id, int textureIndex) {
        super(id, textureIndex, Material.plants);
        setReceivesRandomTicks(false);
        float halfWidth = 0.3F;
        // The box is 0.6 wide, centered in the cell, and 0.8 tall.
        setBlockBounds(0.5F - halfWidth, 0F, 0.5F - halfWidth, 0.5F + halfWidth, 0.8F, 0.5F + halfWidth);
        setHardness(0.3F);
        setStepSound(Block.soundGrass);
        
    }
    
    @Override
    public boolean isSolid() {
        return false;
    }
    
    @Override
    public boolean isOpaqueCube() {
        return false;
    }
    
    @Override
    public int getRenderType() {
        return 1;
    }
    
    @Override
    public boolean canPlaceBlockOnSide(World world, int i, int j, int k, int side) {
        switch (side) {
            case 0:
                // The side clicked picks the support block: 0 needs a solid block above, 1 a solid
                // block or farmland below, 2 to 5 the block on the opposite side.
                return world.isBlockNormalCube(i, j + 1, k);
            case 1:
                return world.isBlockNormalCube(i, j - 1, k) || world.getBlockId(i, j - 1, k) == Block.farmland.blockID;
            case 2:
                return world.isBlockNormalCube(i, j, k + 1);
            case 3:
                return world.isBlockNormalCube(i, j, k - 1);
            case 4:
                return world.isBlockNormalCube(i + 1, j, k);
            case 5:
                return world.isBlockNormalCube(i - 1, j, k);
        }
        return false;
    }
    
    @Override
    public boolean canPlaceBlockAt(World world, int i, int j, int k) {
        // Any solid neighbor on the six sides, or farmland below, is enough. neighborChanged also
        // uses this as its fallback for unexpected metadata.
        return world.isBlockNormalCube(i - 1, j, k) || world.isBlockNormalCube(i + 1, j, k) || world.isBlockNormalCube(i, j, k - 1) || world.isBlockNormalCube(i, j, k + 1) || world.isBlockNormalCube(i, j - 1, k) || world.getBlockId(i, j - 1, k) == Block.farmland.blockID || world.isBlockNormalCube(i, j + 1, k);
    }
    
    @Override
    public void onBlockPlaced(World world, int i, int j, int k, int side) {
        int direction = side;
        // Sides 0 to 5 pass through the mask unchanged, so the stored value matches the cases in
        // canPlaceBlockOnSide.
        direction &= 7;
        world.setBlockMetadataWithNotify(i, j, k, direction);
    }
    
    @Override
    public void neighborChanged(World world, int i, int j, int k, int id) {
        // The metadata holds the side the bush is attached to
        int meta = world.getBlockMetadata(i, j, k) & 7;
        boolean unsupported = false;
        // Each case repeats the support test canPlaceBlockOnSide applies for the same side.
        switch (meta) {
            case 0:
                if (!world.isBlockNormalCube(i, j + 1, k)) {
                    unsupported = true;
                }
                break;
            case 1:
                if (!world.isBlockNormalCube(i, j - 1, k) && world.getBlockId(i, j - 1, k) != Block.farmland.blockID) {
                    unsupported = true;
                }
                break;
            case 2:
                if (!world.isBlockNormalCube(i, j, k + 1)) {
                    unsupported = true;
                }
                break;
            case 3:
                if (!world.isBlockNormalCube(i, j, k - 1)) {
                    unsupported = true;
                }
                break;
            case 4:
                if (!world.isBlockNormalCube(i + 1, j, k)) {
                    unsupported = true;
                }
                break;
            case 5:
                if (!world.isBlockNormalCube(i - 1, j, k)) {
                    unsupported = true;
                }
                break;
            // Metadata 6 or 7 has no stored side, so any support around the bush keeps it.
            default:
                if (!canPlaceBlockAt(world, i, j, k)) {
                    unsupported = true;
                }
                break;
        }
        
        if (unsupported) {
            // The drop gets the current metadata before the block is cleared to air.
            dropBlockAsItem(world, i, j, k, world.getBlockMetadata(i, j, k));
            world.setBlockWithNotify(i, j, k, 0);
        }
    }
    
    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int i, int j, int k) {
        // No box is given for the selection outline.
        return null;
    }
    
    @Override
    public void onEntityCollidedWithBlock(World world, int i, int j, int k, Entity entity) {
        // Each collision call passes a null source and 1 damage.
        entity.attackEntityFrom(null, 1);
    }
    
    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta) {
        // Every side and metadata uses the same texture.
        return textureIndex;
    }
    
    @Override
    public int idDropped(int meta, Random random) {
        return Item.stick.itemID;
    }
    
    @Override
    public void harvestBlock(World world, EntityPlayer player, int i, int j, int k, int meta) {
        // Breaking it while holding shears drops the bush itself and counts a stat, instead of
        // the usual drop.
        if (!world.isRemote && player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == Item.shears.itemID) {
               // This branch needs both a non-remote world and shears in hand; in every other case
               // the parent harvest runs instead.
               player.addStat(Blocks.mineBlockStats[this.blockID], 1);
               
               spawnAsEntity(world, i, j, k, new ItemStack(Block.thornbush));
        }
        else {
            super.harvestBlock(world, player, i, j, k, meta);        
        }
    }
}
