package unnamed;

/**
 * Procedural mini-mine generator: small, narrow tunnels with short branches.
 */
public class MapGenMiniShaft extends MapGenBase {
	private static final int START_RARITY = 20;
	private static final int MIN_SEGMENTS = 3;
	private static final int MAX_SEGMENTS = 7;
	private static final int MIN_SEG_LEN = 6;
	private static final int MAX_SEG_LEN = 14;
	private static final int MIN_Y = 18;
	private static final int MAX_Y = 48;
	private static final int TUNNEL_HEIGHT = 2; // 2 blocks high

	public MapGenMiniShaft() {
		this.range = 8;
	}

	@Override
	protected void recursiveGenerate(World world, int chunkX, int chunkZ, int originX, int originZ, byte[] blocks) {
		if (this.rand.nextInt(START_RARITY) != 0) {
			return;
		}

		int startX = chunkX * 16 + this.rand.nextInt(16);
		int startZ = chunkZ * 16 + this.rand.nextInt(16);
		// startY falls in MIN_Y to MAX_Y - 1, here 18 to 47.
		int startY = MIN_Y + this.rand.nextInt(Math.max(1, MAX_Y - MIN_Y));

		// direction: 0=+X,1=-X,2=+Z,3=-Z
		int dir = this.rand.nextInt(4);
		// Gives 3 to 7 segments; the Math.max guards keep nextInt above zero if the bounds are
		// changed.
		int segments = MIN_SEGMENTS + this.rand.nextInt(Math.max(1, MAX_SEGMENTS - MIN_SEGMENTS + 1));

		int curX = startX;
		int curY = startY;
		int curZ = startZ;

		for (int seg = 0; seg < segments; ++seg) {
			int segLen = MIN_SEG_LEN + this.rand.nextInt(Math.max(1, (MAX_SEG_LEN - MIN_SEG_LEN + 1)));

			// A 1 in 5 chance per segment to step the floor up or down by one, kept within MIN_Y
			// to MAX_Y - 1.
			if (this.rand.nextInt(5) == 0) {
				int delta = this.rand.nextBoolean() ? 1 : -1;
				int ny = curY + delta;
				if (ny >= MIN_Y && ny <= MAX_Y - 1) {
					curY = ny;
				}
			}

			// carve along the segment
			for (int i = 0; i < segLen; ++i) {
				switch (dir) {
				case 0: curX += 1; break;
				case 1: curX -= 1; break;
				case 2: curZ += 1; break;
				case 3: curZ -= 1; break;
				}

				// carve 2x2 cross-section perpendicular to travel
				carve2x2At(world, originX, originZ, blocks, curX, curY, curZ, dir);

				// occasional mini-room bulge
				if (this.rand.nextInt(22) == 0) {
					this.carveSmallRoom(world, originX, originZ, blocks, curX, curY, curZ);
				}
			}

			// turn direction for next segment
			int turn = this.rand.nextInt(4);
			if (turn == 0) {
				// quarter turn one way
				dir = (dir == 0) ? 3 : (dir == 1) ? 2 : (dir == 2) ? 0 : 1;
			} else if (turn == 1) {
				// quarter turn the other way
				dir = (dir == 0) ? 2 : (dir == 1) ? 3 : (dir == 2) ? 1 : 0;
			} else if (turn == 2 && this.rand.nextInt(3) == 0) {
				// occasionally double-back
				dir = dir ^ 1;
			}

			// small random branch
			if (this.rand.nextInt(6) == 0) {
				int branchDir;
				// A branch always leaves at right angles to the current heading.
				if (dir == 0 || dir == 1) {
					// branch either +Z or -Z
					branchDir = this.rand.nextBoolean() ? 2 : 3;
				} else {
					// branch either +X or -X
					branchDir = this.rand.nextBoolean() ? 0 : 1;
				}
				this.carveBranch(world, originX, originZ, blocks, curX, curY, curZ, branchDir);
			}
		}
	}

	private void carveBranch(World world, int originX, int originZ, byte[] blocks, int sx, int sy, int sz, int dir) {
		// Branches are 4 to 9 blocks long and stay on one level.
		int len = 4 + this.rand.nextInt(6);
		int x = sx, y = sy, z = sz;
		for (int i = 0; i < len; ++i) {
			switch (dir) {
			case 0: x += 1; break;
			case 1: x -= 1; break;
			case 2: z += 1; break;
			case 3: z -= 1; break;
			}
			carve2x2At(world, originX, originZ, blocks, x, y, z, dir);
		}
	}

