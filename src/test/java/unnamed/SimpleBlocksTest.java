package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;

/** Issue 3, jobs 1 and 13-15: the generic block rules and the simple blocks, from the game's calls. */
public class SimpleBlocksTest {

    /** A Random whose nextInt always answers the given value. */
    private static Random fixed(final int value) {
        // Only nextInt(int) is overridden, and the bound is ignored, so callers must pass a value
        // below the bound the code draws with. Any other draw from this Random stays random.
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return value;
            }
        };
    }

    @Test
    public void job1_blockRules() {
        World world = new World();
        // Dig speed: no tool can harvest stone -> 1 / hardness / 100; a pickaxe -> strength / hardness / 30.
        EntityPlayer bare = BlockJobsTest.playerHolding(world, null);
        // With no tool, 1 / 2 / 100 = 0.005, which ties stone's hardness to 2; the pickaxe check
        // below divides by the same 2.
        assertEquals(0.005F, Block.stone.getPlayerRelativeBlockHardness(bare), 1e-6F);
        ItemStack pick = new ItemStack(Item.pickaxe);
        EntityPlayer miner = BlockJobsTest.playerHolding(world, pick);
        float strength = pick.getStrVsBlock(Block.stone);
        // Guards that the pickaxe really speeds up stone, so the next check exercises the tool
        // branch.
        assertTrue(strength > 1.0F);
        assertEquals(strength / 2.0F / 30.0F, Block.stone.getPlayerRelativeBlockHardness(miner), 1e-6F);
        // Harvest: one dirt item inside the cell, pickup delay 10, and the mined stat counted.
        Block.dirt.harvestBlock(world, bare, 4, 64, 7, 0);
        List<EntityItem> drops = BlockJobsTest.items(world);
        assertEquals(1, drops.size());
        EntityItem drop = drops.get(0);
        assertEquals(3, drop.item.itemID);
        assertEquals(1, drop.item.stackSize);
        assertEquals(10, drop.pickupDelay);
        // The drop spawns inside the dug cell at x 4, kept 0.15 in from either edge.
        assertTrue(drop.posX >= 4.15D && drop.posX < 4.85D);
        // Dirt is id 3, as asserted above, so its mined stat sits at index 3 and counts one.
        assertEquals(Integer.valueOf(1), bare.stats.get(Blocks.mineBlockStats[3]));
        // Explosion resistance.
        assertEquals(6.0F, Block.stone.getExplosionResistance(null), 1e-6F);
        assertEquals(1200.0F, Block.obsidian.getExplosionResistance(null), 1e-3F);
        // Floats near 3.6E6 are 0.25 apart, so the tolerance here has to be wide.
        assertEquals(3.6E6F, Block.bedrock.getExplosionResistance(null), 1.0F);
        // Ray trace down onto stone: top face, hit point on it; a ray that misses gives null.
        world.setBlockWithNotify(0, 0, 0, Block.stone.blockID);
        // A straight-down ray through the cell's centre enters at the top face, y 1; side 1 is the
        // top.
        MovingObjectPosition hit = Block.stone.collisionRayTrace(world, 0, 0, 0,
                Vec3.createVector(0.5D, 2.0D, 0.5D), Vec3.createVector(0.5D, -1.0D, 0.5D));
        assertEquals(1, hit.sideHit);
        assertEquals(1.0D, hit.hitVec.y, 1e-9D);
        assertEquals(0.5D, hit.hitVec.x, 1e-9D);
        // At x 2.5 the ray never crosses cell 0..1, so there is no hit.
        assertNull(Block.stone.collisionRayTrace(world, 0, 0, 0,
                Vec3.createVector(2.5D, 2.0D, 0.5D), Vec3.createVector(2.5D, -1.0D, 0.5D)));
        // Collision boxes: a half slab is half high; a flower adds none.
        ArrayList boxes = new ArrayList();
        // The mask covers both cells, so the one box counted must be the slab's.
        AxisAlignedBB mask = AxisAlignedBB.getBoundingBox(-5, -5, -5, 5, 5, 5);
        Block.stoneSlab.addCollisionBoxesToList(world, 1, 0, 0, mask, boxes);
        Block.flower.addCollisionBoxesToList(world, 2, 0, 0, mask, boxes);
        assertEquals(1, boxes.size());
        assertEquals(0.5D, ((AxisAlignedBB) boxes.get(0)).maxY, 1e-9D);
    }

    @Test
    public void job13_logAndGravel() {
        World world = new World();
        world.setBlockWithNotify(1, 64, 0, Block.stone.blockID);
        world.setBlockAndMetadataWithNotify(2, 64, 3, Block.leaves.blockID, 0);
        EntityPlayer player = BlockJobsTest.playerHolding(world, new ItemStack(Block.log, 1, 2));
        // Clicking the west face (side 4) of the stone puts a type-2 log lying along x.
        Item.itemsList[17].onItemUse(player.getCurrentEquippedItem(), player, world, 1, 64, 0, 4);
        // Side 4 faces -x, so the log lands at x 0; meta 6 is type 2 plus 4 for lying along x.
        assertEquals(17, world.getBlockId(0, 64, 0));
        assertEquals(6, world.getBlockMetadata(0, 64, 0));
        assertEquals(21, Block.log.getBlockTextureFromSideAndMetadata(4, 6));
        // The same meta gives different textures on side 4 and side 0, so the orientation bits
        // reach the texture.
        assertEquals(117, Block.log.getBlockTextureFromSideAndMetadata(0, 6));
        // Breaking it marks the leaves within 4 for decay and drops a log of its type.
        Block.log.harvestBlock(world, player, 0, 64, 0, 6);
        // The block is removed separately from the harvest; the leaf check below follows this
        // removal.
        world.setBlockWithNotify(0, 64, 0, 0);
        // The leaves at dx 2, dz 3 lie within 4 of the log; 8 is the bit set on them.
        assertEquals(8, world.getBlockMetadata(2, 64, 3));
        // The dropped log's damage keeps only the type: 6 gives 2.
        assertEquals(2, BlockJobsTest.items(world).get(0).item.getItemDamage());

        // Gravel falls onto the floor below it.
        world.setBlockWithNotify(5, 60, 5, Block.stone.blockID);
        // Stone at y 60 is the floor, so gravel falling from y 64 must stop at y 61.
        world.setBlockWithNotify(5, 64, 5, Block.gravel.blockID);
        for (int t = 0; t < 20; t++) {
            world.tick();
        }
        assertEquals(0, world.getBlockId(5, 64, 5));
        assertEquals(Block.gravel.blockID, world.getBlockId(5, 61, 5));
        // One roll in ten drops a sapling, else gravel itself.
        assertEquals(Block.sapling.blockID, Block.gravel.idDropped(0, fixed(0)));
        // fixed(0) above is the one roll in ten that gives a sapling; any other value, here 3,
        // drops gravel, id 13.
        assertEquals(13, Block.gravel.idDropped(0, fixed(3)));
        // A walk on gravel outpaces one on stone (step speed 1.2) and plays gravel's step sound.
        World field = new World();
        EntityPlayer onGravel = BlockJobsTest.playerHolding(field, null), onStone = BlockJobsTest.playerHolding(field, null);
        // Two 20-cell lanes three apart keep each walker on its own ground and clear of the other
        // for all 20 ticks.
        for (int z = 0; z < 20; z++) {
            field.setBlock(0, 63, z, Block.gravel.blockID);
            field.setBlock(3, 63, z, Block.stone.blockID);
        }
        // Eye height 1.62 over the floor top at y 64 puts each walker's feet on its lane.
        onGravel.setPosition(0.5D, 65.62D, 0.5D);
        onStone.setPosition(3.5D, 65.62D, 0.5D);
        onGravel.moveForward = onStone.moveForward = 1.0F;
        for (int t = 0; t < 20; t++) {
            onGravel.onUpdate();
            onStone.onUpdate();
        }
        // Both walkers run for the same ticks, so the ratio of distances isolates the step speed:
        // gravel must cover 1.2 times the stone walker's distance.
        assertEquals(1.2D, (onGravel.posZ - 0.5D) / (onStone.posZ - 0.5D), 0.02D);
        assertTrue(field.sounds.contains("step.gravel"));
    }

    @Test
    public void job14_iceSlimeSpongeBricksThornbush() {
        World world = new World();
        // Ice melts into fire in bright block light, dropping nothing.
        world.setBlockWithNotify(0, 63, 0, Block.stone.blockID);
        world.setBlockWithNotify(0, 64, 0, Block.ice.blockID);
        world.setLightValue(EnumSkyBlock.BLOCK, 0, 64, 0, 15);
        // Clearing entities makes the empty-drops check see only what the melt would add.
        world.loadedEntityList.clear();
        Block.ice.updateTick(world, 0, 64, 0, world.rand);
        assertEquals(Block.fire.blockID, world.getBlockId(0, 64, 0));
        assertTrue(BlockJobsTest.items(world).isEmpty());

        // Slime: a walker lands on its low top and slides farther than on stone; the translucent pass.
        world.setBlockWithNotify(3, 63, 0, Block.slimeBlock.blockID);
        world.setBlockWithNotify(9, 63, 0, Block.stone.blockID);
        EntityPlayer onSlime = BlockJobsTest.playerHolding(world, null), onStone = BlockJobsTest.playerHolding(world, null);
        // Dropped from y 67, the walkers land within 20 ticks; slime's top is at 63.875, stone's
        // at 64.
        onSlime.setPosition(3.5D, 67.0D, 0.5D);
        onStone.setPosition(9.5D, 67.0D, 0.5D);
        for (int t = 0; t < 20; t++) {
            onSlime.onUpdate();
            onStone.onUpdate();
        }
        assertEquals(63.875D, onSlime.boundingBox.minY, 0.02D);
        onSlime.motionX = onStone.motionX = 0.2D;
        onSlime.onUpdate();
        onStone.onUpdate();
        // One tick on the ground scales motion by slipperiness times 0.91: 0.2 * 0.8 * 0.91 =
        // 0.1456 on slime against 0.2 * 0.6 * 0.91 = 0.1092 on stone.
        assertEquals(0.2D * 0.8F * 0.91D, onSlime.motionX, 1e-6D);
        assertEquals(0.2D * 0.6F * 0.91D, onStone.motionX, 1e-6D);
        assertEquals(1, Block.slimeBlock.getRenderBlockPass());

        // Wet sponge put down in the hell world fizzes and dries; elsewhere it stays wet.
        world.setBlockWithNotify(6, 64, 0, Block.spongeWet.blockID);
        // Outside the hell world the wet sponge keeps its id, 103.
        assertEquals(103, world.getBlockId(6, 64, 0));
        world.provider.isHellWorld = true;
        world.setBlockWithNotify(6, 64, 2, Block.spongeWet.blockID);
        assertEquals(Block.sponge.blockID, world.getBlockId(6, 64, 2));
        assertTrue(world.sounds.contains("random.fizz"));
        int explode = 0;
        for (String p : world.particles) {
            explode += p.equals("explode") ? 1 : 0;
        }
        // Exactly eight "explode" particles come with the drying.
        assertEquals(8, explode);
        world.provider.isHellWorld = false;

        // Stone bricks weather by lava, water and netherrack; a pickaxe locks them at meta 1.
        int[] weather = {Block.stillLava.blockID, 2, Block.flowingWater.blockID, 3, Block.netherrack.blockID, 4};
        // The array holds pairs of a neighbour id and the metadata that neighbour weathers the
        // bricks to.
        for (int n = 0; n < weather.length; n += 2) {
            // z runs 10, 14, 18, so each brick and its neighbour stay apart from the next pair.
            int z = 10 + n * 2;
            world.setBlockWithNotify(0, 64, z, Block.stoneBricks.blockID);
            world.setBlockWithNotify(1, 64, z, weather[n]);
            // fixed(0) makes the weathering roll succeed on this single tick.
            Block.stoneBricks.updateTick(world, 0, 64, z, fixed(0));
            assertEquals(weather[n + 1], world.getBlockMetadata(0, 64, z));
        }
        world.setBlockWithNotify(0, 64, 30, Block.stoneBricks.blockID);
        EntityPlayer miner = BlockJobsTest.playerHolding(world, new ItemStack(Item.pickaxe));
        assertTrue(Block.stoneBricks.onBlockActivated(world, 0, 64, 30, miner));
        world.setBlockWithNotify(1, 64, 30, Block.stillLava.blockID);
        // Unlocked, lava beside the bricks gives meta 2; after the pickaxe lock, meta 1 stays.
        Block.stoneBricks.updateTick(world, 0, 64, 30, fixed(0));
        assertEquals(1, world.getBlockMetadata(0, 64, 30));
        // Only the pickaxe locks; an empty hand returns false.
        assertFalse(Block.stoneBricks.onBlockActivated(world, 0, 64, 30, BlockJobsTest.playerHolding(world, null)));
        assertEquals(Block.stoneBrick.blockID, Block.stoneBricks.idDropped(0, world.rand));

        // Thornbush: put on the top face, pops off with a stick when the support goes.
        World w2 = new World();
        w2.setBlockWithNotify(0, 63, 0, Block.stone.blockID);
        // Side 0 is the bottom face, where a thornbush may not be put.
        assertFalse(Block.thornbush.canPlaceBlockOnSide(w2, 0, 64, 0, 0));
        EntityPlayer planter = BlockJobsTest.playerHolding(w2, new ItemStack(Block.thornbush));
        // Used on the stone's top face, side 1, the item places the bush one cell up, at y 64.
        Item.itemsList[117].onItemUse(planter.getCurrentEquippedItem(), planter, w2, 0, 63, 0, 1);
        assertEquals(117, w2.getBlockId(0, 64, 0));
        assertEquals(1, w2.getBlockMetadata(0, 64, 0));
        assertNull(Block.thornbush.getSelectedBoundingBox(w2, 0, 64, 0));
        EntityPlayer victim = BlockJobsTest.playerHolding(w2, null);
        int health = victim.health;
        Block.thornbush.onEntityCollidedWithBlock(w2, 0, 64, 0, victim);
        assertEquals(health - 1, victim.health);
        // Taking the support away pops the bush through the notify alone, with no tick.
        w2.setBlockWithNotify(0, 63, 0, 0);
        assertEquals(0, w2.getBlockId(0, 64, 0));
        assertEquals(Item.stick.itemID, BlockJobsTest.items(w2).get(0).item.itemID);
        // With shears it drops itself and counts the mined stat once.
        EntityPlayer shearer = BlockJobsTest.playerHolding(w2, new ItemStack(Item.shears));
        Block.thornbush.harvestBlock(w2, shearer, 5, 64, 5, 1);
        // Index 1, because the stick from the popped bush is entity 0.
        assertEquals(117, BlockJobsTest.items(w2).get(1).item.itemID);
        assertEquals(Integer.valueOf(1), shearer.stats.get(Blocks.mineBlockStats[117]));
    }

    @Test
    public void job15_simpleBlocks() {
        World world = new World();
        EntityPlayer player = BlockJobsTest.playerHolding(world, null);
        // A double slab drops two half slabs keeping the metadata; slab textures by meta.
        Block.doubleStoneSlab.harvestBlock(world, player, 0, 64, 0, 2);
        // The harvest's meta 2 reaches both halves' item damage.
        List<EntityItem> drops = BlockJobsTest.items(world);
        assertEquals(2, drops.size());
        for (EntityItem e : drops) {
            assertEquals(44, e.item.itemID);
            assertEquals(2, e.item.getItemDamage());
        }
        assertEquals(6, Block.stoneSlab.getBlockTextureFromSideAndMetadata(1, 0));
        assertEquals(5, Block.stoneSlab.getBlockTextureFromSideAndMetadata(2, 0));
        assertEquals(224, Block.stoneSlab.getBlockTextureFromSideAndMetadata(3, 1));
        // A slab is stone: slow by hand.
        assertEquals(1.0F / 1.5F / 100F, Block.stoneSlab.getPlayerRelativeBlockHardness(player), 1e-7F);
        // The bookshelf drops three books.
        world.loadedEntityList.clear();
        // The slab halves are still in the list; clearing first keeps the count at the shelf's
        // three books.
        Block.bookshelf.harvestBlock(world, player, 0, 64, 0, 0);
        assertEquals(3, BlockJobsTest.items(world).size());
        for (EntityItem e : BlockJobsTest.items(world)) {
            assertEquals(Item.book.itemID, e.item.itemID);
        }
        // Teracotta and iron grate.
        assertEquals(229, Block.teracotta.getBlockTextureFromSideAndMetadata(0, 10));
        // Meta 10 gives 229 and meta 15 gives 234: one texture index per meta step.
        assertEquals(234, Block.teracotta.getBlockTextureFromSideAndMetadata(0, 15));
        assertFalse(Block.isNormalCube(107));
        // The redstone block powers every side.
        assertTrue(Block.blockRedstone.canProvidePower());
        for (int side = 0; side < 6; side++) {
            assertTrue(Block.blockRedstone.isProvidingStrongPower(world, 0, 64, 0, side));
        }
        // The three sound types: glass shatters when broken, not at every step.
        assertEquals("random.glass", Block.glass.stepSound.getBreakSound());
        // Glass steps like stone; only its break sound is its own.
        assertEquals("step.stone", Block.glass.stepSound.getStepSound());
        assertEquals("step.cloth", Block.cloth.stepSound.getDigSound());
        assertEquals("mob.slimeattack", Block.slimeBlock.stepSound.getDigSound());
        assertEquals("mob.slime", Block.slimeBlock.stepSound.getBreakSound());
    }
}
