/*
 * Fire block driven by two tables indexed by block id. Flammability lets an air cell beside that
 * block catch fire, and encouragement lets the block itself be consumed by an adjacent fire. Each
 * scheduled tick either removes the fire (rain, lost support, old age) or spreads it, both into
 * face neighbours and into nearby air cells. Metadata is the fire's age, 0 to 15; older fire
 * spreads less. A climate scale shortens ticks and raises spread chances in hot, dry places.
 */
package unnamed;

import java.util.Random;

public class FireBlock extends Block {
    /**
     * Only ids below 256 fit. Ids that are never registered stay zero, which means they do not
     * burn.
     */
    private int[] flammability = new int[256];
    private int[] encouragement = new int[256];

    protected FireBlock(int blockId, int texture) {
        super(blockId, texture, Material.fire);
        this.setReceivesRandomTicks(true);
    }

    @Override
    public void onBlockAdded() {
        // Pairs are (flammability, encouragement); bookshelves have the highest pair, 60 and 100.
        // Until this runs every entry is zero, so nothing burns.
        this.setFlammability(Block.planks.blockID, 5, 20);
        this.setFlammability(Block.fence.blockID, 5, 20);
        this.setFlammability(Block.log.blockID, 5, 20);
        this.setFlammability(Block.leaves.blockID, 5, 5);
        this.setFlammability(Block.tallGrass.blockID, 30, 60);
        this.setFlammability(Block.cloth.blockID, 30, 20);
        this.setFlammability(Block.tnt.blockID, 15, 100);
        this.setFlammability(Block.bookshelf.blockID, 60, 100);
        this.setFlammability(Block.chest.blockID, 30, 60);
    }

    private void setFlammability(int blockId, int flammabilityValue, int encouragementValue) {
        this.flammability[blockId] = flammabilityValue;
        this.encouragement[blockId] = encouragementValue;
    }

    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
        return null;
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public int getRenderType() {
        return 3;
    }

    @Override
    public int quantityDroppedRandom(Random random) {
        return 0;
    }

    @Override
    public int getTickRate() {
        // Base delay. updateTick divides it by the climate scale, while the first tick scheduled
        // when fire is added uses it unscaled.
        return 40;
    }

