/*
 * Holds the one tool shown on a mount and saves it as an item ID and damage value. Reading also
 * accepts an "Item" compound with its count forced to 1, and with neither key the tool is cleared.
 */
package unnamed;

public class TileEntityToolMount extends TileEntity {
   public ItemStack tool;

   @Override
   public void readFromNBT(NBTTagCompound nbt) {
      super.readFromNBT(nbt);
      if (nbt.hasKey("ToolID")) {
         int id = nbt.getInteger("ToolID");
         int damage = nbt.getInteger("ToolDMG");
         tool = new ItemStack(id, 1, damage);
      } else if (nbt.hasKey("Item")) {
         tool = new ItemStack(nbt.getCompoundTag("Item"));
         tool.stackSize = 1;
      } else {
         tool = null;
      }
   }

   @Override
   public void writeToNBT(NBTTagCompound nbt) {
      super.writeToNBT(nbt);
      if (tool != null) {
         nbt.setInteger("ToolID", tool.itemID);
         nbt.setInteger("ToolDMG", tool.getItemDamage());
      }
   }
}
