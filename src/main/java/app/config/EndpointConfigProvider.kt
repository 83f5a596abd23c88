package app.config

/**
 * Hands the config source to the loaders that read endpoints from it.
 */
class EndpointConfigProvider(val configSource: ConfigDataProvider) {}
