package app.config

class LocalConfigAccessor(val configRepository: ConfigDataProvider)
