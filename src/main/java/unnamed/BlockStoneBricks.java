package unnamed;

import java.util.Random;

public class BlockStoneBricks extends Block {
    
    protected BlockStoneBricks(int i, int j) {
        super(i, j, Material.e);
        
        b(true);
    }
    
    @Override
    public int a(int i, Random random) {
        return Block.x.bn;
    }
    
    @Override
    public int a(int side, int meta) {
        // Meta picks a texture offset from bm, so meta values up to 4 are used.
        return bm + meta;
    }
    
    @Override
    public void a(World world, int i, int j, int k, Random random) {
        if (!world.B) {
            // Meta 1 is set by player use and stops further change.
            if (world.e(i, j, k) == 1) {
                return;
            }
            
            // On average one tick in 20 checks all six neighbours; a later neighbour's match
            // replaces an earlier one.
            if (random.nextInt(20) == 0) {
                int[][] pos = new int[][] {
                    {0, 1, 0},
                    {0,-1, 0},
                    {0, 0,-1},
                    {0, 0, 1},
                    {-1,0, 0},
                    {1, 0, 0}
                };
                for (int[] p : pos) {
                    int id = world.a(i + p[0], j + p[1], k + p[2]);
                    if (id == Block.D.bn || id == Block.E.bn) {
                        world.d(i, j, k, 2);
                    }
                    else if (id == Block.B.bn || id == Block.C.bn) {
                        world.d(i, j, k, 3);
                    }
                    else if (id == Block.bc.bn) {
                        world.d(i, j, k, 4);
                    }
                }
            }
        }
    }
    
    @Override
    public boolean a(World world, int i, int j, int k, EntityPlayer player) {
        // Using an item of type au sets meta 1; other clicks are not handled.
        if ((player.G() != null) && ((player.G().a() instanceof au))) {
            if (!world.B) {
                world.d(i, j, k, 1);
            }
            return true;
        }
        else {
            return false;
        }
    }
}
