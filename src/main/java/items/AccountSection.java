package items;

/** The shared instance that app.ui.ProviderFactory hands out. */
public final class AccountSection {
    public static final AccountSection instance = new AccountSection();
}
