package unnamed;

/** Stands in for the host game's dead bush block. */
public class BlockDeadBush extends BlockFlower {
    public BlockDeadBush(int id, int textureIndex) {
        super(id, textureIndex);
    }

    @Override
    protected boolean canThisPlantGrowOnThisBlockID(int id) {
        return id == Block.sand.blockID;
    }
}
