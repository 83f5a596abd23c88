package com.tealium.core

import android.app.Application

/**
 * Stand-in for the Tealium SDK's configuration (no registry serves it): it keeps what the app
 * gives it and starts nothing.
 */
class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment,
    var dataSourceId: String? = null,
    val collectors: Set<CollectorFactory> = emptySet(),
    val dispatchers: Set<DispatcherFactory> = emptySet(),
) {
    var logLevel: LogLevel? = null
}

enum class Environment { DEV, QA, PROD }

enum class LogLevel { DEV, QA, PROD, SILENT }

interface CollectorFactory

interface DispatcherFactory

/** The SDK's built-in collectors, by name; the stand-in collects nothing. */
object Collectors {
    val Tealium = object : CollectorFactory {}
    val Time = object : CollectorFactory {}
    val App = object : CollectorFactory {}
    val Device = object : CollectorFactory {}
    val Connectivity = object : CollectorFactory {}
}

/** The SDK's dispatchers, by name; the stand-in sends nothing. */
object Dispatchers {
    val Collect = object : DispatcherFactory {}
}
