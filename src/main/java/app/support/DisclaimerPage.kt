/*
 * Draws a full-screen page with a close action in its top bar, above a scrolling column of title,
 * HTML body and disclaimer text. PageTitle is the entry point and takes a Composer directly. It
 * runs the private composable Page inside that composer.
 */
package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp

/** The product info item's page (DisclaimerDialog): a bar with a close button over its title, body (its HTML drawn) and disclaimer. */
object DisclaimerPage {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun PageTitle(title: String, body: String, disclaimer: String, onClose: () -> Unit, composer: Composer, changed: Int) {
        // Wraps Page in a composable lambda so it can be called below with the given composer.
        // changed is not passed on, and 0 is used in its place.
        val page: @Composable () -> Unit = { Page(title, body, disclaimer, onClose) }
        (page as (Composer, Int) -> Unit)(composer, 0)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Page(title: String, body: String, disclaimer: String, onClose: () -> Unit) {
        // The Scaffold padding is applied before the scroll so the column starts below the top
        // bar. The 16dp padding then sits inside the scrolled area.
        Scaffold(
            topBar = {
                TopAppBar(title = {}, actions = { IconButton(onClick = onClose) { Icon(Icons.Filled.Close, null) } })
            },
        ) { padding ->
            Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text(title, style = MaterialTheme.typography.headlineSmall)
                // The body is parsed as HTML, so its tags become styling rather than literal text.
                Text(AnnotatedString.fromHtml(body), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.bodyMedium)
                Text(disclaimer, Modifier.padding(top = 16.dp), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
