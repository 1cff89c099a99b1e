package unnamed;

/** Stands in for the host game's sign tile entity. */
public class TileEntitySign extends TileEntity {
}
