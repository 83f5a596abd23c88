package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.cards2.OverflowMenuItemContent
import au.com.valdevan.common.composable.OverflowMenuItem

/** The icon of the top bar's overflow menu button. */
fun overflowMenuIcon(): ImageVector = Icons.Filled.MoreVert

/**
 * A TopAppBar with an empty title, a back button calling onBackPress and, when an item is given,
 * an overflow button (the item's icon) that opens a menu holding that one item; choosing it closes
 * the menu and runs the item's action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    onBackPress: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    overflowMenuItem: OverflowMenuItem? = null,
) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBackPress) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            if (overflowMenuItem != null) {
                val expanded = remember { mutableStateOf(false) }
                IconButton(onClick = { expanded.value = true }) {
                    Icon(overflowMenuItem.icon ?: overflowMenuIcon(), contentDescription = null)
                }
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    DropdownMenuItem(
                        text = {
                            OverflowMenuItemContent(
                                overflowMenuItem,
                                overflowMenuItem.tint ?: MaterialTheme.colorScheme.onSurface,
                                0,
                            )()
                        },
                        onClick = {
                            expanded.value = false
                            overflowMenuItem.action()
                        },
                    )
                }
            }
        },
        scrollBehavior = scrollBehavior,
    )
}
