/*
 * Holds up to four armour stacks for a tile entity and saves them to NBT. Each non-null slot is
 * written as a full item compound under "Armor" plus the slot index, and empty slots write
 * nothing. Reading accepts that compound or an item id and damage pair under "ArmorID" and
 * "ArmorDMG", and sets any slot with neither to null, so a read replaces all four slots. Every
 * loaded stack has size 1.
 */
package unnamed;

public class TileEntityArmorStand extends TileEntity
{
    public ItemStack[] armor = new ItemStack[4];

    @Override
    public void readFromNBT(NBTTagCompound compound)
    {
        super.readFromNBT(compound);

        for (int i = 0; i < 4; i++)
        {
            if (compound.hasKey("Armor" + i))
            {
                ItemStack stack = new ItemStack(compound.getCompoundTag("Armor" + i));
                stack.stackSize = 1; // Force stack size to 1
                armor[i] = stack;
            }
            else if (compound.hasKey("ArmorID" + i))
            {
                int itemID = compound.getInteger("ArmorID" + i);
                int damage = compound.getInteger("ArmorDMG" + i);
                armor[i] = new ItemStack(itemID, 1, damage); // Initialize with stack size 1
            }
            else
                armor[i] = null;
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound compound)
    {
        super.writeToNBT(compound);

        for (int i = 0; i < 4; i++)
        {
            // Null slots get no tag, and on reading that missing key becomes null again, so empty
            // slots survive a save and load.
            if (armor[i] != null) {
                NBTTagCompound armorTag = new NBTTagCompound();
                armor[i].writeToNBT(armorTag);
                compound.setTag("Armor" + i, armorTag);
            }
        }
    }
}
