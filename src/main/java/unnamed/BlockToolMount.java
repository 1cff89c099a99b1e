/*
 * A small non-solid block that holds at most one tool in its TileEntityToolMount and sits as a
 * thin plate against a neighbouring normal cube. The low three bits of the metadata give a facing,
 * and both the bounds code and the support check read that facing to choose the side. Placement
 * needs a normal cube on the side that was clicked. A neighbour change removes the block once that
 * support is gone, and breakBlock then drops a copy of the held tool. Activating the block gives
 * the tool to the player and removes the mount.
 */
package unnamed;

import java.util.Random;

public class BlockToolMount extends BlockContainer {

    public BlockToolMount(int id, int toolType) {
        super(id, Material.circuits);
        // The tool type number is stored directly as the texture index.
        textureIndex = toolType;
        // Zero hardness makes the mount break at once.
        setHardness(0F);
        setStepSound(Block.soundWood);
    }

    public boolean isSolid() {
        return false;
    }

    public boolean isOpaqueCube() {
        return false;
    }

    public int getRenderType() {
        // Render type -1 keeps the standard block renderer from drawing this block.
        return -1;
    }

    public AxisAlignedBB getSelectedBoundingBox(World world, int i, int j, int k) {
        // A null selection box means no outline is drawn when the player looks at the mount.
        return null;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int i, int j, int k) {
        // The bounds are shared fields of the block, so they must be set from this position's
        // metadata before the superclass builds the box from them.
        updateBounds(world, i, j, k);
		return super.getCollisionBoundingBox(world, i, j, k);
	}

    /**
     * Builds a 0.5-wide plate, 0.125 thick, against the face named by the facing. For example,
     * facing 2 gives z from 0.875 to 1.0, which lies against the block at k+1 that dropIfCantStay
     * checks for the same facing.
     */
    public void updateBounds(IBlockAccess blockAccess, int i, int j, int k) {
        int meta = blockAccess.getBlockMetadata(i, j, k);
        int facing = meta & 7;
        float thickness = 0.125F;
        float f1 = 0.4375F;
        float halfSize = 0.25F;
        // Facings 6 and 7 match no branch below, so they keep this centred 0.5 cube.
        setBlockBounds(0.5F - halfSize, 0.5F - halfSize, 0.5F - halfSize, 0.5F + halfSize, 0.5F + halfSize, 0.5F + halfSize);
        if (facing == 1) {
            setBlockBounds(0.5F - halfSize, 0.0F, 0.5F - halfSize, 0.5F + halfSize, 0.0F + thickness, 0.5F + halfSize);
        } else if (facing == 0) {
            setBlockBounds(0.5F - halfSize, 0.0F, 0.5F - halfSize, 0.5F + halfSize, 0.0F + thickness, 0.5F + halfSize);
        } else if (facing == 2) {
            setBlockBounds(0.5F - halfSize, 0.5F - halfSize, 1.0F - thickness, 0.5F + halfSize, 0.5F + halfSize, 1.0F);
        } else if (facing == 3) {
            setBlockBounds(0.5F - halfSize, 0.5F - halfSize, 0.0F, 0.5F + halfSize, 0.5F + halfSize, 0.0F + thickness);
        } else if (facing == 4) {
            setBlockBounds(1.0F - thickness, 0.5F - halfSize, 0.5F - halfSize, 1.0F, 0.5F + halfSize, 0.5F + halfSize);
        } else if (facing == 5) {
            setBlockBounds(0.0F, 0.5F - halfSize, 0.5F - halfSize, 0.0F + thickness, 0.5F + halfSize, 0.5F + halfSize);
        }
    }

    @Override
    public boolean canPlaceBlockAt(World world, int i, int j, int k) {
        return super.canPlaceBlockAt(world, i, j, k);
	}

