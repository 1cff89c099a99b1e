/*
 * An 18-slot inventory tile entity that, on the server, periodically pulls dropped item entities
 * from a half-block zone in front of one of its faces. The face comes from the block metadata:
 * updateEntity builds the zone's box, lists the EntityItems inside it and hands each stack to
 * tryInsert, which merges into matching stacks first and then fills empty slots. Whatever does not
 * fit stays on the ground as a smaller stack, and fully absorbed entities are removed. Slots are
 * saved to NBT as a list of compounds tagged with their slot byte.
 */
package unnamed;

import java.util.List;

public class TileEntityBarrel extends TileEntity implements IInventory {
   private ItemStack[] items = new ItemStack[18];
   private int suctionCooldown = 0; // প্রতি ১০ টিক (০.৫ সেকেন্ড) পর পর চুষবে

   @Override
   public int getSizeInventory() {
      return items.length;
   }

   @Override
   public ItemStack getStackInSlot(int slot) {
      return items[slot];
   }

   @Override
   public ItemStack decrStackSize(int slot, int count) {
      // Asking for at least the whole stack empties the slot and returns that same stack object; a
      // smaller count splits off a new stack and leaves the rest in place.
      if (items[slot] != null) {
         if (items[slot].stackSize <= count) {
            ItemStack stack = items[slot];
            items[slot] = null;
            onInventoryChanged();
            return stack;
         }

         ItemStack split = items[slot].splitStack(count);

         if (items[slot].stackSize == 0) {
            items[slot] = null;
         }

         onInventoryChanged();
         return split;
      } else {
         return null;
      }
   }

   @Override
   public void setInventorySlotContents(int slot, ItemStack stack) {
      items[slot] = stack;

      // Stacks above 64 are trimmed in place, so the caller's stack object changes too.
      if (stack != null && stack.stackSize > getInventoryStackLimit()) {
         stack.stackSize = getInventoryStackLimit();
      }

      onInventoryChanged();
   }

   @Override
   public String getInvName() {
      return "Barrel";
   }

   @Override
   public void readFromNBT(NBTTagCompound compound) {
      super.readFromNBT(compound);
      NBTTagList itemList = compound.getTagList("Items");
      // The array is rebuilt empty so slots missing from the saved list end up null; slot bytes
      // are read unsigned (0–255), and any index of 18 or more is dropped.
      items = new ItemStack[getSizeInventory()];

      for (int i = 0; i < itemList.tagCount(); ++i) {
         NBTTagCompound itemTag = (NBTTagCompound) itemList.tagAt(i);
         int slot = (itemTag.getByte("Slot") & 255);

         if (slot >= 0 && slot < items.length) {
            items[slot] = new ItemStack(itemTag);
         }
      }
   }

   @Override
   public void writeToNBT(NBTTagCompound compound) {
      super.writeToNBT(compound);
      NBTTagList itemList = new NBTTagList();

      for (int i = 0; i < items.length; ++i) {
         if (items[i] != null) {
            NBTTagCompound itemTag = new NBTTagCompound();
            // Only occupied slots are written, each tagged with its index so readFromNBT puts it
            // back in the same slot.
            itemTag.setByte("Slot", (byte) i);
            items[i].writeToNBT(itemTag);
            itemList.appendTag(itemTag);
         }
      }

      compound.setTag("Items", itemList);
   }

   @Override
   public int getInventoryStackLimit() {
      return 64;
   }

   @Override
   public boolean canInteractWith(EntityPlayer player) {
      // False when the block at this position no longer holds this tile entity; otherwise true for
      // players within 8 blocks of the centre (squared distance 64).
      return worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this ? false : player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
   }

