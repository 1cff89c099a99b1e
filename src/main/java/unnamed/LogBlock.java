/*
 * Log block whose metadata packs a wood type in bits 0 and 1 and an axis in bits 2 and 3.
 * Placement sets the axis from the clicked side, and the texture method puts the end texture on
 * the two faces along that axis. Drops keep only the type, and breaking sets bit 8 on nearby
 * leaves.
 */
package unnamed;

import java.util.Random;

public class LogBlock extends Block
{
    protected LogBlock(int id)
    {
        super(id, Material.wood);
        this.textureIndex = 20;
    }

    @Override
    public int getRenderType()
    {
        return 18;
    }

    @Override
    public int idDropped(int metadata, Random random)
    {
        return Block.log.blockID;
    }

    @Override
    public void harvestBlock(World world, EntityPlayer player, int x, int y, int z, int metadata)
    {
        super.harvestBlock(world, player, x, y, z, metadata);
    }

    @Override
    public void breakBlock(World world, int x, int y, int z)
    {
        int radius = 4;
        // The chunk check reaches one block past the scan radius, covering every position the ±4
        // loops read.
        int range = radius + 1;

        if (world.checkChunksExist(x - range, y - range, z - range, x + range, y + range, z + range))
        {
            for (int dx = -radius; dx <= radius; ++dx)
            {
                for (int dy = -radius; dy <= radius; ++dy)
                {
                    for (int dz = -radius; dz <= radius; ++dz)
                    {
                        if (world.getBlockId(x + dx, y + dy, z + dz) == Block.leaves.blockID)
                        {
                            int metadata = world.getBlockMetadata(x + dx, y + dy, z + dz);

                            // Bit 8 is written only where it is clear, so leaves already marked
                            // are not rewritten.
                            if ((metadata & 8) == 0)
                            {
                                world.setBlockMetadata(x + dx, y + dy, z + dz, metadata | 8);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBlockPlaced(World world, int x, int y, int z, int side)
    {
        int type = world.getBlockMetadata(x, y, z) & 3;
        int axis = 0;

        switch (side)
        {
            case 0:
            case 1:
                axis = 0;
                break;

            case 2:
            case 3:
                axis = 8;
                break;

            case 4:
            case 5:
                axis = 4;
        }

        // Example: type 2 placed on side 4 stores 2 | 4 = 6, and a side outside 0 to 5 leaves axis
        // 0.
        world.setBlockMetadata(x, y, z, type | axis);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int metadata)
    {
        int[] textures = new int[] {20, 116, 117};
        int axis = metadata & 12;
        // Example: metadata 6 has axis 4 and type 2, so sides 4 and 5 show texture 21 and every
        // other side textures[2] = 117.
        return axis == 0 && (side == 1 || side == 0) ? 21 : (axis == 4 && (side == 5 || side == 4) ? 21 : (axis == 8 && (side == 2 || side == 3) ? 21 : textures[metadata & 3]));
    }

    @Override
    protected int getDroppedMetadata(int metadata)
    {
        // Masking off the axis bits makes logs of one type drop the same item whatever their
        // orientation.
        return metadata & 3;
    }
}
