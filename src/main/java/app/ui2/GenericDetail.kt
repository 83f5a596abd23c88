package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.cards2.RowItem
import app.ui.cards2.SectionContent
import au.com.valdevan.common.composable.GenericDetailData

/**
 * A detail screen: the title in a top bar with a back arrow, then the sections as a list, a
 * progress indicator while loading, and the retry content over all when it failed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenericDetail(
    data: GenericDetailData,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isError: Boolean = false,
    onItemClick: ((RowItem) -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
) {
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(data.title) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
                scrollBehavior = scrollBehavior,
            )
        },
    ) { padding ->
        SectionContent(modifier, scrollBehavior, data, onItemClick ?: {}, isLoading, isError, onRetry).invoke(padding)
    }
}
