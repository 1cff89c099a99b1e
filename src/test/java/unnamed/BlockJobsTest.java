/*
 * Drives the mod's working blocks (armor stand, barrel, beacon, tool mount, vines, lily pad, crops
 * and farmland, fire and the altar, cactus, sapling) through the calls the game makes on them:
 * item use, activation, neighbour changes, ticks and harvesting. Each test builds a fresh World
 * and then asserts block ids, metadata, tile entity contents and the item entities left behind.
 * Shared helpers collect the live item entities, hand a player a held stack, save and reload a
 * tile entity through NBT, and supply a Random pinned at zero. The beacon test clears
 * BeaconManager first, because that registry is kept apart from any World.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;

/** Issue 3, jobs 3-12: the mod's working blocks, entered through the game's calls on a stand-in world. */
public class BlockJobsTest {

    /**
     * Skips dead entities, so stacks that were absorbed or fully used up earlier in a test are not
     * counted as drops.
     */
    static List<EntityItem> items(World world) {
        List<EntityItem> list = new ArrayList<EntityItem>();
        for (Entity e : world.loadedEntityList) {
            if (e instanceof EntityItem && !e.isDead) {
                list.add((EntityItem) e);
            }
        }
        return list;
    }

    /**
     * Puts the stack in slot 0 and selects that slot, which is the stack the tests then read back
     * through getCurrentEquippedItem. Passing null gives an empty hand.
     */
    static EntityPlayer playerHolding(World world, ItemStack stack) {
        EntityPlayer player = new EntityPlayer(world);
        player.inventory.mainInventory[0] = stack;
        player.inventory.currentItem = 0;
        return player;
    }

    /** A Random whose nextInt always answers 0 (and nextFloat 0). */
    private static Random zero() {
        // Overrides only nextInt(int) and nextFloat, so any chance roll made through those two
        // methods lands on its lowest value. Other Random methods keep their normal behaviour.
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }

