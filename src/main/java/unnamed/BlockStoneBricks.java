/*
 * A stone brick whose metadata selects a texture offset and can change over time. On a non-remote
 * world, random ticks may restyle it from adjacent lava, water or netherrack. A pickaxe click sets
 * meta 1, which ticks then leave as it is. Every variant drops Block.stoneBrick.
 */
package unnamed;

import java.util.Random;

public class BlockStoneBricks extends Block {
    
    protected BlockStoneBricks(int id, int textureIndex) {
        super(id, textureIndex, Material.rock);
        
        setReceivesRandomTicks(true);
    }
    
    @Override
    public int idDropped(int meta, Random random) {
        return Block.stoneBrick.blockID;
    }
    
    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta) {
        // Meta picks a texture offset from textureIndex, so meta values up to 4 are used.
        return textureIndex + meta;
    }
    
    @Override
    public void updateTick(World world, int i, int j, int k, Random random) {
        if (!world.isRemote) {
            // Meta 1, set by a pickaxe click, is never changed by ticks.
            if (world.getBlockMetadata(i, j, k) == 1) {
                return;
            }
            
            // Only about one tick in 20 checks the neighbors.
            if (random.nextInt(20) == 0) {
                int[][] offsets = new int[][] {
                    {0, 1, 0},
                    {0,-1, 0},
                    {0, 0,-1},
                    {0, 0, 1},
                    {-1,0, 0},
                    {1, 0, 0}
                };
                // All six neighbors are checked in order with no early exit, so the last match
                // wins. Lava above and water at +x give meta 3, and each match writes the metadata
                // again.
                for (int[] offset : offsets) {
                    int id = world.getBlockId(i + offset[0], j + offset[1], k + offset[2]);
                    if (id == Block.flowingLava.blockID || id == Block.stillLava.blockID) {
                        world.setBlockMetadataWithNotify(i, j, k, 2);
                    }
                    else if (id == Block.flowingWater.blockID || id == Block.stillWater.blockID) {
                        world.setBlockMetadataWithNotify(i, j, k, 3);
                    }
                    else if (id == Block.netherrack.blockID) {
                        world.setBlockMetadataWithNotify(i, j, k, 4);
                    }
                }
            }
        }
    }
    
    @Override
    public boolean onBlockActivated(World world, int i, int j, int k, EntityPlayer player) {
        // Using a pickaxe sets meta 1; other clicks are not handled.
        if ((player.getCurrentEquippedItem() != null) && ((player.getCurrentEquippedItem().getItem() instanceof ItemPickaxe))) {
            if (!world.isRemote) {
                world.setBlockMetadataWithNotify(i, j, k, 1);
            }
            // Returns true on a remote world as well, so the click counts as handled there while
            // only the non-remote world writes meta 1.
            return true;
        }
        else {
            return false;
        }
    }
}
