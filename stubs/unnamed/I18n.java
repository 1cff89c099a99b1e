package unnamed;

/** Stands in for the host game's translation lookup. */
public class I18n {
    /** Plain: the key itself (no language files are loaded). */
    public static String translate(String key) {
        return key;
    }
}
