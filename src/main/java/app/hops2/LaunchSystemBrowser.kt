/*
 * Pending action whose url AppHopsEffectHandler opens in the system browser through an ACTION_VIEW
 * intent.
 */
package app.hops2

data class LaunchSystemBrowser(val url: String) : AppHopsAction
