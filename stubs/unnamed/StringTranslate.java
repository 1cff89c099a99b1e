package unnamed;

/** Stands in for the host game's translation table: no language file is loaded here, so a key translates to itself. */
public class StringTranslate
{
    private static final StringTranslate instance = new StringTranslate();

    public static StringTranslate getInstance()
    {
        return instance;
    }

    public String translateKey(String key)
    {
        return key;
    }
}
