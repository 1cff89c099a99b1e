package unnamed;

/** Stands in for the host game's mushroom block. */
public class BlockMushroom extends BlockFlower {
    public BlockMushroom(int id, int textureIndex) {
        super(id, textureIndex);
    }

    @Override
    protected boolean canThisPlantGrowOnThisBlockID(int id) {
        return Block.isOpaque[id];
    }
}
