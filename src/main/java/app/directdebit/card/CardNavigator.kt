package app.directdebit.card

/**
 * The card screen's navigator; the DI graph gives it as FactoryHolderT.
 */
interface CardNavigator
