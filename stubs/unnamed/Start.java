package unnamed;

/** Stands in for the host game's start: placeholder until the world stand-ins compile. */
public class Start {
    public static void main(String[] args) {
    }
}
