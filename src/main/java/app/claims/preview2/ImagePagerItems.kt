/*
 * Supplies one item-content lambda for two lists, chosen by kind: kind 0 draws an image page from
 * a list of ImageScanV2 scans, and any other kind draws one payment row from a PaymentSection.
 * Each call reads the index, Composer and flags from untyped arguments, so callers must pass a
 * Number index and a Composer.
 */
package app.claims.preview2

import app.ui2.DocumentComposablesKt
import app.payments.history.PaymentSection
import app.adapter.text.PullRefreshContent
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2

class ImagePagerItems(val kind: Int, val payload: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val idx = (index as Number).toInt()
                val composer = composer as androidx.compose.runtime.Composer
                @Suppress("UNCHECKED_CAST")
                val files = payload as List<ImageScanV2>?
                val currentImage = files?.getOrNull(idx)
                val pageModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.c, 8f, 0.0f, 8f, 0.0f, 10)
                val file = currentImage?.getImage()?.path()
                DocumentComposablesKt.DocumentImage(file ?: "", pageModifier, null, composer, 48)
                return Unit
            }
            else -> {
                val index = (index as Number).toInt()
                val composer = composer as androidx.compose.runtime.Composer
                var flags = (changed as Number).toInt()
                // If neither bit of 0x30 is set, records 32 when the index differs from the last
                // composition and 16 when it does not.
                if ((flags and 0x30) == 0) {
                    flags = flags or if ((composer as androidx.compose.runtime.Composer).changed(index)) 32 else 16
                }
                // Skips only when the flags masked with 0x91 equal 144 and the composer allows
                // skipping; flags of 16 mask to 16, so the row is composed.
                if ((flags and 0x91) == 144 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val paymentSection = payload as PaymentSection
                    PullRefreshContent.PaymentItemRow(paymentSection.items[index], composer, 0)
                }
                return Unit
            }
        }
    }
}
