/*
 * Groups the domain with scheme, the web message flag, the system browser URI prefixes and the app
 * bar setup.
 */
package app.hops2

data class Data(
    val domainWithScheme: String,
    val supportWebMessage: Boolean,
    val systemBrowserUriPrefixes: List<String>,
    val appBarConfig: AppBarConfig
)
