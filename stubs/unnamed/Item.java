/*
 * Keeps a global item table indexed by id: each Item constructor stores itself at 256 plus its
 * argument, so the static block, which builds the items once when the class loads, fills fixed
 * slots such as flintAndSteel at 259 and the records at 2256 through 2266. Setters return this so
 * one expression can chain stack size, damage, subtypes, name and container item.
 */
package unnamed;

import java.util.Random;

/** Stands in for the host game's item base and its item table (Item.itemsList). */
public class Item {
    /** Slots 0-255 hold the block items (filled by Block's table), 256 and up the items below. */
    public static Item[] itemsList = new Item[32000];
    protected static Random itemRand = new Random();

    // Plain game items and the project's items, ids 256 + the constructor argument.
    public static Item shovel;
    public static Item pickaxe;
    public static Item axe;
    public static Item flintAndSteel;            // flint and steel (FlintAndSteelItem; recipe: iron + flint)
    public static Item apple;
    public static Item bow;
    public static Item coal;
    public static Item diamond;
    public static Item ironIngot;
    public static Item goldIngot;
    public static Item swordSteel;
    public static Item swordWood;
    public static Item pickaxeWood;
    public static Item swordStone;
    public static Item pickaxeStone;
    public static Item swordDiamond;
    public static Item stick;
    public static Item bowl;
    public static Item swordGold;
    public static Item string;
    public static Item gunpowder;
    public static Item hoeWood;
    public static Item hoeStone;
    public static Item hoeSteel;
    public static Item hoeDiamond;
    public static Item hoeGold;
    public static Item seeds;
    public static Item wheat;
    public static Item bread;
    public static Item flint;
    public static Item painting;
    public static Item appleGold;
    public static Item sign;
    public static Item doorWood;
    public static Item bucketEmpty;
    public static Item bucketWater;
    public static Item bucketLava;
    public static Item minecart;
    public static Item saddle;
    public static Item doorIron;
    public static Item redstoneDust;
    public static Item snowball;
    public static Item boat;
    public static Item leather;
    public static Item bucketMilk;           // milk bucket (its container item is bucketEmpty)
    public static Item brick;
    public static Item clayBall;
    public static Item reed;
    public static Item paper;
    public static Item book;
    public static Item slimeBall;
    public static Item minecartChest;
    public static Item minecartFurnace;
    public static Item egg;
    public static Item compass;           // gold + redstone (map centre)
    public static Item fishingRod;
    public static Item clock;           // gold + glowstone dust
    public static Item glowstoneDust;
    public static Item porkchopRaw;
    public static Item porkchopCooked;
    public static Item dye;
    public static Item bone;
    public static Item sugar;
    public static Item cake;
    public static Item bed;
    public static Item redstoneRepeater;
    public static Item fishRaw;
    public static Item fishCooked;
    public static Item map;
    public static Item shears;
    public static Item rawFoodC;
    public static Item cookedFoodC;
    public static Item dynamite;
    public static ItemArmor paddedHelmet, paddedChestplate, paddedLeggings, paddedBoots;
    public static ItemArmor guardHelmet, guardChestplate, guardLeggings, guardBoots;
    public static ItemArmor plainHelmet, plainChestplate, plainLeggings, plainBoots;
    public static ItemArmor ornateHelmet, ornateChestplate, ornateLeggings, ornateBoots;
    public static ItemArmor fireproofHelmet, fireproofChestplate, fireproofLeggings, fireproofBoots;
    public static ItemArmor powerHelmet, powerChest, powerLegs, powerBoots;
    public static Item lootItemA, lootItemB, lootItemC, lootItemD, lootItemE;
    public static Item firstRecord;
    /** The armor stand's block item: the ItemBlock in the slot of Block.armorStand (112). */
    public static Item armorStand;

    public final int itemID;
    protected int maxStackSize = 64;
    private int maxDamage;
    protected boolean hasSubtypes;
    protected int iconIndex;
    private Item containerItem;
    private String itemName;

    /**
     * Unlike the host game's Item, which prints a conflict message when the slot is already taken,
     * this stub overwrites an occupied slot without any check or message.
     */
    protected Item(int id) {
        itemID = 256 + id;
        itemsList[itemID] = this;
    }

    public Item setMaxStackSize(int size) { maxStackSize = size; return this; }
    public int getItemStackLimit() { return maxStackSize; }
    public Item setMaxDamage(int damage) { maxDamage = damage; return this; }
    public int getMaxDamage() { return maxDamage; }
    public boolean isDamageable() { return maxDamage > 0 && !hasSubtypes; }
    public Item setHasSubtypes(boolean subtypes) { hasSubtypes = subtypes; return this; }
    public Item setBlockName(String name) { itemName = "item." + name; return this; }
    public String getItemName() { return itemName; }
    public Item setContainerItem(Item item) { containerItem = item; return this; }
    public Item getContainerItem() { return containerItem; }
    public boolean hasContainerItem() { return containerItem != null; }

