package app.payment.selection

/**
 * The payment selection screen's adapter; the DI graph gives it as FactoryHolderU.
 */
interface PaymentSelectionAdapter
