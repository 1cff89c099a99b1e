/*
 * Hostile mob that wears up to four armor pieces and holds one item, rolled at spawn from matched
 * five-tier tables or picked up from nearby dropped items. Armor sits in armorInventory and the
 * held item in its own field, while shouldDropEquipment records per piece (index 4 for the held
 * item) whether it drops on death. Fireproof pieces shorten burning and cut fire damage, guard
 * pieces cut hits from listed attacker types, padded pieces soften falls, and armor values scale
 * damage in damageEntity with a carried remainder. Gear, flags and the remainder persist through
 * NBT.
 */
package unnamed;

import java.util.List;

public class Zombie extends AttackingMob
{
    /**
     * The five armor tables are aligned by index: initSpawnEquipment draws one tier and reads that
     * index from each table, so spawn armor comes as a matching set.
     */
    private static final Item[] SPAWN_HELMETS = new Item[] {
        Item.paddedHelmet, Item.guardHelmet, Item.plainHelmet, Item.ornateHelmet, Item.fireproofHelmet
    };

    private static final Item[] SPAWN_CHESTPLATES = new Item[] {
        Item.paddedChestplate, Item.guardChestplate, Item.plainChestplate, Item.ornateChestplate, Item.fireproofChestplate
    };

    private static final Item[] SPAWN_LEGGINGS = new Item[] {
        Item.paddedLeggings, Item.guardLeggings, Item.plainLeggings, Item.ornateLeggings, Item.fireproofLeggings
    };

    private static final Item[] SPAWN_BOOTS = new Item[] {
        Item.paddedBoots, Item.guardBoots, Item.plainBoots, Item.ornateBoots, Item.fireproofBoots
    };

    private static final Item[] SPAWN_TOOLS = new Item[] {
        Item.swordSteel, Item.axe, Item.pickaxe, Item.shovel, Item.hoeSteel
    };

    /**
     * Slot 0 is boots, 1 leggings, 2 chestplate, 3 helmet, as filled by getArmorForSlot and
     * getArmorSlotForType.
     */
    public final ItemStack[] armorInventory = new ItemStack[4];
    private ItemStack heldItem;
    /**
     * Indices 0 to 3 match armorInventory and index 4 is the held item; true makes the piece drop
     * on death and keeps the zombie from despawning.
     */
    private final boolean[] shouldDropEquipment = new boolean[5];
    /**
     * Leftover twentieths from damageEntity, saved to NBT so partial damage adds up across hits
     * and reloads.
     */
    private int damageRemainder = 0;
    /**
     * Records that spawn gear was rolled, so readEntityFromNBT does not roll again for a zombie
     * saved with no gear.
     */
    private boolean spawnGearInitialized = false;

    public Zombie(World world)
    {
        super(world);
        this.texture = "/mob/zombie.png";
        this.moveSpeed = 0.5F;
        this.attackStrength = 2;
        // readEntityFromNBT clears this roll before loading, so a loaded zombie keeps only its
        // saved gear.
        this.initSpawnEquipment();
        this.spawnGearInitialized = true;
    }

    @Override
    protected boolean canDespawn()
    {
        // Gear flagged to drop, which tryPickupEquipment sets, blocks despawning; otherwise the
        // parent decides.
        for (boolean drop : this.shouldDropEquipment)
        {
            if (drop)
            {
                return false;
            }
        }

        return super.canDespawn();
    }

