/*
 * Lets a player place a water lily either against a clicked block or, failing that, by ray tracing
 * up to five blocks from the eyes onto still water. onItemUse picks the target cell from the
 * clicked face and tries an ordinary placement. When the block cannot go there, it hands off to
 * onItemRightClick, which looks for a still-water block with metadata 0 and air above it and puts
 * the lily on top. Both paths consume one item only when setBlockAndMetadata reports success.
 */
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
		float partialTicks = 1.0F;
		// With partialTicks fixed at 1.0 these interpolations give the current rotation and
		// position; 1.62 minus yOffset lifts the origin to eye height.
		float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * partialTicks;
		float yaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * partialTicks;
		double x = player.prevPosX + (player.posX - player.prevPosX) * partialTicks;
		double y = player.prevPosY + (player.posY - player.prevPosY) * partialTicks + 1.62D - player.yOffset;
		double z = player.prevPosZ + (player.posZ - player.prevPosZ) * partialTicks;
		Vec3 start = Vec3.createVector(x, y, z);
		// Worked example: yaw 0 and pitch 0 give sinYaw 0, cosYaw -1 and cosPitch -1, so dirX is
		// 0, dirZ is 1 and sinPitch is 0, and the end point lies five blocks along +Z at eye
		// height.
		float cosYaw = MathHelper.cos(-yaw * 0.017453292F - (float)Math.PI);
		float sinYaw = MathHelper.sin(-yaw * 0.017453292F - (float)Math.PI);
		float cosPitch = -MathHelper.cos(-pitch * 0.017453292F);
		float sinPitch = MathHelper.sin(-pitch * 0.017453292F);
		float dirX = sinYaw * cosPitch;
		float dirZ = cosYaw * cosPitch;
		double reach = 5.0D;
		Vec3 end = start.addVector(dirX * reach, sinPitch * reach, dirZ * reach);
		MovingObjectPosition hit = world.rayTraceBlocks(start, end, true);

		if (hit == null)
		{
			return itemStack;
		}
		else
		{
			if (hit.typeOfHit == EnumMovingObjectType.TILE)
			{
				int i = hit.blockX;
				int j = hit.blockY;
				int k = hit.blockZ;

				if (world.getBlockId(i, j, k) != Block.stillWater.blockID)
				{
					return itemStack;
				}

				if (world.getBlockMetadata(i, j, k) != 0)
				{
					return itemStack;
				}

				if (!world.isAirBlock(i, j + 1, k))
				{
					return itemStack;
				}

				// Only the non-remote world places the lily and shrinks the stack; on the remote
				// side the stack comes back unchanged.
				if (!world.isRemote && world.setBlockAndMetadata(i, j + 1, k, Block.waterlily.blockID, 0))
				{
					world.playSoundEffect((float)i + 0.5F, (float)(j + 1) + 0.5F, (float)k + 0.5F, Block.waterlily.stepSound.getPlaceSound(), (Block.waterlily.stepSound.getVolume() + 1.0F) / 2.0F, Block.waterlily.stepSound.getPitch() * 0.8F);
					--itemStack.stackSize;
				}
			}
		}
		
		return itemStack;
	}
	
	@Override
	public boolean onItemUse(ItemStack itemStack, EntityPlayer player, World world, int i, int j, int k, int face)
	{
		int targetId = world.getBlockId(i, j, k);
		Block block = Block.blocksList[targetId];

		// Snow and flowers are replaced in their own cell rather than built beside, so the
		// coordinates are kept and face is forced to 1, the value that otherwise means an offset
		// of +1 in y.
		if(Block.snow.blockID == targetId || block instanceof BlockFlower)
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
				Block placedBlock = Block.blocksList[this.getItemBlockId()];
				int meta = this.getMetadata(itemStack.getItemDamage());

				if(world.setBlockAndMetadata(i, j, k, this.getItemBlockId(), meta))
				{
					Block.blocksList[this.getItemBlockId()].onBlockPlaced(world, i, j, k, face);
					Block.blocksList[this.getItemBlockId()].onBlockPlacedBy(world, i, j, k, player);
					world.playSoundEffect((float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F, placedBlock.stepSound.getPlaceSound(), (placedBlock.stepSound.getVolume() + 1.0F) / 2.0F, placedBlock.stepSound.getPitch() * 0.8F);	
					itemStack.stackSize--;
				}
		
				// True is returned once the side accepts the block, even if setBlockAndMetadata
				// then fails and nothing is consumed.
				return true;
			}
			else
			{
				// When the clicked side refuses the block, the ray-trace path gets a chance; the
				// result then reports whether any items remain, not whether a lily was placed.
				this.onItemRightClick(itemStack, world, player);
				
				return itemStack.stackSize != 0;
			}
		}
	}
	
	/**
	 * Returns a color which is used to multiply with the block and/or icon color.
	 * Parameter is metadata for blocks, and damage or renderPass for Items
	 */
	@Override
	public int getColorFromDamage(int damage)
	{
		return Block.waterlily.getBlockColor(0);
	}
}
