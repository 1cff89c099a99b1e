package unnamed;

/** Stands in for the host game's zombie model: the biped. */
public class ModelZombie extends ModelBiped {
}
