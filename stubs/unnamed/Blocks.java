package unnamed;

/** Stands in for the host game's post-table block registry (the mined-block stats). */
public class Blocks {
    /** One "blocks mined" stat per block id, made by init() once Block's table is built. */
    public static final StatBase[] mineBlockStats = new StatBase[256];

    public static void init() {
        for (int id = 0; id < 256; id++) {
            if (Block.blocksList[id] != null) {
                mineBlockStats[id] = new StatBase("mineBlock." + id);
            }
        }
        Item.armorStand = Item.itemsList[Block.armorStand.blockID];
    }
}
