package app.network

/**
 * The network state that the application component provides.
 */
class NetworkMonitor
