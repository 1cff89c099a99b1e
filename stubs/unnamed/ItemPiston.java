package unnamed;

/** Stands in for the host game's piston item: a block item for the two piston blocks. */
public class ItemPiston extends ItemBlock {
    public ItemPiston(int id) { super(id); }
}
