/*
 * Tests that drive tools, buckets, food, dynamite, explosions and the tall-grass item through the
 * game's own calls, each on a fresh World. player builds a player looking straight down, so
 * right-click rays hit the block below, and puts the given stack in the current hotbar slot.
 * DamagePlayer records the amount it is dealt instead of losing health, so melee and blast damage
 * can be checked exactly. findX walks along z = 0 to find a column in a snowy or non-snowy biome
 * for the bucket tests.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** Issue 4 jobs 1-5: tools, buckets, food, dynamite, explosions, each entered through the game's call. */
public class ItemsTest {
    /**
     * Tolerance for the float results of relative hardness and tool strength.
     */
    private static final float EPS = 1e-4F;

    /** A player at (x, y, z) (eye height: y), looking straight down, holding the stack. */
    private static EntityPlayer player(World world, double x, double y, double z, ItemStack held) {
        EntityPlayer p = new EntityPlayer(world);
        // Setting the previous position as well as the current one, and then calling setPosition,
        // keeps the two in step.
        p.posX = p.prevPosX = x;
        p.posY = p.prevPosY = y;
        p.posZ = p.prevPosZ = z;
        p.setPosition(x, y, z);
        // A pitch of 90 points the view straight down, so bucket and dynamite use aim at the
        // blocks below the player.
        p.rotationPitch = p.prevRotationPitch = 90F;
        p.inventory.mainInventory[p.inventory.currentItem] = held;
        return p;
    }

    /** A player that records the damage it is dealt instead of taking it. */
    private static class DamagePlayer extends EntityPlayer {
        /**
         * -1 means the player was never hit. The dynamite test relies on this to show the thrower
         * was unhurt.
         */
        int taken = -1;

        DamagePlayer(World world, double x, double y, double z) {
            super(world);
            setPosition(x, y, z);
        }

        public boolean attackEntityFrom(Entity attacker, int amount) {
            // Returns true without changing health, so the caller sees a landed hit and the
            // recorded value is the full amount dealt.
            taken = amount;
            return true;
        }
    }

    @Test
    public void pickaxesDigByMaterialAndWear() {
        World world = new World();
        ItemStack iron = new ItemStack(Item.pickaxe);
        EntityPlayer p = player(world, 0.5, 70, 0.5, iron);
        // Iron on stone (hardness 2): strength 6 / 2 / 30.
        assertEquals(0.1F, Block.stone.getPlayerRelativeBlockHardness(p), EPS);
        // Dirt mined with the iron pickaxe gives 1/1/30, so the pickaxe adds no strength on dirt.
        assertEquals(1.0F / 1.0F / 30F, Block.dirt.getPlayerRelativeBlockHardness(p), EPS);
        assertTrue(p.canHarvestBlock(Block.oreDiamond));
        assertEquals(501, iron.getMaxDamage());
        iron.onDestroyBlock(Block.stone.blockID, 0, 64, 0, p);
        // Breaking a block costs one point of durability, out of a maximum of 501.
        assertEquals(1, iron.getItemDamage());
        // A melee hit: damage 2 + IRON's 2 against the target, and two uses of wear.
        DamagePlayer target = new DamagePlayer(world, 1.5, 70, 0.5);
        p.attackTargetEntityWithCurrentItem(target);
        assertEquals(4, target.taken);
        // A melee hit costs two durability points, taking the damage from 1 to 3.
        assertEquals(3, iron.getItemDamage());

        // Wood cannot harvest rock: 1 / hardness / 100.
        p.inventory.mainInventory[p.inventory.currentItem] = new ItemStack(Item.pickaxeWood);
        // Wood cannot harvest stone, so the divisor becomes 100 instead of 30. Stone pickaxes
        // harvest stone at strength 3 but cannot harvest diamond ore.
        assertEquals(1.0F / 2.0F / 100F, Block.stone.getPlayerRelativeBlockHardness(p), EPS);
        p.inventory.mainInventory[p.inventory.currentItem] = new ItemStack(Item.pickaxeStone);
        assertEquals(3.0F / 2.0F / 30F, Block.stone.getPlayerRelativeBlockHardness(p), EPS);
        assertFalse(p.canHarvestBlock(Block.oreDiamond));
        // Emerald harvests bedrock and gold does not.
        assertTrue(new ItemPickaxe(400, ToolMaterial.EMERALD).canHarvestBlock(Block.bedrock));
        assertFalse(new ItemPickaxe(401, ToolMaterial.GOLD).canHarvestBlock(Block.bedrock));
    }

