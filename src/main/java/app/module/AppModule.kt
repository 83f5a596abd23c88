package app.module

/**
 * A module of the application component: it holds no state, the component's providers build
 * the bindings.
 */
class AppModule
