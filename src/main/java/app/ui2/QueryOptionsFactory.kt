package app.ui2

/** A one-off event of the tax statements screen (OpenUrl, NavigateToContactUs). */
abstract class QueryOptionsFactory
