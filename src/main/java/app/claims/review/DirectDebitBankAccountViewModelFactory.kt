package app.claims.review

/**
 * The factory of the bank account screen's DirectDebitBankAccountViewModel (BankAccountScreenContent builds the
 * view model from its app component); the DI graph gives it as FactoryHolderE.
 */
interface DirectDebitBankAccountViewModelFactory
