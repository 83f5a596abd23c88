/*
 * Builds three lookup tables that give switch statements a small case number for an enum constant,
 * each table being an int array indexed by the constant's ordinal. Action.ActionType constants map
 * to 1–4, DeepLinkSection.PAYMENTS to 1 and PaymentAction constants to 1–8. Every other ordinal
 * stays 0, which matches no case. All three arrays are filled once in the static initializer, so
 * they are complete before any switch reads them.
 */
package app.benefits.header;

import app.navigation4.DeepLinkSection;
import app.navigation4.PaymentAction;
import au.com.valdevan.domain.model.Action;

public abstract class ActionSwitchMaps {
   public static final int[] $SwitchMap$au$com$nib$domain$model$Action$ActionType;
   public static final int[] $SwitchMap$app$navigation4$MenuDestination;
   public static final int[] $SwitchMap$app$navigation4$PaymentOption;

   static {
      // Sized from values(), so every ordinal present at run time is a valid index and the unset
      // ones default to 0.
      int[] actionTypes = new int[Action.ActionType.values().length];
      // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError) only
      // leaves its slot at 0 instead of aborting class initialization and the assignments after
      // it.
      try {
         actionTypes[Action.ActionType.APPLINK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         actionTypes[Action.ActionType.WEBLINK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         actionTypes[Action.ActionType.CALL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         actionTypes[Action.ActionType.EMAIL.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$au$com$nib$domain$model$Action$ActionType = actionTypes;
      // Indexed by DeepLinkSection ordinals, although the field it is stored in carries a
      // different name; only PAYMENTS gets a case number.
      int[] destinations = new int[DeepLinkSection.values().length];
      try {
         destinations[DeepLinkSection.PAYMENTS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$navigation4$MenuDestination = destinations;
      // Case numbers 1–8 follow the order of the assignments below, not necessarily the enum's
      // declaration order.
      int[] paymentOptions = new int[PaymentAction.values().length];
      try {
         paymentOptions[PaymentAction.ADD_DIRECT_CREDIT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         paymentOptions[PaymentAction.UPDATE_DIRECT_CREDIT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         paymentOptions[PaymentAction.DIRECT_DEBIT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         paymentOptions[PaymentAction.ADD_DIRECT_DEBIT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         paymentOptions[PaymentAction.UPDATE_DIRECT_DEBIT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         paymentOptions[PaymentAction.ONE_OFF_PAYMENT.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         paymentOptions[PaymentAction.UPDATE_GST.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         paymentOptions[PaymentAction.PAYMENT_HISTORY.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$navigation4$PaymentOption = paymentOptions;
   }
}
