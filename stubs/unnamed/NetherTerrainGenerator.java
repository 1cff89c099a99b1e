package unnamed;

/** Stands in for the host game's nether cave carver: the plain stand-in carves nothing. */
public class NetherTerrainGenerator extends MapGenBase {
}
