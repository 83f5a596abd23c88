package app.storage

/**
 * The stored key/value entries that the application component provides.
 */
class KeyValueStore
