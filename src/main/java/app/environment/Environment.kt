package app.environment

import app.network.NetworkMonitor
import app.priterix.ConfigRepository
import app.repository.SessionRepository
import app.storage.KeyValueStore

/**
 * The app's environment as the application component builds it: stored values, network state,
 * session and remote config, and whether this is a debug build.
 */
class Environment internal constructor(
    val keyValueStore: KeyValueStore,
    val networkMonitor: NetworkMonitor,
    val sessionRepository: SessionRepository,
    internal val configRepository: ConfigRepository,
    val isDebug: Boolean
)
