/*
 * Draws the learn more screen: a Scaffold on the screen background colour, whose top bar holds
 * only a close button wired to onCloseClick, and whose body is drawn by LinkableTextLambda with
 * the Scaffold's padding.
 */
@file:JvmName("LearnMoreComposables")

package app.learnmore

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import au.com.valdevan.R
import au.com.valdevan.common.composable.LinkableTextData

/** The learn more screen: a bar with a close button over the linkable text. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LinkableTextContent(
    linkableText: LinkableTextData,
    onLinkClick: (LinkableTextData.Link) -> Unit,
    modifier: Modifier?,
    onCloseClick: () -> Unit,
) {
    // A pinned scroll behaviour keeps the bar fixed while the content scrolls, and its state is
    // remembered across recompositions.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // The body lambda's padding reserves room for the top bar, and LinkableTextLambda adds it to
    // the text's top offset.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                actions = { IconButton(onClick = onCloseClick) { Icon(Icons.Filled.Close, null) } },
                scrollBehavior = scrollBehavior,
            )
        },
        containerColor = colorResource(R.color.screen_background),
    ) { padding ->
        LinkableTextLambda(Modifier, linkableText, onLinkClick).Content(padding)
    }
}
