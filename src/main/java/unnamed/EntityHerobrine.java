package unnamed;

/** The mob that lighting a fire on the altar summons (FlintAndSteelItem); RenderHerobrine draws it. */
public class EntityHerobrine extends CreatureBase {
    public EntityHerobrine(World world, double x, double y, double z) {
        super(world);
        // It spawns exactly at the given point. No offset to the block centre is applied here.
        setPosition(x, y, z);
    }
}
