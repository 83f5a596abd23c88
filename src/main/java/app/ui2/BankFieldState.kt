package app.ui2

/**
 * The state of a bank account form field (account name, BSB), under the name its callers use:
 * EditState's accountNameErrorState and bsbState, the BSB text field and the status label.
 */
abstract class CallableArgumentChecks
