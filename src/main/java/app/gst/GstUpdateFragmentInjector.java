package app.gst;

/**
 * Hilt entry point of GstUpdateFragment: the fragment component (AppComponentImpl) implements it;
 * GstBaseFragment casts to it.
 */
public interface GstUpdateFragmentInjector {
}
