/*
 * Blocks that act when fertilized at a position; the result reports whether anything changed.
 */
package unnamed;

public interface Fertilizable {

	public abstract boolean fertilize(World world, int i, int j, int k);
}
