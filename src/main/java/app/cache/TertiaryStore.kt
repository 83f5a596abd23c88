package app.cache

/** A store that UrlTemplates holds; nothing reads a member of it. */
class TertiaryStore
