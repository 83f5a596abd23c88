package app.di

/**
 * The application's injector, which the application component implements.
 */
interface BaseApplication_GeneratedInjector