    @Override
    public boolean canPlaceBlockOnSide(World world, int i, int j, int k, int side) {
        // Side 0 is refused before any other check.
        if (side == 0) {
            return false;
        }
        // The superclass check must pass before the neighbour on that side is tested.
        if (!super.canPlaceBlockOnSide(world, i, j, k, side)) {
            return false;
        }

        if (side == 0) {
            return world.isBlockNormalCube(i, j + 1, k);
        }
        // Each side number needs a normal cube at the same offset that dropIfCantStay uses for the
        // facing with that number, so side 2 checks k+1 and side 5 checks i-1.
        if (side == 1) {
            return world.isBlockNormalCube(i, j - 1, k);
        }
        if (side == 2) {
            return world.isBlockNormalCube(i, j, k + 1);
        }
        if (side == 3) {
            return world.isBlockNormalCube(i, j, k - 1);
        }
        if (side == 4) {
            return world.isBlockNormalCube(i + 1, j, k);
        }
        if (side == 5) {
            return world.isBlockNormalCube(i - 1, j, k);
        } else {
            return false;

        }
    }

    @Override
    public void onBlockAdded(World world, int i, int j, int k) {
        super.onBlockAdded(world, i, j, k);

    }

    @Override
    public void neighborChanged(World world, int i, int j, int k, int id) {
        // The superclass is told of the change only when the mount is still in place.
        if(!dropIfCantStay(world, i, j, k)) {
        	super.neighborChanged(world, i, j, k, id);
        }
    }

    /**
     * Returns true only when it removed the block. Facings 6 and 7 never count as unsupported.
     */
    private boolean dropIfCantStay(World world, int i, int j, int k) {
        int meta = world.getBlockMetadata(i, j, k);
        int facing = meta & 7;
        boolean unsupported = false;
        // Each facing needs a normal cube on the matching side; otherwise the block is cleared,
        // which runs breakBlock and drops the tool.
        if (facing == 1 && !world.isBlockNormalCube(i, j - 1, k)) {
            unsupported = true;
        }
        if (facing == 0 && !world.isBlockNormalCube(i, j + 1, k)) {
            unsupported = true;
        }
        if (facing == 2 && !world.isBlockNormalCube(i, j, k + 1)) {
            unsupported = true;
        }
        if (facing == 3 && !world.isBlockNormalCube(i, j, k - 1)) {
            unsupported = true;
        }
        if (facing == 4 && !world.isBlockNormalCube(i + 1, j, k)) {
            unsupported = true;
        }
        if (facing == 5 && !world.isBlockNormalCube(i - 1, j, k)) {
            unsupported = true;
        }

        if (unsupported) {
            world.setBlockWithNotify(i, j, k, 0);

            return true;
        }
        return false;
    }

    @Override
    public void breakBlock(World world, int i, int j, int k) {
        TileEntity tileEntity = world.getBlockTileEntity(i, j, k);
        // The instanceof test skips a missing tile entity or one of another type.
        if (tileEntity instanceof TileEntityToolMount) {
            TileEntityToolMount mount = (TileEntityToolMount) tileEntity;
            if(mount.tool != null) {
                spawnAsEntity(world, i, j, k, mount.tool.copy());
            }
        }
        super.breakBlock(world, i, j, k);
    }

    /**
     * Hands the mounted tool to the player (dropping it if the inventory is full) and removes the mount.
     */
    public boolean onBlockActivated(World world, int i, int j, int k, EntityPlayer player) {
        TileEntity tileEntity = world.getBlockTileEntity(i, j, k);
        if (!(tileEntity instanceof TileEntityToolMount)) {
            return false;
        }
        TileEntityToolMount mount = (TileEntityToolMount) tileEntity;
        if(mount.tool == null) {
            return false;
        }
        ItemStack itemstack = mount.tool.copy();
        // The tool is cleared before the block is removed, so breakBlock does not drop it a
        // second time.
        mount.tool = null;
        // If the inventory cannot take the stack, it is dropped at the mount instead.
        if (!player.inventory.addItemStackToInventory(itemstack)) {
            spawnAsEntity(world, i, j, k, itemstack);
        }
        world.setBlockWithNotify(i, j, k, 0);
        return true;
    }

	@Override
	protected TileEntity createTileEntity() {
        // Each mount gets its own tile entity, which holds the tool.
        return new TileEntityToolMount();
    }

	public int idDropped(int meta, Random random) {
		// The block drops no item of its own; the only drop is the tool that breakBlock spawns.
		return 0;
	}
}
