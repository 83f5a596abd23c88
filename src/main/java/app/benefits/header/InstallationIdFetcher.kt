/*
 * Suspends until Firebase Installations returns this install's ID; a failed task throws from
 * await.
 */
package app.benefits.header

import com.google.firebase.Firebase
import com.google.firebase.installations.installations
import kotlinx.coroutines.tasks.await

class InstallationIdFetcher {
    suspend fun fetchInstallationId(): String = Firebase.installations.id.await()
}
