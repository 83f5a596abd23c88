/*
 * Puts the bank name from a bank info response into a screen state and marks loading as Ready.
 * kind selects the state type. Kind 0 copies a SelriNiaPaymentState. Any other kind copies a
 * DirectDebitPaymentState, replacing its bankAccount with a copy that holds the name and Ready.
 */
package app.selrinia;

import app.directdebit4.BankAccount;
import app.directdebit4.DirectDebitLoadState;
import app.directdebit4.DirectDebitPaymentState;

import payments.model.BankInfo;
import payments.model.BankInfoResponse;
import payments.model.BankInfoResponseData;

import kotlin.jvm.functions.Function1;

public final class PaymentStateReducer implements Function1 {
   public final BankInfoResponse model;
   public final int kind;

   public PaymentStateReducer(BankInfoResponse model, int kind) {
      this.kind = kind;
      this.model = model;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            SelriNiaPaymentState state = (SelriNiaPaymentState)value;
            DirectDebitLoadState ready = DirectDebitLoadState.Ready;
            BankInfoResponseData data = this.model.data;
            BankInfo bankInfo;
            String bankName;
            // A missing data, bankInfo or bankName each falls back to an empty string, so this
            // state never receives a null name. For example, data present but bankInfo null gives
            // "".
            if (data == null || (bankInfo = data.bankInfo) == null || (bankName = bankInfo.bankName) == null) {
               bankName = "";
            }

            // Passes the bank name and Ready with fixed false and null values; the trailing number
            // is the copy mask.
            return SelriNiaPaymentState.copy(state, false, false, false, null, null, null, bankName, null, null, ready, false, null, null, 7615);
         }
         default: {
            DirectDebitPaymentState state = (DirectDebitPaymentState)value;
            BankAccount bankAccount = state.bankAccount;
            DirectDebitLoadState ready = DirectDebitLoadState.Ready;
            BankInfoResponseData data = this.model.data;
            BankInfo bankInfo;
            String bankName;
            // Here a null bankName stays null until the ternary below turns it into "", so both
            // kinds end with the same fallback.
            if (data != null && (bankInfo = data.bankInfo) != null) {
               bankName = bankInfo.bankName;
            } else {
               bankName = null;
            }

            // The inner BankAccount.copy carries the name and Ready state, and the outer copy puts
            // that account back into the payment state.
            return DirectDebitPaymentState.copy(state, null, null, null, false, false, null, false, false, false, false,
                  BankAccount.copy(bankAccount, null, null, null, bankName == null ? "" : bankName, ready, false, false, null, null, 487), null,
                  false, null, false, false, null, false, false, false, false, null, null, null, false,
                  33553407);
         }
      }
   }
}
