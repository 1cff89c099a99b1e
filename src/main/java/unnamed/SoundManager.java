/*
 * Registers sound locations under a group key derived from each name, and picks one at random
 * either from a group or from every sound added. The key keeps only the text before the first dot,
 * then strips trailing digits when shouldStripTrailingDigits is set, and turns slashes into dots,
 * so "step/grass3.ogg" joins group "step.grass".
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SoundManager
{
    private Random random = new Random();

    private Map<String, List<SoundPoolEntry>> namedSounds = new HashMap<String, List<SoundPoolEntry>>();
    private List<SoundPoolEntry> allSounds = new ArrayList<SoundPoolEntry>();
    public int numSoundAdded = 0;
    // Strip trailing digits from sound names when grouping them
    public boolean shouldStripTrailingDigits = true;  

    public SoundPoolEntry addSoundFromFile(String name, File file)
    {
        try
        {
            // Converts the file to a URL; a malformed URL is rethrown unchecked.
            return addSound(name, file.toURI().toURL());
        } catch (MalformedURLException e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public SoundPoolEntry addSoundFromResource(String name, String resource)
    {
        // Class.getResource resolves a name without a leading slash relative to this class's
        // package.
        URL location = SoundManager.class.getResource(resource);

        if (location == null)
        {
            throw new IllegalArgumentException(
                    "Unable to find sound resource: " + resource);
        }

        return addSound(name, location);
    }

    public SoundPoolEntry addSound(String name, URL url)
    {
        // Strip off extension
        String stem = name.substring(0, name.indexOf("."));
        // Strip trailing digits
        if (shouldStripTrailingDigits)
        {
            while (Character.isDigit(stem.charAt(stem.length() - 1)))
            {
                stem = stem.substring(0, stem.length() - 1);
            }
        }
        String namespace = stem.replaceAll("/", ".");

        if (!namedSounds.containsKey(namespace))
        {
            namedSounds.put(namespace, new ArrayList<SoundPoolEntry>());
        }

        // Each call adds a new entry to both lists, even if the same name was added before.
        SoundPoolEntry entry = new SoundPoolEntry(name, url);

        namedSounds.get(namespace).add(entry);
        allSounds.add(entry);
        numSoundAdded++;

        return entry;
    }

    public SoundPoolEntry getAny(String namespace)
    {
        if (!namedSounds.containsKey(namespace))
        {
            return null;
        }

        // A group exists only once an entry has been added to it, so the list is never empty here.
        List<SoundPoolEntry> list = namedSounds.get(namespace);

        return list.get(random.nextInt(list.size()));
    }

    public SoundPoolEntry getAny()
    {
        if (allSounds.size() == 0)
        {
            return null;
        }

        return allSounds.get(random.nextInt(allSounds.size()));
    }

}
