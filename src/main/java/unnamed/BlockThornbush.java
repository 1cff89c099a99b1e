package unnamed;

import java.util.Random;

public class BlockThornbush extends Block {
    
    public BlockThornbush(int i, int j) {
        super(i, j, Material.j);
        b(false);
        float m = 0.3F;
        // The box is 0.6 wide, centred, and 0.8 high.
        a(0.5F - m, 0F, 0.5F - m, 0.5F + m, 0.8F, 0.5F + m);
        c(0.3F);
        a(Block.g);
        
    }
    
    @Override
    public boolean c() {
        return false;
    }
    
    @Override
    public boolean d() {
        return false;
    }
    
    @Override
    public int b() {
        return 1;
    }
    
    @Override
    public boolean a(World world, int i, int j, int k, int l) {
        switch (l) {
            case 0:
                // The side clicked picks the support block: 0 needs a solid block above, 1 a solid
                // block or Block.aB below, 2 to 5 the block on the opposite side.
                return world.h(i, j + 1, k);
            case 1:
                return world.h(i, j - 1, k) || world.a(i, j - 1, k) == Block.aB.bn;
            case 2:
                return world.h(i, j, k + 1);
            case 3:
                return world.h(i, j, k - 1);
            case 4:
                return world.h(i + 1, j, k);
            case 5:
                return world.h(i - 1, j, k);
        }
        return false;
    }
    
    @Override
    public boolean a(World world, int i, int j, int k) {
        // Placement works when any face has support.
        return world.h(i - 1, j, k) || world.h(i + 1, j, k) || world.h(i, j, k - 1) || world.h(i, j, k + 1) || world.h(i, j - 1, k) || world.a(i, j - 1, k) == Block.aB.bn || world.h(i, j + 1, k);
    }
    
    @Override
    public void e(World world, int i, int j, int k, int l) {
        int direction = l;
        // Only the low three bits are stored as the attached side.
        direction &= 7;
        world.d(i, j, k, direction);
    }
    
    @Override
    public void b(World world, int i, int j, int k, int l) {
        // The metadata holds the side the bush is attached to
        int meta = world.e(i, j, k) & 7;
        boolean flag = false;
        switch (meta) {
            case 0:
                if (!world.h(i, j + 1, k)) {
                    flag = true;
                }
                break;
            case 1:
                if (!world.h(i, j - 1, k) && world.a(i, j - 1, k) != Block.aB.bn) {
                    flag = true;
                }
                break;
            case 2:
                if (!world.h(i, j, k + 1)) {
                    flag = true;
                }
                break;
            case 3:
                if (!world.h(i, j, k - 1)) {
                    flag = true;
                }
                break;
            case 4:
                if (!world.h(i + 1, j, k)) {
                    flag = true;
                }
                break;
            case 5:
                if (!world.h(i - 1, j, k)) {
                    flag = true;
                }
                break;
            // Meta 6 and 7 have no side, so any support is enough.
            default:
                if (!a(world, i, j, k)) {
                    flag = true;
                }
                break;
        }
        
        if (flag) {
            // Drops items for the current meta before the block is cleared.
            g(world, i, j, k, world.e(i, j, k));
            world.f(i, j, k, 0);
        }
    }
    
    @Override
    public AxisAlignedBB e(World world, int i, int j, int k) {
        // No collision box, so entities pass through and touch it.
        return null;
    }
    
    @Override
    public void a(World world, int i, int j, int k, Entity entity) {
        // Any touching entity takes 1 damage each time, with no attacker.
        entity.a((Entity) null, 1);
    }
    
    @Override
    public int a(int i, int j) {
        return bm;
    }
    
    @Override
    public int a(int i, Random random) {
        return Item.B.bf;
    }
    
    @Override
    public void a(World world, EntityPlayer player, int i, int j, int k, int l) {
        // Breaking it while holding Item.bc drops the bush itself and counts a stat, instead of
        // the usual drop.
        if (!world.B && player.G() != null && player.G().c == Item.bc.bf) {
               player.a(jl.C[this.bn], 1);
               
               a(world, i, j, k, new ItemStack(Block.thornbush));
        }
        else {
            super.a(world, player, i, j, k, l);        
        }
    }
}
