/*
 * Tests that drive mobs, the boat, particles and the sound pool through the same calls the game
 * makes, then check health, entity lists, blocks and saved tags. Each test builds its own worlds.
 * The helpers set up those worlds: they position and spawn entities, count living entities of a
 * class, make a zombie with no gear, and fetch the particle the world created for an effect name.
 * The particle test calls TestDisplay.ensure before it renders anything.
 */
package unnamed;

import static org.junit.Assert.*;

import java.net.URL;
import org.junit.Test;

/** Issue 5: mobs, the boat, particles and the sound pool, each entered through the game's call. */
public class EntitiesTest {

    /**
     * Sets the position before spawning, so the world first sees the entity at its final
     * coordinates. Returns the same object with its own type, so a caller can spawn and keep a
     * typed reference in one line.
     */
    private static <T extends Entity> T place(World w, T e, double x, double y, double z) {
        e.setPosition(x, y, z);
        w.spawnEntityInWorld(e);
        return e;
    }

    private static int count(World w, Class<?> c) {
        int n = 0;
        // Dead entities can stay in loadedEntityList until a world tick removes them, so the
        // isDead check keeps broken boats and picked-up items out of the count.
        for (Entity e : w.loadedEntityList) if (c.isInstance(e) && !e.isDead) ++n;
        return n;
    }

    private static Zombie bareZombie(World w) {
        // Creating a zombie may hand it a held item at random, so the loop keeps making new
        // zombies until one comes out empty-handed.
        Zombie z = new Zombie(w);
        while (z.getHeldItem() != null) z = new Zombie(w);      // no spawn tool
        // Writing null straight into the armour array removes any armour the zombie rolled,
        // without going through setArmorItem. The zombie starts with no gear at all.
        java.util.Arrays.fill(z.armorInventory, null);
        return place(w, z, 0.5, 64, 0.5);
    }

    /** The particle that the world made for the name the game passes to spawnParticle. */
    private static <T> T particle(World w, String name, Class<T> kind, double x, double y, double z, double vx, double vy, double vz) {
        // Relies on spawnParticle appending exactly one entity to the end of loadedEntityList. If
        // the name makes a different class, kind.cast throws ClassCastException and the test fails
        // at once.
        w.spawnParticle(name, x, y, z, vx, vy, vz);
        return kind.cast(w.loadedEntityList.get(w.loadedEntityList.size() - 1));
    }

    /** Job 1: target in range (halved by a pumpkin), melee with cooldown, dark spawns, retaliation. */
    @Test
    public void hostileMobTargetsMeleesAndSpawnsInTheDark() {
        World w = new World();
        AttackingMob mob = place(w, new AttackingMob(w), 0.5, 64, 0.5);
        EntityPlayer p = place(w, new EntityPlayer(w), 10.5, 64, 0.5);
        // The player is 10 blocks away along X and is still within reach.
        assertSame(p, mob.findTarget());
        p.inventory.armorInventory[3] = new ItemStack(Block.pumpkin);
        // A pumpkin in armour slot 3 shrinks the reach so that 10 blocks is out of range, while 6
        // blocks at the next step is in range. The halved reach therefore lies between 6 and 10.
        assertNull(mob.findTarget());
        p.setPosition(6.5, 64, 0.5);
        assertSame(p, mob.findTarget());

        p.setPosition(1.5, 64, 0.5);
        mob.attackNearbyEntity(p, 1.5F);
        // The first hit takes the player to 18 health and starts a 20-tick cooldown. The second
        // call lands inside that cooldown and changes nothing.
        assertEquals(18, p.health);
        assertEquals(20, mob.attackTime);
        mob.attackNearbyEntity(p, 1.5F);
        assertEquals(18, p.health);

        EntityPlayer other = place(w, new EntityPlayer(w), 3.5, 64, 0.5);
        // Being hit by a second player switches the mob's target to that attacker.
        assertTrue(mob.attackEntityFrom(other, 1));
        assertSame(other, mob.attackTarget);

        assertFalse(mob.getCanSpawnHere());                 // open sky, light 15
        w.setLightValue(EnumSkyBlock.SKY, 0, 64, 0, 0);
        // The mob stands in cell (0, 64, 0). Setting that cell's sky light to 0 is enough to turn
        // a refusal in full light into a spawn.
        assertTrue(mob.getCanSpawnHere());                  // dark cell
    }

