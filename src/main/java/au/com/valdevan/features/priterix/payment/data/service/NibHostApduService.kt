/*
 * Emulates a card for NFC readers. For each incoming command it starts the payment activity and
 * answers with the stored card's track2 text: the ; and ? characters are stripped, == becomes =,
 * and the text is ASCII-encoded as hex with 9000 appended before being turned back into bytes.
 * With no stored card or track2 it returns null, so that command gets no response. The two private
 * helpers convert between bytes and uppercase hex strings.
 */
package au.com.valdevan.features.priterix.payment.data.service

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import app.adapter.text.createPaymentIntent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.priterix.PriteRixStore as DigitalCardPersistence
import timber.log.Timber

@SuppressLint("Registered")
@AndroidEntryPoint
class NibHostApduService : Hilt_NibHostApduService() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var priteRixPersistence: DigitalCardPersistence

    override fun processCommandApdu(commandApdu: ByteArray, extras: Bundle?): ByteArray? {
        priteRixPersistence.getCard()?.data?.track2?.also {
            createPaymentIntent(this, true)
                .apply {
                    // A service is not an activity context, so starting an activity from here
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also {
                    startActivity(it)
                }
        }

        val data =
            priteRixPersistence.getCard()?.data?.track2?.let { data ->
                val byteArray = data
                    .replace(";", "")
                    .replace("?", "")
                    .replace("==", "=")
                    .toByteArray()

                // For example "12=3" gives bytes 31 32 3D 33, the hex "31323D33", then
                // "31323D339000", and finally the bytes 31 32 3D 33 90 00.
                getHexData(byteArray).let {
                    if (it.length % 2 != 0)
                        it + "F"
                    else it
                }.plus("9000").let { hex ->
                    hexStringToByteArray(hex)
                }
            } ?: run {
                Timber.d("Digital card track data is null. No response sent to HICAPS terminal.")
                null
            }

        Timber.i("Answering Card Reader: ${data ?: "null"}")
        return data
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The system will not recreate this service after killing it.
        return START_NOT_STICKY
    }

    override fun onDeactivated(reason: Int) {
        // Link-loss deactivations are not logged; every other reason code is.
        if (reason != DEACTIVATION_LINK_LOSS) {
            Timber.d("NFC service deactivated for HICAPS. Reason code: $reason")
        }
    }

    private fun getHexData(byteArray: ByteArray): String {
        val sb = StringBuffer()
        for (b in byteArray) {
            // Masking before shifting takes the high nibble even for negative bytes; for example
            // 0x3D gives '3' here and 'D' on the next line.
            sb.append("0123456789ABCDEF"[b.toInt() and 0xf0 shr 4])
            sb.append("0123456789ABCDEF"[b.toInt() and 0x0f])
        }
        return sb.toString()
    }

    private fun hexStringToByteArray(hex: String): ByteArray {
        // The length rounds up for an odd-length string.
        val result = ByteArray(hex.length / 2 + hex.length % 2)
        for (i in hex.indices step 2) {
            try {
                // Each character pair becomes one byte at index i/2. A pair that fails to parse is
                // logged and leaves that byte at 0.
                result[i shr 1] =
                    ((("0123456789ABCDEF".indexOf(hex[i])) shl 4) or ("0123456789ABCDEF".indexOf(hex[i + 1]))).toByte()
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse char")
            }
        }
        return result
    }

}
