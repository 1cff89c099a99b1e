/*
 * Builds overworld chunks from a world seed in two phases. provideChunk reseeds the shared Random
 * from the chunk coordinates and fills a 16x16x128 block array. It runs generateBlocks, which
 * samples a coarse density grid from computeDensity and interpolates it into stone, water and ice.
 * Then buildSurface lays top, filler and bedrock layers, and the cave, ravine and mineshaft
 * carvers cut into the same array. populate runs later against the live world: it reseeds from the
 * world seed and chunk coordinates, then places lakes, ores, plants, liquids and snow. Noise
 * buffers are fields that each call reuses.
 */
package unnamed;

import java.util.Random;

public class ChunkProviderOverworld
implements ChunkProvider
{
/**
 * Shared by the noise generators at construction, then reseeded by provideChunk and populate, so
 * each phase's random sequence depends only on its own seed.
 */
private Random rand;
private NoiseGeneratorOctaves minNoise;
private NoiseGeneratorOctaves maxNoise;
private NoiseGeneratorOctaves mainNoise;
private NoiseGeneratorOctaves sandGravelNoise;
private NoiseGeneratorOctaves surfaceNoise;
public NoiseGeneratorOctaves lowNoise;
public NoiseGeneratorOctaves highNoise;
public NoiseGeneratorOctaves treeNoise;
private World world;
/**
 * Flat density grid laid out x-major, then z, then y, at 5x17x5 = 425 entries; computeDensity
 * allocates it on first use and rewrites it for every chunk.
 */
private double[] densityValues;
/**
 * Holds 256 entries, one per column of the 16x16 chunk, indexed x + z * 16.
 */
private double[] sandValues = new double[256];
private double[] gravelValues = new double[256];
private double[] surfaceDepthValues = new double[256];
private MapGenBase generatorCaves = new MapGenCaves();
private MapGenBase ravineGenerator = new MapGenRavine();
private MapGenBase miniShaftGenerator = new MapGenMiniShaft();
private BiomeGenBase[] biomesForGen;
/**
 * Scratch buffers handed back to the noise generators each call and replaced by what they return.
 */
double[] mainNoiseValues;
double[] minLimitValues;
double[] maxLimitValues;
double[] lowNoiseValues;
double[] highNoiseValues;
int[][] heightMap = new int[32][32];
private double[] biomeTemperatures;

public ChunkProviderOverworld(World world, long seed)
{
this.world = world;
this.rand = new Random(seed);
this.minNoise = new NoiseGeneratorOctaves(this.rand, 16);
this.maxNoise = new NoiseGeneratorOctaves(this.rand, 16);
this.mainNoise = new NoiseGeneratorOctaves(this.rand, 8);
this.sandGravelNoise = new NoiseGeneratorOctaves(this.rand, 4);
this.surfaceNoise = new NoiseGeneratorOctaves(this.rand, 4);
this.lowNoise = new NoiseGeneratorOctaves(this.rand, 10);
this.highNoise = new NoiseGeneratorOctaves(this.rand, 16);
this.treeNoise = new NoiseGeneratorOctaves(this.rand, 8);
}

/**
 * Turns the density grid into raw terrain: each 4x8x4 block cell is filled by trilinear
 * interpolation between its eight grid corners, with positive density becoming stone and the rest
 * water, ice or air.
 */
public void generateBlocks(int chunkX, int chunkZ, byte[] blocks, BiomeGenBase[] biomes, double[] temperatures) {
	int cellsPerChunk = 4;
	int seaLevel = 64;
	int xSize = cellsPerChunk + 1;
	int ySize = 17;
	int zSize = cellsPerChunk + 1;
	// Offsets are in cell units, so chunk 2 starts at grid x 8, and the 5-wide grid shares its
	// edge samples with the neighbouring chunk.
	this.densityValues = this.computeDensity(this.densityValues, chunkX * cellsPerChunk, 0, chunkZ * cellsPerChunk, xSize, ySize, zSize);

	// Interpolate the coarse density grid down to single blocks
	for(int cellX = 0; cellX < cellsPerChunk; ++cellX) {
		for(int cellZ = 0; cellZ < cellsPerChunk; ++cellZ) {
			for(int cellY = 0; cellY < 16; ++cellY) {
				// One eighth, because each vertical cell spans 8 blocks; 16 cells times 8 gives
				// the 128-block height.
				double yStep = 0.125D;
				// The four bottom corners of the cell; the first digit is the x side and the
				// second the z side.
				double density00 = this.densityValues[((cellX + 0) * zSize + cellZ + 0) * ySize + cellY + 0];
				double density01 = this.densityValues[((cellX + 0) * zSize + cellZ + 1) * ySize + cellY + 0];
				double density10 = this.densityValues[((cellX + 1) * zSize + cellZ + 0) * ySize + cellY + 0];
				double density11 = this.densityValues[((cellX + 1) * zSize + cellZ + 1) * ySize + cellY + 0];
				// Per-block vertical increments, added to the corner values after each of the 8
				// sub-layers.
				double delta00 = (this.densityValues[((cellX + 0) * zSize + cellZ + 0) * ySize + cellY + 1] - density00) * yStep;
				double delta01 = (this.densityValues[((cellX + 0) * zSize + cellZ + 1) * ySize + cellY + 1] - density01) * yStep;
				double delta10 = (this.densityValues[((cellX + 1) * zSize + cellZ + 0) * ySize + cellY + 1] - density10) * yStep;
				double delta11 = (this.densityValues[((cellX + 1) * zSize + cellZ + 1) * ySize + cellY + 1] - density11) * yStep;

				for(int subY = 0; subY < 8; ++subY) {
					double xStep = 0.25D;
					double densityX0 = density00;
					double densityX1 = density01;
					// One quarter, since a cell spans 4 blocks in x and in z.
					double deltaX0 = (density10 - density00) * xStep;
					double deltaX1 = (density11 - density01) * xStep;

					for(int subX = 0; subX < 4; ++subX) {
						// Addition binds before shifts, so this is (x << 11) | (z << 7) | y, or x
						// * 2048 + z * 128 + y within the 32768-block array.
						int index = subX + cellX * 4 << 11 | 0 + cellZ * 4 << 7 | cellY * 8 + subY;
						// Adding 128 moves one block along z in that layout.
						int indexStep = 128;
						double zStep = 0.25D;
						double density = densityX0;
						double deltaZ = (densityX1 - densityX0) * zStep;

						for(int subZ = 0; subZ < 4; ++subZ) {
							// The temperature array is read as x * 16 + z over the chunk's 16x16
							// columns.
							double temperature = temperatures[(cellX * 4 + subX) * 16 + cellZ * 4 + subZ];
							int blockId = 0;
							// Everything below y 64 starts as water; only the top water layer at y
							// 63 freezes, and only where temperature is under 0.5.
							if(cellY * 8 + subY < seaLevel) {
								if(temperature < 0.5D && cellY * 8 + subY >= seaLevel - 1) {
									blockId = Block.ice.blockID;
								} else {
									blockId = Block.stillWater.blockID;
								}
							}

							// Solid density overrides the water choice, so water remains only in
							// empty space below sea level.
							if(density > 0.0D) {
								blockId = Block.stone.blockID;
							}

							blocks[index] = (byte)blockId;
							index += indexStep;
							density += deltaZ;
						}

						densityX0 += deltaX0;
						densityX1 += deltaX1;
					}

					density00 += delta00;
					density01 += delta01;
					density10 += delta10;
					density11 += delta11;
				}
			}
		}
	}

}

/**
 * Scans each column from y 127 down, replacing the first stone under air with a top block and the
 * next depth stones with a filler block, and scattering bedrock near y 0.
 */
public void buildSurface(int chunkX, int chunkZ, byte[] blocks, BiomeGenBase[] biomes) {
	int seaLevel = 64;
	double noiseScale = 0.03125D;
	// Both passes use the same generator at 1/32 scale; the gravel pass samples an x-z plane
	// shifted to y 109.0134, so its pattern differs from sand's.
	this.sandValues = this.sandGravelNoise.generateNoiseOctaves(this.sandValues, chunkX * 16, chunkZ * 16, 0.0D, 16, 16, 1, noiseScale, noiseScale, 1.0D);
	this.gravelValues = this.sandGravelNoise.generateNoiseOctaves(this.gravelValues, chunkX * 16, 109.0134D, chunkZ * 16, 16, 1, 16, noiseScale, 1.0D, noiseScale);
	this.surfaceDepthValues = this.surfaceNoise.generateNoiseOctaves(this.surfaceDepthValues, chunkX * 16, chunkZ * 16, 0.0D, 16, 16, 1, noiseScale * 2.0D, noiseScale * 2.0D, noiseScale * 2.0D);

	for(int x = 0; x < 16; ++x) {
		for(int z = 0; z < 16; ++z) {
			BiomeGenBase biome = biomes[x + z * 16];
			// The random jitter of up to 0.2 blurs the thresholds: sand needs noise above 0,
			// gravel above 3.
			boolean sand = this.sandValues[x + z * 16] + this.rand.nextDouble() * 0.2D > 0.0D;
			boolean gravel = this.gravelValues[x + z * 16] + this.rand.nextDouble() * 0.2D > 3.0D;
			// For example, noise 3.0 and a draw of 0.5 give 3.0 / 3 + 3 + 0.125 = 4.125, truncated
			// to 4 filler blocks.
			int depth = (int)(this.surfaceDepthValues[x + z * 16] / 3.0D + 3.0D + this.rand.nextDouble() * 0.25D);
			// -1 means no stone run is in progress, so the next stone met is the topmost of a run.
			int remaining = -1;
			byte topBlock = biome.topBlock;
			byte fillerBlock = biome.fillerBlock;

			for(int y = 127; y >= 0; --y) {
				// Here a column's base index is z * 2048 + x * 128.
				int index = (z * 16 + x) * 128 + y;
				// The random bound is drawn for every y, so y 0 is always bedrock and y 1 to 4
				// each have a shrinking chance of it.
				if(y <= 0 + this.rand.nextInt(5)) {
					blocks[index] = (byte)Block.bedrock.blockID;
				} else {
					byte current = blocks[index];
					if(current == 0) {
						// Air ends the current run, so stone lower down under a cave gets its own
						// top layer.
						remaining = -1;
					} else if(current == Block.stone.blockID) {
						if(remaining == -1) {
							// A depth of zero or less gives bare stone with an air top.
							if(depth <= 0) {
								topBlock = 0;
								fillerBlock = (byte)Block.stone.blockID;
							} else if(y >= seaLevel - 4 && y <= seaLevel + 1) {
								topBlock = biome.topBlock;
								fillerBlock = biome.fillerBlock;
								if(gravel) {
									topBlock = 0;
								}

								if(gravel) {
									fillerBlock = (byte)Block.gravel.blockID;
								}

								if(sand) {
									topBlock = (byte)Block.sand.blockID;
								}

								if(sand) {
									fillerBlock = (byte)Block.sand.blockID;
								}
							}

							// An air top below sea level becomes water, which fills the gap where
							// a gravel top was removed.
							if(y < seaLevel && topBlock == 0) {
								topBlock = (byte)Block.stillWater.blockID;
							}

							remaining = depth;
							// Only tops at y 63 or higher get the top block; deeper tops are
							// filler.
							if(y >= seaLevel - 1) {
								blocks[index] = topBlock;
							} else {
								blocks[index] = fillerBlock;
							}
						} else if(remaining > 0) {
							--remaining;
							blocks[index] = fillerBlock;
							// When a sand run ends, 0 to 3 more blocks of sandstone follow.
							if(remaining == 0 && fillerBlock == Block.sand.blockID) {
								remaining = this.rand.nextInt(4);
								fillerBlock = (byte)Block.sandStone.blockID;
							}
						}
					}
				}
			}
		}
	}

}

/**
 * Generates a fresh chunk on each call; nothing is cached here.
 */
@Override
public Chunk loadChunk(int chunkX, int chunkZ)
{
return this.provideChunk(chunkX, chunkZ);
}

@Override
public Chunk provideChunk(int chunkX, int chunkZ)
{
// Seeding from coordinates makes the surface and carvers give the same result for a chunk whatever
// order chunks are built in.
this.rand.setSeed((long)chunkX * 341873128712L + (long)chunkZ * 132897987541L);
// 16 x 16 x 128 = 32768 blocks, one byte each.
byte[] blocks = new byte[32768];
Chunk chunk = new Chunk(this.world, blocks, chunkX, chunkZ);
this.biomesForGen = this.world.getWorldChunkManager().getBiomesForGeneration(this.biomesForGen, chunkX * 16, chunkZ * 16, 16, 16);
double[] temperatures = this.world.getWorldChunkManager().temperature;
// Order matters: buildSurface only recognises stone placed by generateBlocks, and the carvers run
// last so they cut through the finished surface.
this.generateBlocks(chunkX, chunkZ, blocks, this.biomesForGen, temperatures);
this.buildSurface(chunkX, chunkZ, blocks, this.biomesForGen);
this.generatorCaves.generate(this, this.world, chunkX, chunkZ, blocks);
this.ravineGenerator.generate(this, this.world, chunkX, chunkZ, blocks);
this.miniShaftGenerator.generate(this, this.world, chunkX, chunkZ, blocks);
chunk.generateSkylightMap();
return chunk;
}

/**
 * Fills a 3D density grid for one chunk by blending two limit noises with a selector noise, then
 * subtracting a height-dependent offset. Each column picks its offset from a fixed plateau profile
 * or from climate and two 2D noises. The last three y levels fade to -10.
 */
private double[] computeDensity(double[] densities, int xOffset, int yOffset, int zOffset, int xSize, int ySize, int zSize)
{
// Reuses the array passed in; callers must pass back the same-sized grid.
if(densities == null)
{
densities = new double[xSize * ySize * zSize];
}

double horizontalScale = 684.412D;
double verticalScale = 684.412D;
double[] temperatures = this.world.getWorldChunkManager().temperature;
double[] humidities = this.world.getWorldChunkManager().humidity;
// The 2D noises hold one value per grid column, indexed by columnIndex = x * zSize + z.
this.lowNoiseValues = this.lowNoise.generateNoiseOctaves2d(this.lowNoiseValues, xOffset, zOffset, xSize, zSize, 1.121D, 1.121D, 0.5D);
this.highNoiseValues = this.highNoise.generateNoiseOctaves2d(this.highNoiseValues, xOffset, zOffset, xSize, zSize, 200.0D, 200.0D, 0.5D);
this.mainNoiseValues = this.mainNoise.generateNoiseOctaves(this.mainNoiseValues, xOffset, yOffset, zOffset, xSize, ySize, zSize, horizontalScale / 80.0D, verticalScale / 160.0D, horizontalScale / 80.0D);
this.minLimitValues = this.minNoise.generateNoiseOctaves(this.minLimitValues, xOffset, yOffset, zOffset, xSize, ySize, zSize, horizontalScale, verticalScale, horizontalScale);
this.maxLimitValues = this.maxNoise.generateNoiseOctaves(this.maxLimitValues, xOffset, yOffset, zOffset, xSize, ySize, zSize, horizontalScale, verticalScale, horizontalScale);
// index walks the 3D grid in x, z, y order, matching the layout generateBlocks reads.
int index = 0;
int columnIndex = 0;
// Integer division: 16 / 5 = 3, so blockX takes the values 1, 4, 7, 10 and 13 for the climate
// lookup.
int cellSize = 16 / xSize;

for(int x = 0; x < xSize; ++x) {
	int blockX = x * cellSize + cellSize / 2;

	for(int z = 0; z < zSize; ++z) {
		double columnNoise = this.lowNoiseValues[columnIndex];
		boolean flattened = false;
		int plateauType = 0;
		// Narrow bands of low noise mark special columns: two plateau heights, and a third band
		// that is flattened but handled in the climate branch.
		if(columnNoise > -454.0D && columnNoise < -450.0D) {
			flattened = true;
			plateauType = 2;
		} else if(columnNoise > -401.0D && columnNoise < -400.0D) {
			flattened = true;
			plateauType = 1;
		} else if(columnNoise > 490.0D && columnNoise < 500.0D) {
			flattened = true;
		}

		if(flattened && plateauType != 0) {
			// Plateau columns use a fixed height profile instead of the climate-based one
			for(int y = 0; y < ySize; ++y) {
				int baseHeight = 128;
				int plateauHeight;
				double plateauDepth;
				switch(plateauType) {
				case 1:
					plateauHeight = baseHeight - 60;
					plateauDepth = -20.0D;
					break;
				case 2:
					plateauHeight = baseHeight - 20;
					plateauDepth = -30.0D;
					break;
				default:
					plateauHeight = baseHeight;
					plateauDepth = -40.0D;
					break;
				}

				double offset;
				// For type 1, height 68: y 0 to 7 get -20 and stay solid, y 8 (block 64) gets -20
				// * 0.4 * 4 / 8 = -4, and y 9 and above get +15, which pushes density toward air.
				if(y * 8 < plateauHeight - 8) {
					offset = plateauDepth;
				} else if(y * 8 < plateauHeight) {
					offset = plateauDepth * 0.4D * ((double)(plateauHeight - y * 8) / 8.0D);
				} else {
					offset = 15.0D;
				}

				double minValue = this.minLimitValues[index] / 512.0D;
				double maxValue = this.maxLimitValues[index] / 512.0D;
				// Maps selector noise from [-10, 10] onto [0, 1]; values outside that range pick
				// one limit noise outright.
				double blend = (this.mainNoiseValues[index] / 10.0D + 1.0D) / 2.0D;
				double density;
				if(blend < 0.0D) {
					density = minValue;
				} else if(blend > 1.0D) {
					density = maxValue;
				} else {
					density = minValue + (maxValue - minValue) * blend;
				}

				density -= offset;
				// For ySize 17 this applies at y 14, 15 and 16 with weights 1/3, 2/3 and 1, so the
				// top sample is always -10.
				if(y > ySize - 4) {
					double fade = (float)(y - (ySize - 4)) / 3.0F;
					density = density * (1.0D - fade) + -10.0D * fade;
				}

				densities[index] = density;
				++index;
			}
		} else {
			int blockZ = z * cellSize + cellSize / 2;
			double heightCenter = 0.0D;
			// Climate is 1 - (1 - humidity * temperature)^4: for humidity * temperature 0.5, it is
			// 1 - 0.0625 = 0.9375.
			double temperature = temperatures[blockX * 16 + blockZ];
			double dryness = 1.0D - humidities[blockX * 16 + blockZ] * temperature;
			double drynessSquared = dryness * dryness;
			double climate = 1.0D - drynessSquared * drynessSquared;
			double lowFactor = (columnNoise + 256.0D) / 512.0D;
			double heightScale;
			// The third band gets a tiny negative scale with centre 0, so for y above 0 the offset
			// is a large negative number and the column stays solid up to the top fade.
			if(flattened) {
				heightScale = lowFactor * -0.01D;
			} else {
				double scale = lowFactor * climate;
				if(scale > 1.0D) {
					scale = 1.0D;
				}

				// Negative high noise is folded to a positive value at 0.3 strength.
				double highFactor = this.highNoiseValues[columnIndex] / 8000.0D;
				if(highFactor < 0.0D) {
					highFactor = -highFactor * 0.3D;
				}

				// Below zero, the depth lies between -1 / 1.4 / 2, about -0.357, and 0, and scale
				// drops to 0 to flatten the terrain; otherwise depth lies between 0 and 0.125.
				double depthFactor = highFactor * 3.0D - 2.0D;
				double depth;
				if(depthFactor < 0.0D) {
					double clamped = depthFactor / 2.0D;
					if(clamped < -1.0D) {
						clamped = -1.0D;
					}

					depth = clamped / 1.4D / 2.0D;
					scale = 0.0D;
				} else {
					if(depthFactor > 1.0D) {
						depthFactor = 1.0D;
					}

					depth = depthFactor / 8.0D;
				}

				if(scale < 0.0D) {
					scale = 0.0D;
				}

				heightScale = scale + 0.5D;
				// With ySize 17 the centre is 8.5 + depth * 4.25, so depth 0.125 gives about 9.03,
				// roughly block 72.
				heightCenter = ySize / 2.0D + depth * ySize / 16.0D * 4.0D;
			}

			for(int y = 0; y < ySize; ++y) {
				// With centre 8.5 and scale 1, y 12 subtracts 42, while y 4 gives -54, quadrupled
				// to -216, making density far more solid below the centre.
				double offset = (y - heightCenter) * 12.0D / heightScale;
				if(offset < 0.0D) {
					offset *= 4.0D;
				}

				double minValue = this.minLimitValues[index] / 512.0D;
				double maxValue = this.maxLimitValues[index] / 512.0D;
				double blend = (this.mainNoiseValues[index] / 10.0D + 1.0D) / 2.0D;
				double density;
				if(blend < 0.0D) {
					density = minValue;
				} else if(blend > 1.0D) {
					density = maxValue;
				} else {
					density = minValue + (maxValue - minValue) * blend;
				}

				density -= offset;
				if(y > ySize - 4) {
					double fade = (float)(y - (ySize - 4)) / 3.0F;
					density = density * (1.0D - fade) + -10.0D * fade;
				}

				densities[index] = density;
				++index;
			}
		}

		++columnIndex;
	}
}

return densities;
}

@Override
public boolean chunkExists(int chunkX, int chunkZ)
{
// Reports every chunk as present, since any chunk can be generated on demand.
return true;
}

/**
 * Decorates a generated chunk in the live world: it derives a per-chunk seed from the world seed,
 * then places features in the 16x16 area offset by 8 blocks, using a single biome sampled for the
 * whole area.
 */
@Override
public void populate(ChunkProvider provider, int chunkX, int chunkZ)
{
// Set for the whole decoration pass and cleared at the end.
BlockSand.populating = true;
int blockX = chunkX * 16;
int blockZ = chunkZ * 16;
// The biome is read at the far corner of the area that the +8 offsets below cover.
BiomeGenBase biome = this.world.getWorldChunkManager().getBiomeGenAt(blockX + 16, blockZ + 16);
this.rand.setSeed(this.world.getSeed());
// Halving and doubling clears the low bit and adding 1 makes the multiplier odd: 10 becomes 11, -4
// becomes -3.
long xSeed = this.rand.nextLong() / 2L * 2L + 1L;
long zSeed = this.rand.nextLong() / 2L * 2L + 1L;
// Addition binds before XOR, so this is (chunkX * xSeed + chunkZ * zSeed) ^ worldSeed.
this.rand.setSeed((long)chunkX * xSeed + (long)chunkZ * zSeed ^ this.world.getSeed());
double noiseScale = 0.25D;

if(biome != BiomeGenBase.desert && this.rand.nextInt(6) == 0)
{
// The +8 shift places features from blockX + 8 to blockX + 23, reaching into the chunks on the +x
// and +z sides.
int x = blockX + this.rand.nextInt(16) + 8;
int y = 20 + this.rand.nextInt(108);
int z = blockZ + this.rand.nextInt(16) + 8;
new LakeGenerator(Block.stillWater.blockID).generate(this.world, this.rand, x, y, z);
}

if(this.rand.nextInt(8) == 0)
{
int x = blockX + this.rand.nextInt(16) + 8;
// A random bound from 8 to 127 biases y toward low values.
int y = this.rand.nextInt(this.rand.nextInt(120) + 8);
int z = blockZ + this.rand.nextInt(16) + 8;
// Lava lakes above y 64 survive only one time in five.
if(y < 64 || this.rand.nextInt(5) == 0)
{
new LakeGenerator(Block.stillLava.blockID).generate(this.world, this.rand, x, y, z);
}
}

for(int i = 0; i < 8; ++i)
{
int x = blockX + this.rand.nextInt(16) + 8;
int y = this.rand.nextInt(128);
int z = blockZ + this.rand.nextInt(16) + 8;
new DungeonFeature().generate(this.world, this.rand, x, y, z);
}

if(this.rand.nextInt(15) == 0)
{
int x = blockX + this.rand.nextInt(16) + 8;
int y = 20 + this.rand.nextInt(30);
int z = blockZ + this.rand.nextInt(16) + 8;
new WorldGenSpiderNest().generate(this.world, this.rand, x, y, z);
}

// Draws positions within the chunk itself, without the +8 shift.
for(int i = 0; i < 10; ++i)
{
int x = blockX + this.rand.nextInt(16);
int y = this.rand.nextInt(88) + 40;
int z = blockZ + this.rand.nextInt(16);
new BlobFeature(32).generate(this.world, this.rand, x, y, z);
}

for(int i = 0; i < 15; ++i)
{
int x = blockX + this.rand.nextInt(16);
int y = 16 + this.rand.nextInt(112);
int z = blockZ + this.rand.nextInt(16);
new WorldGenMinable(Block.dirt.blockID, 32).generate(this.world, this.rand, x, y, z);
}

for(int i = 0; i < 10; ++i)
{
int x = blockX + this.rand.nextInt(16);
int y = this.rand.nextInt(128);
int z = blockZ + this.rand.nextInt(16);
new WorldGenMinable(Block.gravel.blockID, 32).generate(this.world, this.rand, x, y, z);
}

for(int i = 0; i < 20; ++i)
{
int x = blockX + this.rand.nextInt(16);
int y = this.rand.nextInt(128);
int z = blockZ + this.rand.nextInt(16);
new WorldGenMinable(Block.oreCoal.blockID, 16).generate(this.world, this.rand, x, y, z);
}

for(int i = 0; i < 15; ++i)
{
int x = blockX + this.rand.nextInt(16);
// The sum of two draws from 0 to 30 gives y from 0 to 60, most often near 30.
int y = this.rand.nextInt(31) + this.rand.nextInt(31);
int z = blockZ + this.rand.nextInt(16);
new WorldGenMinable(Block.oreIron.blockID, 8).generate(this.world, this.rand, x, y, z);
}

for(int i = 0; i < 2; ++i)
{
int x = blockX + this.rand.nextInt(16);
int y = this.rand.nextInt(128);
int z = blockZ + this.rand.nextInt(16);
new WorldGenMinable(Block.oreGold.blockID, 6).generate(this.world, this.rand, x, y, z);
}

for(int i = 0; i < 2; ++i)
{
int x = blockX + this.rand.nextInt(16);
// This second gold pass only reaches y 80 to 127, adding to the full-height pass above.
int y = 80 + this.rand.nextInt(48);
int z = blockZ + this.rand.nextInt(16);
new WorldGenMinable(Block.oreGold.blockID, 6).generate(this.world, this.rand, x, y, z);
}

for(int i = 0; i < 8; ++i)
{
int x = blockX + this.rand.nextInt(16);
int y = this.rand.nextInt(16);
int z = blockZ + this.rand.nextInt(16);
new WorldGenMinable(Block.oreRedstone.blockID, 7).generate(this.world, this.rand, x, y, z);
}

for(int i = 0; i < 1; ++i)
{
int x = blockX + this.rand.nextInt(16);
int y = this.rand.nextInt(16);
int z = blockZ + this.rand.nextInt(16);
new WorldGenMinable(Block.oreDiamond.blockID, 7).generate(this.world, this.rand, x, y, z);
}

for(int i = 0; i < 2; ++i)
{
int x = blockX + this.rand.nextInt(16);
int y = 54 + this.rand.nextInt(16);
int z = blockZ + this.rand.nextInt(16);
new WorldGenMinable(Block.oreLapis.blockID, 6).generate(this.world, this.rand, x, y, z);
}

noiseScale = 0.5D;
// For example, noise 0 and a draw of 0.5 give (0 + 2 + 4) / 3 = 2.
int treeBase = (int)((this.treeNoise.sampleNoise(blockX * noiseScale, blockZ * noiseScale) / 8.0D + this.rand.nextDouble() * 4.0D + 4.0D) / 3.0D);
int treeCount = 0;
// Drawn for every biome, so the random sequence stays the same whichever biome applies.
if(this.rand.nextInt(10) == 0)
{
++treeCount;
}

if(biome == BiomeGenBase.forest)
{
treeCount += treeBase + 5;
}

if(biome == BiomeGenBase.rainforest)
{
treeCount += treeBase + 5;
}

if(biome == BiomeGenBase.seasonalForest)
{
treeCount += treeBase + 2;
}

if(biome == BiomeGenBase.taiga)
{
treeCount += treeBase + 5;
}

// Subtracting 20 leaves the count negative, so the tree loop does not run in these biomes.
if(biome == BiomeGenBase.desert)
{
treeCount -= 20;
}

if(biome == BiomeGenBase.tundra)
{
treeCount -= 20;
}

if(biome == BiomeGenBase.plains)
{
treeCount -= 20;
}

// Set last, so it overrides the 1-in-10 extra tree.
if(biome == BiomeGenBase.shrubland)
{
treeCount = 0;
}

for(int i = 0; i < treeCount; ++i)
{
int x = blockX + this.rand.nextInt(16) + 8;
int z = blockZ + this.rand.nextInt(16) + 8;
WorldGenerator treeGenerator = biome.getRandomTreeGenerator(this.rand);
treeGenerator.setScale(1.0D, 1.0D, 1.0D);
// Trees are rooted at the world's current height for that column.
treeGenerator.generate(this.world, this.rand, x, this.world.getHeightValue(x, z), z);
}

if(biome == BiomeGenBase.shrubland)
{
int shrubCount = 1 + this.rand.nextInt(3);

for(int i = 0; i < shrubCount; ++i)
{
int x = blockX + this.rand.nextInt(16) + 8;
int z = blockZ + this.rand.nextInt(16) + 8;
int y = this.world.getHeightValue(x, z);
new WorldGenShrub().generate(this.world, this.rand, x, y, z);
}
}

int flowerCount = 0;
if(biome == BiomeGenBase.forest)
{
flowerCount = 2;
}

if(biome == BiomeGenBase.seasonalForest)
{
flowerCount = 4;
}

if(biome == BiomeGenBase.taiga)
{
flowerCount = 2;
}

if(biome == BiomeGenBase.plains)
{
flowerCount = 3;
}

for(int i = 0; i < flowerCount; ++i)
{
int x = blockX + this.rand.nextInt(16) + 8;
int y = this.rand.nextInt(128);
int z = blockZ + this.rand.nextInt(16) + 8;
new BlockPatchGen(Block.flower.blockID).generate(this.world, this.rand, x, y, z);
}

int grassCount = 0;
if(biome == BiomeGenBase.forest)
{
grassCount = 2;
}

if(biome == BiomeGenBase.rainforest)
{
grassCount = 10;
}

if(biome == BiomeGenBase.seasonalForest)
{
grassCount = 2;
}

if(biome == BiomeGenBase.taiga)
{
grassCount = 1;
}

if(biome == BiomeGenBase.plains)
{
grassCount = 10;
}

for(int i = 0; i < grassCount; ++i)
{
int grassType = 1;
// In rainforest, type 2 is chosen two times in three.
if(biome == BiomeGenBase.rainforest && this.rand.nextInt(3) != 0)
{
grassType = 2;
}

int x = blockX + this.rand.nextInt(16) + 8;
int y = this.rand.nextInt(128);
int z = blockZ + this.rand.nextInt(16) + 8;
new WorldGenTallGrass(Block.tallGrass.blockID, grassType).generate(this.world, this.rand, x, y, z);
}

int deadBushCount = 0;
if(biome == BiomeGenBase.desert)
{
deadBushCount = 2;
}

for(int i = 0; i < deadBushCount; ++i)
{
int x = blockX + this.rand.nextInt(16) + 8;
int y = this.rand.nextInt(128);
int z = blockZ + this.rand.nextInt(16) + 8;
new WorldGenMushroom(Block.deadBush.blockID).generate(this.world, this.rand, x, y, z);
}

if(this.rand.nextInt(2) == 0)
{
int x = blockX + this.rand.nextInt(16) + 8;
int y = this.rand.nextInt(128);
int z = blockZ + this.rand.nextInt(16) + 8;
new BlockPatchGen(Block.rose.blockID).generate(this.world, this.rand, x, y, z);
}

if(this.rand.nextInt(4) == 0)
{
int x = blockX + this.rand.nextInt(16) + 8;
int y = this.rand.nextInt(128);
int z = blockZ + this.rand.nextInt(16) + 8;
new BlockPatchGen(Block.brownMushroom.blockID).generate(this.world, this.rand, x, y, z);
}

if(this.rand.nextInt(8) == 0)
{
int x = blockX + this.rand.nextInt(16) + 8;
int y = this.rand.nextInt(128);
int z = blockZ + this.rand.nextInt(16) + 8;
new BlockPatchGen(Block.redMushroom.blockID).generate(this.world, this.rand, x, y, z);
}

for(int i = 0; i < 10; ++i)
{
int x = blockX + this.rand.nextInt(16) + 8;
int y = this.rand.nextInt(128);
int z = blockZ + this.rand.nextInt(16) + 8;
new WorldGenReed().generate(this.world, this.rand, x, y, z);
}

if(this.rand.nextInt(32) == 0)
{
int x = blockX + this.rand.nextInt(16) + 8;
int y = this.rand.nextInt(128);
int z = blockZ + this.rand.nextInt(16) + 8;
new WorldGenPumpkin().generate(this.world, this.rand, x, y, z);
}

int cactusCount = 0;
if(biome == BiomeGenBase.desert)
{
cactusCount += 10;
}

for(int i = 0; i < cactusCount; ++i)
{
int x = blockX + this.rand.nextInt(16) + 8;
int y = this.rand.nextInt(128);
int z = blockZ + this.rand.nextInt(16) + 8;
new WorldGenCactus().generate(this.world, this.rand, x, y, z);
}

if(this.rand.nextInt(32) == 0)
{
int x = blockX + this.rand.nextInt(16) + 8;
int y = 64;
int z = blockZ + this.rand.nextInt(16) + 8;
new WorldGenSponge().generate(this.world, this.rand, x, y, z);
}

// Lily pads on the still water at the sea surface.
new WorldGenWaterlily().generate(this.world, this.rand, blockX + this.rand.nextInt(16) + 8, 64, blockZ + this.rand.nextInt(16) + 8);

int vineCount;
if(biome == BiomeGenBase.rainforest)
{
vineCount = 4;
}
else
{
vineCount = 0;
}

for(int i = 0; i < vineCount; ++i)
{
int x = blockX + this.rand.nextInt(16) + 8;
int y = this.rand.nextInt(70) + 58;
int z = blockZ + this.rand.nextInt(16) + 8;
new WorldGenVines().generate(this.world, this.rand, x, y, z);
}

for(int i = 0; i < 50; ++i)
{
int x = blockX + this.rand.nextInt(16) + 8;
// Same low-biased height as the lava lake; 50 attempts per chunk.
int y = this.rand.nextInt(this.rand.nextInt(120) + 8);
int z = blockZ + this.rand.nextInt(16) + 8;
new WorldGenOreVein(Block.flowingWater.blockID).generate(this.world, this.rand, x, y, z);
}

for(int i = 0; i < 20; ++i)
{
int x = blockX + this.rand.nextInt(16) + 8;
// Three nested bounds bias lava even lower than water.
int y = this.rand.nextInt(this.rand.nextInt(this.rand.nextInt(112) + 8) + 8);
int z = blockZ + this.rand.nextInt(16) + 8;
new WorldGenOreVein(Block.flowingLava.blockID).generate(this.world, this.rand, x, y, z);
}

// Temperatures cover the same offset 16x16 area and are indexed localX * 16 + localZ.
this.biomeTemperatures = this.world.getWorldChunkManager().getTemperatures(this.biomeTemperatures, blockX + 8, blockZ + 8, 16, 16);

// Cover cold, exposed solid ground with snow
for(int x = blockX + 8; x < blockX + 8 + 16; ++x) {
	for(int z = blockZ + 8; z < blockZ + 8 + 16; ++z) {
		int localX = x - (blockX + 8);
		int localZ = z - (blockZ + 8);
		int y = this.world.getPrecipitationHeight(x, z);
		// Height cools the value by 0.3 per 64 blocks above y 64: temperature 0.6 at y 96 gives
		// 0.6 - 0.15 = 0.45, below 0.5, so snow lands on solid, non-ice ground under air.
		if(this.biomeTemperatures[localX * 16 + localZ] - (y - 64) / 64.0D * 0.3D < 0.5D && y > 0 && y < 128 && this.world.isAirBlock(x, y, z) && this.world.getBlockMaterial(x, y - 1, z).isSolid() && this.world.getBlockId(x, y - 1, z) != Block.ice.blockID) {
			this.world.setBlock(x, y, z, Block.snow.blockID);
		}
	}
}

BlockSand.populating = false;
}

@Override
public boolean saveChunks(boolean saveAll, IProgressUpdate progress)
{
// Nothing is written, and it always reports success.
return true;
}

@Override
public boolean canSave()
{
return false;
}

@Override
public boolean canDrop()
{
return true;
}

@Override
public String getName()
{
	return "RandomLevelSource";
}
}
