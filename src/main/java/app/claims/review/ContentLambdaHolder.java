package app.claims.review;

/**
 * Pairs sections 0 to 5 with their own fixed int in an l0.a_2. No two holders here share an int.
 */
public abstract class ContentLambdaHolder {
    public static final l0.a_2 firstSection = new l0.a_2(BankAccountComposables.firstSectionContent, false, -788184106);
    public static final l0.a_2 secondSection = new l0.a_2(BankAccountComposables.secondSectionContent, false, -1084226891);
    public static final l0.a_2 thirdSection = new l0.a_2(BankAccountComposables.thirdSectionContent, false, -2140455094);
    public static final l0.a_2 fourthSection = new l0.a_2(BankAccountComposables.fourthSectionContent, false, 590904075);
    public static final l0.a_2 fifthSection = new l0.a_2(BankAccountComposables.fifthSectionContent, false, 1387853171);
    public static final l0.a_2 sixthSection = new l0.a_2(BankAccountComposables.sixthSectionContent, false, 1998996724);
}
