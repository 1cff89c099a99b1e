/*
 * Holds the crafting recipes in one shared instance, built when the class loads. The constructor
 * has seven recipe groups register their recipes and adds many more directly. It then sorts the
 * whole list with RecipeComparator and prints its size. addShapedRecipe turns grid patterns and
 * their key mappings into ShapedRecipe objects, and addShapelessRecipe turns loose ingredient
 * lists into ShapelessRecipe objects. findMatchingRecipe scans the sorted list and returns the
 * result of the first recipe that matches a crafting inventory, so the sorted order decides which
 * recipe wins when several match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RecipeRegistry {
	
	/**
	 * Created eagerly during class initialisation, so all registration runs once, before the first
	 * getInstance call returns.
	 */
	private static final RecipeRegistry instance = new RecipeRegistry();
	
	/**
	 * Raw list of ShapedRecipe and ShapelessRecipe entries; getRecipeList returns this same list
	 * object.
	 */
	private List recipes = new ArrayList();
	
	public static final RecipeRegistry getInstance() {
		return instance;
	}

	private RecipeRegistry() {
		// Each group receives this registry and calls the package-level adders on it. Their
		// recipes go in before the inline ones, but the sort at the end reorders everything.
		new ToolRecipes().registerRecipes(this);
		new ArmorRecipes().registerRecipes(this);
		new FoodRecipes().registerRecipes(this);
		new CraftingRecipes().registerRecipes(this);
		new WeaponRecipes().registerRecipes(this);
		new BlockRecipes().registerRecipes(this);
		new MiscRecipes().registerRecipes(this);
		// A single row gives width 3 and height 1, so three reeds side by side make three paper.
		this.addShapedRecipe(new ItemStack(Item.paper, 3), "###", '#', Item.reed);
		this.addShapedRecipe(new ItemStack(Item.book, 1), "#", "#", "#", '#', Item.paper);
		this.addShapedRecipe(new ItemStack(Block.fence, 2), "###", "###", '#', Item.stick);
		this.addShapedRecipe(new ItemStack(Block.jukebox, 1), "###", "#X#", "###", '#', Block.planks, 'X', Item.diamond);
		this.addShapedRecipe(new ItemStack(Block.musicBlock, 1), "###", "#X#", "###", '#', Block.planks, 'X', Item.redstoneDust);
		this.addShapedRecipe(new ItemStack(Block.bookshelf, 1), "###", "XXX", "###", '#', Block.planks, 'X', Item.book);
		this.addShapedRecipe(new ItemStack(Block.snowBlock, 1), "##", "##", '#', Item.snowball);
		this.addShapedRecipe(new ItemStack(Block.clay, 1), "##", "##", '#', Item.clayBall);
		this.addShapedRecipe(new ItemStack(Block.brick, 2), " # ", "#D#", " # ", '#', Item.brick, 'D', Item.clayBall);
		this.addShapedRecipe(new ItemStack(Block.searedBricks, 4), "##", "##", '#', Block.searedStone);
		this.addShapedRecipe(new ItemStack(Block.glowStone, 1), "##", "##", '#', Item.glowstoneDust);
		// Each shapeless ingredient is stored as its own entry, so gunpowder, listed twice,
		// appears twice in the recipe.
		this.addShapelessRecipe(new ItemStack(Item.dynamite, 4), new ItemStack(Item.redstoneDust, 1), new ItemStack(Item.gunpowder, 1), new ItemStack(Item.gunpowder, 1), new ItemStack(Item.string, 1));
		this.addShapedRecipe(new ItemStack(Block.tnt, 1), "XXX", "###", "XXX", 'X', Item.dynamite, '#', Item.paper);
		// These four results differ only in the third ItemStack argument, 3, 0, 1 and 2, one for
		// each source block.
		this.addShapedRecipe(new ItemStack(Block.stoneSlab, 6, 3), "###", '#', Block.stoneBrick);
		this.addShapedRecipe(new ItemStack(Block.stoneSlab, 6, 0), "###", '#', Block.stone);
		this.addShapedRecipe(new ItemStack(Block.stoneSlab, 6, 1), "###", '#', Block.sandStone);
		this.addShapedRecipe(new ItemStack(Block.stoneSlab, 6, 2), "###", '#', Block.planks);
		this.addShapedRecipe(new ItemStack(Block.ladder, 2), "# #", "###", "# #", '#', Item.stick);
		this.addShapedRecipe(new ItemStack(Item.doorWood, 1), "##", "##", "##", '#', Block.planks);
		this.addShapedRecipe(new ItemStack(Block.trapdoor, 6), "###", "###", '#', Block.planks);
		this.addShapedRecipe(new ItemStack(Item.doorIron, 1), "##", "##", "##", '#', Item.ironIngot);
		this.addShapedRecipe(new ItemStack(Item.sign, 1), "#", "X", '#', Block.planks, 'X', Item.stick);
		this.addShapedRecipe(new ItemStack(Item.cake, 1), "AAA", "BEB", "CCC", 'A', Item.bucketMilk, 'B', Item.sugar, 'C', Item.wheat, 'E', Item.egg);
		this.addShapedRecipe(new ItemStack(Item.sugar, 1), "#", '#', Item.reed);
		this.addShapedRecipe(new ItemStack(Block.planks, 4), "#", '#', Block.log);
		this.addShapedRecipe(new ItemStack(Item.stick, 4), "#", "#", '#', Block.planks);
		this.addShapedRecipe(new ItemStack(Block.torch, 4), "X", "#", 'X', Item.coal, '#', Item.stick);
		this.addShapedRecipe(new ItemStack(Item.bowl, 4), "# #", " # ", '#', Block.planks);
		this.addShapedRecipe(new ItemStack(Block.rail, 16), "X X", "X#X", "X X", 'X', Item.ironIngot, '#', Item.stick);
		this.addShapedRecipe(new ItemStack(Block.goldenRail, 6), "X X", "X#X", "XRX", 'X', Item.goldIngot, 'R', Item.redstoneDust, '#', Item.stick);
		this.addShapedRecipe(new ItemStack(Block.detectorRail, 6), "X X", "X#X", "XRX", 'X', Item.ironIngot, 'R', Item.redstoneDust, '#', Block.pressurePlateStone);
		this.addShapedRecipe(new ItemStack(Item.minecart, 1), "# #", "###", '#', Item.ironIngot);
		this.addShapedRecipe(new ItemStack(Block.litPumpkin, 1), "A", "B", 'A', Block.pumpkin, 'B', Block.torch);
		this.addShapedRecipe(new ItemStack(Item.minecartChest, 1), "A", "B", 'A', Block.chest, 'B', Item.minecart);
		this.addShapedRecipe(new ItemStack(Item.minecartFurnace, 1), "A", "B", 'A', Block.furnaceIdle, 'B', Item.minecart);
		this.addShapedRecipe(new ItemStack(Item.boat, 1), "# #", "###", '#', Block.planks);
		this.addShapedRecipe(new ItemStack(Item.bucketEmpty, 1), "# #", " # ", '#', Item.goldIngot);
		this.addShapedRecipe(new ItemStack(Item.flintAndSteel, 1), "A ", " B", 'A', Item.ironIngot, 'B', Item.flint);
		this.addShapedRecipe(new ItemStack(Item.bread, 1), "###", '#', Item.wheat);
		this.addShapedRecipe(new ItemStack(Block.stairsWood, 6), "#  ", "## ", "###", '#', Block.planks);
		this.addShapedRecipe(new ItemStack(Item.fishingRod, 1), "  #", " #X", "# X", '#', Item.stick, 'X', Item.string);
		this.addShapedRecipe(new ItemStack(Block.stairsStone, 6), "#  ", "## ", "###", '#', Block.stoneBrick);
		this.addShapedRecipe(new ItemStack(Item.painting, 1), "###", "#X#", "###", '#', Item.stick, 'X', Block.cloth);
		this.addShapedRecipe(new ItemStack(Item.appleGold, 1), "###", "#X#", "###", '#', Item.goldIngot, 'X', Item.apple);
		this.addShapedRecipe(new ItemStack(Block.lever, 1), "X", "#", '#', Block.stoneBrick, 'X', Item.stick);
		this.addShapedRecipe(new ItemStack(Block.notGateActive, 1), "X", "#", '#', Item.stick, 'X', Item.redstoneDust);
		this.addShapedRecipe(new ItemStack(Item.redstoneRepeater, 1), "#X#", "III", '#', Block.notGateActive, 'X', Item.redstoneDust, 'I', Block.stone);
		this.addShapedRecipe(new ItemStack(Item.clock, 1), " # ", "#X#", " # ", '#', Item.goldIngot, 'X', Item.glowstoneDust);
		this.addShapedRecipe(new ItemStack(Item.compass, 1), " # ", "#X#", " # ", '#', Item.goldIngot, 'X', Item.redstoneDust);
		this.addShapedRecipe(new ItemStack(Item.map, 1), "###", "#X#", "###", '#', Item.paper, 'X', Item.compass);
		this.addShapedRecipe(new ItemStack(Block.button, 1), "#", "#", '#', Block.stone);
		this.addShapedRecipe(new ItemStack(Block.pressurePlateStone, 1), "##", '#', Block.stone);
		this.addShapedRecipe(new ItemStack(Block.pressurePlateWood, 1), "##", '#', Block.planks);
		this.addShapedRecipe(new ItemStack(Block.dispenser, 1), "###", "#X#", "#R#", '#', Block.stoneBrick, 'X', Item.bow, 'R', Item.redstoneDust);
		this.addShapedRecipe(new ItemStack(Block.pistonBase, 1), "TTT", "#X#", "#R#", '#', Block.stoneBrick, 'X', Item.ironIngot, 'R', Item.redstoneDust, 'T', Block.planks);
		this.addShapedRecipe(new ItemStack(Block.pistonStickyBase, 1), "S", "P", 'S', Item.slimeBall, 'P', Block.pistonBase);
		this.addShapedRecipe(new ItemStack(Item.bed, 1), "SSS", "###", "XXX", 'S', Item.string, '#', Block.cloth, 'X', Block.planks);
		this.addShapedRecipe(new ItemStack(Item.saddle, 1), "# #", "###", "# #", '#', Item.leather);
		this.addShapedRecipe(new ItemStack(Block.web, 1), "# #", " # ", "# #", '#', Item.string);
		// An ItemStack ingredient keeps its own third argument, here dye 4, and each slot gets a
		// copy of it.
		this.addShapedRecipe(new ItemStack(Block.lapisBricks, 2), " # ", "#D#", " # ", '#', new ItemStack(Item.dye, 1, 4), 'D', Item.clayBall);
		this.addShapelessRecipe(new ItemStack(Block.grout, 2), new ItemStack(Block.soulSand, 1), new ItemStack(Block.gravel, 1), new ItemStack(Item.clayBall, 1));
		this.addShapedRecipe(new ItemStack(Block.ceramicTiles, 1), "#D", "#D", '#', new ItemStack(Block.stoneSlab, 1, 0), 'D', new ItemStack(Item.dye, 1, 15));
		this.addShapedRecipe(new ItemStack(Block.beacon, 1), "GGG", "G#G", "OOO", 'G', Block.glass, '#', Block.glowStone, 'O', Block.obsidian);
		this.addShapedRecipe(new ItemStack(Block.stoneBricks, 4), "##", "##", '#', Block.stone);
		this.addShapedRecipe(new ItemStack(Block.ironGrate, 6), " # ", "###", " # ", '#', Item.ironIngot);
		// Slime converts both ways: four balls in a 2 by 2 grid make one block, and one block
		// gives four balls back.
		this.addShapedRecipe(new ItemStack(Block.slimeBlock, 1), "##", "##", '#', Item.slimeBall);
		this.addShapelessRecipe(new ItemStack(Item.slimeBall, 4), new ItemStack(Block.slimeBlock, 1));
		this.addShapedRecipe(new ItemStack(Block.barrel, 1), "# #", "# #", "###", '#', Block.planks);
		this.addShapedRecipe(new ItemStack(Item.armorStand, 1), "F", "F", "S", 'F', Block.fence, 'S', new ItemStack(Block.stoneSlab, 1, 0));
		this.addShapedRecipe(new ItemStack(Block.lampOff, 1), " D ", "DGD", " R ", 'D', Item.glowstoneDust, 'G', Block.glass, 'R', Item.redstoneDust);
		// The sort must come after every addition, since findMatchingRecipe takes the first match
		// in list order; RecipeComparator receives this registry.
		Collections.sort(this.recipes, new RecipeComparator(this));
		System.out.println(this.recipes.size() + " recipes");
	}

	// pattern rows (or a String[]), followed by pairs of key character and ingredient
	void addShapedRecipe(ItemStack result, Object... args) {
		// All rows are joined into one row-major string, so pattern index i is row i / width and
		// column i % width.
		String pattern = "";
		int idx = 0;
		int width = 0;
		int height = 0;
		// A single String[] may replace separate row arguments; either way the key pairs follow.
		if(args[idx] instanceof String[]) {
			String[] rows = (String[]) args[idx++];
			for(int i = 0; i < rows.length; ++i) {
				String row = rows[i];
				++height;
				// width ends as the last row's length, so all rows need the same length or the
				// slot positions shift.
				width = row.length();
				pattern += row;
			}
		} else {
			while(args[idx] instanceof String) {
				String row = (String) args[idx++];
				++height;
				width = row.length();
				pattern += row;
			}
		}
		HashMap keys;
		// Everything after the rows is read as key and ingredient pairs. A non-Character key fails
		// with ClassCastException, and an odd count fails with ArrayIndexOutOfBoundsException.
		for(keys = new HashMap(); idx < args.length; idx += 2) {
			Character character = (Character) args[idx];
			ItemStack ingredient = null;
			if(args[idx + 1] instanceof Item) {
				// A plain Item is wrapped by the one-argument ItemStack constructor, a Block gets
				// count 1 and third argument -1, and an ItemStack is used as given.
				ingredient = new ItemStack((Item) args[idx + 1]);
			} else if(args[idx + 1] instanceof Block) {
				ingredient = new ItemStack((Block) args[idx + 1], 1, -1);
			} else if(args[idx + 1] instanceof ItemStack) {
				ingredient = (ItemStack) args[idx + 1];
			}
			keys.put(character, ingredient);
		}
		// e.g. rows "# #" and " # " give width 3, height 2 and the pattern "# # # ". Slots 0, 2
		// and 4 hold ingredient copies, and slots 1, 3 and 5 stay null because space has no key.
		ItemStack[] items = new ItemStack[width * height];
		for(int i = 0; i < width * height; ++i) {
			char character = pattern.charAt(i);
			if(keys.containsKey(Character.valueOf(character))) {
				// Each slot gets its own copy, so recipes do not share a mutable stack.
				items[i] = ((ItemStack) keys.get(character)).copy();
			} else {
				items[i] = null;
			}
		}
		this.recipes.add(new ShapedRecipe(width, height, items, result));
	}

	void addShapelessRecipe(ItemStack result, Object... args) {
		// Unlike addShapedRecipe, a Block here uses the one-argument ItemStack constructor, and
		// ItemStack arguments are copied straight away.
		ArrayList items = new ArrayList();
		for(int i = 0; i < args.length; ++i) {
			Object obj = args[i];
			if(obj instanceof ItemStack) {
				items.add(((ItemStack) obj).copy());
			} else if(obj instanceof Item) {
				items.add(new ItemStack((Item) obj));
			} else {
				if(!(obj instanceof Block)) {
					// Any other argument, null included, throws, so shapeless recipes take no
					// pattern strings or key characters.
					throw new RuntimeException("Invalid shapeless recipy!");
				}
				items.add(new ItemStack((Block) obj));
			}
		}
		this.recipes.add(new ShapelessRecipe(result, items));
	}

	/**
	 * Returns getCraftingResult of the first matching recipe, or null when none matches or the
	 * list is empty.
	 */
	public ItemStack findMatchingRecipe(CraftingInventory inventory) {
		for(int i = 0; i < this.recipes.size(); ++i) {
			IRecipe recipe = (IRecipe) this.recipes.get(i);
			if(recipe.matches(inventory))
				return recipe.getCraftingResult(inventory);
		}
		return null;
	}

	/**
	 * Changes made through this list reach findMatchingRecipe directly, including its order.
	 */
	public List getRecipeList() {
		return this.recipes;
	}
}
