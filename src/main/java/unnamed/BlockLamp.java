package unnamed;

/**
 * The lamp: one block id lit (lampOn), one dark (lampOff). The lit one gives full light.
 */
public class BlockLamp extends Block {
    public BlockLamp(int id, boolean lit) {
        super(id, Material.glass);
        // Only the lit variant sets a light value. The dark one keeps Block's default.
        if (lit) {
            setLightValue(1.0F);
        }
    }
}
