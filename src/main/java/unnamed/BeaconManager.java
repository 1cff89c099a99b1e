/*
 * Keeps a static registry of beacon positions and ranges per dimension, so a lookup for a point
 * only checks beacons registered in that point's dimension. registerBeacon and unregisterBeacon
 * add and remove entries, which are matched by position alone. isAffected first tests each
 * registered beacon's horizontal square and a fixed vertical band. It then reads the live tile at
 * that beacon's position to confirm it is active with the requested effect. clearDimension drops a
 * whole dimension's set at once.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BeaconManager {
    
    /**
     * Keyed by dimension id. A set is created on the first registration in a dimension and is
     * removed only by clearDimension, not when it becomes empty.
     */
    private static Map<Integer, Set<BeaconData>> beaconsByDimension = new HashMap<>();
    
    public static class BeaconData {
        public final int x, y, z;
        public final int range;
        
        public BeaconData(int x, int y, int z, int range) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.range = range;
        }
        
        /**
         * Horizontal reach is an inclusive square of side 2 * range + 1 around the beacon, while
         * vertical reach is fixed at 20 either way whatever the range. E.g. a beacon at (0,64,0)
         * with range 30 covers (30,84,-30) but not (31,64,0) or (0,85,0).
         */
        public boolean isInRange(int px, int py, int pz) {
            boolean xInRange = Math.abs(this.x - px) <= this.range;
            boolean zInRange = Math.abs(this.z - pz) <= this.range;
            boolean yInRange = Math.abs(this.y - py) <= 20;
            return xInRange && zInRange && yInRange;
        }
        
        // Equality is by position only; the range is ignored
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof BeaconData)) return false;
            BeaconData other = (BeaconData) obj;
            return x == other.x && y == other.y && z == other.z;
        }
        
        @Override
        public int hashCode() {
            // Uses only the position, so it stays consistent with equals.
            return x ^ (y << 8) ^ (z << 16);
        }
    }
    

    /**
     * HashSet.add keeps an existing equal element, so registering an already registered position
     * again leaves the old range in place.
     */
    public static void registerBeacon(int dimension, int x, int y, int z, int range) {
        beaconsByDimension
            .computeIfAbsent(dimension, k -> new HashSet<>())
            .add(new BeaconData(x, y, z, range));
    }
    

    public static void unregisterBeacon(int dimension, int x, int y, int z) {
        Set<BeaconData> beacons = beaconsByDimension.get(dimension);
        if (beacons != null) {
            // The range of 0 does not matter because equality ignores range, so this removes
            // whichever entry sits at that position.
            beacons.remove(new BeaconData(x, y, z, 0));
        }
    }
    

    /**
     * Returns true at the first in-range beacon whose tile is an active TileEntityBeacon with this
     * effect. A registered position whose tile is missing or of another type is skipped but stays
     * registered.
     */
    public static boolean isAffected(int effectId, World world, int x, int y, int z) {
        Set<BeaconData> beacons = beaconsByDimension.get(world.worldInfo.getDimension());
        if (beacons == null || beacons.isEmpty()) {
            return false;
        }
        
        for (BeaconData beacon : beacons) {
            if (beacon.isInRange(x, y, z)) {
                TileEntity tile = world.getBlockTileEntity(beacon.x, beacon.y, beacon.z);
                if (tile instanceof TileEntityBeacon) {
                    TileEntityBeacon beaconTile = (TileEntityBeacon) tile;
                    if (beaconTile.isActive() && beaconTile.getActiveEffect() == effectId) {
                        return true;
                    }
                }
            }
        }
        
        return false;
    }
    

    public static void clearDimension(int dimension) {
        beaconsByDimension.remove(dimension);
    }
}
