/*
 * A beacon tile entity that, on the server, rescans the pyramid below it every 80 world ticks and
 * keeps BeaconManager told of its active state and range. The pyramid is graded by up to four
 * square layers of the same block as the one directly below; the number of layers sets the range,
 * and the base block picks the effect. Registration is repeated once after load for beacons saved
 * as active, because registeredWithManager is transient and starts false.
 */
package unnamed;

import java.util.Arrays;

public class TileEntityBeacon extends TileEntity {
   private int levels = 0;
   private boolean isActive = false;
   private int activeEffect = 0;
   private int range = 0;
   private long lastUpdate = 0;
   private transient boolean registeredWithManager = false;

   // Valid materials for the pyramid base
   private final int[] validMaterialIDs = new int[]{ Block.blockIron.blockID, Block.blockDiamond.blockID, Block.blockGold.blockID };

   public static final int EFFECT_ANCHOR = 1;
   public static final int EFFECT_SPEED = 2;
   public static final int EFFECT_MOB_PROTECTION = 3;

   @Override
   public void updateEntity() {
      if (worldObj != null && !worldObj.isRemote) {
         // Ensure manager is synced with the saved state
         if (!registeredWithManager && isActive) {
            BeaconManager.registerBeacon(worldObj.worldInfo.getDimension(), xCoord, yCoord, zCoord, range);
            registeredWithManager = true;
         }

         long worldTime = worldObj.getWorldTime();
         // Update scan every 80 ticks
         if (worldTime - lastUpdate >= 80) {
            updateBeacon();
            lastUpdate = worldTime;
         }
      }
   }

   public void updateBeacon() {
      int baseBlockId = worldObj.getBlockId(xCoord, yCoord - 1, zCoord);
      
      int calculatedLevels = calculatePyramidLevels(baseBlockId);
      
      // Store current state to detect changes
      boolean wasActive = isActive;
      
      int calculatedEffect = calculateEffect(calculatedLevels, baseBlockId);
      int previousEffect = activeEffect;
      int previousRange = range;

      levels = calculatedLevels;
      // Needs at least one full layer and open sky above the beacon.
      isActive = levels > 0 && worldObj.canBlockSeeTheSky(xCoord, yCoord, zCoord);
      activeEffect = calculatedEffect;
      // Range grows with level: 1 gives 16, 2 gives 38, 3 gives 66 and 4 gives 100.
      range = levels * (13 + levels * 3);

      // If anything important changed, update BeaconManager
      if (wasActive != isActive || previousEffect != activeEffect || previousRange != range) {
         if (wasActive) {
            BeaconManager.unregisterBeacon(worldObj.worldInfo.getDimension(), xCoord, yCoord, zCoord);
         }
         
         if (isActive) {
            BeaconManager.registerBeacon(worldObj.worldInfo.getDimension(), xCoord, yCoord, zCoord, range);
            registeredWithManager = true;
            
            // Trigger statistic on the server for the nearest player within 8 blocks when it becomes active
            if (!worldObj.isRemote) {
               EntityPlayer player = worldObj.getClosestPlayer(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D, 8.0D);
               if (player != null) {
                  player.triggerAchievement(Stats.constructBeacon);
               }
            }
         }
         
         worldObj.markBlockNeedsUpdate(xCoord, yCoord, zCoord);
      }
   }

   private int calculateEffect(int levels, int baseBlockId) {
      // The effect follows the base block's position in validMaterialIDs, with index 0, 1 and 2
      // giving the three effects; zero layers or any other block gives 0.
      if (levels > 0 && validMaterialIDs[0] == baseBlockId) return EFFECT_ANCHOR;
      if (levels > 0 && validMaterialIDs[1] == baseBlockId) return EFFECT_SPEED;
      if (levels > 0 && validMaterialIDs[2] == baseBlockId) return EFFECT_MOB_PROTECTION;
      return 0;
   }

   /**
    * Layer n sits n blocks below the beacon and must be a (2n + 1) by (2n + 1) square of the base
    * block, so layer 1 is the 3x3 that includes the block just below. Counting stops at the first
    * incomplete layer: full layers 1 and 2 with a gap in layer 3 give 2, even if layer 4 is
    * complete.
    */
   private int calculatePyramidLevels(int baseBlockId) {
      if (Arrays.stream(validMaterialIDs).noneMatch(id -> id == baseBlockId)) return 0;

      int maxLevels = 4;
      int result = 0;

      for (int level = 1; level <= maxLevels; level++) {
         if (checkPyramidLevel(level, baseBlockId)) {
            result = level;
         } else {
            break; // Stop at first non-matching layer
         }
      }
      return result;
   }

   private boolean checkPyramidLevel(int level, int blockId) {
      int minX = xCoord - level;
      int maxX = xCoord + level;
      int minZ = zCoord - level;
      int maxZ = zCoord + level;
      int y = yCoord - level;

      for (int x = minX; x <= maxX; x++) {
         for (int z = minZ; z <= maxZ; z++) {
            if (worldObj.getBlockId(x, y, z) != blockId) return false;
         }
      }
      return true;
   }

   public boolean isActive() { return isActive; }
   public int getActiveEffect() { return activeEffect; }
   public int getLevels() { return levels; }
   public int getRange() { return range; }

   @Override
   public void readFromNBT(NBTTagCompound nbt) {
      super.readFromNBT(nbt);
      levels = nbt.getInteger("Levels");
      isActive = nbt.getBoolean("IsActive");
      activeEffect = nbt.getShort("ActiveEffect");
      range = nbt.getInteger("Range");
   }

   @Override
   public void writeToNBT(NBTTagCompound nbt) {
      super.writeToNBT(nbt);
      nbt.setInteger("Levels", levels);
      nbt.setBoolean("IsActive", isActive);
      nbt.setShort("ActiveEffect", (short)activeEffect);
      nbt.setInteger("Range", range);
   }
}