	private void carveSmallRoom(World world, int originX, int originZ, byte[] blocks, int cx, int cy, int cz) {
		// Room half-widths are 1 or 2, so rooms span 3 or 5 blocks on each horizontal axis and are
		// 2 tall.
		int rx = 1 + this.rand.nextInt(2);
		int rz = 1 + this.rand.nextInt(2);
		for (int dx = -rx; dx <= rx; ++dx) {
			for (int dz = -rz; dz <= rz; ++dz) {
				for (int dy = 0; dy < 2; ++dy) {
					setAirIfDiggable(world, originX, originZ, blocks, cx + dx, cy + dy, cz + dz);
				}
			}
		}
	}

	private void carve2x2At(World world, int originX, int originZ, byte[] blocks, int sx, int sy, int sz, int dir) {
		int py = sy;
		// Keeps both carved layers, py and py + 1, inside the range the setters accept.
		if (py < 2 || py > 125) {
			return;
		}

		// For moving along X, carve a 2x2 in the YZ plane; for moving along Z, carve 2x2 in XY plane.
		if (dir == 0 || dir == 1) {
			// moving along X: 2 wide (Z) x 2 tall (Y)
			for (int dz = 0; dz < 2; ++dz) {
				for (int dy = 0; dy < 2; ++dy) {
					setCavityIfDiggable(world, originX, originZ, blocks, sx, py + dy, sz + dz);
				}
			}
		} else {
			// moving along Z: 2 wide (X) x 2 tall (Y)
			for (int dx = 0; dx < 2; ++dx) {
				for (int dy = 0; dy < 2; ++dy) {
					setCavityIfDiggable(world, originX, originZ, blocks, sx + dx, py + dy, sz);
				}
			}
		}
	}

	private void setAirIfDiggable(World world, int originX, int originZ, byte[] blocks, int wx, int y, int wz) {
		if (y <= 0 || y >= 127) {
			return;
		}

		// Converts world coordinates to chunk-local ones; blocks outside this chunk are skipped,
		// so tunnels crossing chunk edges are carved piece by piece per chunk.
		int localX = wx - originX * 16;
		int localZ = wz - originZ * 16;
		if (localX < 0 || localX >= 16 || localZ < 0 || localZ >= 16) {
			return;
		}

		// The array index is x * 2048 + z * 128 + y, for a chunk 128 blocks tall.
		int index = localX << 11 | localZ << 7 | y;
		int block = blocks[index];
		if (block == Block.stone.blockID || block == Block.dirt.blockID || block == Block.gravel.blockID
				|| block == Block.grass.blockID || block == Block.sandStone.blockID || block == Block.sand.blockID) {
			// Nothing below y = 10 is cleared.
			if (y < 10) {
				return;
			}
			blocks[index] = (byte) 0;
		}
	}

	private void setCavityIfDiggable(World world, int originX, int originZ, byte[] blocks, int wx, int y, int wz) {
		// small chance to place a single plank block, drawn for every cell so that the rest of the
		// tunnel's path is the same in each chunk it crosses
		boolean placeSupport = this.rand.nextInt(18) == 0;
		if (y <= 0 || y >= 127) {
			return;
		}

		int localX = wx - originX * 16;
		int localZ = wz - originZ * 16;
		if (localX < 0 || localX >= 16 || localZ < 0 || localZ >= 16) {
			return;
		}

		int index = localX << 11 | localZ << 7 | y;
		int block = blocks[index];
		if (block == Block.stone.blockID || block == Block.dirt.blockID || block == Block.gravel.blockID
				|| block == Block.grass.blockID || block == Block.sandStone.blockID || block == Block.sand.blockID) {
			if (y < 10) {
				return;
			}

			if (placeSupport) {
				// skip the plank if water or lava is horizontally adjacent
				int foundLiquid = 0;
				// Checks the 3x3 neighbourhood on the same layer, clipped to the chunk, and stops
				// at the first liquid found.
				for (int ax = -1; ax <= 1 && foundLiquid == 0; ++ax) {
					for (int az = -1; az <= 1 && foundLiquid == 0; ++az) {
						int cx = localX + ax;
						int cz = localZ + az;
						if (cx < 0 || cx >= 16 || cz < 0 || cz >= 16) {
							continue;
						}
						int neighborIndex = cx << 11 | cz << 7 | y;
						int neighborId = blocks[neighborIndex];
						if (neighborId == Block.stillWater.blockID || neighborId == Block.stillLava.blockID || neighborId == Block.flowingWater.blockID || neighborId == Block.flowingLava.blockID) {
							foundLiquid = 1;
						}
					}
				}

				if (foundLiquid == 0) {
					blocks[index] = (byte) Block.planks.blockID;
					return;
				}
			}

			blocks[index] = (byte) 0;
		}
	}
}
