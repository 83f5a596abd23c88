package app.claims.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A claim option row of the submit v3 flow as compiled code calls it (ClaimsContentLambda kinds 2/3).
 * Only out-listed screens build those kinds and no file says what the row shows, so it draws
 * nothing (to fill when something builds them).
 */
object ClaimOptionItems {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun item(changed: Int, composer: Composer, onClick: Function0<*>, modifier: Modifier) {
    }
}
