package unnamed;

/** Stands in for the host game's creeper model; the float is the inflation of the charged glow shell. */
public class PowerArmorModel extends MobModel {
    public PowerArmorModel() {
    }

    public PowerArmorModel(float inflate) {
    }
}
