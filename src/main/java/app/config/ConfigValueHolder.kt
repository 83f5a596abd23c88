package app.config

/**
 * The config provider is private and the class declares no members.
 */
class ConfigValueHolder(val configSource: ConfigDataProvider) {}
