/*
 * Holds the Pririmex instance with its application and feature gate.
 */
package app.pririmex

import android.app.Application
import com.pririmex.digital.Pririmex
import java.util.concurrent.atomic.AtomicBoolean

class PririmexInitializer(val pririmex: Pririmex, val application: Application, val pririmexConfigDataProvider: PririmexFeatureGate) {

    /**
     * Starts false and can be flipped atomically across threads.
     */
    val initialized = AtomicBoolean(false)
}
