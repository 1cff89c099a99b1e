package unnamed;

/** Stands in for the host game's progress display, handed to chunk saving. */
public interface IProgressUpdate {
}
