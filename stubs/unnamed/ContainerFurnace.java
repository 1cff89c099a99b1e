package unnamed;

/** Stands in for the host game's furnace window: input 0, fuel 1, result 2, then the 27 inventory and 9 hotbar slots (3..38). */
public class ContainerFurnace extends Container
{
    public ContainerFurnace(InventoryPlayer inventory, TileEntityFurnace furnace)
    {
        addSlot(new Slot(furnace, 0, 56, 17));
        addSlot(new Slot(furnace, 1, 56, 53));
        addSlot(new Slot(furnace, 2, 116, 35)
        {
            public boolean isItemValid(ItemStack stack)
            {
                return false;
            }
        });

        for (int row = 0; row < 3; row++)
        {
            for (int col = 0; col < 9; col++)
            {
                addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++)
        {
            addSlot(new Slot(inventory, col, 8 + col * 18, 142));
        }
    }
}
