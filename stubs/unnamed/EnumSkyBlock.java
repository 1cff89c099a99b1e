package unnamed;

/** Stands in for the host game's two light kinds, with the light read outside the world. */
public enum EnumSkyBlock {
    SKY(15),
    BLOCK(0);

    public final int defaultLight;

    EnumSkyBlock(int defaultLight) {
        this.defaultLight = defaultLight;
    }
}
