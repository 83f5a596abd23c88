/*
 * Provides four small composable bodies for the claim details and payment area, selected by
 * $switching_field. Case 0 shows a default icon when enabled and a boolean state is true. Case 1
 * shows a title whose string depends on whether the section is enabled and on the card or PayPal
 * payment type. Case 2 shows padded frequency text, whose string depends on whether a date is set
 * and whose colour depends on enabled. The default case shows an a0.q2_2.a element when enabled,
 * or an icon when a DocumentLink is present. Every case skips its work when Compose reports no
 * change.
 */
package app.claims.review;

import app.adapter.text.ClaimLaunchEvent;
import app.directdebit.DirectDebitFrequencyState;
import app.directdebit.card.DirectDebitCardState;
import app.directdebit.card.PaymentMethodType;
import app.ui2.DimensionResources;
import app.ui2.ExceptionMapper;
import app.ui2.IconSource;
import app.util.WhenBranchException;

import au.com.valdevan.features.mycover.studentextension.DocumentLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Four lambdas chosen by $switching_field. $paymentMethod changes type by case: androidx.compose.runtime.MutableState for 0,
 * DirectDebitCardState for 1, DirectDebitFrequencyState for 2, and a DocumentLink that may be null
 * otherwise.
 */
public final class ClaimDetailsSection implements Function2 {
   /**
    * Set to 2 by the two-argument constructor, and to any caller-supplied value by the other
    * constructor.
    */
   public final int $switching_field;
   /**
    * Only cast inside its own branch, so its runtime type must match the case recorded in
    * $switching_field.
    */
   public final Object $paymentMethod;
   public final boolean $isEnabled;

   /**
    * Convenience constructor for case 2. It needs no explicit case number because the frequency
    * state fixes it.
    */
   public ClaimDetailsSection(DirectDebitFrequencyState frequency, boolean isEnabled) {
      this.$switching_field = 2;
      this.$paymentMethod = frequency;
      this.$isEnabled = isEnabled;
   }

   /**
    * General constructor. The caller must pair paymentMethod's type with switchingField as the
    * class comment lists.
    */
   public ClaimDetailsSection(boolean isEnabled, Object paymentMethod, int switchingField) {
      this.$switching_field = switchingField;
      this.$isEnabled = isEnabled;
      this.$paymentMethod = paymentMethod;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Base Modifier used by cases 2 and the default; case 0 and case 1 ignore it.
      androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
      Object paymentMethod = this.$paymentMethod;
      boolean isEnabled = this.$isEnabled;
      switch ($switching_field) {
         case 0: {
            androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
            androidx.compose.runtime.ComposerImpl composerImpl;
            // When the low two bits of changed equal 2 and the composer is skipping, the group is
            // skipped and nothing below runs.
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composerArg).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else if (isEnabled && (Boolean) ((androidx.compose.runtime.MutableState) paymentMethod).getValue()) {
               app.ui.compose.O0_2.b(IconSource.defaultIcon(), null, null, 0L, composerArg, 48, 12);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
            androidx.compose.runtime.ComposerImpl composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composerArg).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               int resId;
               // When enabled, the string follows the payment type. When disabled, the fixed
               // resource below is used whatever the type is.
               if (isEnabled) {
                  PaymentMethodType type = ((DirectDebitCardState) paymentMethod).paymentMethodType;
                  switch (type) {
                     case Card:
                        resId = 2132018147;
                        break;
                     case PayPal:
                        resId = 2132018145;
                        break;
                     default:
                        // Any payment type besides Card and PayPal throws WhenBranchException(0),
                        // but only while enabled.
                        throw new WhenBranchException(0);
                  }
               } else {
                  // For example, a disabled section with a Card type resolves to 2132018137, not
                  // 2132018147.
                  resId = 2132018137;
               }

               String text = ExceptionMapper.getStringResource(composerArg, resId);
               androidx.compose.runtime.ProvidableCompositionLocal typographyKey = app.ui.compose.S3_2.a;
               androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composerArg;
               // The title style comes from the ThemeTypography composition local, via its
               // titleMedium style.
               androidx.compose.ui.text.TextStyle style = ((app.ui.compose.ThemeTypography) group.consume(typographyKey)).getTitleMedium();
               // Only the text, the colour read from the theme's V value and the style are
               // supplied. The other parameters keep the values the mask 65530 marks as defaulted.
               app.ui.compose.I3_2.b(text, null, ((app.ui.compose.V) group.consume(app.ui.compose.Y_2.a)).a, 0L, null, null, null, 0L, null, null, 0L, 0,
                     false, 0, 0, null, style, composerArg, 0, 0, 65530);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
            androidx.compose.runtime.ComposerImpl composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composerArg).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // Horizontal padding of 8 is applied to the base Modifier before the text is drawn.
               androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, 8, 0.0F, 2);
               String text;
               // A null date selects 2132017931 and a set date selects 2132017930. Each branch
               // sits in its own replace group with a distinct key, so switching between them
               // replaces the group instead of reusing mismatched slots.
               if (((DirectDebitFrequencyState) paymentMethod).date == null) {
                  androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composerArg;
                  group.startReplaceGroup(-1992030604);
                  text = ExceptionMapper.getStringResource(group, 2132017931);
                  group.endReplaceGroup();
               } else {
                  androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composerArg;
                  group.startReplaceGroup(-1991907596);
                  text = ExceptionMapper.getStringResource(group, 2132017930);
                  group.endReplaceGroup();
               }

               androidx.compose.runtime.ProvidableCompositionLocal typographyKey = app.ui.compose.S3_2.a;
               androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composerArg;
               androidx.compose.ui.text.TextStyle style = ((app.ui.compose.ThemeTypography) group.consume(typographyKey)).getTitleMedium();
               long color;
               // An enabled section uses the theme colour V.a. A disabled one passes V.q with
               // factor 0.38 through w0.u_2.b, again in separately keyed groups.
               if (isEnabled) {
                  group.startReplaceGroup(-1991655287);
                  color = ((app.ui.compose.V) group.consume(app.ui.compose.Y_2.a)).a;
                  group.endReplaceGroup();
               } else {
                  group.startReplaceGroup(-1991552429);
                  color = w0.u_2.b(0.38F, ((app.ui.compose.V) group.consume(app.ui.compose.Y_2.a)).q);
                  group.endReplaceGroup();
               }

               // Unlike case 1, a Modifier is passed here, so the changed mask is 48 and the
               // default mask is 65528.
               app.ui.compose.I3_2.b(text, paddedModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                     style, composerArg, 48, 0, 65528);
            }
            return Unit.INSTANCE;
         }
         default: {
            androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
            androidx.compose.runtime.ComposerImpl composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composerArg).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else if (isEnabled) {
               androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composerArg;
               group.startReplaceGroup(-2065861299);
               a0.q2_2.a(androidx.compose.foundation.layout.c_2.i(modifier,
                     DimensionResources.dimenResource(group, R.dimen.retry_error_spacing)), 0L, 0.0F, 0L, 0, group, 0, 30);
               group.endReplaceGroup();
            } else {
               androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composerArg;
               group.startReplaceGroup(-2065679701);
               // When disabled, the icon appears only for a non-null DocumentLink and is tinted
               // with the theme colour V.q. A null link leaves the group empty.
               if ((DocumentLink) paymentMethod != null) {
                  app.ui.compose.O0_2.b(ClaimLaunchEvent.icon(), null, null, ((app.ui.compose.V) group.consume(app.ui.compose.Y_2.a)).q, group, 48, 4);
                  Unit unit = Unit.INSTANCE;
               }
               group.endReplaceGroup();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