    @Test
    public void shearsCutLeavesWoolAndWeb() {
        World world = new World();
        ItemStack shears = new ItemStack(Item.shears);
        EntityPlayer p = player(world, 0.5, 70, 0.5, shears);
        // Shears have strength 15 on leaves and web, 5 on cloth and 1 on stone. Cutting leaves
        // wears one of the 238 durability points.
        assertEquals(15F / 0.6F / 30F, Block.leaves.getPlayerRelativeBlockHardness(p), EPS);
        assertEquals(15F / 4F / 30F, Block.web.getPlayerRelativeBlockHardness(p), EPS);
        assertEquals(5F, shears.getStrVsBlock(Block.cloth), EPS);
        assertEquals(1F, shears.getStrVsBlock(Block.stone), EPS);
        assertTrue(shears.canHarvestBlock(Block.leaves));
        shears.onDestroyBlock(Block.leaves.blockID, 0, 64, 0, p);
        assertEquals(1, shears.getItemDamage());
        assertEquals(238, shears.getMaxDamage());
    }

    /** The first x (steps of 16 along z = 0) whose biome is, or is not, snowy. */
    private static int findX(World world, boolean snowy) {
        int x = 0;
        // Steps one chunk width at a time and fails the test if nothing matches within 4000
        // chunks.
        while (world.getWorldChunkManager().getBiomeGenAt(x, 0).isSnowy() != snowy) {
            x += 16;
            assertTrue("no such biome found", x < 16 * 4000);
        }
        return x;
    }

    @Test
    public void bucketsTakeUpAndPourFluids() {
        World world = new World();
        int x = findX(world, false);
        // The player's eyes are at y 66, looking down at the fluid at y 64.
        EntityPlayer p = player(world, x + 0.5, 66.0, 0.5, null);
        world.setBlockAndMetadata(x, 64, 0, Block.stillWater.blockID, 0);
        // Right-clicking still water (metadata 0) with an empty bucket gives a water bucket and
        // clears the block. Still lava works the same way.
        ItemStack full = new ItemStack(Item.bucketEmpty).onItemRightClick(world, p);
        assertEquals(Item.bucketWater.itemID, full.itemID);
        assertEquals(0, world.getBlockId(x, 64, 0));

        world.setBlockAndMetadata(x, 64, 0, Block.stillLava.blockID, 0);
        assertEquals(Item.bucketLava.itemID, new ItemStack(Item.bucketEmpty).onItemRightClick(world, p).itemID);

        // Flowing water (meta != 0) is not taken up.
        world.setBlockAndMetadata(x, 64, 0, Block.stillWater.blockID, 3);
        ItemStack empty = new ItemStack(Item.bucketEmpty);
        // Flowing water is refused: the same stack object comes back and the block stays.
        assertSame(empty, empty.onItemRightClick(world, p));
        assertEquals(Block.stillWater.blockID, world.getBlockId(x, 64, 0));

        // Pouring on top of stone.
        world.setBlock(x, 64, 0, Block.stone.blockID);
        // Right-clicking the top of stone places still water with metadata 0 in the cell above and
        // returns an empty bucket. Lava is poured the same way.
        ItemStack back = new ItemStack(Item.bucketWater).onItemRightClick(world, p);
        assertEquals(Item.bucketEmpty.itemID, back.itemID);
        assertEquals(Block.stillWater.blockID, world.getBlockId(x, 65, 0));
        assertEquals(0, world.getBlockMetadata(x, 65, 0));
        world.setBlock(x, 65, 0, 0);
        assertEquals(Item.bucketEmpty.itemID, new ItemStack(Item.bucketLava).onItemRightClick(world, p).itemID);
        assertEquals(Block.stillLava.blockID, world.getBlockId(x, 65, 0));

        // In the nether the water is not placed, and the bucket still comes back empty.
        World hell = new World();
        hell.provider.isHellWorld = true;
        hell.setBlock(0, 64, 0, Block.stone.blockID);
        EntityPlayer q = player(hell, 0.5, 66.0, 0.5, null);
        // In a hell world, water is not placed, yet the bucket still comes back empty.
        assertEquals(Item.bucketEmpty.itemID, new ItemStack(Item.bucketWater).onItemRightClick(hell, q).itemID);
        assertEquals(0, hell.getBlockId(0, 65, 0));
    }

    @Test
    public void waterPouredInASnowyBiomeFreezes() {
        World world = new World();
        int x = findX(world, true);
        world.setBlock(x, 64, 0, Block.stone.blockID);
        EntityPlayer p = player(world, x + 0.5, 66.0, 0.5, null);
        new ItemStack(Item.bucketWater).onItemRightClick(world, p);
        // Water poured in a snowy biome becomes ice in the cell it would have filled.
        assertEquals(Block.ice.blockID, world.getBlockId(x, 65, 0));
    }

