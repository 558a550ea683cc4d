package window;

/**
 * Marker interface.
 */
public interface Marker {
}
