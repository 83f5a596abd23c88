/*
 * Reports NFC as supported when NfcManager has a default adapter, and as enabled only when that
 * adapter exists and is switched on.
 */
package app.ui

import android.content.Context
import android.nfc.NfcManager

class NfcAvailability(
    private val nfcManager: NfcManager,
    val appContext: Context,
) {
    fun isNfcSupported(): Boolean {
        return nfcManager.defaultAdapter != null
    }

    fun isNfcEnabled(): Boolean {
        nfcManager.defaultAdapter?.let {
            return it.isEnabled
        }
        return false
    }
}
