package unnamed;

import java.util.Random;

public class BlockArmorStand extends BlockContainer {
    public BlockArmorStand(int i) {
        super(i, Material.d);
        
        bm = 4;
    }

    @Override
    public boolean c()
    {
       return false;
    }

    @Override
    public boolean d()
    {
       return false;
    }
    
    @Override
    public int b() {
        return -1;
    }
    
    @Override
    public AxisAlignedBB f(World world, int i, int j, int k) {
        // The cast selects the IBlockAccess overload rather than the World one
        a((IBlockAccess) world, i, j, k);
        
        return super.f(world, i, j, k);
    }
    
    public void a(IBlockAccess w, int i, int j, int k) {
        a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
    
    
    
    @Override
    public boolean a(World world, int i, int j, int k) {
        // Refuses placement at j 127 or above because the upper half needs the block above.
        if (j >= 127) {
            return false;
        }
        
        return super.a(world, i, j, k);
    }
    
    @Override
    public void b(World world, int i, int j, int k) {
        // For the upper half, the tile and the lower block sit one block down.
        int flags = world.e(i, j, k);
        // Metadata bit 8 marks the upper half of the stand
        boolean isUpper = (flags & 8) != 0;
        int stand = isUpper ? j - 1 : j;
        
        // Only the lower half drops the stored armor, so breaking both halves never drops it
        // twice.
        if (!isUpper) {
            TileEntity te = world.b(i, stand, k);
            if (te instanceof TileEntityArmorStand) {
                TileEntityArmorStand armor = (TileEntityArmorStand)te;
                for (int a = 0;a < armor.armor.length;a++) {
                    if (armor.armor[a] != null) {
                        a(world, i, stand, k, armor.armor[a].k());
                    }
                }
            }
        }
        
        // Removes the partner half when it is still this block, so neither half is left alone.
        if (isUpper) {
            if (world.a(i, stand, k) == bn) {
                world.f(i, stand, k, 0);
            }
        } else {
            if (world.a(i, stand + 1, k) == bn) {
                world.f(i, stand + 1, k, 0);
            }
        }
        
        
        super.b(world, i, j, k);
    }
    
    @Override
    public boolean a(World world, int i, int j, int k, EntityPlayer player) {
        int stand = j;
        if ((world.e(i, j, k) & 8) != 0) {
            stand--;
        }
        TileEntity te = world.b(i, stand, k);
        if (!(te instanceof TileEntityArmorStand)) {
            return false;
        }
        
        TileEntityArmorStand armor = (TileEntityArmorStand)te;
        
        ItemStack hand = player.c.b();
        if (hand != null && hand.a() instanceof ItemArmor) {
            int slot = ((ItemArmor)hand.a()).bk;
            // Maps the armor type to a stand slot by reversing it: type 0 goes to slot 3, type 3
            // to slot 0.
            slot = Math.abs(slot - 3);
            ItemStack other = armor.armor[slot];
            // The stand holds one item copied from the hand; the hand stack then shrinks by one.
            ItemStack copy = new ItemStack(hand.c, 1, hand.i());
            armor.armor[slot] = copy;
            
            hand.a--;
            if (hand.a <= 0) {
                player.c.a[player.c.c] = null;
            }
            
            // Any item displaced from the slot goes to the inventory, or is dropped when that is
            // full.
            if (other != null && !player.c.a(other.k())) {
                a(world, i, stand, k, other.k());
            }
            
            armor.y_();
            return true;
        }
        else if (hand == null && player.t()) {
            for (int a = 0;a < 4;a++) {
                ItemStack other = armor.armor[a];
                armor.armor[a] = player.c.b[a];
                player.c.b[a] = other;
            }
            
            armor.y_();
            return true;
        }
        else if (hand == null) {
            // An empty hand otherwise takes back one piece per click, starting from slot 3.
            for (int a = 3;a >= 0;a--) {
                ItemStack stack = armor.armor[a];
                if (stack != null) {
                    ItemStack copy = stack.k();
                    copy.a = 1;
                    armor.armor[a] = null;
                    
                    if (!player.c.a(copy)) {
                        a(world, i, stand, k, copy);
                    }
                    
                    armor.y_();
                    
                    return true;
                }
            }
            
            return false;
        }
        
        return false;
    }
    
    @Override
    public void c(World world, int i, int j, int k) {
        int meta = world.e(i, j, k);
        // Only the lower half places the upper half; the upper half keeps the low three bits as
        // facing plus bit 8.
        if ((meta & 8) != 0) {
            return;
        }
        
        super.c(world, i, j, k);
        
        if (j < 127 && world.a(i, j + 1, k) == 0) {
            world.b(i, j + 1, k, bn, (meta & 7) | 8);
        }
    }
    
    @Override
    public void a(World world, int i, int j, int k, ls entity) {
        
        // Yaw is rounded to one of four quarter turns, e.g. 90 degrees gives rot 1, then mapped to
        // facing meta 2, 5, 3 or 4.
        int rot = in.b((double)(entity.aS * 4.0F / 360.0F) + 0.5D) & 3;
        int meta = 2;
        if (rot == 0) {
            meta = 2;
        }
        if (rot == 1) {
            meta = 5;
        }
        if (rot == 2) {
            meta = 3;
        }
        if (rot == 3) {
            meta = 4;
        }
        
        world.d(i, j, k, meta);
        
        if (j < 127 && world.a(i, j + 1, k) == 0) {
            world.b(i, j + 1, k, bn, meta | 8); //Upper block
        }
    }
    
    @Override
    public void b(World world, int i, int j, int k, int l) {
        // Each half removes itself once its partner above or below is gone.
        int meta = world.e(i, j, k);
        boolean flag = (meta & 8) != 0;
        if (flag) {
            if (world.a(i, j - 1, k) != bn) {
                world.f(i, j, k, 0);
            }
        } else if (world.a(i, j + 1, k) != bn) {
            world.f(i, j, k, 0);
        }
    }
    
    @Override
    protected TileEntity a_() {
        return new TileEntityArmorStand();
    }
    
    @Override
    public int a(int i, Random random) {
        return Item.armorStand.bf;
    }
}
