/*
 * Pickaxe tool. It hands ItemTool a fixed array of blocks that the static initializer fills during
 * class initialisation, before any constructor runs. Whether a block can be harvested depends on
 * the ToolMaterial's harvest level.
 */
package unnamed;

public class ItemPickaxe extends ItemTool
{
    private static Block blocksEffectiveAgainst[];

    protected ItemPickaxe(int id, ToolMaterial mat)
    {
        super(id, 2, mat, blocksEffectiveAgainst);
    }

    @Override
    public boolean canHarvestBlock(Block block)
    {
        // Bedrock needs exactly level 3, which only EMERALD has.
        if(block == Block.bedrock)
        {
            return toolMaterial.getHarvestLevel() == 3;
        }
        // These ores need level 2 or more. For example, IRON and GOLD qualify, but STONE at level
        // 1 does not.
        if(block == Block.oreLapis || block == Block.oreDiamond || block == Block.oreRedstone || block == Block.oreRedstoneGlowing || block == Block.blockRedstone)
        {
            return toolMaterial.getHarvestLevel() >= 2;
        }
        if(block == Block.oreIron || block == Block.oreCoal)
        {
            return toolMaterial.getHarvestLevel() >= 1;
        }
        // Any other rock needs level 1 or more. Iron-material blocks can be harvested at any
        // level, and everything else returns false.
        if(block.blockMaterial == Material.rock)
        {
            return toolMaterial.getHarvestLevel() >= 1;
        }
        return block.blockMaterial == Material.iron;
    }

    @Override
    public boolean isPlaceable()
    {
        return true;
    }

    static 
    {
        blocksEffectiveAgainst = (new Block[] {
            Block.stoneSlab, Block.stoneBrick, Block.mossStone, Block.stone, Block.stoneBricks, Block.searedStone, Block.ceramicTiles, Block.sandStone, Block.lapisBricks, Block.searedBricks, 
            Block.teracotta, Block.blockGold, Block.blockIron, Block.blockDiamond, Block.ironGrate, Block.oreIron, Block.oreCoal, Block.oreRedstone, 
            Block.oreRedstoneGlowing, Block.blockRedstone, Block.blockCoal, Block.oreDiamond, Block.oreLapis, Block.ice, Block.glowStone, Block.obsidian, 
            Block.stairsStone, Block.brick, Block.netherrack, Block.clay, Block.soulSand, Block.lampOn, Block.lampOff, 
            Block.blockLapis
        });
    }
}
