package app.directdebit3;

/**
 * Wraps each shared body once, with its own fixed key, so Compose can tell them apart.
 */
public abstract class DirectDebitComposables {

      public static final l0.a_2 iconLambda = new l0.a_2(DirectDebitIconLambda.iconLambda, false, 961778562);
      public static final l0.a_2 titleLambda = new l0.a_2(DirectDebitIconLambda.buttonTextLambda, false, 1111919905);
      public static final l0.a_2 subtitleLambda = new l0.a_2(DirectDebitIconLambda.captionLambda, false, -2035162040);
      public static final l0.a_2 buttonLambda = new l0.a_2(DirectDebitIconLambda.helpIconLambda, false, -880876415);
}
