/*
 * Defines the base behaviour of every block type and builds the global block registry. Each
 * constructor call claims one id slot in blocksList and seeds the shared per-id tables, and
 * chained setters then tune hardness, resistance, light, sound and name. The instance bounds
 * (minX..maxZ) are read by side culling, bounding boxes and ray tracing, and most other methods
 * are default hooks for subclasses to override. The static initializer runs in a fixed order:
 * sound types, then the 256-slot tables, then every block, the shade brightness, block items and
 * the neighbour-brightness table, and finally Blocks.init().
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public class Block {

    /**
     * Shared sound instances handed to setStepSound. The constructor gives every new block
     * soundSnow until a setter replaces it, so these must be created before any block.
     */
    public static final SoundType soundSnow;
    public static final SoundType soundWood;
    public static final SoundType soundGravel;
    public static final SoundType soundGrass;
    public static final SoundType soundStone;
    public static final SoundType soundMetal;
    public static final SoundType soundGlass;
    public static final SoundType soundCloth;
    public static final SoundType soundSand;
    public static final SoundType soundSlimeFootstep;
    /**
     * Registry indexed by block id. Each constructor stores itself here and throws if the slot is
     * already taken. Ids must lie in 0..255, because every per-id table below has 256 entries.
     */
    public static final Block[] blocksList;
    /**
     * Written by setReceivesRandomTicks, not by hardness;
     * a true entry says nothing about hardness.
     */
    public static final boolean[] receivesRandomTicks;
    /**
     * Seeded by the constructor from isSolid(). No shown setter changes it afterwards.
     */
    public static final boolean[] isOpaque;
    public static final boolean[] hasTileEntity;
    /**
     * The constructor writes 255 for solid blocks and 0 otherwise. setLightOpacity overwrites it,
     * so the last call in a setter chain wins.
     */
    public static final int[] lightOpacity;
    /**
     * Seeded as "material is not liquid". Slot 0 is forced to true at the end of the static
     * initializer, after useNeighborBrightness has been computed.
     */
    public static final boolean[] isBlockNormalCube;
    /**
     * Light emitted per id on a 0..15 scale, written by setLightValue and read by the three
     * brightness lookups.
     */
    public static final int[] lightValue;
    /**
     * Set only by setTickRandomly, keyed by the block's own id.
     */
    public static final boolean[] tickRandomly;
    /**
     * Filled once per id by the loop at the end of the static initializer, from the final values
     * of the other tables.
     */
    public static boolean[] useNeighborBrightness;
    public static final Block stone;
    public static final BlockGrass grass;
    public static final Block dirt;
    public static final Block stoneBrick;
    public static final Block planks;
    public static final Block sapling;
    public static final Block bedrock;
    public static final Block flowingWater;
    public static final Block stillWater;
    public static final Block flowingLava;
    public static final Block stillLava;
    public static final Block sand;
    public static final Block gravel;
    public static final Block oreGold;
    public static final Block oreIron;
    public static final Block oreCoal;
    public static final Block log;
    public static final BlockLeaves leaves;
    public static final Block sponge;
    public static final Block spongeWet;
    public static final Block glass;
    public static final Block oreLapis;
    public static final Block blockLapis;
    public static final Block dispenser;
    public static final Block sandStone;
    public static final Block musicBlock;
    public static final Block bed;
    public static final Block rail;
    public static final Block goldenRail;
    public static final Block detectorRail;
    public static final Block pistonStickyBase;
    public static final Block web;
    public static final BlockTallGrass tallGrass;
    public static final BlockDeadBush deadBush;
    public static final Block pistonBase;
    public static final BlockPistonExtension pistonExtension;
    public static final Block cloth;
    public static final BlockPistonMoving pistonMoving;
    public static final BlockFlower flower;
    public static final BlockFlower rose;
    public static final BlockFlower brownMushroom;
    public static final BlockFlower redMushroom;
    public static final Block blockGold;
    public static final Block blockIron;
    public static final Block doubleStoneSlab;
    public static final Block stoneSlab;
    public static final Block brick;
    public static final Block tnt;
    public static final Block bookshelf;
    public static final Block mossStone;
    public static final Block obsidian;
    public static final Block torch;
    public static final FireBlock fire;
    public static final Block mobSpawner;
    public static final Block stairsWood;
    public static final Block chest;
    public static final Block redstoneWire;
    public static final Block oreDiamond;
    public static final Block blockDiamond;
    public static final Block workbench;
    public static final Block crops;
    public static final Block farmland;
    public static final Block furnaceIdle;
    public static final Block furnaceBurning;
    public static final Block signPost;
    public static final Block doorWood;
    public static final Block ladder;
    public static final Block stairsStone;
    public static final Block signWall;
    public static final Block lever;
    public static final Block pressurePlateStone;
    public static final Block doorIron;
    public static final Block pressurePlateWood;
    public static final Block oreRedstone;
    public static final Block oreRedstoneGlowing;
    public static final Block blockRedstone;
    public static final Block blockCoal;
    public static final Block notGateIdle;
    public static final Block notGateActive;
    public static final Block button;
    public static final Block snow;
    public static final Block ice;
    public static final Block snowBlock;
    public static final Block cactus;
    public static final Block clay;
    public static final Block reeds;
    public static final Block jukebox;
    public static final Block fence;
    public static final Block pumpkin;
    public static final Block netherrack;
    public static final Block soulSand;
    public static final Block glowStone;
    public static final BlockPortal portal;
    public static final Block litPumpkin;
    public static final Block cake;
    public static final Block repeaterIdle;
    public static final Block repeaterActive;
    public static final Block lockedChest;
    public static final Block trapdoor;
    public static final Block grout;
    public static final Block searedStone;
    public static final Block searedBricks;
    public static final Block ceramicTiles;
    public static final Block lapisBricks;
    public static final Block beacon;
    public static final Block waterlily;
    public static final Block stoneBricks;
    public static final Block slimeBlock;
    public static final Block ironGrate;
    public static final Block teracotta;
    public static final Block barrel;
    public static final Block vines;
    public static final Block toolMount;
    public static final Block armorStand;
    public static final Block lampOn;
    public static final Block lampOff;
    public static final Block thornbush;
    public static final BlockFlower roseCyan;
    public static final BlockFlower flowerMoon;
    /**
     * Texture used for every side unless a subclass overrides one of the texture lookup methods.
     * It is zero for blocks built through the two-argument constructor.
     */
    public int textureIndex;
    public final int blockID;
    /**
     * A negative value (set through setUnbreakable) makes getPlayerRelativeBlockHardness return 0.
     */
    protected float hardness;
    /**
     * Stored at three times the setResistance argument or at least five times the hardness.
     * getExplosionResistance divides it by 5 again.
     */
    protected float resistance;
    protected boolean enableStats;
    /**
     * Starts true, is cleared only by disableStats, and is what renderAsNormalBlock returns.
     */
    protected boolean needsRandomTick;
    /**
     * Bounds in block-local units, reset to the full 0..1 cube by the constructor. Side culling,
     * both bounding-box builders and the ray trace read them, and setBlockBounds replaces all six
     * at once.
     */
    public double minX;
    public double minY;
    public double minZ;
    public double maxX;
    public double maxY;
    public double maxZ;
    public SoundType stepSound;
    public float slipperiness;
    /**
     * Fixed at construction. Placement, light blocking, render pass, step speed and particle
     * gravity all ask the material.
     */
    public final Material blockMaterial;
    public float friction;
    private String unlocalizedName;
    /**
     * Assigned in the static initializer only after every block has been built. Any
     * getShadeBrightness call made before that point would read the float default of 0.
     */
    protected static final float shadeBrightness;
    
    /**
     * Registers the block under id before anything else can see it. It then seeds the per-id
     * tables. isSolid() and setBlockBounds are virtual calls made here, so a subclass override
     * runs before the subclass's own field initializers and sees their default values.
     */
    protected Block(int id, Material material) {
        enableStats = true;
        needsRandomTick = true;
        stepSound = Block.soundSnow;
        friction = 0.6F;
        // A second block with the same id fails at once instead of silently replacing the first.
        // The message includes both the existing and the new block's toString().
        if (Block.blocksList[id] != null) {
            throw new IllegalArgumentException(
                    (new StringBuilder()).append("Slot ").append(id).append(" is already occupied by ").append(Block.blocksList[id]).append(" when adding ").append(this).toString());
        } else {
            blockMaterial = material;
            Block.blocksList[id] = this;
            blockID = id;
            // Every block starts as a full cube, and subclasses shrink it afterwards.
            setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            Block.isOpaque[id] = isSolid();
            // Example: a block whose isSolid() is false starts with opacity 0, so light passes
            // through until setLightOpacity says otherwise.
            Block.lightOpacity[id] = isSolid() ? 255 : 0;
            // A liquid material starts as not a normal cube. Every other material starts as one,
            // whatever its shape.
            Block.isBlockNormalCube[id] = !material.isLiquid();
            Block.hasTileEntity[id] = false;
            return;
        }
    }

    /**
     * Writes the shared tickRandomly table, not a field of the instance. It returns this so it can
     * end a setter chain, as many of the static initializer's entries do.
     */
    protected Block setTickRandomly() {
        tickRandomly[blockID] = true;
        return this;
    }

    protected void onBlockAdded() {
    }

    /**
     * The texture index is assigned after registration, so the delegated constructor and any
     * virtual calls it makes still see 0 for it.
     */
    protected Block(int id, int textureIndex, Material material) {
        this(id, material);
        this.textureIndex = textureIndex;
    }

    protected Block setStepSound(SoundType stepSound) {
        this.stepSound = stepSound;
        return this;
    }

    /**
     * Overrides the opacity the constructor derived from isSolid(). Example: water sets 3 and
     * leaves set 1.
     */
    protected Block setLightOpacity(int opacity) {
        lightOpacity[blockID] = opacity;
        return this;
    }

    /**
     * Scales a 0..1 fraction to the 0..15 table and truncates. Examples: torch 0.9375 gives
     * 14.0625, stored as 14. Brown mushroom 0.125 gives 1.875, stored as 1. blockRedstone 3/4
     * gives 11.25, stored as 11.
     */
    protected Block setLightValue(float value) {
        Block.lightValue[blockID] = (int) (15F * value);
        return this;
    }

    /**
     * Replaces any earlier resistance with three times the argument, so it must follow setHardness
     * to take effect over the hardness floor. Example: stone setResistance(10F) stores 30, and
     * getExplosionResistance returns 6.
     */
    protected Block setResistance(float resistance) {
        this.resistance = resistance * 3F;
        return this;
    }

    /**
     * An empty slot gives false. Otherwise the result is true only when the material blocks light
     * and the block reports an opaque cube.
     */
    public static boolean isNormalCube(int id) {
        Block block = blocksList[id];
        return block != null ? block.blockMaterial.blocksLight() && block.isOpaqueCube() : false;
    }

    public boolean isOpaqueCube() {
        return true;
    }

    public int getRenderType() {
        return 0;
    }

    /**
     * Raises resistance to at least five times the hardness but never lowers it. Example: dirt
     * with hardness 1.0 and no setResistance ends with resistance 5, giving an explosion
     * resistance of 1. If setResistance runs first, its larger value survives this call.
     */
    protected Block setHardness(float hardness) {
        this.hardness = hardness;
        if(resistance < hardness * 5F)
        {
            resistance = hardness * 5F;
        }
        return this;
    }

    /**
     * Hardness -1 gives a resistance floor of -5, which never raises the default of 0. Bedrock
     * therefore needs its explicit setResistance afterwards.
     */
    protected Block setUnbreakable() {
        setHardness(-1F);
        return this;
    }

    public float getHardness() {
        return hardness;
    }

    public float getStepSpeedModifier() {
        return blockMaterial.getStepSpeedMultiplier();
    }

    public float getParticleGravity() {
        return blockMaterial.getParticleGravity();
    }

    protected Block setReceivesRandomTicks(boolean flag) {
        receivesRandomTicks[blockID] = flag;
        return this;
    }

    public void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /**
     * Looks up the id of whichever block is at the position, not this block's id. It passes that
     * block's emitted light to the block access.
     */
    public float getBlockBrightness(IBlockAccess blockAccess, int x, int y, int z) {
        return blockAccess.getBrightness(x,y,z,Block.lightValue[blockAccess.getBlockId(x, y, z)]);
    }
    
    public int getMixedBrightness(IBlockAccess blockAccess, int x, int y, int z)
    {
        // Same lookup as getBlockBrightness, but delegates to the block access's mixed-brightness
        // calculation.
        return blockAccess.getMixedBrightness(x, y, z, Block.lightValue[blockAccess.getBlockId(x, y, z)]);
    }
    
    public int getLightColor(IBlockAccess blockAccess, int x, int y, int z)
    {
        // Same lookup again, delegating to the block access's light-colour calculation.
        return blockAccess.getLightColor(x, y, z, Block.lightValue[blockAccess.getBlockId(x, y, z)]);
    }

    public boolean shouldSideBeRendered(IBlockAccess blockAccess, int x, int y, int z, int side) {
        // Sides are numbered 0 bottom, 1 top, 2 and 3 min/max Z, 4 and 5 min/max X. A face inset
        // from the cell edge is always drawn. Otherwise it is drawn only when the block at the
        // given coordinates is not an opaque cube. Example: with maxY 0.5, side 1 is always
        // rendered.
        return side == 0 && minY > 0.0D ? true : side == 1 && maxY < 1.0D ? true : side == 2 && minZ > 0.0D ? true : side == 3 && maxZ < 1.0D ? true : side == 4 && minX > 0.0D ? true : side == 5 && maxX < 1.0D ? true : !blockAccess.isBlockOpaqueCube(x, y, z);
    }

    public boolean isProvidingWeakPower(IBlockAccess blockAccess, int x, int y, int z, int side) {
        // Ignores side and answers with the solidity of the material found at the given position.
        return blockAccess.getBlockMaterial(x,y,z).isSolid();
    }

    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side) {
        // Start of the texture chain: world position, then metadata, then side, then textureIndex.
        // A subclass can override any step.
        return getBlockTextureFromSideAndMetadata(side, blockAccess.getBlockMetadata(x,y,z));
    }

    public int getBlockTextureFromSideAndMetadata(int side, int meta) {
        return getBlockTextureFromSide(side);
    }

    public int getBlockTextureFromSide(int side) {
        return textureIndex;
    }

    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
        // Offsets the local bounds by the integer block position to give a world-space box.
        return AxisAlignedBB.getBoundingBox(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
    }

    public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB mask, ArrayList list) {
        // Builds the candidate from getSelectedBoundingBox, so a subclass overriding that method
        // also changes what is collected here. A null box or one outside mask adds nothing.
        AxisAlignedBB aabb = getSelectedBoundingBox(world, x, y, z);
        if (aabb != null && mask.intersectsWith(aabb)) {
            list.add(aabb);
        }
    }

    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
        return AxisAlignedBB.getBoundingBox(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
    }

    public boolean isSolid() {
        return true;
    }

    public boolean canCollideCheck(int meta, boolean hitLiquids) {
        // Ignores metadata and the liquid flag by default, deferring to isCollidable().
        return isCollidable();
    }

    public boolean isCollidable() {
        return true;
    }

    public void updateTick(World world, int x, int y, int z, Random random) {
    }

    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
    }

    public void onNeighborChangeSide(World world, int x, int y, int z, int side) {
    }

    public void neighborChanged(World world, int x, int y, int z, int id) {
    }

    public int getTickRate() {
        return 10;
    }

    public void onBlockAdded(World world, int x, int y, int z) {
    }

    public void breakBlock(World world, int x, int y, int z) {
    }

    public int quantityDroppedRandom(Random random) {
        return 1;
    }

    public int idDropped(int meta, Random random) {
        // Drops the block itself by default. An id of 0 or below makes dropBlockAsItemWithChance
        // skip the stack.
        return blockID;
    }

    public float getPlayerRelativeBlockHardness(EntityPlayer player) {
    	// Negative hardness gives 0. Without the right harvest ability the rate is 1/hardness/100.
    	// Example: hardness 2 gives 0.005 per call. With the ability it is strength/hardness/30,
    	// so a strength of 6 on stone gives 0.1. A hardness of 0 passes the first test, and the
    	// float division then gives an infinite rate for any positive strength.
    	return hardness < 0F ? 0F : !player.canHarvestBlock(this) ? 1.0F / hardness / 100F : player.getStrengthVsBlock(this) / hardness / 30F;
    }

    public final void dropBlockAsItem(World world, int x, int y, int z, int meta) {
        // Uses chance 1.0. Because nextFloat() returns values below 1, the skip test can never
        // fire and every rolled item drops.
        dropBlockAsItemWithChance(world, x, y, z, meta, 1.0F);
    }

    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance) {
        // Only the non-remote world spawns drops, so a remote world calling this produces nothing.
        if (!world.isRemote) {
            // The count comes from quantityDroppedRandom. The no-argument quantityDropped, which
            // returns 0, is not consulted here.
            int count = quantityDroppedRandom(world.rand);
            for (int i = 0; i < count; i++) {
                // Each item is rolled independently. Example: with chance 0.5 and a count of 3,
                // anywhere from zero to three stacks appear.
                if (world.rand.nextFloat() > chance) {
                    continue;
                }
                int itemId = idDropped(meta, world.rand);
                if (itemId > 0) {
                    // Each drop is a single-item stack whose metadata comes from
                    // getDroppedMetadata, which is 0 unless a subclass overrides it.
                    spawnAsEntity(world, x, y, z, new ItemStack(itemId, 1, getDroppedMetadata(meta)));
                }
            }

        }
    }

    protected void spawnAsEntity(World world, int x, int y, int z, ItemStack stack) {
        if (!world.isRemote) {
            float spread = 0.7F;
            // nextFloat()*0.7 + 0.15 keeps each offset in 0.15..0.85, so the item spawns inside
            // the block cell and away from its edges.
            double dx = (world.rand.nextFloat() * spread) + (1.0D - spread) * 0.5D;
            double dy = (world.rand.nextFloat() * spread) + (1.0D - spread) * 0.5D;
            double dz = (world.rand.nextFloat() * spread) + (1.0D - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world,(x + dx),(y + dy),(z + dz), stack);
            // Sets the spawned item's pickup delay to 10 before it enters the world.
            entityItem.pickupDelay = 10;
            world.spawnEntityInWorld(entityItem);
        }
    }

    /**
     * Drops lose their metadata by default. Subclasses with variants override this to keep it.
     */
    protected int getDroppedMetadata(int meta) {
        return 0;
    }

    public float getExplosionResistance(Entity entity) {
        // Undoes the five-times scale of the hardness floor. Example: obsidian's
        // setResistance(2000F) stores 6000, so this returns 1200.
        return resistance / 5F;
    }

    public MovingObjectPosition collisionRayTrace(World world, int x, int y, int z, Vec3 start, Vec3 end) {
        // Lets a subclass resize its bounds for the state at this position before they are tested.
        updateBounds(world,x,y,z);
        // Moves both ray ends into block-local space so they can be compared directly with the
        // 0..1 bounds.
        start = start.addVector(-x, -y, -z);
        end = end.addVector(-x, -y, -z);
        // Intersects the ray with each of the six face planes. A candidate can be null when the
        // segment never reaches that plane.
        Vec3 hitMinX = start.getIntermediateWithXValue(end, minX);
        Vec3 hitMaxX = start.getIntermediateWithXValue(end, maxX);
        Vec3 hitMinY = start.getIntermediateWithYValue(end, minY);
        Vec3 hitMaxY = start.getIntermediateWithYValue(end, maxY);
        Vec3 hitMinZ = start.getIntermediateWithZValue(end, minZ);
        Vec3 hitMaxZ = start.getIntermediateWithZValue(end, maxZ);
        // Keeps a plane hit only if it lies within that face's rectangle. Hits outside the face
        // are discarded.
        if (!isVecInsideYZBounds(hitMinX)) {
            hitMinX = null;
        }
        if (!isVecInsideYZBounds(hitMaxX)) {
            hitMaxX = null;
        }
        if (!isVecInsideXZBounds(hitMinY)) {
            hitMinY = null;
        }
        if (!isVecInsideXZBounds(hitMaxY)) {
            hitMaxY = null;
        }
        if (!isVecInsideXYBounds(hitMinZ)) {
            hitMinZ = null;
        }
        if (!isVecInsideXYBounds(hitMaxZ)) {
            hitMaxZ = null;
        }
        // Picks the hit nearest the start by squared distance. The comparison is strict, so on a
        // tie the face checked earlier (X, then Y, then Z) wins.
        Vec3 closest = null;
        if (hitMinX != null && (closest == null || start.squareDistanceTo(hitMinX) < start.squareDistanceTo(closest))) {
            closest = hitMinX;
        }
        if (hitMaxX != null && (closest == null || start.squareDistanceTo(hitMaxX) < start.squareDistanceTo(closest))) {
            closest = hitMaxX;
        }
        if (hitMinY != null && (closest == null || start.squareDistanceTo(hitMinY) < start.squareDistanceTo(closest))) {
            closest = hitMinY;
        }
        if (hitMaxY != null && (closest == null || start.squareDistanceTo(hitMaxY) < start.squareDistanceTo(closest))) {
            closest = hitMaxY;
        }
        if (hitMinZ != null && (closest == null || start.squareDistanceTo(hitMinZ) < start.squareDistanceTo(closest))) {
            closest = hitMinZ;
        }
        if (hitMaxZ != null && (closest == null || start.squareDistanceTo(hitMaxZ) < start.squareDistanceTo(closest))) {
            closest = hitMaxZ;
        }
        // No face was hit within the segment, so the ray misses this block.
        if (closest == null) {
            return null;
        }
        // Maps the winning plane to the side numbering used by shouldSideBeRendered: min X 4, max
        // X 5, min Y 0, max Y 1, min Z 2, max Z 3.
        int hitSide = -1;
        if (closest == hitMinX) {
            hitSide = 4;
        }
        if (closest == hitMaxX) {
            hitSide = 5;
        }
        if (closest == hitMinY) {
            hitSide = 0;
        }
        if (closest == hitMaxY) {
            hitSide = 1;
        }
        if (closest == hitMinZ) {
            hitSide = 2;
        }
        if (closest == hitMaxZ) {
            hitSide = 3;
        }
        // Translates the hit point back to world coordinates before returning it with the block
        // position and side.
        return new MovingObjectPosition(x, y, z, hitSide, closest.addVector(x, y, z));
    }

    private boolean isVecInsideYZBounds(Vec3 vec) {
        // A null vector counts as outside. Edges are inclusive, so a hit exactly on a face border
        // is kept.
        return vec == null ? false : vec.y >= minY && vec.y <= maxY && vec.z >= minZ && vec.z <= maxZ;
    }

    private boolean isVecInsideXZBounds(Vec3 vec) {
        return vec == null ? false : vec.x >= minX && vec.x <= maxX && vec.z >= minZ && vec.z <= maxZ;
    }

    private boolean isVecInsideXYBounds(Vec3 vec) {
        return vec == null ? false : vec.x >= minX && vec.x <= maxX && vec.y >= minY && vec.y <= maxY;
    }

    public static int getOppositeFacing(int side) {
        // Flips the lowest bit, pairing 0 with 1, 2 with 3 and 4 with 5. These are the opposite
        // faces of the side numbering above.
        return side ^ 1;
    }

    public boolean canContainPistonPackingToFacing(World world, int x, int y, int z, int facing) {
        // Passes true for the last flag. The default below ignores both facing and the flag.
        return hasLargeCenterHardPointToFacing(world, x, y, z, facing, true);
    }

    public boolean hasLargeCenterHardPointToFacing(IBlockAccess blockAccess, int x, int y, int z, int facing, boolean flag) {
        // By default only asks whether the block at the position is a normal cube.
        return blockAccess.isBlockNormalCube(x,y,z);
    }

    public void onBlockDestroyedByExplosion(World world, int x, int y, int z) {
    }

    public int quantityDropped() {
        // Not used by dropBlockAsItemWithChance, which counts with quantityDroppedRandom instead.
        return 0;
    }

    public boolean canPlaceBlockOnSide(World world, int x, int y, int z, int side) {
        // The side is ignored by default, so placement depends only on what currently occupies the
        // position.
        return canPlaceBlockAt(world, x, y, z);
    }

    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        int id = world.getBlockId(x, y, z);
        // Id 0 counts as empty. Any other occupant allows placement only if its material reports
        // itself replaceable.
        return id == 0 || blocksList[id].blockMaterial.isReplaceable();
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player) {
        return false;
    }

    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
    }

    public void onBlockPlaced(World world, int x, int y, int z, int side) {
    }

    public void onBlockHarvested(World world, int x, int y, int z, EntityPlayer player) {
    }

    public void onEntityCollision(World world, int x, int y, int z, Entity entity, Vec3 vec) {
    }

    public void updateBounds(IBlockAccess blockAccess, int x, int y, int z) {
    }

    public int getBlockColor(int meta) {
        return 0xffffff;
    }

    public int colorMultiplier(IBlockAccess blockAccess, int x, int y, int z) {
        return 0xffffff;
    }

    public boolean isProvidingStrongPower(IBlockAccess blockAccess, int x, int y, int z, int side) {
        return false;
    }

    public boolean canProvidePower() {
        return false;
    }

    public boolean canSilkHarvest() {
        return false;
    }

    public void onEntityWalking(World world, int x, int y, int z, Entity entity) {
    }

    public boolean canBlockConnect(World world, int x, int y, int z, int side) {
        return false;
    }

    public void postInit() {
    }

    public void harvestBlock(World world, EntityPlayer player, int x, int y, int z, int meta) {
        // Records one mining stat for this block id, then drops with chance 1.0.
        player.addStat(Blocks.mineBlockStats[blockID], 1);
        dropBlockAsItem(world, x, y, z, meta);
    }

    public boolean canBlockStay(World world, int x, int y, int z) {
        return true;
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entity) {
    }

    public Block setBlockName(String name) {
        // Prefixes the key, so "stone" is stored as "tile.stone". Several blocks share a key, such
        // as both water blocks using "water".
        unlocalizedName = "tile." + name;
        return this;
    }

    public String getBlockName() {
        // Appends ".name" before translating. Example: "tile.stone" looks up "tile.stone.name".
        return I18n.translate((new StringBuilder()).append(getUnlocalizedName()).append(".name").toString());
    }

    public String getUnlocalizedName() {
        return unlocalizedName;
    }

    public void onBlockEventReceived(World world, int x, int y, int z, int eventId, int eventParam) {
    }

    public boolean renderAsNormalBlock() {
        // Reflects needsRandomTick, so calling disableStats in a chain makes this return false.
        return needsRandomTick;
    }

    protected Block disableStats() {
        // Clears the flag read by renderAsNormalBlock. Nothing else shown here reads it.
        needsRandomTick = false;
        return this;
    }

    public int getRenderBlockPass() {
        // The render pass is decided by the material, not by the block.
        return blockMaterial.getRenderPass();
    }
    
    public float getShadeBrightness(IBlockAccess blockAccess,int x,int y,int z)
    {
        // Returns the configured shade for normal cubes. Every other block uses full brightness
        // 1.0.
        if(blockAccess.isBlockNormalCube(x,y,z))
        {
            return shadeBrightness;
        }
        return 1.0F;
    }

    /**
     * The order matters: the constructor reads soundSnow and writes the tables, so both must exist
     * before the first block. Later blocks read earlier ones, and the final loop needs every block
     * registered.
     */
    static 
    {
        soundSnow = new SoundType("snow", 1.0F, 1.0F);
        soundWood = new SoundType("wood", 1.0F, 1.0F);
        soundGravel = new SoundType("gravel", 1.0F, 1.0F);
        soundGrass = new SoundType("grass", 1.0F, 1.0F);
        soundStone = new SoundType("stone", 1.0F, 1.0F);
        // Reuses the "stone" name with a different last argument instead of its own name.
        soundMetal = new SoundType("stone", 1.0F, 1.5F);
        soundGlass = new GlassSoundType("stone", 1.0F, 1.2F);
        soundCloth = new StepSoundCloth("cloth", 1.0F, 1.0F);
        soundSand = new SandSoundType("sand", 1.0F, 1.0F);
        soundSlimeFootstep = new StepSoundSlime("slime", 1.0F, 1.0F);
        // Every per-id table gets 256 entries, which fixes the valid id range at 0..255.
        blocksList = new Block[256];
        receivesRandomTicks = new boolean[256];
        isOpaque = new boolean[256];
        hasTileEntity = new boolean[256];
        lightOpacity = new int[256];
        isBlockNormalCube = new boolean[256];
        lightValue = new int[256];
        tickRandomly = new boolean[256];
        useNeighborBrightness = new boolean[256];
        // Each entry builds one block and chains setters on it. The chain order decides the final
        // resistance and opacity, and the returned Block is cast back where the field has a
        // narrower type.
        stone = (new BlockStone(1, 1)).setHardness(2.0F).setResistance(10F).setStepSound(Block.soundStone).setBlockName("stone");
        grass = (BlockGrass)(new BlockGrass(2)).setHardness(1.1F).setStepSound(Block.soundGrass).setBlockName("grass");
        dirt = (new BlockDirt(3, 2)).setHardness(1.0F).setStepSound(Block.soundGravel).setBlockName("dirt");
        stoneBrick = (new Block(4, 16, Material.rock)).setHardness(1.5F).setResistance(10F).setStepSound(Block.soundStone).setBlockName("stonebrick");
        planks = (new PlanksBlock(5, 4)).setHardness(1.5F).setResistance(5F).setStepSound(Block.soundWood).setBlockName("wood").setTickRandomly();
        sapling = (new SaplingBlock(6, 15)).setHardness(0.0F).setStepSound(Block.soundGrass).setBlockName("sapling").setTickRandomly();
        // Hardness -1 keeps resistance at 0, then setResistance makes it 18000000.
        // getExplosionResistance therefore returns 3600000.
        bedrock = (new Block(7, 17, Material.rock)).setUnbreakable().setResistance(6000000F).setStepSound(Block.soundStone).setBlockName("bedrock").disableStats();
        flowingWater = (new BlockFlowing(8, Material.water)).setHardness(100F).setLightOpacity(3).setBlockName("water").disableStats().setTickRandomly();
        stillWater = (new BlockStationary(9, Material.water)).setHardness(100F).setLightOpacity(3).setBlockName("water").disableStats().setTickRandomly();
        // Flowing lava gets hardness 0, unlike the 100 of the other three fluid blocks.
        // setLightValue(1.0F) gives it the full 15.
        flowingLava = (new BlockFlowing(10, Material.lava)).setHardness(0.0F).setLightValue(1.0F).setLightOpacity(255).setBlockName("lava").disableStats().setTickRandomly();
        stillLava = (new BlockStationary(11, Material.lava)).setHardness(100F).setLightValue(1.0F).setLightOpacity(255).setBlockName("lava").disableStats().setTickRandomly();
        sand = (new BlockSand(12, 18)).setHardness(0.8F).setStepSound(Block.soundSand).setBlockName("sand");
        gravel = (new GravelBlock(13, 19)).setHardness(1.2F).setStepSound(Block.soundGravel).setBlockName("gravel");
        oreGold = (new BlockOre(14, 32)).setHardness(2.5F).setResistance(5F).setStepSound(Block.soundStone).setBlockName("oreGold");
        oreIron = (new BlockOre(15, 33)).setHardness(2.5F).setResistance(5F).setStepSound(Block.soundStone).setBlockName("oreIron");
        oreCoal = (new BlockOre(16, 34)).setHardness(2.5F).setResistance(5F).setStepSound(Block.soundStone).setBlockName("oreCoal");
        log = (new LogBlock(17)).setHardness(3F).setStepSound(Block.soundWood).setBlockName("log").setTickRandomly();
        leaves = (BlockLeaves)(new BlockLeaves(18, 52)).setHardness(0.6F).setLightOpacity(1).setStepSound(Block.soundGrass).setBlockName("leaves").disableStats().setTickRandomly();
        sponge = (new BlockSponge(19)).setHardness(0.3F).setStepSound(Block.soundGrass).setBlockName("sponge");
        spongeWet = (new BlockSpongeWet(103)).setHardness(0.4F).setStepSound(Block.soundSlimeFootstep).setBlockName("spongeWet");
        glass = (new BlockBreakable(20, 49, Material.glass, false)).setHardness(1.0F).setStepSound(Block.soundGlass).setBlockName("glass");
        oreLapis = (new BlockOre(21, 160)).setHardness(2.5F).setResistance(5F).setStepSound(Block.soundStone).setBlockName("oreLapis");
        blockLapis = (new Block(22, 144, Material.rock)).setHardness(3F).setResistance(5F).setStepSound(Block.soundStone).setBlockName("blockLapis");
        dispenser = (new BlockDispenser(23)).setHardness(4.0F).setStepSound(Block.soundStone).setBlockName("dispenser").setTickRandomly();
        sandStone = (new BlockSandStone(24)).setStepSound(Block.soundStone).setHardness(1.0F).setBlockName("sandStone").setTickRandomly();
        musicBlock = (new BlockNote(25)).setHardness(4.0F).setStepSound(Block.soundWood).setBlockName("musicBlock").setTickRandomly();
        bed = (new BlockBed(26)).setHardness(4.0F).setStepSound(Block.soundCloth).setBlockName("bed").disableStats().setTickRandomly();
        rail = (new BlockRail(66, 128, false)).setHardness(0.5F).setStepSound(Block.soundMetal).setBlockName("rail").setTickRandomly();
        goldenRail = (new BlockRail(27, 179, true)).setHardness(0.5F).setStepSound(Block.soundMetal).setBlockName("goldenRail").setTickRandomly();
        detectorRail = (new BlockRailDetector(28, 195)).setHardness(0.5F).setStepSound(Block.soundMetal).setBlockName("detectorRail").setTickRandomly();
        pistonStickyBase = (new BlockPistonBase(29, 106, true)).setBlockName("pistonStickyBase").setTickRandomly();
        web = (new BlockWeb(30, 11)).setLightOpacity(1).setHardness(4.0F).setStepSound(Block.soundCloth).setBlockName("web");
        tallGrass = (BlockTallGrass)(new BlockTallGrass(31, 39)).setHardness(0.0F).setStepSound(Block.soundGrass).setBlockName("tallgrass");
        deadBush = (BlockDeadBush)(new BlockDeadBush(32, 55)).setHardness(0.2F).setStepSound(Block.soundGrass).setBlockName("deadbush");
        pistonBase = (new BlockPistonBase(33, 107, false)).setBlockName("pistonBase").setTickRandomly();
        pistonExtension = (BlockPistonExtension)(new BlockPistonExtension(34, 107)).setTickRandomly();
        cloth = (new BlockCloth()).setHardness(0.8F).setStepSound(Block.soundCloth).setBlockName("cloth").setTickRandomly();
        // Built with no setters, so it keeps the constructor defaults: snow step sound, hardness 0
        // and no name.
        pistonMoving = new BlockPistonMoving(36);
        flower = (BlockFlower)(new BlockFlower(37, 13)).setHardness(0.0F).setStepSound(Block.soundGrass).setBlockName("flower");
        rose = (BlockFlower)(new BlockFlower(38, 12)).setHardness(0.0F).setStepSound(Block.soundGrass).setBlockName("rose");
        brownMushroom = (BlockFlower)(new BlockMushroom(39, 29)).setHardness(0.0F).setStepSound(Block.soundSlimeFootstep).setLightValue(0.125F).setBlockName("mushroom");
        redMushroom = (BlockFlower)(new BlockMushroom(40, 28)).setHardness(0.0F).setStepSound(Block.soundSlimeFootstep).setBlockName("mushroom");
        blockGold = (new BlockSolid(41, 23)).setHardness(3F).setResistance(10F).setStepSound(Block.soundMetal).setBlockName("blockGold");
        blockIron = (new BlockSolid(42, 22)).setHardness(3F).setResistance(10F).setStepSound(Block.soundMetal).setBlockName("blockIron");
        doubleStoneSlab = (new SlabBlock(43, true)).setHardness(1.5F).setResistance(10F).setStepSound(Block.soundStone).setBlockName("stoneSlab");
        stoneSlab = (new SlabBlock(44, false)).setHardness(1.5F).setResistance(10F).setStepSound(Block.soundStone).setBlockName("stoneSlab");
        brick = (new Block(45, 7, Material.rock)).setHardness(2.5F).setResistance(10F).setStepSound(Block.soundStone).setBlockName("brick");
        tnt = (new BlockTNT(46, 8)).setHardness(0.0F).setStepSound(Block.soundGrass).setBlockName("tnt");
        bookshelf = (new BlockBookshelf(47, 35)).setHardness(1.5F).setStepSound(Block.soundWood).setBlockName("bookshelf");
        mossStone = (new Block(48, 36, Material.rock)).setHardness(1.5F).setResistance(10F).setStepSound(Block.soundStone).setBlockName("stoneMoss");
        obsidian = (new BlockObsidian(49, 37)).setHardness(8.0F).setResistance(2000F).setStepSound(Block.soundGlass).setBlockName("obsidian");
        torch = (new BlockTorch(50, 80)).setHardness(0.0F).setLightValue(0.9375F).setStepSound(Block.soundWood).setBlockName("torch").setTickRandomly();
        fire = (FireBlock)(new FireBlock(51, 31)).setHardness(0.0F).setLightValue(1.0F).setStepSound(Block.soundWood).setBlockName("fire").disableStats().setTickRandomly();
        mobSpawner = (new BlockMobSpawner(52, 65)).setHardness(5.0F).setStepSound(Block.soundMetal).setBlockName("mobSpawner").disableStats();
        // Takes the planks block built above, so stairs must be declared after the block they
        // copy. stairsStone does the same with stoneBrick.
        stairsWood = (new BlockStairs(53, Block.planks)).setBlockName("stairsWood").setTickRandomly();
        chest = (new BlockChest(54)).setHardness(4.0F).setStepSound(Block.soundWood).setBlockName("chest").setTickRandomly();
        redstoneWire = (new BlockRedstoneWire(55, 164)).setHardness(0.0F).setStepSound(Block.soundStone).setBlockName("redstoneDust").disableStats().setTickRandomly();
        oreDiamond = (new BlockOre(56, 50)).setHardness(2.5F).setResistance(5F).setStepSound(Block.soundStone).setBlockName("oreDiamond");
        blockDiamond = (new BlockSolid(57, 24)).setHardness(3F).setResistance(10F).setStepSound(Block.soundMetal).setBlockName("blockDiamond");
        workbench = (new BlockWorkbench(58)).setHardness(4.0F).setStepSound(Block.soundWood).setBlockName("workbench");
        crops = (new CropBlock(59, 88)).setHardness(0.0F).setStepSound(Block.soundGrass).setBlockName("crops").disableStats().setTickRandomly();
        farmland = (new FarmlandBlock(60)).setHardness(0.9F).setStepSound(Block.soundGravel).setBlockName("farmland");
        furnaceIdle = (new BlockFurnace(61, false)).setHardness(4.0F).setStepSound(Block.soundStone).setBlockName("furnace").setTickRandomly();
        furnaceBurning = (new BlockFurnace(62, true)).setHardness(4.0F).setStepSound(Block.soundStone).setLightValue(0.875F).setBlockName("furnace").setTickRandomly();
        signPost = (new BlockSign(63, TileEntitySign.class, true)).setHardness(0.5F).setStepSound(Block.soundWood).setBlockName("sign").disableStats().setTickRandomly();
        doorWood = (new BlockDoor(64, Material.wood)).setHardness(2.5F).setStepSound(Block.soundWood).setBlockName("doorWood").disableStats().setTickRandomly();
        ladder = (new BlockLadder(65, 83)).setHardness(0.5F).setStepSound(Block.soundWood).setBlockName("ladder").setTickRandomly();
        stairsStone = (new BlockStairs(67, Block.stoneBrick)).setBlockName("stairsStone").setTickRandomly();
        signWall = (new BlockSign(68, TileEntitySign.class, false)).setHardness(0.5F).setStepSound(Block.soundWood).setBlockName("sign").disableStats().setTickRandomly();
        lever = (new BlockLever(69, 96)).setHardness(0.5F).setStepSound(Block.soundWood).setBlockName("lever").setTickRandomly();
        // Copies stone's texture index, which requires stone to be built first. The wooden plate
        // copies planks the same way.
        pressurePlateStone = (new BlockPressurePlate(70, Block.stone.textureIndex, PressurePlateSensitivity.MOBS, Material.rock)).setHardness(0.5F).setStepSound(Block.soundStone).setBlockName("pressurePlate").setTickRandomly();
        doorIron = (new BlockDoor(71, Material.iron)).setHardness(5.0F).setStepSound(Block.soundMetal).setBlockName("doorIron").disableStats().setTickRandomly();
        pressurePlateWood = (new BlockPressurePlate(72, Block.planks.textureIndex, PressurePlateSensitivity.PLAYERS, Material.wood)).setHardness(0.5F).setStepSound(Block.soundWood).setBlockName("pressurePlate").setTickRandomly();
        oreRedstone = (new BlockRedstoneOre(73, 51, false)).setHardness(2.5F).setResistance(5F).setStepSound(Block.soundStone).setBlockName("oreRedstone").setTickRandomly();
        oreRedstoneGlowing = (new BlockRedstoneOre(74, 51, true)).setLightValue(0.625F).setHardness(2.5F).setResistance(5F).setStepSound(Block.soundStone).setBlockName("oreRedstone").setTickRandomly();
        blockRedstone = (new BlockPoweredOre(113, 125)).setHardness(5.0F).setResistance(10F).setStepSound(Block.soundMetal).setBlockName("blockRedstone").setLightValue(3F/4F);
        blockCoal = (new Block(114,126,Material.rock)).setHardness(5.0f).setResistance(10.0f).setStepSound(Block.soundStone).setBlockName("blockCoal");
        notGateIdle = (new BlockRedstoneTorch(75, 115, false)).setHardness(0.0F).setStepSound(Block.soundWood).setBlockName("notGate").setTickRandomly();
        notGateActive = (new BlockRedstoneTorch(76, 99, true)).setHardness(0.0F).setLightValue(0.5F).setStepSound(Block.soundWood).setBlockName("notGate").setTickRandomly();
        button = (new BlockButton(77, Block.stone.textureIndex)).setHardness(0.5F).setStepSound(Block.soundStone).setBlockName("button").setTickRandomly();
        snow = (new BlockSnow(78, 66)).setHardness(0.2F).setStepSound(Block.soundSnow).setBlockName("snow");
        ice = (new IceBlock(79, 67)).setHardness(0.5F).setLightOpacity(3).setStepSound(Block.soundGlass).setBlockName("ice");
        snowBlock = (new BlockSnowBlock(80, 66)).setHardness(0.5F).setStepSound(Block.soundSnow).setBlockName("snow");
        cactus = (new CactusBlock(81, 70)).setHardness(0.3F).setStepSound(Block.soundCloth).setBlockName("cactus");
        clay = (new BlockClay(82, 72)).setHardness(1.4F).setStepSound(Block.soundSlimeFootstep).setBlockName("clay");
        reeds = (new BlockReed(83, 73)).setHardness(0.0F).setStepSound(Block.soundGrass).setBlockName("reeds").disableStats();
        jukebox = (new BlockJukebox(84, 74)).setHardness(4.0F).setResistance(10F).setStepSound(Block.soundWood).setBlockName("jukebox").setTickRandomly();
        fence = (new BlockFence(85, 4)).setHardness(1.5F).setResistance(5F).setStepSound(Block.soundWood).setBlockName("fence").setTickRandomly();
        pumpkin = (new BlockPumpkin(86, 102, false)).setHardness(1.0F).setStepSound(Block.soundWood).setBlockName("pumpkin").setTickRandomly();
        netherrack = (new BlockNetherrack(87, 103)).setHardness(1.0F).setStepSound(Block.soundStone).setBlockName("hellrock");
        soulSand = (new BlockSoulSand(88, 104)).setHardness(1.6F).setStepSound(Block.soundSand).setBlockName("hellsand");
        glowStone = (new BlockGlowStone(89, 105, Material.rock)).setHardness(2.0F).setStepSound(Block.soundGlass).setLightValue(1.0F).setBlockName("lightgem");
        portal = (BlockPortal)((new BlockPortal(90, 14)).setHardness(-1F).setStepSound(Block.soundGlass).setLightValue(0.75F).setBlockName("portal"));
        litPumpkin = (new BlockPumpkin(91, 102, true)).setHardness(1.0F).setStepSound(Block.soundWood).setLightValue(1.0F).setBlockName("litpumpkin").setTickRandomly();
        cake = (new BlockCake(92, 121)).setHardness(0.5F).setStepSound(Block.soundCloth).setBlockName("cake").disableStats().setTickRandomly();
        repeaterIdle = (new BlockRepeater(93, false)).setHardness(0.0F).setStepSound(Block.soundWood).setBlockName("diode").disableStats().setTickRandomly();
        repeaterActive = (new BlockRepeater(94, true)).setHardness(0.0F).setLightValue(0.625F).setStepSound(Block.soundWood).setBlockName("diode").disableStats().setTickRandomly();
        // setReceivesRandomTicks only sets the receivesRandomTicks flag; the hardness of 0 here still
        // lets the block be mined.
        lockedChest = (new BlockLockedChest(95)).setHardness(0.0F).setLightValue(1.0F).setStepSound(Block.soundWood).setBlockName("lockedchest").setReceivesRandomTicks(true).setTickRandomly();
        trapdoor = (new BlockTrapDoor(96, Material.wood)).setHardness(2.5F).setStepSound(Block.soundWood).setBlockName("trapdoor").disableStats().setTickRandomly();
        grout = (new Block(97,85,Material.clay)).setHardness(1.4F).setStepSound(Block.soundSlimeFootstep).setBlockName("grout");
        searedStone = (new Block(98, 100, Material.rock)).setHardness(4.0F).setResistance(10F).setStepSound(Block.soundStone).setBlockName("searedStone");
        searedBricks = (new Block(99, 101, Material.rock)).setHardness(4.0F).setResistance(10F).setStepSound(Block.soundStone).setBlockName("searedBricks");
        ceramicTiles = (new Block(100, 136, Material.rock)).setHardness(2.0F).setResistance(5F).setStepSound(Block.soundStone).setBlockName("ceramicTiles");
        lapisBricks = (new Block(101, 137, Material.iron)).setHardness(3.0F).setResistance(5F).setStepSound(Block.soundMetal).setBlockName("lapisBricks");
        beacon = (new BlockBeacon(102, 49, Material.glass)).setHardness(3.0F).setResistance(5F).setStepSound(Block.soundGlass).setLightValue(1.0F).setBlockName("beacon");
        waterlily = (new BlockWaterlily(104, 30)).setHardness(0.0F).setStepSound(Block.soundSlimeFootstep).setBlockName("waterlily");
        stoneBricks = (new BlockStoneBricks(105, 153)).setHardness(2.0F).setResistance(10F).setStepSound(Block.soundStone).setBlockName("stoneBricks").setTickRandomly();
        slimeBlock = (new BlockSlime(106, 139)).setHardness(0.2F).setLightOpacity(3).setStepSound(Block.soundSlimeFootstep).setBlockName("slimeBlock");
        ironGrate = new BlockIronGrate(107,148).setHardness(2.0F).setStepSound(Block.soundMetal).setBlockName("ironGrate");
        teracotta = (new BlockTeracotta(108,211)).setHardness(3.0F).setStepSound(Block.soundStone).setBlockName("teracotta");
        barrel = (new BlockBarrel(109, 76)).setHardness(4.0F).setStepSound(Block.soundWood).setBlockName("barrel");
        vines = (new BlockVines(110, 54)).setHardness(0.2F).setStepSound(Block.soundGrass).setBlockName("vines").setTickRandomly();
        toolMount = (new BlockToolMount(111,80)).setBlockName("toolMount");
        armorStand = (new BlockArmorStand(112)).setHardness(1.0F).setStepSound(Block.soundWood).setBlockName("armorStand");
        lampOn = (new BlockLamp(115,true)).setHardness(1.5f).setStepSound(soundGlass).setBlockName("lampOn");
        lampOff = (new BlockLamp(116,false)).setHardness(1.5f).setStepSound(soundGlass).setBlockName("lampOff");
		thornbush = new BlockThornbush(117,166).setBlockName("thornbush");
		roseCyan = (BlockFlower)(new BlockFlower(118, 167)).setHardness(0.0F).setStepSound(Block.soundGrass).setBlockName("cyanRose");
		flowerMoon = (BlockFlower)(new BlockFlower(119, 168)).setHardness(0.0F).setStepSound(Block.soundGrass).setLightValue(0.25f).setBlockName("moonFlower");
        // Read once here, after every block exists, and cached in the static field for
        // getShadeBrightness to use.
        shadeBrightness = getShadeBrightness();
		// Custom items go into Item.itemsList at the block's id before the loop below, which only
		// fills slots still empty. Each is constructed with the block id minus 256.
		Item.itemsList[Block.cloth.blockID] = (new ItemCloth(Block.cloth.blockID - 256)).setBlockName("cloth");
        Item.itemsList[Block.log.blockID] = (new ItemLog(Block.log.blockID - 256)).setBlockName("log");
        Item.itemsList[Block.stoneSlab.blockID] = (new ItemSlab(Block.stoneSlab.blockID - 256)).setBlockName("stoneSlab");
        Item.itemsList[Block.sapling.blockID] = (new ItemSapling(Block.sapling.blockID - 256)).setBlockName("sapling");
        Item.itemsList[Block.leaves.blockID] = (new ItemLeaves(Block.leaves.blockID - 256)).setBlockName("leaves");
        Item.itemsList[Block.tallGrass.blockID] = (new ItemTallGrass(Block.tallGrass.blockID - 256)).setBlockName("tallgrass");
        Item.itemsList[Block.pistonBase.blockID] = new ItemPiston(Block.pistonBase.blockID - 256);
        Item.itemsList[Block.pistonStickyBase.blockID] = new ItemPiston(Block.pistonStickyBase.blockID - 256);
        Item.itemsList[Block.waterlily.blockID] = (new ItemWaterlily(Block.waterlily.blockID - 256));
        Item.itemsList[Block.vines.blockID] = (new ItemVines(Block.vines.blockID - 256));
        // Walks every id once, creating default items and filling useNeighborBrightness from the
        // finished tables.
        for(int i = 0; i < 256; i++)
        {
            // Only blocks without an item yet get an ItemBlock and the no-argument onBlockAdded()
            // call. Blocks given custom items above never receive that call here.
            if(Block.blocksList[i] != null && Item.itemsList[i] == null)
            {
                Item.itemsList[i] = new ItemBlock(i - 256);
                Block.blocksList[i].onBlockAdded();
            }
            // Example: farmland always qualifies, and so does any block with opacity 0, any normal
            // cube, render type 10, or a non-solid slab. Id 0, empty slots and air material never
            // qualify.
            Block.useNeighborBrightness[i] = i > 0 && blocksList[i] != null && blocksList[i].blockMaterial != Material.air && (blocksList[i].getRenderType() == 10 || (blocksList[i] instanceof SlabBlock && !blocksList[i].isSolid()) || i == Block.farmland.blockID || isBlockNormalCube[i] || lightOpacity[i] == 0);
        }

        // Set after the loop, so it does not affect the neighbour-brightness test for slot 0,
        // which the loop excludes anyway.
        isBlockNormalCube[0] = true;
        // Runs last, once every block and block item is registered.
        Blocks.init();
    }

    // Reads an optional shade brightness override from a system property, defaulting to 1.0
    public static float getShadeBrightness()
    {
        String property = null;
        try
        {
            // Reading the property can fail on access; any failure leaves property null and falls through
            // to the 1.0 default.
            property = System.getProperty("net.minecraft.world.tileShadeBrightness");
        } catch (IllegalArgumentException | NullPointerException ignored) { } 
        // A value that does not parse as a float also gives 1.0, so a malformed setting never
        // stops class initialization.
        if (property != null) {
            try {
                // Any float that parses is returned as is, with no range check.
                return Float.parseFloat(property);
            } catch (NumberFormatException numberformatexception) {
                return 1.0F;
            }
        }
        return 1.0F;
    }

}
