package unnamed;

/** Stands in for the host game's statistic. */
public class StatBase {
    public final String name;

    public StatBase(String name) {
        this.name = name;
    }
}
