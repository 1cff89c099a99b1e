package unnamed;

public class ItemTallGrass extends ItemBlock
{
    public ItemTallGrass(int id)
    {
        super(id);
        this.setMaxDamage(0);
        this.setHasSubtypes(true);
    }
    
    /**
     * Returns the metadata of the block which this Item (ItemBlock) can place
     */
    @Override
    public int getMetadata(int damage)
    {
        return damage;
    }

    /**
     * Gets an icon index based on an item's damage value
     */
    @Override
    public int getIconFromDamage(int damage)
    {
        // Damage 2 uses the icon one row down and one column right of the tall grass base texture;
        // other damages share the base icon.
        return damage == 2 ? Block.tallGrass.textureIndex + 16 + 1 : Block.tallGrass.textureIndex;
    }

    /**
     * Returns a color which is used to multiply with the block and/or icon color.
     * Parameter is metadata for blocks, and damage or renderPass for Items
     */
    @Override
    public int getColorFromDamage(int damage)
    {
        // Damage 0 keeps the default colour; every other subtype is tinted with the basic foliage
        // colour.
        return damage == 0 ? super.getColorFromDamage(damage) : FoliageColor.getBasicColor();
    }
}