    /** Job 2: gear kept through save and load, dropped on death if flagged, picked up when young. */
    @Test
    public void zombieKeepsDropsAndPicksUpGear() {
        World w = new World();
        int armed = 0;
        // Samples 300 freshly made zombies. Slot s may only hold armour of type 3 - s, so the
        // helmet (type 0) goes in slot 3 and boots (type 3) in slot 0. All of one zombie's pieces
        // must share one renderIndex. The armed count makes the test fail if no zombie ever rolled
        // armour.
        for (int n = 0; n < 300; ++n) {                  // spawn gear: one tier, each piece in its slot
            Zombie fresh = new Zombie(w);
            int tier = -1;
            for (int slot = 0; slot < 4; ++slot) {
                ItemStack piece = fresh.getArmorInSlot(slot);
                if (piece == null) continue;
                ItemArmor armor = (ItemArmor) piece.getItem();
                assertEquals(3 - slot, armor.armorType);
                assertTrue(tier < 0 || tier == armor.renderIndex);
                tier = armor.renderIndex;
                ++armed;
            }
            assertTrue(fresh.canDespawn());                  // rolled gear is not flagged to drop
        }
        assertTrue(armed > 0);
        Zombie z = bareZombie(w);
        // The last argument flags a piece to drop on death. Here the helmet is flagged and the
        // sword is not, and that difference decides what dropEquipment leaves at the next step.
        z.setArmorItem(3, new ItemStack(Item.plainHelmet, 1, 0), true);
        z.setHeldItem(new ItemStack(Item.swordSteel, 1, 0), false);
        NBTTagCompound tag = new NBTTagCompound();
        z.writeToNBT(tag);
        Zombie back = new Zombie(w);
        back.readFromNBT(tag);
        assertEquals(Item.plainHelmet.itemID, back.getArmorInSlot(3).itemID);
        assertEquals(Item.swordSteel.itemID, back.getHeldItem().itemID);
        for (int i = 0; i < 3; ++i) assertNull(back.getArmorInSlot(i));
        // A zombie carrying gear flagged to drop no longer despawns, and the saved tag keeps that
        // flag.
        assertFalse(back.canDespawn());

        back.dropEquipment();
        // Only the flagged helmet drops, so exactly one item entity appears, and it is the one
        // appended last.
        assertEquals(1, count(w, EntityItem.class));
        assertEquals(Item.plainHelmet.itemID, ((EntityItem) w.loadedEntityList.get(w.loadedEntityList.size() - 1)).item.itemID);

        World w2 = new World();
        Zombie picker = bareZombie(w2);
        EntityItem old = place(w2, new EntityItem(w2, 0.5, 64, 0.5, new ItemStack(Item.guardBoots, 1, 0)), 0.5, 64, 0.5);
        // An item aged 11 is ignored, and the same item at age 0 is picked up. Boots, which are
        // armour type 3, go to slot 0, and the picked-up entity dies.
        old.age = 11;
        picker.onLivingUpdate();
        assertNull(picker.armorInventory[0]);
        old.age = 0;
        picker.onLivingUpdate();
        assertEquals(Item.guardBoots.itemID, picker.armorInventory[0].itemID);
        assertTrue(old.isDead);
        // A tool on the ground becomes the held item rather than armour.
        place(w2, new EntityItem(w2, 0.5, 64, 0.5, new ItemStack(Item.pickaxe, 1, 0)), 0.5, 64, 0.5);
        picker.onLivingUpdate();
        assertEquals(Item.pickaxe.itemID, picker.getHeldItem().itemID);
    }

