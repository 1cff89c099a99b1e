/*
 * Defines a food item that stacks to one and, on right click, is left unused with a burp sound
 * when the player's health is exactly 20, or is otherwise consumed to heal the player by its
 * stored amount.
 */
package unnamed;

public class FoodItem extends Item {
    private int healAmount;
    private boolean alwaysEdible;

    public FoodItem(int id, int healAmount, boolean alwaysEdible) {
        super(id);
        this.healAmount = healAmount;
        this.alwaysEdible = alwaysEdible;
        this.maxStackSize = 1;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
        // At full health the food is not consumed
        if (player.health == 20) {
            world.playSoundAtEntity(player, "random.burp", 1.0F, itemRand.nextFloat() * 0.4F + 0.8F);
            return stack;
        } else {
            // The stack can drop to zero here, and the same stack object is returned in both
            // branches.
            stack.stackSize--;
            player.heal(this.healAmount);
            world.playSoundAtEntity(player, "random.eat", 1.0F, itemRand.nextFloat() * 0.2F + 1.0F);
            return stack;
        }
    }

    public int getHealAmount() {
        return healAmount;
    }

    public boolean isAlwaysEdible() {
        return alwaysEdible;
    }
}
