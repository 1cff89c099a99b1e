/*
 * Crafting output slot that lives in the result inventory but keeps the crafting grid as its
 * inventory field. It refuses anything placed into it. On pickup it runs the item's crafting hook,
 * adds at most one crafting statistic chosen by item id, and then takes one item from every
 * occupied grid slot.
 */
package unnamed;

public class CraftingResultSlot extends Slot {
    private final IInventory inventory;
    private EntityPlayer player;

    public CraftingResultSlot(EntityPlayer playerIn, IInventory craftingInventory, IInventory resultInventory, int index, int x, int y) {
        super(resultInventory, index, x, y);
        this.player = playerIn;
        this.inventory = craftingInventory;
    }

    /**
     * Always false, so a stack can only be taken out of this slot and never put into it.
     */
    public boolean isItemValid(ItemStack stack) {
        return false;
    }

    /**
     * The statistic chain matches only the listed ids, so any other result counts toward no
     * statistic.
     */
    public void onPickupFromSlot(ItemStack stack) {
        stack.onCrafting(this.player.worldObj, this.player);
        // Block items compare against block ids, while item entries use their itemID.
        if (stack.itemID == Block.workbench.blockID) {
            this.player.addStat(Stats.craftWorkbench, 1);
        } else if (stack.itemID == Item.pickaxeWood.itemID) {
            this.player.addStat(Stats.craftPickaxe, 1);
        } else if (stack.itemID == Block.furnaceIdle.blockID) {
            this.player.addStat(Stats.craftFurnace, 1);
        } else if (stack.itemID == Item.hoeWood.itemID || stack.itemID == Item.hoeStone.itemID || stack.itemID == Item.hoeSteel.itemID || stack.itemID == Item.hoeGold.itemID || stack.itemID == Item.hoeDiamond.itemID) {
            this.player.addStat(Stats.craftHoe, 1);
        } else if (stack.itemID == Item.bread.itemID) {
            this.player.addStat(Stats.craftBread, 1);
        } else if (stack.itemID == Item.cake.itemID) {
            this.player.addStat(Stats.craftCake, 1);
        } else if (stack.itemID == Item.pickaxeStone.itemID) {
            this.player.addStat(Stats.craftBetterPickaxe, 1);
        } else if (stack.itemID == Item.swordWood.itemID || stack.itemID == Item.swordStone.itemID || stack.itemID == Item.swordSteel.itemID || stack.itemID == Item.swordGold.itemID || stack.itemID == Item.swordDiamond.itemID) {
            this.player.addStat(Stats.craftSword, 1);
        }
        // Uses up one of each ingredient. An item with a container item leaves a new stack of that
        // container in its slot, replacing whatever remains there.
        for (int slot = 0; slot < this.inventory.getSizeInventory(); ++slot) {
            ItemStack slotStack = this.inventory.getStackInSlot(slot);
            if (slotStack != null) {
                this.inventory.decrStackSize(slot, 1);
                if (slotStack.getItem().hasContainerItem()) {
                    this.inventory.setInventorySlotContents(slot, new ItemStack(slotStack.getItem().getContainerItem()));
                }
            }
        }
    }
}