    /** Job 2: armour scales hits with a carried remainder; guard, padded and fireproof pieces. */
    @Test
    public void zombieArmourChangesDamage() {
        World w = new World();
        Zombie z = bareZombie(w);
        z.setArmorItem(3, new ItemStack(Item.plainHelmet, 1, 0), false);   // armour 3
        // Each hit is multiplied by (20 - armour) and divided by 20. The leftover twentieths carry
        // into the next hit, so two hits of 3 remove 2 and then 3.
        z.attackEntityFrom(null, 3);                                         // 51/20 = 2 r 11
        assertEquals(18, z.health);
        z.attackEntityFrom(null, 3);                                         // 62/20 = 3 r 2
        assertEquals(15, z.health);
        NBTTagCompound tag = new NBTTagCompound();
        z.writeToNBT(tag);
        // The carried remainder is part of the saved state, so a reload continues the same
        // rounding.
        assertEquals(2, tag.getShort("ZombieDamageRemainder"));

        Zombie g = bareZombie(w);
        g.setArmorItem(3, new ItemStack(Item.guardHelmet, 1, 0), false);
        g.setArmorItem(0, new ItemStack(Item.guardBoots, 1, 0), false);   // armour 6, 2 guard
        // The attacker here is a player. Two guard pieces bring 3 down to 1 before armour 6 scales
        // it, so no health is lost and 14 twentieths are carried.
        g.attackEntityFrom(new EntityPlayer(w), 3);                          // 3 -> 1: 14/20 = 0 r 14
        assertEquals(20, g.health);

        Zombie f = bareZombie(w);
        f.setArmorItem(3, new ItemStack(Item.paddedHelmet, 1, 0), false);
        f.setArmorItem(0, new ItemStack(Item.paddedBoots, 1, 0), false);   // 2 padded, armour 6
        f.handleFallDamage(10F);                                             // ceil(7*0.9-2) = 5 -> 70/20 = 3
        assertEquals(17, f.health);
        // With a slime block under the zombie, the same fall of 10 deals nothing.
        w.setBlock(0, 63, 0, Block.slimeBlock.blockID);
        f.handleFallDamage(10F);
        assertEquals(17, f.health);

        Zombie s = bareZombie(w);
        s.setArmorItem(3, new ItemStack(Item.fireproofHelmet, 1, 0), false);
        s.setArmorItem(0, new ItemStack(Item.fireproofBoots, 1, 0), false);
        // Sunlight damage sets the fire timer to 400 and deals 5, less one per fireproof piece,
        // before armour scaling.
        s.updateSunlightDamage();                                            // 5-2 = 3 -> 42/20 = 2
        assertEquals(18, s.health);
        assertEquals(400, s.fireTimer);
    }

    /** Job 2, sun: a bare-headed zombie by day catches fire; each burn hit (every 20 ticks) is 5 less one per fireproof piece. */
    @Test
    public void zombieBurnsInTheSun() {
        World w = new World();
        // A 5x5 stone floor at y 63 keeps the zombie standing at y 64 under open sky.
        for (int x = -2; x <= 2; ++x) for (int z = -2; z <= 2; ++z) w.setBlock(x, 63, z, Block.stone.blockID);
        Zombie z = bareZombie(w);
        z.moveSpeed = 0.0F;                                                  // stays on its block
        z.setArmorItem(0, new ItemStack(Item.fireproofBoots, 1, 0), false);  // armour 3, 1 fireproof
        // Ticks the world until the first burn lands, giving up after 5000 ticks.
        for (int t = 0; t < 5000 && z.health == 20; ++t) w.tick();
        assertEquals(17, z.health);                                          // 4*17/20 = 3 r 8
        // Burn hits come every 20 ticks, so 19 more ticks change nothing and the 20th deals the
        // second hit. That hit uses the remainder of 8 carried from the first.
        for (int t = 0; t < 19; ++t) w.tick();
        assertEquals(17, z.health);
        w.tick();
        assertEquals(14, z.health);                                          // (68+8)/20 = 3 r 16
    }

    /** Melee slip: the zombie's reach test uses vertical overlap, so a zombie beside its target along X hits. */
    @Test
    public void zombieHitsAlongX() {
        World w = new World();
        Zombie z = bareZombie(w);
        // The player stands 1.4 blocks from the zombie along X at the same height. A hit at reach
        // 1.4 must land even though the two are side by side rather than overlapping.
        EntityPlayer p = place(w, new EntityPlayer(w), 1.9, 64, 0.5);
        z.attackNearbyEntity(p, 1.4F);
        assertTrue(p.health < 20);
    }

