/*
 * Immutable snapshot of app, build, device, battery, connectivity, storage and memory details,
 * made Parcelable through the Parcelize plugin so it can be placed in an Intent or Bundle.
 */
package app.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class AppInfo(
    val appName: String,
    val appVersion: String,
    val appId: String?,
    val appInDebug: Boolean,
    val osVersion: String,
    val sdkVersion: String,
    val batterLevel: Double,
    val device: String,
    val connectivity: String,
    val orientation: String,
    val rooted: Boolean,
    val system: String,
    val screenSize: String,
    val freeMemory: Long,
    val totalMemory: Long,
    val freeSpace: Long,
    val totalSpace: Long
) : Parcelable
