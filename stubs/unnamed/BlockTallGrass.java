package unnamed;

/** Stands in for the host game's tall grass block. */
public class BlockTallGrass extends BlockFlower {
    public BlockTallGrass(int id, int textureIndex) {
        super(id, textureIndex);
    }
}