    // Hot, dry climates make fire spread faster; falls back to neutral scales on failure.
    private double[] getEnvScales(World world, int x, int z) {
        try {
            WorldChunkManager chunkManager = world.getWorldChunkManager();
            chunkManager.loadBlockGeneratorData(x, z, 1, 1);
            double temperature = chunkManager.temperature != null ? chunkManager.temperature[0] : 0.5D;
            double humidity = chunkManager.humidity != null ? chunkManager.humidity[0] : 0.5D;
            if (temperature < 0.0D) {
                temperature = 0.0D;
            }
            if (temperature > 1.0D) {
                temperature = 1.0D;
            }
            if (humidity < 0.0D) {
                humidity = 0.0D;
            }
            if (humidity > 1.0D) {
                humidity = 1.0D;
            }
            // Temperature and humidity are clamped to 0..1, so the scale runs from 0.5 up to 2.0
            // (temperature 1, humidity 0). For example, 0.8 and 0.2 give 0.5 + 1.5*0.64 = 1.46. A
            // missing array counts as 0.5. Both returned entries are the same value.
            double scale = 0.5D + 1.5D * (temperature * (1.0D - humidity));
            return new double[]{scale, scale};
        } catch (Throwable exception) {
            return new double[]{1.0D, 1.0D};
        }
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        int belowId = world.getBlockId(x, y - 1, z);
        // Netherrack or a coal block underneath acts as fuel. Such fire skips the rain, burn-out
        // and old-age removals and always goes on to spread.
        int fuelBelow = belowId == Block.netherrack.blockID || belowId == Block.blockCoal.blockID ? 1 : 0;
        if (!this.canPlaceBlockAt(world, x, y, z)) {
            world.setBlockWithNotify(x, y, z, 0);
        }
        // Rain puts out unfuelled fire when its own cell or any of the four horizontal neighbours
        // is open to rain.
        if (fuelBelow == 0 && world.isRaining() && (world.isExposedToRain(x, y, z) || world.isExposedToRain(x - 1, y, z) || world.isExposedToRain(x + 1, y, z) || world.isExposedToRain(x, y, z - 1) || world.isExposedToRain(x, y, z + 1))) {
            world.setBlockWithNotify(x, y, z, 0);
        } else {
            double[] envScales = this.getEnvScales(world, x, z);
            double tempScale = envScales[0];
            double humidScale = envScales[1];
            int metadata = world.getBlockMetadata(x, y, z);
            // nextInt(3)/2 is 1 only for a draw of 2, so the age rises by one with a one in three
            // chance and stops at 15. The local metadata keeps the age from before this tick.
            if (metadata < 15) {
                world.setBlockMetadata(x, y, z, metadata + random.nextInt(3) / 2);
            }
            // For example, scale 1.46 gives 40/1.46, which is 27 ticks, and scale 0.5 gives 80.
            int tickDelay = (int)(this.getTickRate() / humidScale);
            if (tickDelay < 10) {
                tickDelay = 10;
            } else if (tickDelay > 80) {
                tickDelay = 80;
            }
            world.scheduleBlockUpdate(x, y, z, this.blockID, tickDelay);
            // Without fuel and with no flammable face neighbour, fire survives only on a block
            // that is solid on top, and only up to age 3.
            if (fuelBelow == 0 && !this.isNearFire(world, x, y, z)) {
                if (!world.isBlockSolidOnTop(x, y - 1, z) || metadata > 3) {
                    world.setBlockWithNotify(x, y, z, 0);
                }
            } else if (fuelBelow == 0 && !this.isFlammable(world, x, y - 1, z) && metadata == 15 && random.nextInt(4) == 0) {
                world.setBlockWithNotify(x, y, z, 0);
            } else {
                // Bounds for the draws in trySpread; a larger scale lowers them and raises the
                // chance. Scale 1 gives 300 sideways and 250 vertically, and scale 2 gives 150 and
                // 125. The floor of 1 keeps nextInt valid.
                int horizontalChance = Math.max(1, (int)(300.0D / tempScale));
                int verticalChance = Math.max(1, (int)(250.0D / tempScale));
                this.trySpread(world, x + 1, y, z, horizontalChance, random, metadata);
                this.trySpread(world, x - 1, y, z, horizontalChance, random, metadata);
                this.trySpread(world, x, y - 1, z, verticalChance, random, metadata);
                this.trySpread(world, x, y + 1, z, verticalChance, random, metadata);
                this.trySpread(world, x, y, z - 1, horizontalChance, random, metadata);
                this.trySpread(world, x, y, z + 1, horizontalChance, random, metadata);
                // Scans the 3 by 3 columns from one below to four above the fire, skipping the
                // fire's own cell.
                for (int dx = x - 1; dx <= x + 1; ++dx) {
                    for (int dz = z - 1; dz <= z + 1; ++dz) {
                        for (int dy = y - 1; dy <= y + 4; ++dy) {
                            if (dx != x || dy != y || dz != z) {
                                int range = 100;
                                // Cells more than one above the fire use a wider range, so they
                                // light less often: 200 at two above, 400 at four above.
                                if (dy > y + 1) {
                                    range += (dy - (y + 1)) * 100;
                                }
                                int spreadChance = (int)(this.getNeighborFlammability(world, dx, dy, dz) * tempScale);
                                if (spreadChance > 0) {
                                    // Older fire divides by more. For example, an air cell beside
                                    // a bookshelf (60) at scale 1 gives 100/30 = 3 at age 0,
                                    // passing when nextInt(100) is 0..3, a 4 in 100 chance. At age
                                    // 15 it gives 100/45 = 2.
                                    int spreadValue = (spreadChance + 40) / (metadata + 30);
                                    if (spreadValue > 0 && random.nextInt(range) <= spreadValue && (!world.isRaining() || !world.isExposedToRain(dx, dy, dz)) && !world.isExposedToRain(dx - 1, dy, dz) && !world.isExposedToRain(dx + 1, dy, dz) && !world.isExposedToRain(dx, dy, dz - 1) && !world.isExposedToRain(dx, dy, dz + 1)) {
                                        // nextInt(5)/4 adds one with a one in five chance, so new
                                        // fire is at most one step older.
                                        int newAge = metadata + random.nextInt(5) / 4;
                                        if (newAge > 15) {
                                            newAge = 15;
                                        }
                                        world.setBlockAndMetadata(dx, dy, dz, this.blockID, newAge);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void trySpread(World world, int x, int y, int z, int chance, Random random, int metadata) {
        // For example, planks (20) against a bound of 300 are consumed with a 20 in 300 chance.
        // Air and unlisted ids have 0, so they are never consumed.
        int spreadEncouragement = this.encouragement[world.getBlockId(x, y, z)];
        if (random.nextInt(chance) < spreadEncouragement) {
            boolean wasTnt = world.getBlockId(x, y, z) == Block.tnt.blockID;
            // Young fire more often turns the consumed block into fire: 5 in 10 at age 0, 5 in 25
            // at age 15. Otherwise, or when the cell is open to rain, the cell becomes air.
            if (random.nextInt(metadata + 10) < 5 && !world.isExposedToRain(x, y, z)) {
                int newMeta = metadata + random.nextInt(5) / 4;
                if (newMeta > 15) {
                    newMeta = 15;
                }
                world.setBlockAndMetadata(x, y, z, this.blockID, newMeta);
            } else {
                world.setBlockWithNotify(x, y, z, 0);
            }
            if (wasTnt) {
                ((BlockTNT)Block.tnt).explode(world, x, y, z, 1);
            }
        }
    }

    private boolean isNearFire(World world, int x, int y, int z) {
        return this.isFlammable(world, x + 1, y, z) || this.isFlammable(world, x - 1, y, z) || this.isFlammable(world, x, y - 1, z) || this.isFlammable(world, x, y + 1, z) || this.isFlammable(world, x, y, z - 1) || this.isFlammable(world, x, y, z + 1);
    }

    private int getNeighborFlammability(World world, int x, int y, int z) {
        int result = 0;
        // Unloaded or non-air targets count as zero so the scan never touches them.
        if (!world.isBlockLoaded(x, y, z) || !world.isAirBlock(x, y, z)) {
            return 0;
        }
        // Keeps the largest flammability among the six face neighbours, so the strongest fuel
        // alone sets the chance.
        result = this.maxFlammability(world, x, y, z + 1, result);
        result = this.maxFlammability(world, x, y, z - 1, result);
        result = this.maxFlammability(world, x, y + 1, z, result);
        result = this.maxFlammability(world, x, y - 1, z, result);
        result = this.maxFlammability(world, x - 1, y, z, result);
        result = this.maxFlammability(world, x + 1, y, z, result);
        return result;
    }

    @Override
    public boolean isCollidable() {
        return false;
    }

    public boolean isFlammable(IBlockAccess blockAccess, int x, int y, int z) {
        return this.flammability[blockAccess.getBlockId(x, y, z)] > 0;
    }

    /**
     * This compares flammability values, not encouragement.
     */
    public int maxFlammability(World world, int x, int y, int z, int current) {
        int blockFlammability = this.flammability[world.getBlockId(x, y, z)];
        return blockFlammability > current ? blockFlammability : current;
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        // neighborChanged applies the same two conditions and removes the fire as soon as neither
        // holds.
        return world.isBlockSolidOnTop(x, y - 1, z) || this.isNearFire(world, x, y, z);
    }

    @Override
    public void neighborChanged(World world, int x, int y, int z, int neighborId) {
        if (!world.isBlockSolidOnTop(x, y - 1, z) && !this.isNearFire(world, x, y, z)) {
            world.setBlockWithNotify(x, y, z, 0);
        }
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        // On grass where a torch could stand, the added fire schedules no tick.
        if (world.getBlockId(x, y - 1, z) == Block.grass.blockID && Block.torch.canBlockStay(world, x, y, z)) {
            return;
        }
        if (world.isBlockSolidOnTop(x, y - 1, z) || this.isNearFire(world, x, y, z)) {
            world.scheduleBlockUpdate(x, y, z, this.blockID, this.getTickRate());
        } else {
            world.setBlockWithNotify(x, y, z, 0);
        }
    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
        if (random.nextInt(24) == 0) {
            world.playSoundEffect(x + 0.5F, y + 0.5F, z + 0.5F, "fire.fire", 1.0F + random.nextFloat(), random.nextFloat() * 0.7F + 0.3F);
        }
        // Reads the tables of the shared Block.fire. Supported fire puffs three smokes over the
        // upper half of its cell; otherwise each flammable side or top neighbour gets two puffs
        // within 0.1 of that face.
        if (world.isBlockSolidOnTop(x, y - 1, z) || Block.fire.isFlammable(world, x, y - 1, z)) {
            for (int i = 0; i < 3; ++i) {
                world.spawnParticle("largesmoke", x + random.nextFloat(), y + random.nextFloat() * 0.5F + 0.5F, z + random.nextFloat(), 0.0D, 0.0D, 0.0D);
            }
        } else {
            if (Block.fire.isFlammable(world, x - 1, y, z)) {
                for (int i = 0; i < 2; ++i) {
                    world.spawnParticle("largesmoke", x + random.nextFloat() * 0.1F, y + random.nextFloat(), z + random.nextFloat(), 0.0D, 0.0D, 0.0D);
                }
            }
            if (Block.fire.isFlammable(world, x + 1, y, z)) {
                for (int i = 0; i < 2; ++i) {
                    world.spawnParticle("largesmoke", x + 1 - random.nextFloat() * 0.1F, y + random.nextFloat(), z + random.nextFloat(), 0.0D, 0.0D, 0.0D);
                }
            }
            if (Block.fire.isFlammable(world, x, y, z - 1)) {
                for (int i = 0; i < 2; ++i) {
                    world.spawnParticle("largesmoke", x + random.nextFloat(), y + random.nextFloat(), z + random.nextFloat() * 0.1F, 0.0D, 0.0D, 0.0D);
                }
            }
            if (Block.fire.isFlammable(world, x, y, z + 1)) {
                for (int i = 0; i < 2; ++i) {
                    world.spawnParticle("largesmoke", x + random.nextFloat(), y + random.nextFloat(), z + 1 - random.nextFloat() * 0.1F, 0.0D, 0.0D, 0.0D);
                }
            }
            if (Block.fire.isFlammable(world, x, y + 1, z)) {
                for (int i = 0; i < 2; ++i) {
                    world.spawnParticle("largesmoke", x + random.nextFloat(), y + 1 - random.nextFloat() * 0.1F, z + random.nextFloat(), 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }
}
