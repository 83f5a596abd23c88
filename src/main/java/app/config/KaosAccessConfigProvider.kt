package app.config

/**
 * The provider is private and the class declares no body.
 */
class KaosAccessConfigProvider(private val localDataHandler: ConfigDataProvider) {
    /** The stored config, as the debug screen reads it. */
    val configCache: ConfigDataProvider get() = localDataHandler
}
