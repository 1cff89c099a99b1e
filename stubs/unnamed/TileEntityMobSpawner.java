package unnamed;

/** Stands in for the host game's mob spawner tile entity. */
public class TileEntityMobSpawner extends TileEntity {
    public String mobID = "Pig";

    public void setEntityName(String name) {
        mobID = name;
    }
}
