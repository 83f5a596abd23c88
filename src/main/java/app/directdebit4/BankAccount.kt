/*
 * Holds one bank account's entry state: the typed details, the looked-up bank name and the field
 * rules.
 */
package app.directdebit4

data class BankAccount(val accountName: String, val bsb: String, val accountNumber: String, val bankName: String?, val bsbState: DirectDebitLoadState?, val isAccountNumberDirty: Boolean, val isDirty: Boolean, val accountNumberRegex: Regex?, val accountNameRegex: Regex?)
