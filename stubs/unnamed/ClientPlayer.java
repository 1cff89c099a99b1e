package unnamed;

import net.minecraft.client.Minecraft;

/** Stands in for the host game's client-side player: its game type, and screens opened and closed through the client. */
public class ClientPlayer extends EntityPlayer
{
    protected Minecraft mc;

    public ClientPlayer(Minecraft mc, World world, String session, int gameType)
    {
        super(world);
        this.mc = mc;
        this.creative = gameType == 1;
    }

    /** The open screen closes; its close hook hands the window back through the controller. */
    public void closeScreen()
    {
        mc.displayGuiScreen(null);
    }

    /** A storage window opens: the furnace's is the project's FurnaceGui. */
    public void openInventory(IInventory inventory)
    {
        super.openInventory(inventory);
        if (inventory instanceof TileEntityFurnace)
        {
            mc.displayGuiScreen(new FurnaceGui(this.inventory, (TileEntityFurnace) inventory));
        }
    }
}
