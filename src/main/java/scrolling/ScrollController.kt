package scrolling

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/** A form's scroll state with the composition's scope that runs its scroll animations. */
class ScrollController(val scope: CoroutineScope, val scrollState: ScrollState)