    @Test
    public void eatingHealsAndUsesUpTheFood() {
        World world = new World();
        ItemStack bread = new ItemStack(Item.bread);
        EntityPlayer p = player(world, 0.5, 70, 0.5, bread);
        p.health = 10;
        // Bread heals 5, from 10 to 15, and leaves a stack of size 0.
        ItemStack after = bread.onItemRightClick(world, p);
        assertEquals(15, p.health);
        assertEquals(0, after.stackSize);

        p.health = 20;
        ItemStack apple = new ItemStack(Item.apple);
        // At full health an apple is refused: the same stack comes back, unchanged in count, and
        // health stays at 20.
        assertSame(apple, apple.onItemRightClick(world, p));
        assertEquals(1, apple.stackSize);
        assertEquals(20, p.health);
    }

    @Test
    public void dynamiteIsThrownAndExplodes() {
        World world = new World();
        for (int x = -3; x <= 3; x++)
            for (int z = -3; z <= 3; z++)
                world.setBlock(x, 60, z, Block.dirt.blockID);
        ItemStack stack = new ItemStack(Item.dynamite, 16);
        assertEquals(16, stack.getMaxStackSize());
        EntityPlayer p = player(world, 0.5, 66.0, 0.5, stack);
        // Throwing uses one stick of dynamite and spawns one entity. With the player looking down,
        // the entity starts moving downward.
        stack.onItemRightClick(world, p);
        assertEquals(15, stack.stackSize);
        assertEquals(1, world.loadedEntityList.size());
        EntityDynamite dynamite = (EntityDynamite) world.loadedEntityList.get(0);
        assertTrue(dynamite.motionY < 0);
        for (int t = 0; t < 40 && !dynamite.isDead; t++) {
            world.tick();
        }
        assertTrue(dynamite.isDead);
        // The blast clears the dirt directly below where the dynamite was thrown and plays the
        // explosion sound.
        assertEquals(0, world.getBlockId(0, 60, 0));
        assertTrue(world.sounds.contains("random.explode"));

        World remote = new World();
        // On a remote world, throwing still uses one stick but spawns no entity.
        remote.isRemote = true;
        ItemStack other = new ItemStack(Item.dynamite, 16);
        other.onItemRightClick(remote, player(remote, 0.5, 66.0, 0.5, other));
        assertEquals(15, other.stackSize);
        assertTrue(remote.loadedEntityList.isEmpty());

        // Thrown level from the eyes, it lands far off and leaves the thrower unhurt.
        World field = new World();
        for (int z = -2; z <= 30; z++) field.setBlock(0, 63, z, Block.stone.blockID);
        DamagePlayer thrower = new DamagePlayer(field, 0.5, 65.62, 0.5);
        field.spawnEntityInWorld(thrower);
        new ItemStack(Item.dynamite, 1).onItemRightClick(field, thrower);
        // Index 1, because the thrower was spawned first. The dynamite must land beyond z 8, and
        // the thrower's recorded damage stays -1.
        EntityDynamite level = (EntityDynamite) field.loadedEntityList.get(1);
        for (int t = 0; t < 40 && !level.isDead; t++) field.tick();
        assertTrue(level.isDead);
        assertTrue(level.posZ > 8);
        assertEquals(-1, thrower.taken);
    }

