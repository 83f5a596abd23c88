package app.ui2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/**
 * A string resource read in composition, also for callers that pass the composer.
 */
object StringResources {
    @Composable
    fun get(@StringRes id: Int): String = stringResource(id)

    @JvmStatic fun get(composer: Composer, @StringRes id: Int): String = D8.W5_2.d(composer, id)
}
