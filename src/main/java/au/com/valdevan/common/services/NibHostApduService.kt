/*
 * Emulates an NFC card whose reply to a reader is built from the stored digital card's track2
 * string. onCreate builds the service component lazily and takes the persistence store from its
 * singleton component. processCommandApdu then reads that store on every command. When track2
 * exists, each command launches the card payment screen and is answered with the track2 bytes
 * followed by 0x90 0x00; otherwise no response is sent.
 */
package au.com.valdevan.common.services

import android.annotation.SuppressLint
import android.content.Intent
import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import components.ComponentHolder
import di.ServiceComponentImpl
import injection.HostApduServiceInjector
import managers.ServiceComponentSupplier
import navigation.CardPaymentIntents
import app.priterix.PriteRixStore as DigitalCardPersistence
import timber.log.Timber

@SuppressLint("Registered")
internal class NibHostApduService : HostApduService(), ComponentHolder {

    lateinit var priteRixPersistence: DigitalCardPersistence

    private var injected = false

    @Volatile
    private var lazyComponent: ServiceComponentSupplier? = null

    private val lock = Any()

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check inside it stops two threads from each creating a supplier.
     */
    override fun component(): Any {
        if (lazyComponent == null) {
            synchronized(lock) {
                if (lazyComponent == null) {
                    lazyComponent = ServiceComponentSupplier(this)
                }
            }
        }
        return lazyComponent!!.component()
    }

    override fun onCreate() {
        // The flag stops repeated onCreate calls on this instance from injecting again;
        // priteRixPersistence is lateinit, so processCommandApdu fails if this block has not run.
        if (!injected) {
            injected = true
            // resolve dependencies from the singleton component
            val singletonComponent =
                ((component() as HostApduServiceInjector) as ServiceComponentImpl).singletonComponent
            singletonComponent.sharedPreferencesProvider.get()
            priteRixPersistence = singletonComponent.priteRixPersistenceProvider.get()
        }
        super.onCreate()
    }

    override fun onDeactivated(reason: Int) {
        if (reason != DEACTIVATION_LINK_LOSS) {
            Timber.d("NFC service deactivated for HICAPS. Reason code: $reason")
        }
    }

    /**
     * The command bytes are never inspected, so every APDU gets the same answer.
     */
    override fun processCommandApdu(commandApdu: ByteArray, extras: Bundle?): ByteArray? {
        //if track2 data is not null then start Nib Activity

        if (priteRixPersistence.getCard()?.data?.track2 != null) {
            val intent = CardPaymentIntents.create(true, this)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        val response: ByteArray?
        //if track2 data is not null
        val track2 = priteRixPersistence.getCard()?.data?.track2
        response = if (track2 != null) {
            //format track2 data to comply with hicaps and convert to hex
            val bytes = track2.replace(";", "").replace("?", "").replace("==", "=")
                .toByteArray(Charsets.UTF_8)
            val hex = StringBuffer()
            for (byte in bytes) {
                val byteUnsigned = byte.toInt() and 0xFF
                hex.append("0123456789ABCDEF"[byteUnsigned ushr 4])
                hex.append("0123456789ABCDEF"[byteUnsigned and 0x0F])
            }
            val stringHex = hex.toString()
            val hexWithApproval = (if (stringHex.length % 2 == 0) stringHex else {
                stringHex + "F"
            }) + "9000"
            // The size is half the hex length, rounded up for an odd length.
            val data = ByteArray((hexWithApproval.length % 2) + (hexWithApproval.length / 2))

            for (i in hexWithApproval.indices step 2) {
                try {
                    data[i shr 1] =
                        (("0123456789ABCDEF".indexOf(hexWithApproval[i]) shl 4) or "0123456789ABCDEF".indexOf(
                            hexWithApproval[i + 1]
                        )).toByte()
                } catch (e: Exception) {
                    Timber.e(e, "Failed to parse char")
                }
            }
            //convert response string to ByteArray
            data
        } else {
            //sending null means no response is sent
            Timber.d("Digital card track data is null. No response sent to HICAPS terminal.")
            null
        }
        Timber.i("Answering Card Reader: ${response.toString()}")
        return response
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The system will not recreate this service if it is killed after a start command.
        return START_NOT_STICKY
    }
}