            @Override
            public float nextFloat() {
                return 0.0F;
            }
        };
    }

    /**
     * Writes the tile entity to a fresh compound and builds a new instance from that tag, so
     * assertions on the result check what was saved rather than the live object.
     */
    private static TileEntity saveAndLoad(TileEntity tile) {
        NBTTagCompound tag = new NBTTagCompound();
        tile.writeToNBT(tag);
        return TileEntity.createAndLoadEntity(tag);
    }

    /**
     * A single dye item with damage 15, which the growth tests use as bone meal on vines, crops
     * and cactus.
     */
    private static ItemStack boneMeal() {
        return new ItemStack(Item.dye, 1, 15);
    }

    @Test
    public void job3ArmorStandPlacesWearsDropsAndSaves() {
        World world = new World();
        world.setBlock(0, 63, 0, Block.stone.blockID);
        EntityPlayer player = playerHolding(world, new ItemStack(Item.itemsList[Block.armorStand.blockID], 1, 0));
        player.rotationYaw = 90.0F;
        // Using the item on the top face (side 1) of the stone at y 63 places both halves above
        // it. The test expects id 112 in both cells, metadata 5 below and 8 above, and the tile
        // entity on the lower half.
        assertTrue(player.getCurrentEquippedItem().onItemUse(player, world, 0, 63, 0, 1));
        assertEquals(112, world.getBlockId(0, 64, 0));
        assertEquals(112, world.getBlockId(0, 65, 0));
        assertEquals(5, world.getBlockMetadata(0, 64, 0));
        assertEquals(8, world.getBlockMetadata(0, 65, 0));
        TileEntityArmorStand stand = (TileEntityArmorStand) world.getBlockTileEntity(0, 64, 0);
        assertNotNull(stand);
        assertEquals(112, Block.armorStand.idDropped(0, world.rand));

        // Right-click on the upper half with a helmet (type 0) puts it in slot 3.
        player.inventory.mainInventory[0] = new ItemStack(Item.powerHelmet, 1, 0);
        assertTrue(Block.armorStand.onBlockActivated(world, 0, 65, 0, player));
        assertEquals(Item.powerHelmet.itemID, stand.armor[3].itemID);
        // The whole one-item stack moves onto the stand, so the hand slot becomes null rather than
        // an empty stack.
        assertNull(player.inventory.mainInventory[0]);

        // After reload, slot 3 holds the helmet and slot 0 is still null, so an empty slot comes
        // back as null.
        TileEntityArmorStand loaded = (TileEntityArmorStand) saveAndLoad(stand);
        assertEquals(Item.powerHelmet.itemID, loaded.armor[3].itemID);
        assertNull(loaded.armor[0]);

        // Empty hand takes it back.
        assertTrue(Block.armorStand.onBlockActivated(world, 0, 64, 0, player));
        // Activation also works from the lower half. The hand was emptied when the helmet went on,
        // so this click takes the helmet back.
        assertNull(stand.armor[3]);
        // Puts the helmet back directly, so the break below has something to drop.
        stand.armor[3] = new ItemStack(Item.powerHelmet, 1, 0);

        // Breaking the lower half drops the helmet and removes the upper half.
        world.setBlockWithNotify(0, 64, 0, 0);
        assertEquals(0, world.getBlockId(0, 65, 0));
        // Exactly one helmet is expected, so removing both halves spills the stand's contents only
        // once.
        int helmets = 0;
        for (EntityItem item : items(world)) {
            if (item.item.itemID == Item.powerHelmet.itemID) {
                helmets++;
            }
        }
        assertEquals(1, helmets);
    }

    @Test
    public void job4BarrelOrientsOpensSucksSpillsAndSaves() {
        World world = new World();
        EntityPlayer player = playerHolding(world, new ItemStack(Block.barrel, 1));
        // Clicking face 3 of the block at (0,64,-1) puts the barrel at (0,64,0), open towards +z.
        world.setBlock(0, 64, -1, Block.stone.blockID);
        assertTrue(player.getCurrentEquippedItem().onItemUse(player, world, 0, 64, -1, 3));
        assertEquals(109, world.getBlockId(0, 64, 0));
        // The barrel placed this way is expected to get metadata 9. The texture checks show side 2
        // gets 77 and side 0 gets 76 for that metadata.
        assertEquals(9, world.getBlockMetadata(0, 64, 0));
        assertEquals(77, Block.barrel.getBlockTextureFromSideAndMetadata(2, 9));
        assertEquals(76, Block.barrel.getBlockTextureFromSideAndMetadata(0, 9));

        TileEntityBarrel barrel = (TileEntityBarrel) world.getBlockTileEntity(0, 64, 0);
        // Activation opens the barrel's own tile entity, the same object, as the player's
        // inventory, with 18 slots.
        assertTrue(Block.barrel.onBlockActivated(world, 0, 64, 0, player));
        assertSame(barrel, player.openedInventory);
        assertEquals(18, barrel.getSizeInventory());

        // An item entity just outside the open end is taken in; one at the closed end is not.
        EntityItem inFront = new EntityItem(world, 0.5D, 64.5D, 1.25D, new ItemStack(Block.stoneBrick, 40));
        EntityItem behind = new EntityItem(world, 0.5D, 64.5D, -0.25D, new ItemStack(Block.stoneBrick, 5));
        world.spawnEntityInWorld(inFront);
        world.spawnEntityInWorld(behind);
        // Slot 0 starts at 24 bricks, so the 40 in front fill it to exactly 64 (24 + 40). The
        // whole entity is then absorbed and marked dead.
        barrel.setInventorySlotContents(0, new ItemStack(Block.stoneBrick, 24));
        // A single tile update does the pull. The stack at the closed end is left alive.
        barrel.updateEntity();
        assertTrue(inFront.isDead);
        assertFalse(behind.isDead);
        assertEquals(64, barrel.getStackInSlot(0).stackSize);
        // Kills the back stack so that the spill count below sees only the barrel's own contents.
        behind.setDead();

        TileEntityBarrel loaded = (TileEntityBarrel) saveAndLoad(barrel);
        assertEquals(64, loaded.getStackInSlot(0).stackSize);
        // The stored stack keeps item id 4 through the reload, the same id the spill checks below
        // expect.
        assertEquals(4, loaded.getStackInSlot(0).itemID);

        // Removing the barrel spills its 64 items as entities of at most 30 each, all moving
        // upward, and removes its tile entity.
        world.setBlockWithNotify(0, 64, 0, 0);
        int total = 0;
        for (EntityItem item : items(world)) {
            assertEquals(4, item.item.itemID);
            assertTrue(item.item.stackSize <= 30);
            assertTrue(item.motionY > 0.0D);
            total += item.item.stackSize;
        }
        assertEquals(64, total);
        assertNull(world.getBlockTileEntity(0, 64, 0));
    }

    @Test
    public void job5BeaconComputesPyramidRegistersAndUnregisters() {
        // BeaconManager outlives any single World, so earlier tests could leave entries behind.
        // Clearing dimension 0 keeps the isAffected checks independent.
        BeaconManager.clearDimension(0);
        World world = new World();
        // A 3x3 layer of iron under the beacon position is the one-level pyramid the test expects.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                world.setBlock(x, 63, z, Block.blockIron.blockID);
            }
        }
        // Placing with notify is what makes the beacon compute its levels and register. The test
        // expects level 1, the anchor effect and range 16.
        world.setBlockWithNotify(0, 64, 0, Block.beacon.blockID);
        TileEntityBeacon beacon = (TileEntityBeacon) world.getBlockTileEntity(0, 64, 0);
        assertEquals(1, beacon.getLevels());
        assertTrue(beacon.isActive());
        assertEquals(TileEntityBeacon.EFFECT_ANCHOR, beacon.getActiveEffect());
        assertEquals(16, beacon.getRange());
        // With range 16, a point at (10,64,10) is inside and one at (17,64,0) is outside. A first
        // argument of 2 finds nothing registered.
        assertTrue(BeaconManager.isAffected(1, world, 10, 64, 10));
        assertFalse(BeaconManager.isAffected(1, world, 17, 64, 0));
        assertFalse(BeaconManager.isAffected(2, world, 0, 64, 0));

        // A neighbour change that breaks the pyramid turns the effect off.
        world.setBlockWithNotify(0, 63, 0, Block.blockGold.blockID);
        assertEquals(0, beacon.getLevels());
        assertFalse(BeaconManager.isAffected(1, world, 10, 64, 10));
        // Putting the iron back brings the effect back through the same neighbour notification.
        world.setBlockWithNotify(0, 63, 0, Block.blockIron.blockID);
        assertTrue(BeaconManager.isAffected(1, world, 10, 64, 10));

        // Removing the beacon with notify unregisters it.
        world.setBlockWithNotify(0, 64, 0, 0);
        assertFalse(BeaconManager.isAffected(1, world, 10, 64, 10));
    }

    @Test
    public void job6ToolMountHoldsGivesBackDropsAndSaves() {
        World world = new World();
        // Side 2 depends on the block at z+1: the check is false before the stone is set and true
        // after. Side 3 stays false with only that block present.
        assertFalse(Block.toolMount.canPlaceBlockOnSide(world, 0, 64, 0, 2));
        world.setBlock(0, 64, 1, Block.stone.blockID);
        assertTrue(Block.toolMount.canPlaceBlockOnSide(world, 0, 64, 0, 2));
        assertFalse(Block.toolMount.canPlaceBlockOnSide(world, 0, 64, 0, 3));

        // The mount goes in with metadata 2 against the stone. Its collision box starts at z
        // 0.875, the last eighth of the cell next to the wall at z 1.
        world.setBlockAndMetadataWithNotify(0, 64, 0, Block.toolMount.blockID, 2);
        TileEntityToolMount mount = (TileEntityToolMount) world.getBlockTileEntity(0, 64, 0);
        // Damage 12 on the pickaxe lets the reload show that the damage value is saved.
        mount.tool = new ItemStack(Item.pickaxe, 1, 12);
        assertEquals(0.875D, Block.toolMount.getCollisionBoundingBox(world, 0, 64, 0).minZ, 1e-9);

        TileEntityToolMount loaded = (TileEntityToolMount) saveAndLoad(mount);
        assertEquals(Item.pickaxe.itemID, loaded.tool.itemID);
        assertEquals(12, loaded.tool.getItemDamage());

        EntityPlayer player = playerHolding(world, null);
        // An empty hand takes the tool back and the mount is removed. No item entity is left
        // behind.
        assertTrue(Block.toolMount.onBlockActivated(world, 0, 64, 0, player));
        assertEquals(Item.pickaxe.itemID, player.inventory.mainInventory[0].itemID);
        assertEquals(0, world.getBlockId(0, 64, 0));
        assertTrue(items(world).isEmpty());

        // A mount whose wall goes drops its tool, and nothing of its own.
        world.setBlockAndMetadataWithNotify(0, 64, 0, Block.toolMount.blockID, 2);
        ((TileEntityToolMount) world.getBlockTileEntity(0, 64, 0)).tool = new ItemStack(Item.shears, 1, 0);
        // Removing the wall with notify makes the mount remove itself. The only drop is the shears
        // it held.
        world.setBlockWithNotify(0, 64, 1, 0);
        assertEquals(0, world.getBlockId(0, 64, 0));
        assertEquals(1, items(world).size());
        assertEquals(Item.shears.itemID, items(world).get(0).item.itemID);
    }

    @Test
    public void job7VinesAttachGrowAndDropOnlyToShears() {
        World world = new World();
        world.setBlock(0, 70, 1, Block.stone.blockID);
        EntityPlayer player = playerHolding(world, new ItemStack(Block.vines, 4, 0));
        // Placed against the wall's face 2: the vine clings with meta 2.
        assertTrue(player.getCurrentEquippedItem().onItemUse(player, world, 0, 70, 1, 2));
        assertEquals(110, world.getBlockId(0, 70, 0));
        assertEquals(2, world.getBlockMetadata(0, 70, 0));

        // Bone meal grows it one down, hanging from the supported vine.
        assertTrue(boneMeal().onItemUse(player, world, 0, 70, 0, 1));
        assertEquals(110, world.getBlockId(0, 69, 0));
        assertEquals(2, world.getBlockMetadata(0, 69, 0));

        // A random tick (1 in 20) grows it further.
        Block.vines.updateTick(world, 0, 69, 0, zero());
        // With the roll at zero, the tick on the lowest vine adds one more below it at y 68.
        assertEquals(110, world.getBlockId(0, 68, 0));

        // The vine item hangs a vine under the column into a free cell only.
        world.setBlock(0, 67, 0, Block.stone.blockID);
        // Using the item on the top vine at y 70 targets y 67, the cell under the column. It fails
        // while that cell is stone and succeeds once it is air.
        assertFalse(player.getCurrentEquippedItem().onItemUse(player, world, 0, 70, 0, 2));
        world.setBlock(0, 67, 0, 0);
        assertTrue(player.getCurrentEquippedItem().onItemUse(player, world, 0, 70, 0, 2));
        assertEquals(110, world.getBlockId(0, 67, 0));

        // Harvesting with an empty hand drops nothing. With shears in hand, one vine item drops
        // with damage 2, the vine's metadata.
        Block.vines.harvestBlock(world, player, 0, 67, 0, 2);
        assertTrue(items(world).isEmpty());
        player.inventory.mainInventory[0] = new ItemStack(Item.shears, 1, 0);
        Block.vines.harvestBlock(world, player, 0, 67, 0, 2);
        assertEquals(1, items(world).size());
        ItemStack drop = items(world).get(0).item;
        assertEquals(110, drop.itemID);
        assertEquals(2, drop.getItemDamage());

        // Without the wall, a vine that nothing holds is dropped.
        world.setBlock(0, 70, 1, 0);
        // The neighbour check is called directly after the plain setBlock. With the wall gone, the
        // top vine is removed.
        Block.vines.neighborChanged(world, 0, 70, 0, 0);
        assertEquals(0, world.getBlockId(0, 70, 0));
    }

    @Test
    public void job8LilyPadStaysOnStillWaterAndIsPlacedFromAbove() {
        World world = new World();
        world.setBlock(0, 63, 0, Block.stillWater.blockID);
        EntityPlayer player = playerHolding(world, new ItemStack(Block.waterlily, 2));
        // The player stands above the water at y 66, looking straight down (pitch 90). The
        // previous position and pitch are set to the same values.
        player.posX = player.prevPosX = 0.5D;
        player.posY = player.prevPosY = 66.0D;
        player.posZ = player.prevPosZ = 0.5D;
        player.rotationPitch = player.prevRotationPitch = 90.0F;
        ItemStack stack = player.getCurrentEquippedItem();
        // Right-clicking places the pad on the water's top at y 64 and uses one of the two items.
        Item.itemsList[Block.waterlily.blockID].onItemRightClick(stack, world, player);
        assertEquals(104, world.getBlockId(0, 64, 0));
        assertEquals(1, stack.stackSize);
        // The top of the selection box is 64.015625, one sixty-fourth of a block above the cell
        // floor.
        assertEquals(64.015625D, Block.waterlily.getSelectedBoundingBox(world, 0, 64, 0).maxY, 1e-9);

        assertTrue(Block.waterlily.canBlockStay(world, 0, 64, 0));
        // Metadata 3 on the water makes canBlockStay false, and the neighbour check then removes
        // the pad.
        world.setBlockMetadata(0, 63, 0, 3);
        assertFalse(Block.waterlily.canBlockStay(world, 0, 64, 0));
        Block.waterlily.neighborChanged(world, 0, 64, 0, 9);
        assertEquals(0, world.getBlockId(0, 64, 0));
    }

    @Test
    public void job9CropsGrowAndDropAndFarmlandKeepsMoisture() {
        World world = new World();
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // Farmland with metadata 7 under and around the crop.
                world.setBlockAndMetadata(x, 63, z, Block.farmland.blockID, 7);
            }
        }
        world.setBlock(0, 64, 0, Block.crops.blockID);
        // Records every bound passed to nextInt while always answering 0, so the test can check
        // the growth roll's bound.
        final List<Integer> bounds = new ArrayList<Integer>();
        Random rolls = new Random() {
            @Override
            public int nextInt(int bound) {
                bounds.add(bound);
                return 0;
            }
        };
        // One tick with the roll at zero moves the crop from stage 0 to 1. The first bound asked
        // for is 10.
        Block.crops.updateTick(world, 0, 64, 0, rolls);
        assertEquals(1, world.getBlockMetadata(0, 64, 0));
        assertEquals(Integer.valueOf(10), bounds.get(0));

        // Bone meal takes the crop straight to 7. A null player is accepted on this call.
        assertTrue(boneMeal().onItemUse(null, world, 0, 64, 0, 1));
        assertEquals(7, world.getBlockMetadata(0, 64, 0));

        // Harvest drops draw from world.rand, so it is pinned too. At stage 7 the crop then drops
        // one wheat and three seeds.
        world.rand = zero();
        Block.crops.harvestBlock(world, new EntityPlayer(world), 0, 64, 0, 7);
        int wheat = 0, seeds = 0;
        for (EntityItem item : items(world)) {
            wheat += item.item.itemID == Item.wheat.itemID ? 1 : 0;
            seeds += item.item.itemID == Item.seeds.itemID ? 1 : 0;
        }
        assertEquals(1, wheat);
        assertEquals(3, seeds);

        // Farmland: water within 4 keeps it at 7; dry and bare it turns to dirt; trampled too.
        World farm = new World();
        farm.rand = zero();
        // Still water four cells away along x raises metadata 2 to 7 on the next tick.
        farm.setBlockAndMetadata(0, 64, 0, Block.farmland.blockID, 2);
        farm.setBlock(4, 64, 0, Block.stillWater.blockID);
        Block.farmland.updateTick(farm, 0, 64, 0, zero());
        assertEquals(7, farm.getBlockMetadata(0, 64, 0));
        // With the water gone and metadata 0, the next tick turns the farmland into dirt.
        farm.setBlock(4, 64, 0, 0);
        farm.setBlockMetadata(0, 64, 0, 0);
        Block.farmland.updateTick(farm, 0, 64, 0, zero());
        assertEquals(Block.dirt.blockID, farm.getBlockId(0, 64, 0));

        farm.setBlock(2, 64, 0, Block.farmland.blockID);
        farm.setBlock(2, 63, 0, Block.bedrock.blockID);
        // Walking on farmland over bedrock leaves it in place. With air under it, the same walk
        // turns it into dirt.
        Block.farmland.onEntityWalking(farm, 2, 64, 0, new EntityPlayer(farm));
        assertEquals(Block.farmland.blockID, farm.getBlockId(2, 64, 0));
        farm.setBlock(2, 63, 0, 0);
        Block.farmland.onEntityWalking(farm, 2, 64, 0, new EntityPlayer(farm));
        assertEquals(Block.dirt.blockID, farm.getBlockId(2, 64, 0));

        farm.setBlock(3, 64, 0, Block.farmland.blockID);
        // A stone placed on top with notify turns the farmland under it into dirt.
        farm.setBlockWithNotify(3, 65, 0, Block.stone.blockID);
        assertEquals(Block.dirt.blockID, farm.getBlockId(3, 64, 0));
    }

    @Test
    public void job10FireBurnsSpreadsOnlyIntoAirAndTheAltarSummons() {
        World world = new World();
        world.setBlock(0, 64, 0, Block.stone.blockID);
        ItemStack flint = new ItemStack(Item.flintAndSteel, 1, 0);
        EntityPlayer player = playerHolding(world, flint);
        // Flint and steel on the top of the stone lights fire (id 51) above it. The item takes one
        // damage and one tick is scheduled.
        assertTrue(flint.onItemUse(player, world, 0, 64, 0, 1));
        assertEquals(51, world.getBlockId(0, 65, 0));
        assertEquals(1, flint.getItemDamage());
        assertEquals(1, world.getScheduledTickCount());
        Block.fire.updateTick(world, 0, 65, 0, zero());     // a random tick while one is pending
        assertEquals(1, world.getScheduledTickCount());

        // Old fire away from fuel and support block goes out.
        world.setBlockMetadata(0, 65, 0, 4);
        Block.fire.updateTick(world, 0, 65, 0, zero());
        assertEquals(0, world.getBlockId(0, 65, 0));

        // On netherrack it lasts; the spread scan never turns the stone beside planks into fire.
        World nether = new World();
        nether.setBlock(0, 64, 0, Block.netherrack.blockID);
        nether.setBlock(1, 66, 0, Block.stone.blockID);
        nether.setBlock(1, 67, 0, Block.planks.blockID);
        // The fire is lit with notify on netherrack. The tick that follows keeps it and lights the
        // air cell at (0,67,0), while the stone and the planks stay as they are.
        nether.setBlockWithNotify(0, 65, 0, Block.fire.blockID);
        Block.fire.updateTick(nether, 0, 65, 0, zero());
        assertEquals(51, nether.getBlockId(0, 65, 0));
        assertEquals(51, nether.getBlockId(0, 67, 0));
        assertEquals(Block.stone.blockID, nether.getBlockId(1, 66, 0));
        assertEquals(Block.planks.blockID, nether.getBlockId(1, 67, 0));
        // After 200 world ticks the netherrack fire is still burning.
        for (int t = 0; t < 200; t++) {
            nether.tick();
        }
        assertEquals(51, nether.getBlockId(0, 65, 0));

        // The altar: gold centre and moss-stone ring two below, netherrack one below, four active
        // redstone torches beside it.
        World altar = new World();
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // Gold at the centre of layer 62 and moss stone on the other eight cells.
                altar.setBlock(x, 62, z, x == 0 && z == 0 ? Block.blockGold.blockID : Block.mossStone.blockID);
            }
        }
        altar.setBlock(0, 63, 0, Block.netherrack.blockID);
        altar.setBlock(1, 63, 0, Block.notGateActive.blockID);
        altar.setBlock(-1, 63, 0, Block.notGateActive.blockID);
        altar.setBlock(0, 63, 1, Block.notGateActive.blockID);
        altar.setBlock(0, 63, -1, Block.notGateActive.blockID);
        ItemStack flint2 = new ItemStack(Item.flintAndSteel, 1, 0);
        // Lighting the top of the netherrack puts fire at y 64, marks the world info as summoned,
        // and spawns exactly one EntityHerobrine at x 0.5, y 64.
        assertTrue(flint2.onItemUse(playerHolding(altar, flint2), altar, 0, 63, 0, 1));
        assertEquals(51, altar.getBlockId(0, 64, 0));
        assertTrue(altar.worldInfo.isHerobrineSummoned());
        int herobrines = 0;
        for (Entity e : altar.loadedEntityList) {
            if (e instanceof EntityHerobrine) {
                herobrines++;
                assertEquals(0.5D, e.posX, 1e-9);
                assertEquals(64.0D, e.posY, 1e-9);
            }
        }
        assertEquals(1, herobrines);
    }

    @Test
    public void job11CactusGrowsOnSandBreaksBesideSolidAndHurts() {
        World world = new World();
        world.setBlock(0, 63, 0, Block.sand.blockID);
        // Metadata 15 on a cactus on sand: one tick at zero grows a new cactus above it and resets
        // this one's metadata to 0.
        world.setBlockAndMetadata(0, 64, 0, Block.cactus.blockID, 15);
        Block.cactus.updateTick(world, 0, 64, 0, zero());
        assertEquals(81, world.getBlockId(0, 65, 0));
        assertEquals(0, world.getBlockMetadata(0, 64, 0));

        // The column stops at 3.
        world.setBlockAndMetadata(0, 66, 0, Block.cactus.blockID, 15);
        Block.cactus.updateTick(world, 0, 66, 0, zero());
        assertEquals(0, world.getBlockId(0, 67, 0));
        // Bone meal does not raise it past 3 either, and is not used up.
        ItemStack meal = boneMeal();
        // Calls onItemUse through the item with the stack passed in. The stack keeps its one bone
        // meal afterwards.
        meal.getItem().onItemUse(meal, new EntityPlayer(world), world, 0, 64, 0, 1);
        assertEquals(0, world.getBlockId(0, 67, 0));
        assertEquals(1, meal.stackSize);

        // Placement is refused at (5,64,0), which has nothing under it.
        assertFalse(Block.cactus.canPlaceBlockAt(world, 5, 64, 0));

        // Stone set with notify beside the top block breaks it, leaving one cactus item.
        world.setBlockWithNotify(1, 66, 0, Block.stone.blockID);
        assertEquals(0, world.getBlockId(0, 66, 0));
        assertEquals(1, items(world).size());
        assertEquals(81, items(world).get(0).item.itemID);

        EntityPlayer touching = new EntityPlayer(world);
        // One touch leaves the new player at 19 health.
        Block.cactus.onEntityCollidedWithBlock(world, 0, 64, 0, touching);
        assertEquals(19, touching.health);
    }

    @Test
    public void job12SaplingRipensGrowsOrStays() {
        World world = new World();
        // Both world.rand and the tick's Random are pinned at zero for the growth steps.
        world.rand = zero();
        world.setBlock(0, 63, 0, Block.grass.blockID);
        world.setBlock(0, 64, 0, Block.sapling.blockID);
        // The first tick raises metadata from 0 to 8. The second grows a tree: a log at the
        // sapling's cell and dirt where the grass was.
        Block.sapling.updateTick(world, 0, 64, 0, zero());
        assertEquals(8, world.getBlockMetadata(0, 64, 0));
        Block.sapling.updateTick(world, 0, 64, 0, zero());
        assertEquals(Block.log.blockID, world.getBlockId(0, 64, 0));
        assertEquals(Block.dirt.blockID, world.getBlockId(0, 63, 0));

        // On farmland no tree can grow: the sapling is put back with its type, unripe.
        world.setBlock(5, 63, 0, Block.farmland.blockID);
        world.setBlockAndMetadata(5, 64, 0, Block.sapling.blockID, 9);
        // 9 is 8 + 1. After the failed growth the metadata is 1, so bit 8 is cleared and the low
        // value is kept.
        Block.sapling.updateTick(world, 5, 64, 0, zero());
        assertEquals(Block.sapling.blockID, world.getBlockId(5, 64, 0));
        assertEquals(1, world.getBlockMetadata(5, 64, 0));
    }
}
