/*
 * Empty Dagger module; it declares no provider or binding methods.
 */
package app.module

@dagger.Module
class DispatcherModule