    /** Job 3: feeding heals and tames; tamed stays through save; spawn and path rules. */
    @Test
    public void tameableAnimalIsFedTamedAndSpawnsOnGrass() {
        World w = new World();
        w.setBlock(0, 63, 0, Block.grass.blockID);
        EntityWolf wolf = place(w, new EntityWolf(w), 0.5, 64, 0.5);
        EntityPlayer p = place(w, new EntityPlayer(w), 2.5, 64, 0.5);
        p.inventory.mainInventory[0] = new ItemStack(Item.bone, 3, 0);
        wolf.health = 10;
        // Feeding uses one of the 3 bones, heals the wolf from 10 to 14 and plays the eat sound.
        assertTrue(p.interactWith(wolf));
        assertEquals(2, p.inventory.mainInventory[0].stackSize);
        assertEquals(14, wolf.health);
        assertTrue(w.sounds.contains("random.eat"));
        // Taming is random, so the loop feeds one bone at a time for up to 500 tries. Each feed
        // must empty the slot.
        for (int i = 0; i < 500 && !wolf.isTamed(); ++i) {
            p.inventory.mainInventory[0] = new ItemStack(Item.bone, 1, 0);
            p.interactWith(wolf);
            assertNull(p.inventory.mainInventory[0]);
        }
        assertTrue(wolf.isTamed());
        // A tamed wolf no longer despawns, and the tamed state survives a write and read of its
        // tag.
        assertFalse(wolf.canDespawn());
        NBTTagCompound tag = new NBTTagCompound();
        wolf.writeToNBT(tag);
        EntityWolf back = new EntityWolf(w);
        back.readFromNBT(tag);
        assertTrue(back.isTamed());

        // On grass in full light the wolf may spawn. Raising skylightSubtracted to 7 makes the
        // same spot refuse.
        assertTrue(wolf.getCanSpawnHere());
        w.skylightSubtracted = 7;
        assertFalse(wolf.getCanSpawnHere());
        assertEquals(10F, wolf.getBlockPathWeight(0, 64, 0), 0F);
        w.setBlock(0, 65, 0, Block.stillWater.blockID);
        // Water above the cell turns a path weight of 10 into -1000000.
        assertEquals(-1000000F, wolf.getBlockPathWeight(0, 64, 0), 0F);
    }

    /** Job 4: four water cells in the column at a valid position. */
    @Test
    public void groundSpawnNeedsFourWaterCells() {
        World w = new World();
        // Water fills y 58 to 61, and the entity stands at y 60. Removing the bottom cell leaves
        // three water cells, and spawning is refused.
        for (int y = 58; y <= 61; ++y) w.setBlock(0, y, 0, Block.stillWater.blockID);
        EntityGroundSpawn e = place(w, new EntityGroundSpawn(w), 0.5, 60, 0.5);
        assertTrue(e.getCanSpawnHere());
        w.setBlock(0, 58, 0, 0);
        assertFalse(e.getCanSpawnHere());
    }

