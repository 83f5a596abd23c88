package app.di

/**
 * The application's injector, which the application component implements.
 */
interface BenefitsAdapter
