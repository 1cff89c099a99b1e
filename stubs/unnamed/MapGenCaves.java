package unnamed;

/** Stands in for the host game's cave carver: the plain stand-in carves nothing. */
public class MapGenCaves extends MapGenBase {
}
