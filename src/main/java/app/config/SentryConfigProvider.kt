/*
 * Holds the config data provider it is built with, as a public property.
 */
package app.config

class SentryConfigProvider(val configRepository: ConfigDataProvider)
