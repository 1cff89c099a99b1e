package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A singleton holding every crafting recipe. The list is sorted once after registration, and
 * lookups return the first match in that order.
 */
public class RecipeRegistry {
	
	private static final RecipeRegistry instance = new RecipeRegistry();
	
	private List recipes = new ArrayList();
	
	public static final RecipeRegistry getInstance() {
		return instance;
	}

	private RecipeRegistry() {
		new ToolRecipes().a(this);
		new ArmorRecipes().a(this);
		new FoodRecipes().a(this);
		new DyeRecipes().a(this);
		new WeaponRecipes().a(this);
		new BlockRecipes().a(this);
		new MiscRecipes().registerRecipes(this);
		// The convenience overloads build the pattern and key pairs parsed by addShapedRecipe.
		this.addShapedRecipe(new ItemStack(Item.aI, 3), "###", '#', Item.aH);
		this.addShapedRecipe(new ItemStack(Item.aJ, 1), "#", "#", "#", '#', Item.aI);
		this.addShapedRecipe(new ItemStack(Block.ba, 2), "###", "###", '#', Item.B);
		this.addShapedRecipe(new ItemStack(Block.aZ, 1), "###", "#X#", "###", '#', Block.y, 'X', Item.l);
		this.addShapedRecipe(new ItemStack(Block.S, 1), "###", "#X#", "###", '#', Block.y, 'X', Item.aA);
		this.addShapedRecipe(new ItemStack(Block.ao, 1), "###", "XXX", "###", '#', Block.y, 'X', Item.aJ);
		this.addShapedRecipe(new ItemStack(Block.aV, 1), "##", "##", '#', Item.aB);
		this.addShapedRecipe(new ItemStack(Block.aX, 1), "##", "##", '#', Item.aG);
		this.addShapedRecipe(new ItemStack(Block.am, 2), " # ", "#D#", " # ", '#', Item.aF, 'D', Item.aG);
		this.addShapedRecipe(new ItemStack(Block.searedBricks, 4), "##", "##", '#', Block.searedStone);
		this.addShapedRecipe(new ItemStack(Block.be, 1), "##", "##", '#', Item.aR);
		this.addShapelessRecipe(new ItemStack(Item.dynamite, 4), new ItemStack(Item.aA, 1), new ItemStack(Item.K, 1), new ItemStack(Item.K, 1), new ItemStack(Item.I, 1));
		this.addShapedRecipe(new ItemStack(Block.an, 1), "XXX", "###", "XXX", 'X', Item.dynamite, '#', Item.aI);
		this.addShapedRecipe(new ItemStack(Block.al, 6, 3), "###", '#', Block.x);
		this.addShapedRecipe(new ItemStack(Block.al, 6, 0), "###", '#', Block.u);
		this.addShapedRecipe(new ItemStack(Block.al, 6, 1), "###", '#', Block.R);
		this.addShapedRecipe(new ItemStack(Block.al, 6, 2), "###", '#', Block.y);
		this.addShapedRecipe(new ItemStack(Block.aG, 2), "# #", "###", "# #", '#', Item.B);
		this.addShapedRecipe(new ItemStack(Item.at, 1), "##", "##", "##", '#', Block.y);
		this.addShapedRecipe(new ItemStack(Block.bl, 6), "###", "###", '#', Block.y);
		this.addShapedRecipe(new ItemStack(Item.az, 1), "##", "##", "##", '#', Item.m);
		this.addShapedRecipe(new ItemStack(Item.as, 1), "#", "X", '#', Block.y, 'X', Item.B);
		this.addShapedRecipe(new ItemStack(Item.aX, 1), "AAA", "BEB", "CCC", 'A', Item.aE, 'B', Item.aW, 'C', Item.R, 'E', Item.aN);
		this.addShapedRecipe(new ItemStack(Item.aW, 1), "#", '#', Item.aH);
		this.addShapedRecipe(new ItemStack(Block.y, 4), "#", '#', Block.K);
		this.addShapedRecipe(new ItemStack(Item.B, 4), "#", "#", '#', Block.y);
		this.addShapedRecipe(new ItemStack(Block.ar, 4), "X", "#", 'X', Item.k, '#', Item.B);
		this.addShapedRecipe(new ItemStack(Item.C, 4), "# #", " # ", '#', Block.y);
		this.addShapedRecipe(new ItemStack(Block.aH, 16), "X X", "X#X", "X X", 'X', Item.m, '#', Item.B);
		this.addShapedRecipe(new ItemStack(Block.U, 6), "X X", "X#X", "XRX", 'X', Item.n, 'R', Item.aA, '#', Item.B);
		this.addShapedRecipe(new ItemStack(Block.V, 6), "X X", "X#X", "XRX", 'X', Item.m, 'R', Item.aA, '#', Block.aL);
		this.addShapedRecipe(new ItemStack(Item.ax, 1), "# #", "###", '#', Item.m);
		this.addShapedRecipe(new ItemStack(Block.bg, 1), "A", "B", 'A', Block.bb, 'B', Block.ar);
		this.addShapedRecipe(new ItemStack(Item.aL, 1), "A", "B", 'A', Block.av, 'B', Item.ax);
		this.addShapedRecipe(new ItemStack(Item.aM, 1), "A", "B", 'A', Block.aC, 'B', Item.ax);
		this.addShapedRecipe(new ItemStack(Item.aC, 1), "# #", "###", '#', Block.y);
		this.addShapedRecipe(new ItemStack(Item.au, 1), "# #", " # ", '#', Item.n);
		this.addShapedRecipe(new ItemStack(Item.g, 1), "A ", " B", 'A', Item.m, 'B', Item.an);
		this.addShapedRecipe(new ItemStack(Item.S, 1), "###", '#', Item.R);
		this.addShapedRecipe(new ItemStack(Block.au, 6), "#  ", "## ", "###", '#', Block.y);
		this.addShapedRecipe(new ItemStack(Item.aP, 1), "  #", " #X", "# X", '#', Item.B, 'X', Item.I);
		this.addShapedRecipe(new ItemStack(Block.aI, 6), "#  ", "## ", "###", '#', Block.x);
		this.addShapedRecipe(new ItemStack(Item.aq, 1), "###", "#X#", "###", '#', Item.B, 'X', Block.ac);
		this.addShapedRecipe(new ItemStack(Item.ar, 1), "###", "#X#", "###", '#', Item.n, 'X', Item.h);
		this.addShapedRecipe(new ItemStack(Block.aK, 1), "X", "#", '#', Block.x, 'X', Item.B);
		this.addShapedRecipe(new ItemStack(Block.aR, 1), "X", "#", '#', Item.B, 'X', Item.aA);
		this.addShapedRecipe(new ItemStack(Item.aZ, 1), "#X#", "III", '#', Block.aR, 'X', Item.aA, 'I', Block.u);
		this.addShapedRecipe(new ItemStack(Item.aQ, 1), " # ", "#X#", " # ", '#', Item.n, 'X', Item.aR);
		this.addShapedRecipe(new ItemStack(Item.aO, 1), " # ", "#X#", " # ", '#', Item.n, 'X', Item.aA);
		this.addShapedRecipe(new ItemStack(Item.bb, 1), "###", "#X#", "###", '#', Item.aI, 'X', Item.aO);
		this.addShapedRecipe(new ItemStack(Block.aS, 1), "#", "#", '#', Block.u);
		this.addShapedRecipe(new ItemStack(Block.aL, 1), "##", '#', Block.u);
		this.addShapedRecipe(new ItemStack(Block.aN, 1), "##", '#', Block.y);
		this.addShapedRecipe(new ItemStack(Block.Q, 1), "###", "#X#", "#R#", '#', Block.x, 'X', Item.i, 'R', Item.aA);
		this.addShapedRecipe(new ItemStack(Block.aa, 1), "TTT", "#X#", "#R#", '#', Block.x, 'X', Item.m, 'R', Item.aA, 'T', Block.y);
		this.addShapedRecipe(new ItemStack(Block.W, 1), "S", "P", 'S', Item.aK, 'P', Block.aa);
		this.addShapedRecipe(new ItemStack(Item.aY, 1), "SSS", "###", "XXX", 'S', Item.I, '#', Block.ac, 'X', Block.y);
		this.addShapedRecipe(new ItemStack(Item.ay, 1), "# #", "###", "# #", '#', Item.aD);
		this.addShapedRecipe(new ItemStack(Block.X, 1), "# #", " # ", "# #", '#', Item.I);
		this.addShapedRecipe(new ItemStack(Block.lapisBricks, 2), " # ", "#D#", " # ", '#', new ItemStack(Item.aU, 1, 4), 'D', Item.aG);
		this.addShapelessRecipe(new ItemStack(Block.grout, 2), new ItemStack(Block.bd, 1), new ItemStack(Block.G, 1), new ItemStack(Item.aG, 1));
		this.addShapedRecipe(new ItemStack(Block.ceramicTiles, 1), "#D", "#D", '#', new ItemStack(Block.al, 1, 0), 'D', new ItemStack(Item.aU, 1, 15));
		this.addShapedRecipe(new ItemStack(Block.beacon, 1), "GGG", "G#G", "OOO", 'G', Block.N, '#', Block.be, 'O', Block.aq);
		this.addShapedRecipe(new ItemStack(Block.stoneBricks, 4), "##", "##", '#', Block.u);
		this.addShapedRecipe(new ItemStack(Block.ironGrate, 6), " # ", "###", " # ", '#', Item.m);
		this.addShapedRecipe(new ItemStack(Block.slimeBlock, 1), "##", "##", '#', Item.aK);
		this.addShapelessRecipe(new ItemStack(Item.aK, 4), new ItemStack(Block.slimeBlock, 1));
		this.addShapedRecipe(new ItemStack(Block.barrel, 1), "# #", "# #", "###", '#', Block.y);
		this.addShapedRecipe(new ItemStack(Item.armorStand, 1), "F", "F", "S", 'F', Block.ba, 'S', new ItemStack(Block.al, 1, 0));
		this.addShapedRecipe(new ItemStack(Block.lampOff, 1), " D ", "DGD", " R ", 'D', Item.aR, 'G', Block.N, 'R', Item.aA);
		// Sorting after all recipes are added sets which recipe wins when several match.
		Collections.sort(this.recipes, new RecipeComparator(this));
		System.out.println(this.recipes.size() + " recipes");
	}

