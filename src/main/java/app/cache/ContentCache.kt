package app.cache

/**
 * The cache of fetched page content that the application component provides.
 */
class ContentCache
