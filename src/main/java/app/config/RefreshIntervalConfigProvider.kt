package app.config

/**
 * The refresh intervals' config source (the refreshers read it as configStore).
 */
class RefreshIntervalConfigProvider(val configStore: ConfigDataProvider)
