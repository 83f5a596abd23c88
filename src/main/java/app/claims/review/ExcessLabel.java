package app.claims.review;

import app.ui2.ExceptionMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows the excess amount only when it was just added and visible is true; otherwise it shows the
 * fallback string.
 */
public final class ExcessLabel implements Function2 {
   public final boolean $excessJustAdded;
   public final int $excessAmountDollars;
   public final int $excessAmountCents;
   public final d0.Z_2 $visible;

   public ExcessLabel(boolean excessJustAdded, int excessAmountDollars, int excessAmountCents, d0.Z_2 visible) {
      this.$excessJustAdded = excessJustAdded;
      this.$excessAmountDollars = excessAmountDollars;
      this.$excessAmountCents = excessAmountCents;
      this.$visible = visible;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      d0.n_2 composerArg = (d0.n_2) composer;
      d0.r_2 composerImpl;
      if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (d0.r_2) composerArg).y()) {
         composerImpl.O();
      } else {
         String text;
         // Both conditions must hold; just added but not visible still gives the fallback text.
         if (this.$excessJustAdded && (Boolean) this.$visible.getValue()) {
            d0.r_2 group = (d0.r_2) composerArg;
            group.U(1956584731);
            // Dollars and cents go in as separate ints, for example 12 and 5; any zero padding of
            // the cents must come from the format string.
            text = ExceptionMapper.getStringWithArgs(2132018135, new Object[]{this.$excessAmountDollars, this.$excessAmountCents}, group);
            group.q(false);
         } else {
            d0.r_2 group = (d0.r_2) composerArg;
            group.U(1956820610);
            text = ExceptionMapper.getStringResource(group, 2132018013);
            group.q(false);
         }

         app.ui.compose.I3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerArg, 0, 0, 131070);
      }

      return Unit.INSTANCE;
   }
}
