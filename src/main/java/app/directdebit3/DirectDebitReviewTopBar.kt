/*
 * Draws the review screen's top app bar with an empty title and two icon buttons, back and close.
 * Each button forwards to the caller's lambda and is disabled while state.isSubmitting is true.
 * The bar reacts to scrolling through the scrollBehavior the caller passes in.
 */
package app.directdebit3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable

/** The review screen's bar: back and close, both held while the submission runs. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DirectDebitReviewTopBar(
    state: DirectDebitReviewState,
    onBackPress: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
    onCloseClick: () -> Unit,
) {
    // The empty Text keeps a title slot, so only the icons show.
    TopAppBar(
        title = { Text("") },
        navigationIcon = {
            IconButton(onClick = onBackPress, enabled = !state.isSubmitting) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = onCloseClick, enabled = !state.isSubmitting) {
                // While submitting, a tap on this disabled button never reaches onCloseClick.
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
        scrollBehavior = scrollBehavior,
    )
}
