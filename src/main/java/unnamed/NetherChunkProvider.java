/*
 * Builds nether chunks from a seed. provideChunk reseeds rand per chunk, fills a 16x128x16 byte
 * array with netherrack, lava and air from an interpolated density grid, lays bedrock and the
 * surface layers, runs NetherTerrainGenerator, and wraps the result in a Chunk. populate later
 * adds lava, quartz, fire, glowstone and mushrooms, drawing from the same rand, which it does not
 * reseed. Noise arrays are kept in fields and reused between calls. Nothing is saved: canSave is
 * false.
 */
package unnamed;

import java.util.Random;

public class NetherChunkProvider implements ChunkProvider {
	private Random rand;
	private NoiseGeneratorOctaves minNoise;
	private NoiseGeneratorOctaves maxNoise;
	private NoiseGeneratorOctaves mainNoise;
	private NoiseGeneratorOctaves sandGravelNoise;
	private NoiseGeneratorOctaves surfaceNoise;
	public NoiseGeneratorOctaves scaleNoise;
	public NoiseGeneratorOctaves detailNoise;
	
	private World world;
	
	private double[] noiseBuffer;
	/**
	 * Each 256-entry buffer holds one value per column of the 16x16 chunk, indexed x + z*16.
	 */
	private double[] sandNoise = new double[256];
	private double[] gravelNoise = new double[256];
	private double[] depthBuffer = new double[256];
	
	private MapGenBase terrainGenerator = new NetherTerrainGenerator();
	
	double[] mainNoiseValues;
	double[] minLimitValues;
	double[] maxLimitValues;
	double[] scaleNoiseValues;
	double[] detailNoiseValues;
	
	/**
	 * All generators draw from one seeded Random in a fixed order, so reordering them changes all
	 * terrain for a seed.
	 */
	public NetherChunkProvider(World world, long seed) {
		this.world = world;
		rand = new Random(seed);
		minNoise = new NoiseGeneratorOctaves(rand, 16);
		maxNoise = new NoiseGeneratorOctaves(rand, 16);
		mainNoise = new NoiseGeneratorOctaves(rand, 8);
		sandGravelNoise = new NoiseGeneratorOctaves(rand, 4);
		surfaceNoise = new NoiseGeneratorOctaves(rand, 4);
		scaleNoise = new NoiseGeneratorOctaves(rand, 10);
		detailNoise = new NoiseGeneratorOctaves(rand, 16);
	}
	
	public void fillTerrain(int chunkX, int chunkZ, byte[] blocks) {
		int subdiv = 4;
		int lavaLevel = 32;
		int noiseX = subdiv + 1;
		int noiseY = 17;
		int noiseZ = subdiv + 1;
		// Noise is sampled on a 5x17x5 grid at chunk*4, so neighbouring chunks share their edge
		// samples and the terrain joins up.
		noiseBuffer = generateNoise(noiseBuffer, chunkX * subdiv, 0, chunkZ * subdiv, noiseX, noiseY, noiseZ);
		// generate chunks
		for(int xSub = 0; xSub < subdiv; xSub++) {
			for(int zSub = 0; zSub < subdiv; zSub++) {
				for(int ySub = 0; ySub < 16; ySub++) {
					double yLerp = 0.125; // 8 block layers per noise cell
					// Grid index is (x*5 + z)*17 + y. For example, x 1, z 2, y 3 gives (5+2)*17+3
					// = 122.
					double v00 = noiseBuffer[((xSub + 0) * noiseZ + zSub + 0) * noiseY + ySub + 0];
					double v01 = noiseBuffer[((xSub + 0) * noiseZ + zSub + 1) * noiseY + ySub + 0];
					double v10 = noiseBuffer[((xSub + 1) * noiseZ + zSub + 0) * noiseY + ySub + 0];
					double v11 = noiseBuffer[((xSub + 1) * noiseZ + zSub + 1) * noiseY + ySub + 0];
					double dv00 = (noiseBuffer[((xSub + 0) * noiseZ + zSub + 0) * noiseY + ySub + 1] - v00) * yLerp;
					double dv01 = (noiseBuffer[((xSub + 0) * noiseZ + zSub + 1) * noiseY + ySub + 1] - v01) * yLerp;
					double dv10 = (noiseBuffer[((xSub + 1) * noiseZ + zSub + 0) * noiseY + ySub + 1] - v10) * yLerp;
					double dv11 = (noiseBuffer[((xSub + 1) * noiseZ + zSub + 1) * noiseY + ySub + 1] - v11) * yLerp;
					for(int yStep = 0; yStep < 8; yStep++) {
						double xLerp = 0.25; // 4 blocks per noise cell
						double cx0 = v00;
						double cx1 = v01;
						double dx0 = (v10 - v00) * xLerp;
						double dx1 = (v11 - v01) * xLerp;
						for(int xStep = 0; xStep < 4; xStep++) {
							// + binds tighter than << and |, so this is x<<11 | z<<7 | y. For
							// example, x 6, z 12, y 37 gives 12288 + 1536 + 37 = 13861.
							int index = xStep + xSub * 4 << 11 | 0 + zSub * 4 << 7 | ySub * 8 + yStep;
							int zStride = 128; // blocks per column
							double zLerp = 0.25;
							double cz = cx0;
							double dz = (cx1 - cx0) * zLerp;
							for(int zStep = 0; zStep < 4; zStep++) {
								int blockId = 0;
								// Positive density overrides lava, so lava fills only empty space
								// below y 32.
								if(ySub * 8 + yStep < lavaLevel) {
									blockId = Block.stillLava.blockID;
								}
								if(cz > 0.0D) {
									blockId = Block.netherrack.blockID;
								}
								blocks[index] = (byte)blockId;
								index += zStride;
								cz += dz;
							}
							cx0 += dx0;
							cx1 += dx1;
						}
						v00 += dv00;
						v01 += dv01;
						v10 += dv10;
						v11 += dv11;
					}
				}
			}
		}
	}
	
