package app.feed.ui;

/**
 * Hilt entry point of ActionDialogFragment: the fragment component implements it, and
 * Hilt_ActionDialogFragment casts the fragment's generated component to it.
 */
public interface ActionDialogFragment_GeneratedInjector {
}