    /** Use on a block face. */
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) { return false; }
    /** Right-click in the air. */
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) { return stack; }
    /** Dig speed against a block (the player's dig strength multiplies it). */
    public float getStrVsBlock(ItemStack stack, Block block) { return 1.0F; }
    public boolean canHarvestBlock(Block block) { return false; }
    /** After the holder broke a block with this item; blockId is the broken block's id. */
    public boolean onBlockDestroyed(ItemStack stack, int blockId, int x, int y, int z, EntityLivingBase holder) { return false; }
    /** After the holder hit an entity with this item. */
    public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }
    public int getDamageVsEntity(Entity entity) { return 1; }
    /** Held like a tool when drawn. */
    public boolean isFull3D() { return false; }
    /** May be put on a tool mount (PlayerController). */
    public boolean isPlaceable() { return false; }
    public int getColorFromDamage(int damage) { return 0xFFFFFF; }
    public int getIconFromDamage(int damage) { return iconIndex; }
    public int getIconIndex(ItemStack stack) { return getIconFromDamage(stack.getItemDamage()); }
    /** Metadata that a block item places for a damage value. */
    public int getMetadata(int damage) { return 0; }

    static {
        shovel = new ItemTool(0, 1, ToolMaterial.IRON, new Block[] {Block.grass, Block.dirt, Block.sand, Block.gravel, Block.snow, Block.snowBlock, Block.clay, Block.farmland}).setBlockName("shovelIron");
        pickaxe = new ItemPickaxe(1, ToolMaterial.IRON).setBlockName("pickaxeIron");
        axe = new ItemTool(2, 3, ToolMaterial.IRON, new Block[] {Block.planks, Block.bookshelf, Block.log, Block.chest}).setBlockName("hatchetIron");
        flintAndSteel = new FlintAndSteelItem(3).setBlockName("flintAndSteel");
        apple = new FoodItem(4, 4, false).setBlockName("apple");
        bow = new Item(5).setMaxStackSize(1).setBlockName("bow");
        coal = new Item(7).setHasSubtypes(true).setBlockName("coal");
        diamond = new Item(8).setBlockName("diamond");
        ironIngot = new Item(9).setBlockName("ingotIron");
        goldIngot = new Item(10).setBlockName("ingotGold");
        swordSteel = new ItemSword(11).setMaxStackSize(1).setBlockName("swordIron");
        swordWood = new ItemSword(12).setMaxStackSize(1).setBlockName("swordWood");
        pickaxeWood = new ItemPickaxe(14, ToolMaterial.WOOD).setBlockName("pickaxeWood");
        swordStone = new ItemSword(16).setMaxStackSize(1).setBlockName("swordStone");
        pickaxeStone = new ItemPickaxe(18, ToolMaterial.STONE).setBlockName("pickaxeStone");
        swordDiamond = new ItemSword(20).setMaxStackSize(1).setBlockName("swordDiamond");
        stick = new Item(24).setBlockName("stick");
        bowl = new Item(25).setBlockName("bowl");
        swordGold = new ItemSword(27).setMaxStackSize(1).setBlockName("swordGold");
        string = new Item(31).setBlockName("string");
        gunpowder = new Item(33).setBlockName("sulphur");
        hoeWood = new ItemHoe(34).setMaxStackSize(1).setBlockName("hoeWood");
        hoeStone = new ItemHoe(35).setMaxStackSize(1).setBlockName("hoeStone");
        hoeSteel = new ItemHoe(36).setMaxStackSize(1).setBlockName("hoeIron");
        hoeDiamond = new ItemHoe(37).setMaxStackSize(1).setBlockName("hoeDiamond");
        hoeGold = new ItemHoe(38).setMaxStackSize(1).setBlockName("hoeGold");
        seeds = new Item(39).setBlockName("seeds");
        wheat = new Item(40).setBlockName("wheat");
        bread = new FoodItem(41, 5, false).setBlockName("bread");
        paddedHelmet = new ItemArmor(42, 0, 0); paddedChestplate = new ItemArmor(43, 0, 1);
        paddedLeggings = new ItemArmor(44, 0, 2); paddedBoots = new ItemArmor(45, 0, 3);
        guardHelmet = new ItemArmor(46, 1, 0); guardChestplate = new ItemArmor(47, 1, 1);
        guardLeggings = new ItemArmor(48, 1, 2); guardBoots = new ItemArmor(49, 1, 3);
        plainHelmet = new ItemArmor(50, 2, 0); plainChestplate = new ItemArmor(51, 2, 1);
        plainLeggings = new ItemArmor(52, 2, 2); plainBoots = new ItemArmor(53, 2, 3);
        ornateHelmet = new ItemArmor(54, 3, 0); ornateChestplate = new ItemArmor(55, 3, 1);
        ornateLeggings = new ItemArmor(56, 3, 2); ornateBoots = new ItemArmor(57, 3, 3);
        fireproofHelmet = new ItemArmor(58, 4, 0); fireproofChestplate = new ItemArmor(59, 4, 1);
        fireproofLeggings = new ItemArmor(60, 4, 2); fireproofBoots = new ItemArmor(61, 4, 3);
        flint = new Item(62).setBlockName("flint");
        porkchopRaw = new FoodItem(63, 3, false).setBlockName("porkchopRaw");
        porkchopCooked = new FoodItem(64, 8, false).setBlockName("porkchopCooked");
        painting = new Item(65).setBlockName("painting");
        appleGold = new FoodItem(66, 20, true).setBlockName("appleGold");
        sign = new Item(67).setMaxStackSize(1).setBlockName("sign");
        doorWood = new Item(68).setMaxStackSize(1).setBlockName("doorWood");
        bucketEmpty = new ItemBucket(69, 0).setBlockName("bucket");
        bucketWater = new ItemBucket(70, Block.stillWater.blockID).setBlockName("bucketWater").setContainerItem(bucketEmpty);
        bucketLava = new ItemBucket(71, Block.stillLava.blockID).setBlockName("bucketLava").setContainerItem(bucketEmpty);
        minecart = new Item(72).setMaxStackSize(1).setBlockName("minecart");
        saddle = new Item(73).setMaxStackSize(1).setBlockName("saddle");
        doorIron = new Item(74).setMaxStackSize(1).setBlockName("doorIron");
        redstoneDust = new Item(75).setBlockName("redstone");
        snowball = new Item(76).setMaxStackSize(16).setBlockName("snowball");
        boat = new ItemBoat(77).setBlockName("boat");
        leather = new Item(78).setBlockName("leather");
        bucketMilk = new ItemBucket(79, -1).setBlockName("milk").setContainerItem(bucketEmpty);
        brick = new Item(80).setBlockName("brick");
        clayBall = new Item(81).setBlockName("clay");
        reed = new Item(82).setBlockName("reeds");
        paper = new Item(83).setBlockName("paper");
        book = new Item(84).setBlockName("book");
        slimeBall = new Item(85).setBlockName("slimeball");
        minecartChest = new Item(86).setMaxStackSize(1).setBlockName("minecartChest");
        minecartFurnace = new Item(87).setMaxStackSize(1).setBlockName("minecartFurnace");
        egg = new Item(88).setMaxStackSize(16).setBlockName("egg");
        compass = new Item(89).setMaxStackSize(1).setBlockName("compass");
        fishingRod = new Item(90).setMaxStackSize(1).setMaxDamage(64).setBlockName("fishingRod");
        clock = new Item(91).setMaxStackSize(1).setBlockName("clock");
        glowstoneDust = new Item(92).setBlockName("yellowDust");
        fishRaw = new FoodItem(93, 2, false).setBlockName("fishRaw");
        fishCooked = new FoodItem(94, 5, false).setBlockName("fishCooked");
        dye = new ItemDye(95).setHasSubtypes(true).setBlockName("dyePowder");
        bone = new Item(96).setBlockName("bone");
        sugar = new Item(97).setBlockName("sugar");
        cake = new Item(98).setMaxStackSize(1).setBlockName("cake");
        bed = new Item(99).setMaxStackSize(1).setBlockName("bed");
        redstoneRepeater = new Item(100).setBlockName("diode");
        rawFoodC = new FoodItem(101, 3, false).setBlockName("rawFoodC");
        cookedFoodC = new FoodItem(102, 6, false).setBlockName("cookedFoodC");
        map = new Item(103).setBlockName("map");
        shears = new ItemShears(104).setBlockName("shears");
        dynamite = new ItemDynamite(105).setBlockName("dynamite");
        powerHelmet = new ItemArmor(106, 2, 0); powerChest = new ItemArmor(107, 2, 1);
        powerLegs = new ItemArmor(108, 2, 2); powerBoots = new ItemArmor(109, 2, 3);
        lootItemA = new Item(110).setBlockName("saddleLoot");
        lootItemB = new Item(111).setBlockName("lootB");
        lootItemC = new Item(112).setBlockName("lootC");
        lootItemD = new Item(113).setBlockName("lootD");
        lootItemE = new Item(114).setBlockName("lootE");
        firstRecord = new Item(2000).setMaxStackSize(1).setBlockName("record0");
        for (int r = 1; r <= 10; r++) new Item(2000 + r).setMaxStackSize(1).setBlockName("record" + r);
        // When the item table loads first, this loads Block's table (which fills slot 112); when
        // Block's table loads first, Blocks.init() sets the field after its item loop.
        armorStand = itemsList[Block.armorStand.blockID];
    }
}
