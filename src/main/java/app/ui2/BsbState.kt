package app.ui2

/**
 * The state of the BSB field of a bank account form (idle, found, not found).
 */
abstract class BsbState
