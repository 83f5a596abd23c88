package items;

/** The shared instance that app.ui.ProviderFactory hands out. */
public final class ActionTypeMap {
    public static final ActionTypeMap instance = new ActionTypeMap();
}