    /** Job 5: mounting, floating, slowing on land, breaking into its item, breaking lily pads. */
    @Test
    public void boatFloatsBreaksAndCarriesAPlayer() {
        World w = new World();
        EntityBoat weak = place(w, new EntityBoat(w, 0.5, 64, 0.5), 0.5, 64.3, 0.5);
        // A hit of 4 leaves the boat intact, while a hit of 5 on the second boat breaks it at
        // once.
        weak.attackEntityFrom(null, 4);
        weak.onUpdate();
        assertFalse(weak.isDead);
        assertEquals(39, weak.damage);
        EntityBoat boat = place(w, new EntityBoat(w, 3.5, 64, 0.5), 3.5, 64.3, 0.5);
        boat.attackEntityFrom(null, 5);
        assertTrue(boat.isDead);
        // A broken boat appends a boat item as the last entity.
        assertEquals(Item.boat.itemID, ((EntityItem) w.loadedEntityList.get(w.loadedEntityList.size() - 1)).item.itemID);

        World sea = new World();
        for (int x = -1; x <= 1; ++x) for (int z = -1; z <= 1; ++z) for (int y = 60; y <= 66; ++y)
            sea.setBlock(x, y, z, Block.stillWater.blockID);
        EntityBoat floating = place(sea, new EntityBoat(sea), 0.5, 63.3, 0.5);
        floating.onUpdate();
        // In still water the boat's vertical motion after one update equals 0.04 times 0.95, and
        // no horizontal motion is added.
        assertEquals(0.04 * 0.95, floating.motionY, 1e-3);
        assertEquals(0.0, floating.motionX, 0.0);

        World land = new World();
        for (int x = -2; x <= 12; ++x) for (int z = -2; z <= 2; ++z) land.setBlock(x, 63, z, Block.stone.blockID);
        EntityBoat dry = place(land, new EntityBoat(land), 0.5, 64.3, 0.5);
        // On stone, a speed of 0.2 falls below 0.1 within two updates.
        dry.motionX = 0.2;
        dry.onUpdate();
        dry.onUpdate();
        assertTrue(dry.motionX < 0.1);

        World pond = new World();
        pond.setBlock(0, 64, 0, Block.waterlily.blockID);
        EntityBoat lily = place(pond, new EntityBoat(pond), 0.5, 64.3, 0.5);
        lily.onUpdate();
        // One update with a lily pad in the boat's own cell removes the pad.
        assertEquals(0, pond.getBlockId(0, 64, 0));

        EntityPlayer p = place(pond, new EntityPlayer(pond), 0.5, 65, 0.5);
        // Right-clicking the boat mounts the player, and the rider and mount link in both
        // directions.
        assertTrue(p.interactWith(lily));
        assertSame(lily, p.ridingEntity);
        assertSame(p, lily.riddenByEntity);
    }

    /** Wall and pads: driven head-on at 0.25 a tick, the boat breaks both pads on its way, then itself on the wall. */
    @Test
    public void boatBreaksPadsThenItselfOnAWall() {
        World w = new World();
        // A water channel at y 63 with air at y 64, except for a stone wall across x 7. Lily pads
        // sit at x 2 and x 4 in the boat's path.
        for (int x = -1; x <= 8; ++x) for (int z = -1; z <= 1; ++z) {
            w.setBlock(x, 63, z, Block.stillWater.blockID);
            w.setBlock(x, 64, z, x == 7 ? Block.stone.blockID : 0);
        }
        w.setBlock(2, 64, 0, Block.waterlily.blockID);
        w.setBlock(4, 64, 0, Block.waterlily.blockID);
        EntityBoat boat = place(w, new EntityBoat(w), 0.5, 64.0, 0.5);
        boat.motionX = 0.25;
        // Starting at x 0.5 with a speed of 0.25, the boat reaches the wall well within 40
        // updates. The loop stops once it breaks.
        for (int t = 0; t < 40 && !boat.isDead; ++t) boat.onUpdate();
        assertEquals(0, w.getBlockId(2, 64, 0));
        assertEquals(0, w.getBlockId(4, 64, 0));
        assertTrue(boat.isDead);
        // Only the pads and the broken boat can have produced items in this world, so the count of
        // five covers everything they left.
        assertEquals(5, count(w, EntityItem.class));
    }

    /** Ice slip: on ice, forward input drives the boat and does not turn it. */
    @Test
    public void boatOnIceDrivesForward() {
        World w = new World();
        for (int x = -2; x <= 2; ++x) for (int z = -2; z <= 2; ++z) w.setBlock(x, 63, z, Block.ice.blockID);
        EntityBoat boat = place(w, new EntityBoat(w), 0.5, 64.3, 0.5);
        EntityPlayer p = place(w, new EntityPlayer(w), 0.5, 65, 0.5);
        // With a rider pressing forward on ice, one update must leave the yaw at 0 and move the
        // boat toward -X.
        p.mountEntity(boat);
        p.moveForward = 1.0F;
        boat.onUpdate();
        assertEquals(0.0F, boat.rotationYaw, 0.0F);
        assertTrue(boat.motionX < 0.0);
    }

