/*
 * Exposes four ComposableLambda instances, each wrapping one DirectDebitIconLambda singleton under
 * a fixed integer key with tracking off, so the same lambda objects are reused on every
 * composition.
 */
package app.directdebit3;

public abstract class DirectDebitComposables {

      public static final androidx.compose.runtime.internal.ComposableLambda iconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(961778562, false, DirectDebitIconLambda.iconLambda);
      /**
       * titleLambda wraps buttonTextLambda, subtitleLambda wraps captionLambda and buttonLambda
       * wraps helpIconLambda.
       */
      public static final androidx.compose.runtime.internal.ComposableLambda titleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1111919905, false, DirectDebitIconLambda.buttonTextLambda);
      public static final androidx.compose.runtime.internal.ComposableLambda subtitleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2035162040, false, DirectDebitIconLambda.captionLambda);
      public static final androidx.compose.runtime.internal.ComposableLambda buttonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-880876415, false, DirectDebitIconLambda.helpIconLambda);
}
