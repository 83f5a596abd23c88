package app.inbox;

/** The inbox screen's injector entry point, which InboxFragmentBase casts its component to. */
public interface InboxFragment_GeneratedInjector {
}