    @Test
    public void explosionBreaksWeakBlocksAndHurtsByDistance() {
        World world = new World();
        world.setBlock(0, 63, 0, Block.dirt.blockID);
        world.setBlock(2, 63, 0, Block.obsidian.blockID);
        Explosion blast = world.createExplosion(null, 0.5, 64.5, 0.5, 4F);
        int dirtHits = 0;
        // Each affected cell must be listed exactly once, so the dirt cell is counted once.
        // Obsidian 2 blocks away survives.
        for (Object o : blast.affectedBlocks) {
            BlockPos pos = (BlockPos) o;
            dirtHits += pos.x == 0 && pos.y == 63 && pos.z == 0 ? 1 : 0;
        }
        assertEquals(1, dirtHits);                  // each cell once
        assertEquals(0, world.getBlockId(0, 63, 0));
        assertEquals(Block.obsidian.blockID, world.getBlockId(2, 63, 0));

        // Open air: distance 2 of the doubled radius 8, force 0.75, damage (0.5625 + 0.75) / 2 * 64 + 1.
        World air = new World();
        DamagePlayer bare = new DamagePlayer(air, 2.5, 64.5, 0.5);
        air.spawnEntityInWorld(bare);
        air.createExplosion(null, 0.5, 64.5, 0.5, 4F);
        // Worked out, 1.3125 / 2 * 64 + 1 = 42 + 1 = 43. The player is pushed along +X by the
        // force of 0.75.
        assertEquals(43, bare.taken);
        assertEquals(0.75, bare.motionX, 1e-6);

        // Two worn power armour pieces take 40 %; carried ones do nothing.
        World air2 = new World();
        DamagePlayer armoured = new DamagePlayer(air2, 2.5, 64.5, 0.5);
        armoured.inventory.armorInventory[0] = new ItemStack(Item.powerBoots);
        armoured.inventory.armorInventory[3] = new ItemStack(Item.powerHelmet);
        armoured.inventory.mainInventory[0] = new ItemStack(Item.powerChest);
        air2.spawnEntityInWorld(armoured);
        air2.createExplosion(null, 0.5, 64.5, 0.5, 4F);
        // 25 equals 60 % of 43 rounded down. The power chestplate in the main inventory has no
        // effect.
        assertEquals(25, armoured.taken);
    }

    @Test
    public void softExplosionClearsWebsAndLifts() {
        World world = new World();
        world.setBlock(3, 64, 0, Block.web.blockID);
        world.setBlock(6, 64, 0, Block.web.blockID);
        DamagePlayer p = new DamagePlayer(world, 2.5, 64.5, 0.5);
        world.spawnEntityInWorld(p);
        // A soft blast of power 2 clears the web 2.5 blocks away but not the one 5.5 away. It
        // deals 6 and lifts the player upward by more than 0.3.
        Explosion blast = new Explosion(world, null, 0.5, 64.5, 0.5, 2F);
        blast.isSoft = true;
        blast.doExplosion();
        assertEquals(0, world.getBlockId(3, 64, 0));
        assertEquals(Block.web.blockID, world.getBlockId(6, 64, 0));
        assertEquals(6, p.taken);
        assertTrue(p.motionY > 0.3);
    }

    @Test
    public void fireIsPlacedAfterTheBlastClearsItsBlocks() {
        World world = new World();
        for (int x = -3; x <= 3; x++)
            for (int z = -3; z <= 3; z++) {
                world.setBlock(x, 62, z, Block.obsidian.blockID);
                world.setBlock(x, 63, z, Block.dirt.blockID);
            }
        // Fire is placed only in playEffects, after doExplosion has removed the dirt. Every fire
        // cell must sit on an opaque block, such as the obsidian floor.
        Explosion blast = new Explosion(world, null, 0.5, 64.5, 0.5, 3F);
        blast.placeFire = true;
        blast.doExplosion();
        blast.playEffects(false);
        int fires = 0;
        for (int x = -4; x <= 4; x++)
            for (int y = 60; y <= 68; y++)
                for (int z = -4; z <= 4; z++)
                    if (world.getBlockId(x, y, z) == Block.fire.blockID) {
                        fires++;
                        assertTrue(Block.isOpaque[world.getBlockId(x, y - 1, z)]);
                    }
        assertTrue(fires > 0);
    }

    @Test
    public void tallGrassItemPlacesAndDrawsItsSubtype() {
        World world = new World();
        world.setBlock(0, 64, 0, Block.grass.blockID);
        ItemStack fern = new ItemStack(Block.tallGrass, 2, 2);
        // Using the stack on the top face (side 1) of the grass places tall grass at y 65, carries
        // the stack's metadata 2 onto the block, and uses one item.
        assertTrue(fern.onItemUse(player(world, 0.5, 70, 0.5, fern), world, 0, 64, 0, 1));
        assertEquals(Block.tallGrass.blockID, world.getBlockId(0, 65, 0));
        assertEquals(2, world.getBlockMetadata(0, 65, 0));
        assertEquals(1, fern.stackSize);
        Item item = fern.getItem();
        // Subtype 2 uses the block's texture index plus 17, and subtype 1 uses the plain texture
        // index. Colour is white for subtype 0 and the basic foliage colour for subtype 1.
        assertEquals(Block.tallGrass.textureIndex + 17, item.getIconFromDamage(2));
        assertEquals(Block.tallGrass.textureIndex, item.getIconFromDamage(1));
        assertEquals(0xFFFFFF, item.getColorFromDamage(0));
        assertEquals(FoliageColor.getBasicColor(), item.getColorFromDamage(1));
    }
}
