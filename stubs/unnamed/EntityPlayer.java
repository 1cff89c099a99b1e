package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the host game's player: the inventory, the open window, stats, and the calls the
 * controllers make (attack, interact, mining).
 */
public class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer inventory = new InventoryPlayer(this);
    public Container inventoryContainer = new Container();
    public Container openContainer = this.inventoryContainer;
    public boolean sneaking;
    public boolean creative;
    /** Stats and achievements counted so far. */
    public final Map<StatBase, Integer> stats = new HashMap<StatBase, Integer>();
    public IInventory openedInventory;

    public EntityPlayer(World world) {
        super(world);
        this.yOffset = 1.62F;
        this.setSize(0.6F, 1.8F);
        this.texture = "/mob/char.png";
    }

    protected boolean canDespawn() {
        return false;
    }

    /** The player has no AI: its inputs come from the keyboard. */
    protected void updateEntityActionState() {
    }

    /** posY is at the eyes (yOffset 1.62), so the eyes are just above it. */
    public float getEyeHeight() {
        return 0.12F;
    }

    public ItemStack getCurrentEquippedItem() {
        return this.inventory.getCurrentItem();
    }

    public ItemStack getHeldItem() {
        return this.getCurrentEquippedItem();
    }

    public void destroyCurrentEquippedItem() {
        this.inventory.setInventorySlotContents(this.inventory.currentItem, null);
    }

    /** Blocks of stone, metal and snow need a tool that can harvest them. */
    public boolean canHarvestBlock(Block block) {
        Material m = block.blockMaterial;
        if (m != Material.rock && m != Material.iron && m != Material.craftedSnow && m != Material.snow) {
            return true;
        }
        ItemStack s = this.getCurrentEquippedItem();
        return s != null && s.canHarvestBlock(block);
    }

    public float getStrengthVsBlock(Block block) {
        ItemStack s = this.getCurrentEquippedItem();
        return s != null ? s.getStrVsBlock(block) : 1.0F;
    }

    public void onMiningBlock(int x, int y, int z) {
    }

    /** A melee hit with the held item: its damage against the target, and the item's hit hook. */
    public void attackTargetEntityWithCurrentItem(Entity target) {
        ItemStack s = this.getCurrentEquippedItem();
        int damage = s != null ? s.getDamageVsEntity(target) : 1;
        if (target.attackEntityFrom(this, damage) && s != null && target instanceof EntityLivingBase) {
            s.hitEntity((EntityLivingBase) target, this);
            if (s.stackSize <= 0) {
                this.destroyCurrentEquippedItem();
            }
        }
    }

    /** A right click on an entity. */
    public boolean interactWith(Entity target) {
        return target.interact(this);
    }

    public boolean isCreative() {
        return this.creative;
    }

    public void addStat(StatBase stat, int amount) {
        Integer n = this.stats.get(stat);
        this.stats.put(stat, (n == null ? 0 : n) + amount);
    }

    public void triggerAchievement(StatBase stat) {
        this.addStat(stat, 1);
    }

    /** Throws a stack out in front of the player. */
    public EntityItem dropPlayerItem(ItemStack stack) {
        if (stack == null) {
            return null;
        }
        EntityItem item = new EntityItem(this.worldObj, this.posX, this.posY - 0.3D + this.getEyeHeight(), this.posZ, stack);
        item.pickupDelay = 40;
        // Unlike the host game's throw, pitch is ignored and no random spread is added, so the
        // item always leaves at 0.3 along the yaw.
        double yaw = this.rotationYaw * Math.PI / 180.0D;
        item.motionX = -Math.sin(yaw) * 0.3D;
        item.motionZ = Math.cos(yaw) * 0.3D;
        item.motionY = 0.1D;
        this.worldObj.spawnEntityInWorld(item);
        return item;
    }

    public void closeScreen() {
        this.openContainer = this.inventoryContainer;
    }

    /** Sneaking. */
    public boolean isSneaking() {
        return this.sneaking;
    }

    /** Opens a storage window (BlockBarrel: the barrel). */
    public void openInventory(IInventory inventory) {
        // Only records the inventory. No window opens and openContainer is left as it was, while
        // the host game opens the storage screen.
        this.openedInventory = inventory;
    }
}
