package app.ui2

/**
 * The error state of the account name field of a bank account form.
 */
abstract class AccountNameErrorState
