package unnamed;

import java.net.URL;

/** Stands in for the host game's sound pool entry: a sound's name and where its file is. */
public class SoundPoolEntry {
    public String soundName;
    public URL soundUrl;

    public SoundPoolEntry(String soundName, URL soundUrl) {
        this.soundName = soundName;
        this.soundUrl = soundUrl;
    }
}