	// pattern rows (or a String[]), followed by pairs of key character and ingredient
	void addShapedRecipe(ItemStack itemStack, Object... paramArgs) {
		String cStr = "";
		int idx = 0;
		int width = 0;
		int height = 0;
		if(paramArgs[idx] instanceof String[]) {
			String[] sArr = (String[]) paramArgs[idx++];
			for(int i = 0; i < sArr.length; ++i) {
				String s = sArr[i];
				++height;
				width = s.length();
				cStr += s;
			}
		} else {
			while(paramArgs[idx] instanceof String) {
				String s = (String) paramArgs[idx++];
				++height;
				width = s.length();
				cStr += s;
			}
		}
		HashMap cMap;
		for(cMap = new HashMap(); idx < paramArgs.length; idx += 2) {
			Character character = (Character) paramArgs[idx];
			ItemStack iStack = null;
			if(paramArgs[idx + 1] instanceof Item) {
				iStack = new ItemStack((Item) paramArgs[idx + 1]);
			} else if(paramArgs[idx + 1] instanceof Block) {
				iStack = new ItemStack((Block) paramArgs[idx + 1], 1, -1);
			} else if(paramArgs[idx + 1] instanceof ItemStack) {
				iStack = (ItemStack) paramArgs[idx + 1];
			}
			cMap.put(character, iStack);
		}
		ItemStack[] items = new ItemStack[width * height];
		for(int i = 0; i < width * height; ++i) {
			char character = cStr.charAt(i);
			if(cMap.containsKey(Character.valueOf(character))) {
				// Each slot gets a copy from k(), so recipes do not share a mutable stack.
				items[i] = ((ItemStack) cMap.get(character)).k();
			} else {
				items[i] = null;
			}
		}
		this.recipes.add(new ShapedRecipe(width, height, items, itemStack));
	}

