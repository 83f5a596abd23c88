package app.remote

import kotlinx.serialization.Serializable

/** What SyncStore keeps in its file: a flag per key. */
@Serializable
data class SyncRecords(val syncStore: Map<String, Boolean>?)
