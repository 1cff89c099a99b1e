package unnamed;

/** Stands in for the host game's spider model: a plain model whose renders are recorded. */
public class ModelSpider extends MobModel {
}