	/**
	 * Accepts ItemStack, Item or Block. Any other type throws.
	 */
	void addShapelessRecipe(ItemStack iStack, Object... paramArgs) {
		ArrayList items = new ArrayList();
		Object[] args = paramArgs;
		int count = paramArgs.length;
		for(int i = 0; i < count; ++i) {
			Object obj = args[i];
			if(obj instanceof ItemStack) {
				items.add(((ItemStack) obj).k());
			} else if(obj instanceof Item) {
				items.add(new ItemStack((Item) obj));
			} else {
				if(!(obj instanceof Block)) {
					throw new RuntimeException("Invalid shapeless recipy!");
				}
				items.add(new ItemStack((Block) obj));
			}
		}
		this.recipes.add(new ShapelessRecipe(iStack, items));
	}

	/**
	 * Returns the result of the first recipe that matches, or null when none do.
	 */
	public ItemStack findMatchingRecipe(CraftingInventory inventory) {
		for(int i = 0; i < this.recipes.size(); ++i) {
			IRecipe recipe = (IRecipe) this.recipes.get(i);
			if(recipe.a(inventory))
				return recipe.b(inventory);
		}
		return null;
	}

	public List getRecipeList() {
		// This is the live list, so changes made through it affect matching.
		return this.recipes;
	}
}
