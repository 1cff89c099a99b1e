package unnamed;

/** Stands in for the host game's spider: the mob that SpiderEyesRenderer draws. */
public class EntitySpider extends CreatureBase {
    public EntitySpider(World world) {
        super(world);
        // No setSize here, unlike the host game's spider, which is 1.4 by 0.9.
        this.texture = "/mob/spider.png";
    }
}
