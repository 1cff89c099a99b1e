package unnamed;

/** Stands in for the host game's ray-trace hit kind: a block (TILE) or an entity. */
public enum EnumMovingObjectType {
    TILE,
    ENTITY
}