	/**
	 * Each column is walked top-down. Bedrock bands are placed, and each netherrack run entered
	 * from air gets a top block followed by surfaceDepth filler blocks.
	 */
	public void buildSurface(int chunkX, int chunkZ, byte[] blocks) {
		int seaLevel = 64;
		double scale = 0.03125D;
		sandNoise = sandGravelNoise.generateNoiseOctaves(sandNoise, chunkX * 16, chunkZ * 16, 0.0D, 16, 16, 1, scale, scale, 1.0D);
		// Reuses sandGravelNoise with a fixed y offset of 109.0134 and an x-z slice, so the gravel
		// pattern differs from the sand one while coming from the same generator.
		gravelNoise = sandGravelNoise.generateNoiseOctaves(gravelNoise, chunkX * 16, 109.0134D, chunkZ * 16, 16, 1, 16, scale, 1.0D, scale);
		depthBuffer = surfaceNoise.generateNoiseOctaves(depthBuffer, chunkX * 16, chunkZ * 16, 0.0D, 16, 16, 1, scale * 2.0D, scale * 2.0D, scale * 2.0D);
		for(int x = 0; x < 16; x++) {
			for(int z = 0; z < 16; z++) {
				// The random terms are drawn per column in a fixed order from rand, which
				// provideChunk reseeds from the chunk coordinates; adding or reordering draws
				// here changes every later column's surface.
				boolean useSand = sandNoise[x + z * 16] + rand.nextDouble() * 0.2D > 0.0D;
				boolean useGravel = gravelNoise[x + z * 16] + rand.nextDouble() * 0.2D > 0.0D;
				// Around depth noise/3 + 3. A value of 0 or less turns the top block into air,
				// which becomes lava below y 64.
				int surfaceDepth = (int)(depthBuffer[x + z * 16] / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
				int runDepth = -1;
				byte topBlock = (byte)Block.netherrack.blockID;
				byte fillerBlock = (byte)Block.netherrack.blockID;
				for(int y = 127; y >= 0; y--) {
					int index = (z * 16 + x) * 128 + y;
					// Bedrock reaches down to a random height between 123 and 127 and up to
					// between 0 and 4. Every y draws at least once from rand.
					if(y >= 127 - rand.nextInt(5)) {
						blocks[index] = (byte)Block.bedrock.blockID;
					} else if(y <= 0 + rand.nextInt(5)) {
						blocks[index] = (byte)Block.bedrock.blockID;
					} else {
						// A runDepth of -1 means the walk is outside a solid run. The first
						// netherrack after air picks the top and filler blocks.
						byte current = blocks[index];
						if(current == 0) {
							runDepth = -1;
						} else if(current == Block.netherrack.blockID) {
							if(runDepth == -1) {
								if(surfaceDepth <= 0) {
									topBlock = 0;
									fillerBlock = (byte)Block.netherrack.blockID;
								} else if(y >= seaLevel - 4 && y <= seaLevel + 1) {
									topBlock = (byte)Block.netherrack.blockID;
									fillerBlock = (byte)Block.netherrack.blockID;
									if(useGravel) {
										topBlock = (byte)Block.soulSand.blockID;
									}
									if(useGravel) {
										fillerBlock = (byte)Block.netherrack.blockID;
									}
									if(useSand) {
										topBlock = (byte)Block.gravel.blockID;
									}
									if(useSand) {
										fillerBlock = (byte)Block.gravel.blockID;
									}
								}
								if(y < seaLevel && topBlock == 0) {
									topBlock = (byte)Block.stillLava.blockID;
								}
								runDepth = surfaceDepth;
								// Run starts at y 63 or above take the top block; lower ones take
								// the filler.
								if(y >= seaLevel - 1) {
									blocks[index] = topBlock;
								} else {
									blocks[index] = fillerBlock;
								}
							} else if(runDepth > 0) {
								runDepth--;
								blocks[index] = fillerBlock;
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public Chunk loadChunk(int chunkX, int chunkZ) {
		return provideChunk(chunkX, chunkZ);
	}
	
	@Override
	public Chunk provideChunk(int chunkX, int chunkZ) {
		// The seed depends only on the chunk coordinates, so the same chunk is rebuilt
		// identically.
		rand.setSeed(chunkX * 341873128712L + chunkZ * 132897987541L);
		// 16 * 16 * 128 = 32768 blocks, in the x<<11 | z<<7 | y layout.
		byte[] blocks = new byte[32768];
		fillTerrain(chunkX, chunkZ, blocks);
		buildSurface(chunkX, chunkZ, blocks);
		terrainGenerator.generate(this, world, chunkX, chunkZ, blocks);
		return new Chunk(world, blocks, chunkX, chunkZ);
	}
	
	/**
	 * Returns one density value per grid point, with x slowest and y fastest. Values above 0
	 * become netherrack.
	 */
	private double[] generateNoise(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
		if(noise == null) {
			noise = new double[sizeX * sizeY * sizeZ];
		}
		double xzScale = 684.412D;
		double yScale = 2053.236D;
		scaleNoiseValues = scaleNoise.generateNoiseOctaves(scaleNoiseValues, x, y, z, sizeX, 1, sizeZ, 1.0D, 0.0D, 1.0D);
		detailNoiseValues = detailNoise.generateNoiseOctaves(detailNoiseValues, x, y, z, sizeX, 1, sizeZ, 100.0D, 0.0D, 100.0D);
		mainNoiseValues = mainNoise.generateNoiseOctaves(mainNoiseValues, x, y, z, sizeX, sizeY, sizeZ, xzScale / 80.0D, yScale / 60.0D, xzScale / 80.0D);
		minLimitValues = minNoise.generateNoiseOctaves(minLimitValues, x, y, z, sizeX, sizeY, sizeZ, xzScale, yScale, xzScale);
		maxLimitValues = maxNoise.generateNoiseOctaves(maxLimitValues, x, y, z, sizeX, sizeY, sizeZ, xzScale, yScale, xzScale);
		int noiseIndex = 0;
		int columnIndex = 0;
		double[] heightOffsets = new double[sizeY];
		for(int yIdx = 0; yIdx < sizeY; yIdx++) {
			// A cosine adds three waves over the height. The four layers at each end subtract
			// (4-folded)^3*10, so y 0 and y 16 both get 2 - 640 = -638. Because this offset is
			// subtracted, it makes the floor and roof solid.
			heightOffsets[yIdx] = Math.cos((yIdx * Math.PI * 6.0D / sizeY)) * 2D;
			double folded = yIdx;
			if(yIdx > sizeY / 2) {
				folded = sizeY - 1 - yIdx;
			}
			if(folded < 4D) {
				double edge = 4D - folded;
				heightOffsets[yIdx] -= edge * edge * edge * 10D;
			}
		}
		for(int xIdx = 0; xIdx < sizeX; xIdx++) {
			for(int zIdx = 0; zIdx < sizeZ; zIdx++) {
				double baseHeight = (scaleNoiseValues[columnIndex] + 256D) / 512D;
				if(baseHeight > 1.0D) {
					baseHeight = 1.0D;
				}
				double zeroLevel = 0.0D;
				double thickness = detailNoiseValues[columnIndex] / 8000D;
				if(thickness < 0.0D) {
					thickness = -thickness;
				}
				double thicknessScaled = thickness * 3D - 3D;
				double depthFactor;
				if(thicknessScaled < 0.0D) {
					double adjusted = thicknessScaled / 2D;
					if(adjusted < -1D ) {
						adjusted = -1D;
					}
					depthFactor = adjusted / 1.4D / 2D;
					baseHeight = 0.0D;
				} else {
					if(thicknessScaled > 1.0D) {
						thicknessScaled = 1.0D;
					}
					depthFactor = thicknessScaled / 6D;
				}
				double topLevel = baseHeight + 0.5D;
				double scaledDepth = depthFactor * sizeY / 16D;
				columnIndex++;
				for(int yIdx = 0; yIdx < sizeY; yIdx++) {
					double offset = 0.0D;
					double yOffset = heightOffsets[yIdx];
					double lowerNoise = minLimitValues[noiseIndex] / 512D;
					double upperNoise = maxLimitValues[noiseIndex] / 512D;
					// blend maps main noise from about -10..10 to 0..1 to pick between the two
					// limit noises; outside that range one noise is used unchanged.
					double blend = (mainNoiseValues[noiseIndex] / 10D + 1.0D) / 2D;
					double mixed;
					if(blend < 0.0D) {
						mixed = lowerNoise;
					} else if(blend > 1.0D) {
						mixed = upperNoise;
					} else {
						mixed = lowerNoise + (upperNoise - lowerNoise) * blend;
					}
					double result = mixed - yOffset;
					// The top three layers blend toward -10. At y 16, t = 1, so the value is
					// exactly -10.
					if(yIdx > sizeY - 4) {
						double t = (float)(yIdx - (sizeY - 4)) / 3F;
						result = result * (1.0D - t) + -10D * t;
					}
					if(yIdx < zeroLevel) {
						double t = (zeroLevel - yIdx) / 4D;
						if(t < 0.0D) {
							t = 0.0D;
						}
						if(t > 1.0D) {
							t = 1.0D;
						}
						result = result * (1.0D - t) + -10D * t;
					}
					noise[noiseIndex] = result;
					noiseIndex++;
				}
			}
		}
		return noise;
	}
	
	@Override
	public boolean chunkExists(int chunkX, int chunkZ) {
		return true;
	}
	
	@Override
	public void populate(ChunkProvider provider, int chunkX, int chunkZ) {
		// The flag is set for the whole populate pass and cleared at its end.
		BlockSand.populating = true;
		int baseX = chunkX * 16;
		int baseZ = chunkZ * 16;
		for(int attempt = 0; attempt < 8; attempt++) {
			// The +8 offset places features in a 16x16 area shifted half a chunk in x and z.
			int x = baseX + rand.nextInt(16) + 8;
			int y = rand.nextInt(120) + 4;
			int z = baseZ + rand.nextInt(16) + 8;
			LiquidGen gen = new LiquidGen(Block.flowingLava.blockID);
			gen.generate(world, rand, x, y, z);
		}
		// nextInt(nextInt(10)+1)+1 gives 1 to 10 quartz attempts, weighted toward low counts. Fire
		// below gets 0 to 9.
		int count = rand.nextInt(rand.nextInt(10) + 1) + 1;
		for(int i = 0; i < count; i++) {
			int x = baseX + rand.nextInt(16) + 8;
			int y = rand.nextInt(120) + 4;
			int z = baseZ + rand.nextInt(16) + 8;
			QuartzOreGen gen = new QuartzOreGen();
			gen.generate(world, rand, x, y, z);
		}
		count = rand.nextInt(rand.nextInt(10) + 1);
		for(int i = 0; i < count; i++) {
			int x = baseX + rand.nextInt(16) + 8;
			int y = rand.nextInt(120) + 4;
			int z = baseZ + rand.nextInt(16) + 8;
			FireGen gen = new FireGen();
			gen.generate(world, rand, x, y, z);
		}
		for(int i = 0; i < 10; i++) {
			int x = baseX + rand.nextInt(16) + 8;
			int y = rand.nextInt(128);
			int z = baseZ + rand.nextInt(16) + 8;
			GlowstoneGen gen = new GlowstoneGen();
			gen.generate(world, rand, x, y, z);
		}
		// nextInt(1) always returns 0, so both mushroom patches always run.
		if(rand.nextInt(1) == 0) {
			int x = baseX + rand.nextInt(16) + 8;
			int y = rand.nextInt(128);
			int z = baseZ + rand.nextInt(16) + 8;
			BlockPatchGen gen = new BlockPatchGen(Block.brownMushroom.blockID);
			gen.generate(world, rand, x, y, z);
		}
		if(rand.nextInt(1) == 0) {
			int x = baseX + rand.nextInt(16) + 8;
			int y = rand.nextInt(128);
			int z = baseZ + rand.nextInt(16) + 8;
			BlockPatchGen gen = new BlockPatchGen(Block.redMushroom.blockID);
			gen.generate(world, rand, x, y, z);
		}
		BlockSand.populating = false;
	}
	
	@Override
	public boolean saveChunks(boolean saveAll, IProgressUpdate progress) {
		return true;
	}
	
	@Override
	public boolean canSave() {
		return false;
	}
	
	@Override
	public boolean canDrop() {
		return true;
	}
	
	@Override
	public String getName() {
		return "HellRandomLevelSource";
	}
}
