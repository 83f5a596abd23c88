package app.claims.review;

/**
 * Holds sections 6 to 9 and the loading indicator. The declarations do not follow index order, and
 * each holder keeps its own distinct int.
 */
public abstract class SecondaryContentLambdaHolder {
    public static final l0.a_2 seventhSection = new l0.a_2(BankAccountComposables.seventhSectionContent, false, 320442330);
    public static final l0.a_2 loadingIndicator = new l0.a_2(LoadingIndicatorContent.instance, false, 1951432350);
    public static final l0.a_2 eighthSection = new l0.a_2(BankAccountComposables.eighthSectionContent, false, 1404774817);
    public static final l0.a_2 ninthSection = new l0.a_2(BankAccountComposables.ninthSectionContent, false, 1725908521);
    public static final l0.a_2 tenthSection = new l0.a_2(BankAccountComposables.tenthSectionContent, false, -336230583);
}
