package app.links

/**
 * The deep-link handler field that BaseInsetsActivity declares; no screen calls a member of it.
 */
class DeepLinkHandler
