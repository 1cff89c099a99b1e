/*
 * Runs the player's block breaking by accumulating per-call damage on one targeted block.
 * sendBlockRemoving is called repeatedly while the player digs; it adds the block's
 * player-relative hardness each call and breaks the block once the total reaches 1. clickBlock
 * handles the first hit and breaks blocks outright whose hardness alone reaches 1.
 * updateController saves the last damage value so setPartialTime can interpolate the crack overlay
 * between ticks, and blockHitWait makes the following dig calls do nothing after a break.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class DiggingController extends PlayerController {

    /**
     * Coordinates of the block being dug; -1 marks that none has been recorded yet.
     */
    private int hitX = -1;
    private int hitY = -1;
    private int hitZ = -1;
    /**
     * Damage summed so far on the hit block; reaching 1.0 breaks it.
     */
    private float blockDamage = 0.0F;
    private float prevBlockDamage = 0.0F;
    private float stepCounter = 0.0F;
    /**
     * Number of upcoming sendBlockRemoving calls to ignore after a block breaks.
     */
    private int blockHitWait = 0;

    public DiggingController(Minecraft minecraft) {
        super(minecraft);
    }

    @Override
    public void flushInventory(EntityPlayer player) {
        player.rotationYaw = -180.0F;
    }

    @Override
    public boolean onPlayerDestroyBlock(int x, int y, int z, int side) {
        int blockId = mc.theWorld.getBlockId(x, y, z);
        int meta = mc.theWorld.getBlockMetadata(x, y, z);
        // The id, metadata and harvest ability are read before the parent call so harvestBlock
        // still gets the values the block had when the break started.
        boolean result = super.onPlayerDestroyBlock(x, y, z, side);
        ItemStack held = mc.thePlayer.getCurrentEquippedItem();
        boolean canHarvest = mc.thePlayer.canHarvestBlock(Block.blocksList[blockId]);

        if (held != null) {
            held.onDestroyBlock(blockId, x, y, z, mc.thePlayer);
            // An item that a break has used up to a stack size of 0 is removed from the player's
            // hand.
            if (held.stackSize == 0) {
                held.onItemDestroyedByUse(mc.thePlayer);
                mc.thePlayer.destroyCurrentEquippedItem();
            }
        }

        // Drops are produced only if the break went through and the player can harvest this block.
        if (result && canHarvest) {
            Block.blocksList[blockId].harvestBlock(mc.theWorld, mc.thePlayer, x, y, z, meta);
        }

        return result;
    }

    @Override
    public void clickBlock(int x, int y, int z, int side) {
        mc.theWorld.onBlockHit(mc.thePlayer, x, y, z, side);
        int blockId = mc.theWorld.getBlockId(x, y, z);
        // onBlockHarvested fires only when no dig is in progress on the current block.
        if (blockId > 0 && blockDamage == 0.0F) {
            Block.blocksList[blockId].onBlockHarvested(mc.theWorld, x, y, z, mc.thePlayer);
        }
        if (blockId > 0 && Block.blocksList[blockId].getPlayerRelativeBlockHardness(mc.thePlayer) >= 1.0F) {
            onPlayerDestroyBlock(x, y, z, side);
            // Skips the next dig call so the same press does not start digging whatever block now
            // sits there.
            blockHitWait = 1;
        }
    }

    @Override
    public void stopGame() {
        // Clears the damage and the wait but keeps the recorded coordinates.
        blockDamage = 0.0F;
        blockHitWait = 0;
    }

    @Override
    public void sendBlockRemoving(int x, int y, int z, int side) {
        if (blockHitWait > 0) {
            blockHitWait--;
            return;
        }

        // With a hardness of 0.25, the first call on a new block only records it, and four more
        // calls sum to 1.0 and break it.
        if (x == hitX && y == hitY && z == hitZ) {
            int blockId = mc.theWorld.getBlockId(x, y, z);
            if (blockId == 0) return;

            Block block = Block.blocksList[blockId];
            float hardness = block.getPlayerRelativeBlockHardness(mc.thePlayer);
            blockDamage += hardness;

            // The dig sound plays every fourth counted call, starting with the first.
            if (stepCounter % 4.0F == 0.0F && block != null) {
                mc.sndManager.playSound(
                    block.stepSound.getDigSound(),
                    x + 0.5F, y + 0.5F, z + 0.5F,
                    (block.stepSound.getVolume() + 1.0F) / 8.0F,
                    block.stepSound.getPitch() * 0.5F
                );
            }

            stepCounter++;

            if (blockDamage >= 1.0F) {
                onPlayerDestroyBlock(x, y, z, side);
                blockDamage = 0.0F;
                prevBlockDamage = 0.0F;
                stepCounter = 0.0F;
                // Breaking resets all progress and then waits 5 calls, or none with a fast tool.
                blockHitWait = getBlockHitDelay();
            }
        } else {
            // Moving to another block drops progress on the old one and starts fresh on the new
            // one without adding damage.
            blockDamage = 0.0F;
            prevBlockDamage = 0.0F;
            stepCounter = 0.0F;
            hitX = x;
            hitY = y;
            hitZ = z;
        }
    }

    @Override
    public void setPartialTime(float partialTick) {
        if (blockDamage <= 0.0F) {
            mc.ingameGUI.damageGuiPartialTime = 0.0F;
            mc.renderGlobal.damagePartialTime = 0.0F;
        } else {
            // With prevBlockDamage 0.5, blockDamage 0.75 and partialTick 0.4, the overlay shows
            // 0.6.
            float dmg = prevBlockDamage + (blockDamage - prevBlockDamage) * partialTick;
            mc.ingameGUI.damageGuiPartialTime = dmg;
            mc.renderGlobal.damagePartialTime = dmg;
        }
    }

    @Override
    public float getBlockReachDistance() {
        return 4.0F;
    }

    @Override
    public void setWorld(World world) {
        super.setWorld(world);
    }

    @Override
    public void updateController() {
        // Must run once per tick for setPartialTime to interpolate from the previous tick's value.
        prevBlockDamage = blockDamage;
        mc.sndManager.playRandomMusicIfReady();
    }

    public int getBlockHitDelay() {
        ItemStack held = mc.thePlayer.getCurrentEquippedItem();
        // Five calls are skipped after a break unless a fast ItemTool is held, in which case none
        // are skipped.
        if (held == null) return 5;
        Item item = held.getItem();
        if (item instanceof ItemTool && ((ItemTool)item).isFast()) return 0;
        return 5;
    }
}
