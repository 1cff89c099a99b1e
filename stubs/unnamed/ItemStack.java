package unnamed;

/** Stands in for the host game's item stack: an item id, a count and a damage value. */
public final class ItemStack {
    public int stackSize;
    public int itemID;
    private int itemDamage;

    public ItemStack(Item item) { this(item.itemID, 1, 0); }
    public ItemStack(Item item, int count) { this(item.itemID, count, 0); }
    public ItemStack(Item item, int count, int damage) { this(item.itemID, count, damage); }
    public ItemStack(Block block) { this(block.blockID, 1, 0); }
    public ItemStack(Block block, int count) { this(block.blockID, count, 0); }
    public ItemStack(Block block, int count, int damage) { this(block.blockID, count, damage); }

    public ItemStack(int id, int count, int damage) {
        itemID = id;
        stackSize = count;
        itemDamage = damage;
    }

    /** Reads id, Count and Damage as written by writeToNBT. */
    public ItemStack(NBTTagCompound tag) {
        itemID = tag.getShort("id");
        stackSize = tag.getByte("Count");
        itemDamage = tag.getShort("Damage");
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        tag.setShort("id", (short) itemID);
        tag.setByte("Count", (byte) stackSize);
        tag.setShort("Damage", (short) itemDamage);
        return tag;
    }

    public Item getItem() { return Item.itemsList[itemID]; }
    public int getItemDamage() { return itemDamage; }
    public int getMaxStackSize() { return getItem().getItemStackLimit(); }
    public int getMaxDamage() { return getItem().getMaxDamage(); }
    public boolean isItemStackDamageable() { return getItem().isDamageable(); }
    public boolean isItemDamaged() { return isItemStackDamageable() && itemDamage > 0; }
    public int getIconIndex() { return getItem().getIconIndex(this); }

    public ItemStack splitStack(int count) {
        stackSize -= count;
        return new ItemStack(itemID, count, itemDamage);
    }

    public ItemStack copy() { return new ItemStack(itemID, stackSize, itemDamage); }

    /** The item's translation key (the tooltip reads it). */
    public String getUnlocalizedName() { return getItem().getItemName(); }

    /** The last of a worn-out tool is gone (DiggingController); nothing to do here. */
    public void onItemDestroyedByUse(EntityPlayer player) {}

    /** Adds damage; past the item's max damage one item of the stack breaks. */
    public void damageItem(int amount, EntityLivingBase holder) {
        if (!isItemStackDamageable()) return;
        itemDamage += amount;
        if (itemDamage > getMaxDamage()) {
            stackSize--;
            if (stackSize < 0) stackSize = 0;
            itemDamage = 0;
        }
    }

    public boolean onItemUse(EntityPlayer player, World world, int x, int y, int z, int side) {
        return getItem().onItemUse(this, player, world, x, y, z, side);
    }

    public ItemStack onItemRightClick(World world, EntityPlayer player) {
        return getItem().onItemRightClick(this, world, player);
    }

    public float getStrVsBlock(Block block) { return getItem().getStrVsBlock(this, block); }
    public boolean canHarvestBlock(Block block) { return getItem().canHarvestBlock(block); }

    public void onDestroyBlock(int blockId, int x, int y, int z, EntityPlayer player) {
        getItem().onBlockDestroyed(this, blockId, x, y, z, player);
    }

    public void hitEntity(EntityLivingBase target, EntityPlayer attacker) {
        getItem().hitEntity(this, target, attacker);
    }

    public int getDamageVsEntity(Entity entity) { return getItem().getDamageVsEntity(entity); }

    /** The result was taken from a crafting grid; nothing to do here. */
    public void onCrafting(World world, EntityPlayer player) {}

    public boolean isItemEqual(ItemStack other) {
        return other != null && itemID == other.itemID && itemDamage == other.itemDamage;
    }
}
