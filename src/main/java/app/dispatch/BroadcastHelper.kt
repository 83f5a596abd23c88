/*
 * Sends the claim image upload's success or failure broadcast, by fixed action string, through the
 * application context.
 */
package app.dispatch

import android.app.Application
import android.content.Context
import android.content.Intent

// Sends the claim submission's broadcasts from the application context.
class BroadcastHelper(@JvmField val context: Context) {
    /**
     * This is read again on each call, and the cast throws if applicationContext is not an
     * Application.
     */
    val application: Application get() = context.applicationContext as Application

    fun notifySuccess() {
        application.sendBroadcast(Intent("com.nib.claim.CLAIM_SUBMISSION_ALL_IMAGES_UPLOAD_SUCCESS"))
    }

    fun sendFailureBroadcast() {
        application.sendBroadcast(Intent("com.nib.claim.IMAGE_UPLOAD_PROCESS_FAIL"))
    }
}
