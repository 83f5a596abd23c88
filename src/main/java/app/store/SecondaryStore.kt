package app.store

/** A store that UrlTemplates holds; nothing reads a member of it. */
class SecondaryStore
