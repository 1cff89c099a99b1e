package unnamed;

/** Stands in for the host game's pumpkin block. */
public class BlockPumpkin extends Block {
    public BlockPumpkin(int id, int textureIndex, boolean lit) {
        super(id, textureIndex, Material.pumpkin);
    }
}
