package app.config

/**
 * The provider is private and the class declares no body.
 */
class LocalConfigHolderS(private val localDataHandler: ConfigDataProvider)
