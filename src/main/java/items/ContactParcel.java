package items;

/** The shared instance that app.ui.ProviderFactory hands out. */
public final class ContactParcel {
    public static final ContactParcel instance = new ContactParcel();
}