    /** Job 6: the world makes each particle from its name; it ages and dies in the world's tick, moves by its rule, draws one quad. */
    @Test
    public void particlesAgeMoveAndDrawAQuad() {
        // Rendering the particles further down needs the test display set up first.
        TestDisplay.ensure();
        World w = new World();
        DebrisParticle debris = place(w, new DebrisParticle(w, 0.5, 70, 0.5, 0, 0, 0), 0.5, 70, 0.5);
        // A lifetime of 2 lets the particle live through two world ticks. The third tick kills it
        // and removes it from the world's list.
        debris.lifetime = 2;
        w.tick();
        w.tick();
        assertFalse(debris.isDead);
        w.tick();
        assertFalse(w.loadedEntityList.contains(debris));

        // Starting at (0, 64, 0) with an x velocity of 0.5, one update moves x by the full
        // velocity and y up by exactly one block, even though the vertical velocity is 0.
        FadeParticle fade = particle(w, "portal", FadeParticle.class, 0, 64, 0, 0.5, 0, 0);
        fade.onUpdate();
        assertEquals(0.5, fade.posX, 1e-9);
        assertEquals(65.0, fade.posY, 1e-9);

        SmokeParticle smoke = particle(w, "lava", SmokeParticle.class, 0.5, 80, 0.5, 0, 0, 0);
        assertEquals(49, smoke.texture);
        double m = smoke.motionY;
        smoke.onUpdate();
        // Smoke falls by 0.03 and is then damped by 0.999 each update. Its brightness is 255
        // whatever the partial tick.
        assertEquals((m - 0.03) * 0.999, smoke.motionY, 1e-6);
        assertEquals(255, smoke.getMixedBrightness(0F));

        FadingFlameParticle flame = particle(w, "flame", FadingFlameParticle.class, 0.5, 80, 0.5, 0, 0, 0);
        assertEquals(48, flame.texture);
        // A flame's lifetime is rolled somewhere from 12 to 44 updates.
        assertTrue(flame.lifetime >= 12 && flame.lifetime <= 44);

        TerrainParticle terrain = particle(w, "snowballpoof", TerrainParticle.class, 0.5, 80, 0.5, 0, 0, 0);
        assertEquals(Item.snowball.getIconFromDamage(0), terrain.texture);
        assertEquals(2, terrain.getRenderPass());
        double before = terrain.motionY;
        terrain.onUpdate();
        // The snowball puff uses the snowball icon and render pass 2. It falls by 0.04 times the
        // snow block's particle gravity, then is damped by 0.98.
        assertEquals((before - 0.04 * Block.snowBlock.getParticleGravity()) * 0.98, terrain.motionY, 1e-6);

        // Every particle type here is a DebrisParticle. Each must be dead after lifetime + 2
        // updates, and a single render must report 4 from draw, one quad.
        for (DebrisParticle p : new DebrisParticle[] {debris, fade, smoke, flame, terrain}) {
            for (int i = 0; i <= p.lifetime + 1; ++i) p.onUpdate();
            assertTrue(p.getClass().getSimpleName(), p.isDead);
            Tessellator t = new Tessellator();
            t.startDrawingQuads();
            p.renderParticle(t, 1F, 1F, 1F, 0F, 0F, 0F);
            assertEquals(4, t.draw());
        }
    }

    /** Job 7: sounds grouped by name without digits; one of the group, or null when unknown. */
    @Test
    public void soundPoolGroupsByNameWithoutDigits() throws Exception {
        SoundManager pool = new SoundManager();
        SoundPoolEntry a = pool.addSoundFromFile("mob/cow1.ogg", new java.io.File("/sounds/mob/cow1.ogg"));
        SoundPoolEntry b = pool.addSound("mob/cow2.ogg", new URL("file:/sounds/mob/cow2.ogg"));
        // Sounds added by file and by URL both count toward numSoundAdded.
        assertEquals(2, pool.numSoundAdded);
        for (int i = 0; i < 10; ++i) {
            // The lookup name has the digits and extension removed and uses dots, so both cow
            // sounds answer "mob.cow". Ten draws must each return one of the two.
            SoundPoolEntry got = pool.getAny("mob.cow");
            assertTrue(got == a || got == b);
        }
        assertNull(pool.getAny("mob.pig"));
        // A group with a single entry always returns that entry.
        SoundPoolEntry glass = pool.addSoundFromResource("random/glass.ogg", "/misc/lightcolor.png");
        assertSame(glass, pool.getAny("random.glass"));
    }
}
