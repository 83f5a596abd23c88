package items;

/** The shared instance that app.ui.ProviderFactory hands out. */
public final class ButtonItem {
    public static final ButtonItem instance = new ButtonItem();
}
