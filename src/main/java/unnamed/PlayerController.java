/*
 * Handles player actions on the client world: breaking blocks, using items, and mounting a held
 * tool on a block face. It also passes attacks, entity use and window clicks on to the player or
 * the open container. Breaking is instant: clickBlock notifies the world of the hit, then removes
 * the block in the same call without drops. Several hooks are empty, and reach is fixed at 5.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class PlayerController
{

    protected final Minecraft mc;
    public boolean isHittingBlock = false;

    public PlayerController(Minecraft minecraft)
    {
        mc = minecraft;
    }

    public void setWorld(World world) {}

    public void clickBlock(int x, int y, int z, int side)
    {
        // The world is told about the hit before the removal below, so it still sees the block in
        // place.
        mc.theWorld.onBlockHit(mc.thePlayer, x, y, z, side);

        onPlayerDestroyBlock(x, y, z, side);
    }

    public boolean onPlayerDestroyBlock(int x, int y, int z, int side)
    {
		if (mc.thePlayer != null)
		{
			mc.thePlayer.onMiningBlock(x, y, z);
		}

        World world = mc.theWorld;
        // Block is null for air or unknown ids: there is nothing to break.
        Block block = Block.blocksList[world.getBlockId(x, y, z)];
        if (block == null) return false;

		// Sound for block break.
        world.playAuxSFX(2001, x, y, z, block.blockID + (world.getBlockMetadata(x, y, z) * 256));

        // Air is set only after the id and metadata were read for the sound data. That data packs
        // metadata above the id, so id 3 with metadata 2 gives 3 + 512 = 515.
        boolean removed = world.setBlockWithNotify(x, y, z, 0);

        // No drops here: a subclass that harvests (DiggingController) does so once, after this
        // returns, with the player's harvest rights.

        return removed;
    }

    public void sendBlockRemoving(int x, int y, int z, int side) {}

    public void updateController() {}

    public void setPartialTime(float partialTime) {}

    public float getBlockReachDistance()
    {
        return 5F;
    }
    
    public boolean tryUseItem(EntityPlayer player, World world, ItemStack stack)
    {
        int oldStackSize = stack.stackSize;
        ItemStack result = stack.onItemRightClick(world, player);

        // The slot is rewritten when onItemRightClick returns a different stack or changes the
        // size. For example, a stack of 5 returned as itself with size 4 is stored back. A null or
        // empty result clears the slot, and an unchanged stack returns false.
        if (result != stack || result != null && result.stackSize != oldStackSize)
        {
            player.inventory.mainInventory[player.inventory.currentItem] = result;

            if (result == null || result.stackSize == 0)
            {
                player.inventory.mainInventory[player.inventory.currentItem] = null;
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    public void flushInventory(EntityPlayer player) {}

    public void stopGame() {}

    public boolean isInstantBreak()
    {
        return true;
    }

    public void onPlayerLeave(EntityPlayer player) {}

	public boolean onItemUse(EntityPlayer player, World world, ItemStack stack, int i, int j, int k, int side)
    {
        // Holding Ctrl with a placeable tool, shovel or steel hoe, on any face except side 0,
        // mounts the tool in the block beside that face. Any check that fails falls through to
        // ordinary use below.
        if (InventoryTweaksHelper.isCtrlDown() && stack != null &&
            isPlaceableTool(stack.getItem()) && side != 0)
        {
        	int newX = i;
        	int newY = j;
        	int newZ = k;

            if (side == 0) { newY--; }
            // Faces 1 to 5 step to the neighbor above, or toward -z, +z, -x and +x.
            if (side == 1) { newY++; }
            if (side == 2) { newZ--; }
            if (side == 3) { newZ++; }
            if (side == 4) { newX--; }
            if (side == 5) { newX++; }

            // The neighbor must be air (id 0) and must accept a tool mount on that face. The face
            // is then stored as the mount's metadata.
            if (world.getBlockId(newX, newY, newZ) == 0 &&
                Block.toolMount.canPlaceBlockOnSide(world, newX, newY, newZ, side))
            {
                if (world.setBlockWithNotify(newX, newY, newZ, Block.toolMount.blockID))
                {
                    world.setBlockMetadata(newX, newY, newZ, side);

                    TileEntity tileEntity = world.getBlockTileEntity(newX, newY, newZ);
                    if (tileEntity instanceof TileEntityToolMount)
                    {
                        // The mount keeps a one-item copy with the same id and damage. One item is
                        // taken from the held stack, and the slot is cleared at zero.
                        ItemStack tool = new ItemStack(stack.itemID, 1, stack.getItemDamage());
                        ((TileEntityToolMount)tileEntity).tool = tool;

                        ItemStack currentItem = player.inventory.getCurrentItem();
                        if (currentItem != null)
                        {
                            currentItem.stackSize--;
                            if (currentItem.stackSize <= 0)
                            {
                                player.inventory.mainInventory[player.inventory.currentItem] = null;
                            }
                        }
                        
                        // The dig sound of the clicked block plays at the new mount. Volume 1
                        // becomes (1+1)/2 = 1 and pitch 1 becomes 0.8.
                        int blockId = world.getBlockId(i, j, k);
                        Block block = blockId > 0 ? Block.blocksList[blockId] : null;
                        if (block != null)
                        {
                            world.playSoundEffect(newX + 0.5D, newY + 0.5D, newZ + 0.5D,
                                                  block.stepSound.getDigSound(),
                                                  (block.stepSound.getVolume() + 1F) / 2F,
                                                  block.stepSound.getPitch() * 0.8F);
                        }

                        return true;
                    }
                }
            }
        }

        boolean usedNormally = false;
        // In creative with an item in hand, the id is forced to 0, which skips block activation so
        // the item is used directly. Otherwise a block that reacts to activation takes priority
        // over the item.
        int blockId = player.isCreative() && stack != null ? 0 : world.getBlockId(i, j, k);

        if (blockId > 0 && Block.blocksList[blockId].onBlockActivated(world, i, j, k, player))
        {
            usedNormally = true;
        }
        else if (stack == null)
        {
            usedNormally = false;
        }
        else
        {
            usedNormally = stack.onItemUse(player, world, i, j, k, side);
        }

        return usedNormally;
    }

    private boolean isPlaceableTool(Item item)
    {
        if (item == null) { return false; }

        return item.isPlaceable() ||
               item.itemID == Item.shovel.itemID ||
               item.itemID == Item.hoeSteel.itemID;
    }

    public EntityPlayer createPlayer(World world)
    {
        return new ClientPlayer(mc, world, mc.session, world.provider.gameType);
    }
    
    public void attackEntity(EntityPlayer player, Entity target)
    {
        player.attackTargetEntityWithCurrentItem(target);
    }

    public void interactWithEntity(EntityPlayer player, Entity target)
    {
        player.interactWith(target);
    }

    public ItemStack windowClick(int windowId, int slot, int button, boolean shiftClick, EntityPlayer player)
    {
        return player.openContainer.slotClick(slot, button, shiftClick, player);
    }

    public void onCloseWindow(int windowId, EntityPlayer player)
    {
        // The closing container is notified before the player's open container is set back to its
        // own inventory.
        player.openContainer.onContainerClosed(player);
        player.openContainer = player.inventoryContainer;
    }
}
