package unnamed;

public class ItemWaterlily extends ItemBlock
{
	public ItemWaterlily(int id) 
	{
		super(id);
	}

	@Override
	/**
	 * Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
	 */
	public ItemStack onItemRightClick(ItemStack itemStack, World world, EntityPlayer player)
	{
		float f = 1.0F;
		// With f fixed at 1.0 these interpolations give the current rotation and position; 1.62
		// minus yOffset lifts the origin to eye height.
		float f1 = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * f;
		float f2 = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * f;
		double d0 = (double)(player.prevPosX + (player.posX - player.prevPosX) * (double)f);
		double d1 = (double)(player.prevPosY + (player.posY - player.prevPosY) * (double)f + 1.62D - player.yOffset);
		double d2 = (double)(player.prevPosZ + (player.posZ - player.prevPosZ) * (double)f);
		Vec3 vec3 = Vec3.createVector(d0, d1, d2);
		// Converts yaw and pitch from degrees to radians to build a unit look vector, then reaches
		// 5 blocks along it.
		float f3 = MathHelper.cos(-f2 * 0.017453292F - (float)Math.PI);
		float f4 = MathHelper.sin(-f2 * 0.017453292F - (float)Math.PI);
		float f5 = -MathHelper.cos(-f1 * 0.017453292F);
		float f6 = MathHelper.sin(-f1 * 0.017453292F);
		float f7 = f4 * f5;
		float f8 = f3 * f5;
		double d3 = 5.0D;
		Vec3 vec31 = vec3.addVector((double)f7 * d3, (double)f6 * d3, (double)f8 * d3);
		// Passing true lets the trace stop on liquid blocks, so a water surface can be hit.
		MovingObjectPosition movingobjectposition = world.rayTraceBlocks(vec3, vec31, true);

		if (movingobjectposition == null)
		{
			return itemStack;
		}
		else
		{
			if (movingobjectposition.typeOfHit == EnumMovingObjectType.TILE)
			{
				int i = movingobjectposition.blockX;
				int j = movingobjectposition.blockY;
				int k = movingobjectposition.blockZ;

				if (world.getBlockId(i, j, k) != Block.stillWater.blockID)
				{
					return itemStack;
				}

				// Only a source block of still water, with metadata 0, accepts a lily.
				if (world.getBlockMetadata(i, j, k) != 0)
				{
					return itemStack;
				}

				if (!world.isAirBlock(i, j + 1, k))
				{
					return itemStack;
				}

				// Only the server places the block and consumes the item; the client just returns
				// the stack.
				if (!world.isRemote && world.setBlockAndMetadata(i, j + 1, k, Block.waterlily.blockID, 0))
				{
					world.playSoundEffect((double)((float)i + 0.5F), (double)((float)(j + 1) + 0.5F), (double)((float)k + 0.5F), Block.waterlily.stepSound.getPlaceSound(), (Block.waterlily.stepSound.getVolume() + 1.0F) / 2.0F, Block.waterlily.stepSound.getPitch() * 0.8F);
					--itemStack.stackSize;
				}
			}
		}
		
		return itemStack;
	}
	
	@Override
	public boolean onItemUse(ItemStack itemStack, EntityPlayer player, World world, int i, int j, int k, int face)
	{
		int targetBlock = world.getBlockId(i, j, k);
		Block block = Block.blocksList[targetBlock];

		// Snow layers and flowers are replaced in place, so the target stays put and the face is
		// treated as the top.
		if(Block.snow.blockID == targetBlock || block instanceof BlockFlower)
		{
			face = 1;
		}
		else
		{
			if(face == 0)
			{
				--j;
			}

			if(face == 1)
			{
				++j;
			}

			if(face == 2)
			{
				--k;
			}

			if (face == 3)
			{
				++k;
			}

			if (face == 4)
			{
				--i;
			}

			if (face == 5)
			{
				++i;
			}
		}

		if(itemStack.stackSize == 0)
		{
			return false;
		}
		else if(j == 127 && Block.blocksList[this.getItemBlockId()].blockMaterial.isSolid())
		{
			return false;
		}
		else
		{
			if(world.canPlaceBlockOnSide(this.getItemBlockId(), i, j, k, false, face))
			{
				Block block1 = Block.blocksList[this.getItemBlockId()];
				int j1 = this.getMetadata(itemStack.getItemDamage());

				if(world.setBlockAndMetadata(i, j, k, this.getItemBlockId(), j1))
				{
					Block.blocksList[this.getItemBlockId()].onBlockPlaced(world, i, j, k, face);
					Block.blocksList[this.getItemBlockId()].onBlockPlacedBy(world, i, j, k, player);
					world.playSoundEffect((double)((float)i + 0.5F), (double)((float)j + 0.5F), (double)((float)k + 0.5F), block1.stepSound.getPlaceSound(), (block1.stepSound.getVolume() + 1.0F) / 2.0F, block1.stepSound.getPitch() * 0.8F);	
					itemStack.stackSize--;
				}
		
				return true;
			}
			else
			{
				// When normal placement fails, fall back to the water-surface ray trace used for
				// right clicks.
				this.onItemRightClick(itemStack, world, player);
				
				// Reports success only while items remain in the stack.
				return itemStack.stackSize != 0;
			}
		}
	}
	
	/**
	 * Returns a color which is used to multiply with the block and/or icon color.
	 * Parameter is metadata for blocks, and damage or renderPass for Items
	 */
	@Override
	public int getColorFromDamage(int par1)
	{
		return Block.waterlily.getBlockColor(0);
	}
}
