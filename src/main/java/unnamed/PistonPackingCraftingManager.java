/*
 * Holds the list of piston packing recipes, each turning a set of input stacks into an output
 * block with metadata, and finds which one a pile of dropped items can satisfy. The shared
 * instance is built with eleven default recipes. The addRecipe overloads all lead to the
 * four-argument form, with metadata 0 as the default. Lookups scan the list in insertion order and
 * return the first match, so an earlier recipe wins when two could apply.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PistonPackingCraftingManager
{
    public static PistonPackingCraftingManager instance = new PistonPackingCraftingManager();
    private ArrayList<PistonPackingRecipe> recipes;

    private PistonPackingCraftingManager()
    {
        this.recipes = new ArrayList<PistonPackingRecipe>();
        this.addRecipe(Block.snowBlock, new ItemStack(Item.snowball, 4));
        this.addRecipe(Block.clay, new ItemStack(Item.clayBall, 4));
        this.addRecipe(Block.glowStone, new ItemStack(Item.glowstoneDust, 4));
        this.addRecipe(Block.slimeBlock, new ItemStack(Item.slimeBall, 4));
        this.addRecipe(Block.sandStone, new ItemStack(Block.sand, 2));
        this.addRecipe(Block.blockGold, new ItemStack(Item.goldIngot, 9));
        this.addRecipe(Block.blockIron, new ItemStack(Item.ironIngot, 9));
        this.addRecipe(Block.blockDiamond, new ItemStack(Item.diamond, 9));
        this.addRecipe(Block.blockLapis, new ItemStack(Item.dye, 9, 4));
        this.addRecipe(Block.blockRedstone, new ItemStack(Item.redstoneDust, 9));
        this.addRecipe(Block.blockCoal, new ItemStack(Item.coal, 9));
    }

    public void addRecipe(Block output, ItemStack input)
    {
        this.addRecipe(output, 0, input);
    }

    public void addRecipe(Block output, int metadata, ItemStack input)
    {
        this.addRecipe(output, metadata, new ItemStack[] { input });
    }

    public void addRecipe(Block output, ItemStack[] input)
    {
        this.addRecipe(output, 0, input);
    }

    public void addRecipe(Block output, int metadata, ItemStack[] input)
    {
        recipes.add(new PistonPackingRecipe(output, metadata, input));
    }
    
    public boolean removeRecipe(Block output, int metadata, ItemStack[] input)
    {
    	// A probe recipe is built from the arguments, and the first existing recipe that
    	// matchesRecipe accepts is removed. Returning right after the removal ends the loop before
    	// the iterator is used again.
    	PistonPackingRecipe recipe = new PistonPackingRecipe(output, metadata, input);
    	
    	for (PistonPackingRecipe existing : recipes)
        {
    		if(existing.matchesRecipe(recipe))
    		{
    			recipes.remove(existing);
    			return true;
    		}
        }
    	
    	return false;
    }
    
    public PistonPackingRecipe getRecipe(ItemStack[] input)
    {
    	for(PistonPackingRecipe recipe : recipes)
    	{
    		if(recipe.matchesInputs(input))
    		{
    			return recipe;
    		}
    	}
    	
    	return null;
    }
    
    /**
     * Tallies live items into a map of item ID to metadata to total count. For example, snowball
     * entities of 3 and 2 become {snowball: {0: 5}}, which satisfies the snow block recipe needing
     * 4. A null or empty list, or one that fully covers no recipe, gives null.
     */
    public PistonPackingRecipe getValidRecipeFromItemList(List<EntityItem> sourceItems)
    {
		if(sourceItems == null || sourceItems.isEmpty())
		{
			return null;
		}
		
		//Make a list of the items we have so we can match appropriately
		//Map of: [itemID -> [metadata -> stackSize]] 
		Map<Integer, Map<Integer, Integer>> itemsPresent = new HashMap<Integer, Map<Integer, Integer>>();
		
		for(EntityItem item : sourceItems)
		{
			// Entities flagged dead are not counted.
			if(!item.isDead)
			{
				int itemId = item.item.itemID;
				int metadata = item.item.getItemDamage();
				int stacksize = item.item.stackSize;
				
				if(itemsPresent.containsKey(itemId))
				{
					Map<Integer, Integer> sizes = itemsPresent.get(itemId);
					
					int size = 0;
					
					if(sizes.containsKey(metadata))
					{
						size = sizes.get(metadata);
					}
					
					sizes.put(metadata, size + stacksize);
				}
				else
				{
					itemsPresent.put(itemId, new HashMap<Integer, Integer>());
					itemsPresent.get(itemId).put(metadata, stacksize);
				}
			}
		}
		
		recipe:
		for (PistonPackingRecipe recipe : recipes)
        {
            for(ItemStack input : recipe.getInput())
            {
            	if(!itemsPresent.containsKey(input.itemID))
            	{
            		// Each labelled continue abandons the current recipe at its first unmet input
            		// and moves on to the next recipe.
            		continue recipe;
            	}
            	else
            	{
            		// An input with damage 32767 accepts any metadata, so the counts across all
            		// metadata of that ID are summed.
            		if(input.getItemDamage() == 32767)
            		{
            			int size = 0;
            			
            			for(Integer s : itemsPresent.get(input.itemID).values())
            			{
            				size += s;
            			}
            			
            			if(size < input.stackSize)
            			{
            				continue recipe;
            			}
            		}
            		else
            		{
            			// Other inputs need that exact metadata with enough items; for example,
            			// the lapis block recipe needs 9 dye of metadata 4.
            			if(!itemsPresent.get(input.itemID).containsKey(input.getItemDamage()))
            			{
            				continue recipe;
            			}
            			else if(itemsPresent.get(input.itemID).get(input.getItemDamage()) < input.stackSize)
            			{
            				continue recipe;
            			}
            		}
            	}
            }
            
            return recipe;
        }
		
		return null;
    }
}
