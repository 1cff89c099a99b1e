package unnamed;

/** Stands in for the host game's still liquid block: the flowing liquid's plain behaviour, without flow. */
public class BlockStationary extends BlockFlowing {
    public BlockStationary(int id, Material material) {
        super(id, material);
    }
}
