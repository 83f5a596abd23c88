package claims.selectcategory

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// List item that only reserves space taken from the given content padding.
@Composable
fun LazyItemScope.PaddedItemContent(contentPadding: PaddingValues) {
    // Spacer draws nothing, so this item only affects layout, its size built from contentPadding
    // alone.
    Spacer(androidx.compose.foundation.layout.c_2.c(Modifier, contentPadding.calculateBottomPadding().value))
}
