package app.hops2

/**
 * An action pending on the app hops web view, handled once by AppHopsEffectHandler.
 */
interface AppHopsAction
