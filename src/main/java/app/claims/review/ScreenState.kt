package app.claims.review

/**
 * What the bank account screen is handed for its analytics; the DI graph gives it as FactoryHolderE.
 */
interface ScreenState
