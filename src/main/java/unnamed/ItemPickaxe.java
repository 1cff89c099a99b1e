package unnamed;

public class ItemPickaxe extends PoweredRail
{
    private static Block blocksEffectiveAgainst[];

    protected ItemPickaxe(int i, ToolMaterial mat)
    {
        super(i, 2, mat, blocksEffectiveAgainst);
    }

    @Override
    public boolean canHarvestBlock(Block block)
    {
        if(block == Block.bedrock)
        {
            // Only a harvest level of exactly 3 mines bedrock; among the materials shown, only
            // EMERALD has it.
            return railType.getHarvestLevel() == 3;
        }
        // These ores and the redstone block need level 2 or higher, which IRON and GOLD reach.
        if(block == Block.lapisOre || block == Block.diamondOre || block == Block.redstoneOre || block == Block.redstoneOreLit || block == Block.blockRedstone)
        {
            return railType.getHarvestLevel() >= 2;
        }
        if(block == Block.ironOre || block == Block.coalOre)
        {
            return railType.getHarvestLevel() >= 1;
        }
        // Any other rock-material block needs at least level 1, so WOOD (level 0) cannot harvest
        // it.
        if(block.blockMaterial == Material.rock)
        {
            return railType.getHarvestLevel() >= 1;
        }
        // Iron-material blocks are harvestable at any level, including WOOD.
        return block.blockMaterial == Material.iron;
    }

    @Override
    public boolean isPlaceable()
    {
        return true;
    }

    static 
    {
        // The blocks on which this tool gets its speed bonus; it is filled once per class load and
        // passed to every pickaxe instance.
        blocksEffectiveAgainst = (new Block[] {
            Block.stoneSlab, Block.cobblestone, Block.mossyCobblestone, Block.stone, Block.stoneBricks, Block.searedStone, Block.ceramicTiles, Block.sandstone, Block.lapisBricks, Block.searedBricks, 
            Block.netherBrick, Block.teracotta, Block.goldBlock, Block.ironBlock, Block.diamondBlock, Block.ironGrate, Block.chainGrate, Block.ironOre, Block.coalOre, Block.redstoneOre, 
            Block.redstoneOreLit, Block.blockRedstone, Block.blockCoal, Block.diamondOre, Block.lapisOre, Block.ice, Block.quartzOre, Block.glowstone, Block.obsidian, Block.sandstoneStairs, 
            Block.cobblestoneStairs, Block.brickBlock, Block.netherrack, Block.clay, Block.quartzBlock, Block.quartzPillar, Block.soulSand, Block.endStone, Block.polishedStone, Block.lampOn, Block.lampOff, 
            Block.whiteStone, Block.lapisBlock
        });
    }
}
