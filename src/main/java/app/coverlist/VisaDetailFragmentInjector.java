package app.coverlist;

/**
 * Marker type; the component from e() is cast to it before fields are injected.
 */
public interface CoverTabHost {
}