    private void checkSunBurn()
    {
        if (this.worldObj.isDaytime() && !this.worldObj.isRaining())
        {
            float brightness = this.getBrightness(1.0F);

            // Needs brightness above 0.5, open sky, an empty helmet slot and a roll: at brightness
            // 1.0, (1.0 - 0.4) * 2 = 1.2, so nextFloat must be under 0.04, a 4% chance per call.
            if (brightness > 0.5F && this.worldObj.canBlockSeeTheSky(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ)) && this.rand.nextFloat() * 30.0F < (brightness - 0.4F) * 2.0F && this.armorInventory[3] == null)
            {
                this.fireTimer = 300;
            }
        }
    }

    @Override
    public void onLivingUpdate()
    {
        // Pickup runs only on a non-remote world and before the sun check, so a helmet picked up
        // this tick already blocks sunburn.
        if (!this.worldObj.isRemote && this.canPickUpLoot())
        {
            this.tryPickupEquipment();
        }

        this.checkSunBurn();
        super.onLivingUpdate();
    }

    @Override
    protected void handleFireMovement()
    {
        boolean inWater = this.isInWater();

        // The box is shrunk by 0.001 so fire that only touches the zombie's faces does not count.
        if (this.worldObj.isMaterialInBB(this.boundingBox.contract(0.001, 0.001, 0.001), Material.fire))
        {
            int baseFireTime = 300;
            int fireproofPieces = 0;
            ItemStack[] armor = this.armorInventory;

            for (int i = 0; i < armor.length; ++i)
            {
                ItemStack stack = armor[i];

                if (stack != null && (stack.itemID == Item.fireproofHelmet.itemID || stack.itemID == Item.fireproofChestplate.itemID || stack.itemID == Item.fireproofLeggings.itemID || stack.itemID == Item.fireproofBoots.itemID))
                {
                    ++fireproofPieces;
                }
            }

            this.dealFireDamage(1);

            if (!inWater)
            {
                ++this.fireTimer;

                // When the counter climbs to 0 the burn restarts at 300 minus 60 per fireproof
                // piece: 2 pieces give 180, 4 give 60.
                if (this.fireTimer == 0)
                {
                    this.fireTimer = baseFireTime - 20 * fireproofPieces * 3;
                }
            }
        }
        else if (this.fireTimer <= 0)
        {
            // Out of fire and not burning, the timer is parked at -fireCooldown.
            this.fireTimer = -this.fireCooldown;
        }

        // Water puts out an active burn with a fizz and the same -fireCooldown reset.
        if (inWater && this.fireTimer > 0)
        {
            this.worldObj.playSoundAtEntity(this, "random.fizz", 0.7F, 1.6F + (this.rand.nextFloat() - this.rand.nextFloat()) * 0.4F);
            this.fireTimer = -this.fireCooldown;
        }
    }

    @Override
    protected void updateSunlightDamage()
    {
        if (this.invulnerable)
        {
            return;
        }

        int baseDamage = 5;
        int baseFireTime = 600;
        int fireproofPieces = 0;
        ItemStack[] armor = this.armorInventory;

        for (int i = 0; i < armor.length; ++i)
        {
            ItemStack stack = armor[i];

            if (stack != null && (stack.itemID == Item.fireproofHelmet.itemID || stack.itemID == Item.fireproofChestplate.itemID || stack.itemID == Item.fireproofLeggings.itemID || stack.itemID == Item.fireproofBoots.itemID))
            {
                ++fireproofPieces;
            }
        }

        // A null attacker skips the guard reduction; 4 fireproof pieces cut this to 1 damage and
        // the burn to 600 - 400 = 200.
        this.attackEntityFrom(null, baseDamage - fireproofPieces);
        this.fireTimer = baseFireTime - 20 * fireproofPieces * 5;
    }

    @Override
    public void updateFireTick(DamageSource source)
    {
        int baseDamage = 5;
        int baseFireTime = 300;
        int fireproofPieces = 0;
        ItemStack[] armor = this.armorInventory;

        for (int i = 0; i < armor.length; ++i)
        {
            ItemStack stack = armor[i];

            if (stack != null && (stack.itemID == Item.fireproofHelmet.itemID || stack.itemID == Item.fireproofChestplate.itemID || stack.itemID == Item.fireproofLeggings.itemID || stack.itemID == Item.fireproofBoots.itemID))
            {
                ++fireproofPieces;
            }
        }

        // Damage is skipped when invulnerable, but the timer below still advances.
        if (!this.invulnerable)
        {
            this.attackEntityFrom(null, baseDamage - fireproofPieces);
        }

        ++this.fireTimer;

        // As in handleFireMovement, reaching 0 restarts the burn at 300 minus 60 per fireproof
        // piece.
        if (this.fireTimer == 0)
        {
            this.fireTimer = baseFireTime - 20 * fireproofPieces * 3;
        }
    }

    @Override
    protected String getLivingSound()
    {
        return "mob.zombie";
    }

    @Override
    protected String getHurtSound()
    {
        return "mob.zombiehurt";
    }

    @Override
    protected String getDeathSound()
    {
        return "mob.zombiedeath";
    }

    @Override
    protected String getEntityStepSound()
    {
        return "mob.zombie.step";
    }

    @Override
    protected void attackNearbyEntity(Entity target, float distance)
    {
        // The attack needs the cooldown to be spent, a distance under 2, and vertically
        // overlapping boxes.
        if (this.attackTime <= 0 && distance < 2.0F && target.boundingBox.maxY > this.boundingBox.minY && target.boundingBox.minY < this.boundingBox.maxY)
        {
            // attackTime must fall back to 0 or below before the next attack.
            this.attackTime = 20;
            int damage = this.attackStrength;
            ItemStack held = this.getHeldItem();

            if (held != null)
            {
                // The held item's bonus adds to attackStrength 2: a getDamageVsEntity result of 4
                // makes a 6-point hit.
                damage += held.getDamageVsEntity(target);
            }

            target.attackEntityFrom(this, damage);
        }
    }

    @Override
    public boolean attackEntityFrom(Entity attacker, int amount)
    {
        int damage = amount;

        // Null attackers, as used here for sunlight, fire and falls, fail every instanceof test
        // and take full damage.
        if (attacker instanceof Zombie || attacker instanceof AttackerA || attacker instanceof AttackerB || attacker instanceof EntityLivingBase)
        {
            int guardPieces = 0;
            ItemStack[] armor = this.armorInventory;

            for (int i = 0; i < armor.length; ++i)
            {
                ItemStack stack = armor[i];

                if (stack != null && (stack.itemID == Item.guardHelmet.itemID || stack.itemID == Item.guardChestplate.itemID || stack.itemID == Item.guardLeggings.itemID || stack.itemID == Item.guardBoots.itemID))
                {
                    ++guardPieces;
                }
            }

            // Each guard piece removes one point, never below 1: 3 pieces against 2 damage give
            // max(1, -1) = 1.
            damage = Math.max(1, damage - guardPieces);
        }

        return super.attackEntityFrom(attacker, damage);
    }

    @Override
    protected void damageEntity(int amount)
    {
        // Each armor point takes away 1/20 of the damage; the leftover fraction carries over to the next hit.
        int scaled = amount * (20 - this.getTotalArmorValue()) + this.damageRemainder;
        // scaled is computed before damageArmor, so a piece that breaks on this hit still shields
        // it fully.
        this.damageArmor(amount);
        // Example: 3 damage, armor total 8 and remainder 5 give 3 * 12 + 5 = 41, so 2 damage lands
        // and 1 carries over.
        int damage = scaled / 20;
        this.damageRemainder = scaled % 20;
        super.damageEntity(damage);
    }

    @Override
    protected void handleFallDamage(float distance)
    {
        int blockId = this.findStandingOnBlockID();

        // Id 0 means no block to notify; otherwise the block just under the feet gets
        // onEntityCollidedWithBlock.
        if (blockId > 0)
        {
            int x = MathHelper.floor(this.posX);
            int y = MathHelper.floor(this.posY - 0.2F - this.yOffset);
            int z = MathHelper.floor(this.posZ);
            Block.blocksList[blockId].onEntityCollidedWithBlock(this.worldObj, x, y, z, this);
        }

        int fallDamage = 0;

        // Landing on a slime block leaves fallDamage at 0 and plays the soft fall sound.
        if (blockId != Block.slimeBlock.blockID)
        {
            fallDamage = this.calculateFallDamage(distance);
        }

        if (fallDamage > 0)
        {
            this.attackEntityFrom(null, fallDamage);
            this.playFallSound(true);
        }
        else
        {
            this.playFallSound(false);
        }

        if (this.ridingEntity != null)
        {
            // A ridden entity receives the same fall distance.
            this.ridingEntity.handleFallDamage(distance);
        }
    }

    private int calculateFallDamage(float distance)
    {
        int paddedPieces = 0;
        ItemStack[] armor = this.armorInventory;

        for (int i = 0; i < armor.length; ++i)
        {
            ItemStack stack = armor[i];

            if (stack != null && (stack.itemID == Item.paddedHelmet.itemID || stack.itemID == Item.paddedChestplate.itemID || stack.itemID == Item.paddedLeggings.itemID || stack.itemID == Item.paddedBoots.itemID))
            {
                ++paddedPieces;
            }
        }

        // Falls of 3 or less deal nothing; each padded piece cuts 5% of the excess plus one point.
        // Example: 10 blocks with 2 pieces gives ceil(7 * 0.9 - 2) = ceil(4.3) = 5, against 7
        // unpadded.
        return (int)Math.ceil((distance - 3.0F) * (1.0F - 0.05F * paddedPieces) - paddedPieces);
    }

    @Override
    public ItemStack getHeldItem()
    {
        return this.heldItem;
    }

    public ItemStack getArmorInSlot(int slot)
    {
        // No bounds check, so slot must be 0 to 3.
        return this.armorInventory[slot];
    }

    @Override
    protected void dropEquipment()
    {
        super.dropEquipment();

        for (int slot = 0; slot < this.armorInventory.length; ++slot)
        {
            // Only flagged pieces drop, as copies, so spawn gear flagged false is not dropped
            // here.
            if (this.shouldDropEquipment[slot] && this.armorInventory[slot] != null)
            {
                this.entityDropItem(this.armorInventory[slot].copy(), 0.0F);
            }
        }

        if (this.shouldDropEquipment[4] && this.heldItem != null)
        {
            this.entityDropItem(this.heldItem.copy(), 0.0F);
        }
    }

    @Override
    public void writeEntityToNBT(NBTTagCompound tag)
    {
        super.writeEntityToNBT(tag);
        NBTTagList gear = new NBTTagList();

        for (int slot = 0; slot < this.armorInventory.length; ++slot)
        {
            if (this.armorInventory[slot] != null)
            {
                NBTTagCompound slotTag = new NBTTagCompound();
                // Slots 0 to 3 are armor and 4 the held item, the numbering readEntityFromNBT
                // expects.
                slotTag.setByte("Slot", (byte)slot);
                slotTag.setBoolean("Drop", this.shouldDropEquipment[slot]);
                this.armorInventory[slot].writeToNBT(slotTag);
                gear.appendTag(slotTag);
            }
        }

        if (this.heldItem != null)
        {
            NBTTagCompound heldTag = new NBTTagCompound();
            heldTag.setByte("Slot", (byte)4);
            heldTag.setBoolean("Drop", this.shouldDropEquipment[4]);
            this.heldItem.writeToNBT(heldTag);
            gear.appendTag(heldTag);
        }

        // With no gear the list is left out, which readEntityFromNBT treats as nothing loaded.
        if (gear.tagCount() > 0)
        {
            tag.setTag("ZombieGear", gear);
        }

        tag.setShort("ZombieDamageRemainder", (short)this.damageRemainder);
        tag.setBoolean("ZombieGearInit", this.spawnGearInitialized);
    }

    @Override
    public void readEntityFromNBT(NBTTagCompound tag)
    {
        super.readEntityFromNBT(tag);
        this.damageRemainder = tag.getShort("ZombieDamageRemainder");
        this.spawnGearInitialized = tag.getBoolean("ZombieGearInit");
        int i;

        // Clearing first discards the constructor's roll, so only saved gear remains.
        for (i = 0; i < this.armorInventory.length; ++i)
        {
            this.armorInventory[i] = null;
            this.shouldDropEquipment[i] = false;
        }

        this.heldItem = null;
        this.shouldDropEquipment[4] = false;
        // From here on i marks whether any gear was loaded.
        i = 0;

        if (tag.hasKey("ZombieGear"))
        {
            NBTTagList gear = tag.getTagList("ZombieGear");

            for (int index = 0; index < gear.tagCount(); ++index)
            {
                NBTTagCompound slotTag = (NBTTagCompound)gear.tagAt(index);
                // Masking reads the byte as 0 to 255; values other than 0 to 4 are ignored below.
                int slot = slotTag.getByte("Slot") & 255;
                boolean drop = slotTag.getBoolean("Drop");
                ItemStack stack = new ItemStack(slotTag);

                // Stacks whose item cannot be resolved are skipped.
                if (stack.getItem() != null)
                {
                    if (slot >= 0 && slot < this.armorInventory.length)
                    {
                        this.armorInventory[slot] = stack;
                        this.shouldDropEquipment[slot] = drop;
                        i = 1;
                    }
                    else if (slot == 4)
                    {
                        this.heldItem = stack;
                        this.shouldDropEquipment[4] = drop;
                        i = 1;
                    }
                }
            }
        }

        // Only a zombie with no loaded gear and a false ZombieGearInit is equipped afresh.
        if (i == 0 && !this.spawnGearInitialized)
        {
            this.initSpawnEquipment();
            this.spawnGearInitialized = true;
        }
    }

    protected void damageArmor(int amount)
    {
        for (int slot = 0; slot < this.armorInventory.length; ++slot)
        {
            if (this.armorInventory[slot] != null && this.armorInventory[slot].getItem() instanceof ItemArmor)
            {
                // Each worn ItemArmor piece takes the full unscaled amount.
                this.armorInventory[slot].damageItem(amount, this);

                if (this.armorInventory[slot].stackSize == 0)
                {
                    // A broken piece also loses its drop flag, so it no longer blocks despawning.
                    this.armorInventory[slot] = null;
                    this.shouldDropEquipment[slot] = false;
                }
            }
        }
    }

    private int getTotalArmorValue()
    {
        int total = 0;

        for (int slot = 0; slot < this.armorInventory.length; ++slot)
        {
            if (this.armorInventory[slot] != null && this.armorInventory[slot].getItem() instanceof ItemArmor)
            {
                // The sum feeds the 20 - total factor in damageEntity.
                total += ((ItemArmor)this.armorInventory[slot].getItem()).armorValue;
            }
        }

        return total;
    }

    protected void initSpawnEquipment()
    {
        // One tier is drawn even when no armor ends up chosen.
        int tier = this.rand.nextInt(SPAWN_HELMETS.length);

        if (this.heldItem == null && this.rand.nextFloat() < 0.3F)
        {
            this.setHeldItem(this.getRandomSpawnTool(), false);
        }

        for (int slot = 0; slot < this.armorInventory.length; ++slot)
        {
            // Each slot rolls on its own at 10%, so a full set has odds of 0.1^4 = 0.0001.
            if (this.rand.nextFloat() < 0.1F)
            {
                ItemStack armor = this.getArmorForSlot(slot, tier);

                if (armor != null)
                {
                    // Spawn gear is flagged not to drop, so it neither drops on death nor prevents
                    // despawning.
                    this.setArmorItem(slot, armor, false);
                }
            }
        }
    }

    private void tryPickupEquipment()
    {
        // Searches dropped items within 1.5 blocks horizontally and 0.5 vertically of the bounding
        // box.
        List items = this.worldObj.getEntitiesWithinAABB(EntityItem.class, this.boundingBox.expand(1.5F, 0.5F, 1.5F));

        for (int index = 0; index < items.size(); ++index)
        {
            EntityItem entityItem = (EntityItem)items.get(index);

            // Dead, empty, itemless or older than age 10 entities are passed over.
            if (entityItem.isDead || entityItem.item == null || entityItem.item.stackSize <= 0 || entityItem.age > 10)
            {
                continue;
            }

            Item item = entityItem.item.getItem();

            if (item instanceof ItemArmor)
            {
                int slot = this.getArmorSlotForType((ItemArmor)item);

                if (this.armorInventory[slot] == null)
                {
                    // Takes one item via splitStack(1), flagged to drop; the item entity dies once
                    // empty.
                    this.setArmorItem(slot, entityItem.item.splitStack(1), true);

                    if (entityItem.item.stackSize <= 0)
                    {
                        entityItem.setDead();
                    }
                }

                // Armor that finds its slot filled stays on the ground and is never tried as a
                // weapon.
                continue;
            }

            // Tools and weapons go only into an empty hand, so a held item is never swapped.
            if (this.heldItem == null && this.isWeaponOrTool(item))
            {
                this.setHeldItem(entityItem.item.splitStack(1), true);

                if (entityItem.item.stackSize <= 0)
                {
                    entityItem.setDead();
                }
            }
        }
    }

    private boolean isWeaponOrTool(Item item)
    {
        return item instanceof ItemTool || item instanceof ItemSword || item instanceof ItemHoe || item instanceof ItemWeaponC;
    }

    protected void setHeldItem(ItemStack stack, boolean drop)
    {
        // Null is ignored, so this cannot clear the hand.
        if (stack != null)
        {
            this.heldItem = stack;
            this.shouldDropEquipment[4] = drop;
        }
    }

    protected void setArmorItem(int slot, ItemStack stack, boolean drop)
    {
        // Null stacks and slots outside 0 to 3 are ignored.
        if (stack != null && slot >= 0 && slot < this.armorInventory.length)
        {
            this.armorInventory[slot] = stack;
            this.shouldDropEquipment[slot] = drop;
        }
    }

    private ItemStack getRandomSpawnTool()
    {
        Item tool = SPAWN_TOOLS[this.rand.nextInt(SPAWN_TOOLS.length)];
        return new ItemStack(tool, 1, 0);
    }

    private ItemStack getArmorForSlot(int slot, int tier)
    {
        Item[] items;

        switch (slot)
        {
            case 0:
                items = SPAWN_BOOTS;
                break;

            case 1:
                items = SPAWN_LEGGINGS;
                break;

            case 2:
                items = SPAWN_CHESTPLATES;
                break;

            case 3:
                items = SPAWN_HELMETS;
                break;

            default:
                // Slots outside 0 to 3 give null, which initSpawnEquipment skips.
                return null;
        }

        return new ItemStack(items[tier], 1, 0);
    }

    // Armor type 0 goes to slot 3 (helmets), type 3 to slot 0 (boots).
    private int getArmorSlotForType(ItemArmor armor)
    {
        // Types 1 and 2 land in slots 2 and 1, the chestplate and leggings slots of
        // getArmorForSlot.
        return Math.abs(armor.armorType - 3);
    }
}
