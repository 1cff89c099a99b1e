/*
 * A wooden block that shows textureIndex on sides above 1 and texture 4 on sides 0 and 1, and
 * always drops three books.
 */
package unnamed;

import java.util.Random;

public class BlockBookshelf extends Block {

	public BlockBookshelf(int id, int texture) {
		super(id, texture, Material.wood);
	}

	@Override
	public int getBlockTextureFromSide(int side) {
		return side > 1 ? this.textureIndex : 4;
	}

	@Override
	public int idDropped(int meta, Random random) {
		return Item.book.itemID;
	}

	@Override
	public int quantityDroppedRandom(Random random) {
		return 3;
	}

}