   @Override
   public void updateEntity() {
      if (this.worldObj == null) {
         return;
      }

      if (!this.worldObj.isRemote) {
         // Trace: once a scan sets the cooldown to 10, ten ticks count it down to 0 and return
         // early, and the tick after that scans again.
         if (suctionCooldown > 0) {
            suctionCooldown--;
            return;
         }
         suctionCooldown = 10; // reset cooldown to 0.5 seconds

         // মেটাডাটা থেকে ডাইরেকশন নির্ধারণ করো
         int meta = this.worldObj.getBlockMetadata(this.xCoord, this.yCoord, this.zCoord);
         // Bits 2–3 pick the axis and bit 0 the direction, and axis value 12 also falls into the Z
         // branch below. For meta 5 (axis 4, positive) the box runs from x + 1 to x + 1.5 across
         // the block's full height and depth.
         int axis = meta & 12; // 0: Y, 4: X, 8: Z
         boolean positiveFace = (meta & 1) != 0; // +Y, +X or +Z face

         // সাকশন এরিয়া নির্ধারণ করো (AABB)
         double minX = this.xCoord;
         double minY = this.yCoord;
         double minZ = this.zCoord;
         double maxX = (double) this.xCoord + 1;
         double maxY = (double) this.yCoord + 1;
         double maxZ = (double) this.zCoord + 1;

         double reach = 0.5D; // ব্যারেলের মুখের বাইরে সাকশন এলাকার দৈর্ঘ্য

         if (axis == 0) { // Y-axis (Vertical Barrel)
            if (positiveFace) {
               minY = this.yCoord + 1.0D;
               maxY = this.yCoord + 1.0D + reach;
            } else {
               minY = this.yCoord - reach;
               maxY = this.yCoord;
            }
         } else if (axis == 4) { // X-axis (Horizontal Barrel)
            if (positiveFace) { // +X side
               minX = this.xCoord + 1.0D;
               maxX = this.xCoord + 1.0D + reach;
            } else { // -X side
               minX = this.xCoord - reach;
               maxX = this.xCoord;
            }
         } else { // Z-axis (Horizontal Barrel)
            if (positiveFace) { // +Z side
               minZ = this.zCoord + 1.0D;
               maxZ = this.zCoord + 1.0D + reach;
            } else { // -Z side
               minZ = this.zCoord - reach;
               maxZ = this.zCoord;
            }
         }

         AxisAlignedBB suckBox = AxisAlignedBB.getBoundingBox(minX, minY, minZ, maxX, maxY, maxZ);

         // এই রেঞ্জের ভেতরে থাকা আইটেম এন্টিটিগুলো খুঁজে বের করো
         List list = this.worldObj.getEntitiesWithinAABB(EntityItem.class, suckBox);
         if (list == null || list.isEmpty()) return;

         for (int i = 0; i < list.size(); ++i) {
            EntityItem entityItem = (EntityItem) list.get(i);
            if (entityItem != null && entityItem.item != null && entityItem.item.stackSize > 0) {
               // চেক করো এই আইটেমটি ব্যারেলে ঢুকবে কি না
               ItemStack remaining = tryInsert(entityItem.item);

               // A null return means everything fit, so the entity is removed; otherwise the
               // entity keeps only the leftover count.
               if (remaining == null || remaining.stackSize <= 0) {
                  entityItem.setDead();
               } else {
                  entityItem.item = remaining;
               }
            }
         }
      }
   }

   /**
    * Inserts as much of the stack as fits and returns the leftover, or null when all of it went
    * in. The argument is copied, so the entity's stack is not changed here, while the barrel's
    * slot stacks are changed directly. Matching needs equal item ID and damage, and each slot
    * fills up to the item's max stack size. Example: 40 items and one matching slot holding 50 of
    * a max 64 put 14 there, then 26 into the first empty slot.
    */
   private ItemStack tryInsert(ItemStack stack) {
      ItemStack copy = stack.copy();

      // প্রথমে বিদ্যমান স্ট্যাকগুলোতে মেলাতে চেষ্টা করো
      for (int i = 0; i < getSizeInventory() && copy.stackSize > 0; i++) {
         ItemStack invStack = getStackInSlot(i);
         if (invStack != null && invStack.itemID == copy.itemID && invStack.getItemDamage() == copy.getItemDamage()) {
            if (invStack.stackSize < invStack.getMaxStackSize()) {
               int space = invStack.getMaxStackSize() - invStack.stackSize;
               int toInsert = Math.min(copy.stackSize, space);
               invStack.stackSize += toInsert;
               copy.stackSize -= toInsert;
               this.setInventorySlotContents(i, invStack);
            }
         }
      }

      // এরপর খালি স্লটে ঢোকাতে চেষ্টা করো
      for (int i = 0; i < getSizeInventory() && copy.stackSize > 0; i++) {
         if (getStackInSlot(i) == null) {
            // New stacks carry only ID, count and damage from the incoming copy.
            int toInsert = Math.min(copy.stackSize, copy.getMaxStackSize());
            ItemStack newStack = new ItemStack(copy.itemID, toInsert, copy.getItemDamage());
            this.setInventorySlotContents(i, newStack);
            copy.stackSize -= toInsert;
         }
      }

      return copy.stackSize > 0 ? copy : null;
   }
}
