/*
 * Lists three payment methods and maps each one to its display string resource. getStringRes has a
 * case for every constant, so none of them reaches the default branch that throws
 * NoWhenBranchMatchedException. getEntries returns a list built once from values().
 */
package app.directdebit4;

import app.adapter.text.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum PaymentMethod {
   BankAccount,
   CreditDebitCard,
   PayPal;

   private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final int getStringRes() {
      int stringRes;
      switch (this) {
         case BankAccount:
            stringRes = R.string.payment_method_bank_account;
            break;
         case CreditDebitCard:
            stringRes = R.string.payment_method_card;
            break;
         case PayPal:
            stringRes = R.string.paypal;
            break;
         // A constant added without its own case would throw here when getStringRes is called on
         // it.
         default:
            throw new NoWhenBranchMatchedException();
      }

      return stringRes;
   }
}
