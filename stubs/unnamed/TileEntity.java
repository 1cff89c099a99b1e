package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stands in for the host game's tile entity base, with its save/load id map. */
public class TileEntity {
    /** The host's tile-entity id map used to save and load: name to class and back. */
    private static final Map<String, Class<? extends TileEntity>> nameToClass = new HashMap<>();
    private static final Map<Class<? extends TileEntity>, String> classToName = new HashMap<>();

    public World worldObj;
    public int xCoord;
    public int yCoord;
    public int zCoord;

    /**
     * A name or class mapped twice simply replaces its earlier entry here, whereas the host game
     * throws an IllegalArgumentException for a duplicate id.
     */
    public static void addMapping(Class<? extends TileEntity> cls, String name) {
        nameToClass.put(name, cls);
        classToName.put(cls, name);
    }

    public void readFromNBT(NBTTagCompound nbt) {
        xCoord = nbt.getInteger("x");
        yCoord = nbt.getInteger("y");
        zCoord = nbt.getInteger("z");
    }

    public void writeToNBT(NBTTagCompound nbt) {
        String name = classToName.get(getClass());
        if (name == null) {
            throw new RuntimeException(getClass() + " is missing a mapping");
        }
        nbt.setString("id", name);
        nbt.setInteger("x", xCoord);
        nbt.setInteger("y", yCoord);
        nbt.setInteger("z", zCoord);
    }

    /** Makes the tile entity named by the compound's "id" and reads it back, or null. */
    public static TileEntity createAndLoadEntity(NBTTagCompound nbt) {
        Class<? extends TileEntity> cls = nameToClass.get(nbt.getString("id"));
        if (cls == null) {
            return null;
        }
        try {
            TileEntity tile = cls.getDeclaredConstructor().newInstance();
            tile.readFromNBT(nbt);
            return tile;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void updateEntity() {
    }

    public void onInventoryChanged() {
    }

    public int getBlockMetadata() {
        return worldObj.getBlockMetadata(xCoord, yCoord, zCoord);
    }

    static {
        addMapping(TileEntityChest.class, "Chest");
        addMapping(TileEntityMobSpawner.class, "MobSpawner");
        addMapping(TileEntitySign.class, "Sign");
        addMapping(TileEntityFurnace.class, "Furnace");
        addMapping(TileEntityArmorStand.class, "ArmorStand");
        addMapping(TileEntityBarrel.class, "Barrel");
        addMapping(TileEntityBeacon.class, "Beacon");
        addMapping(TileEntityToolMount.class, "ToolMount");
    }
}
