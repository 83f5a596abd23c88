package app.gst;

/**
 * Hilt entry point of one fragment under its shrunk name: the fragment component
 * (AppComponentImpl) implements it; no base casts to it by this name.
 */
public interface d_2 {
}
