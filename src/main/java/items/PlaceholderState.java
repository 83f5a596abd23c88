package items;

/** The shared instance that app.ui.ProviderFactory hands out. */
public final class PlaceholderState {
    public static final PlaceholderState instance = new PlaceholderState();
}
