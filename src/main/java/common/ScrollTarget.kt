package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope

/** The scope a form's scrolls run in, bound to the composition. */
@Composable
fun rememberScrollTarget(): CoroutineScope = rememberCoroutineScope()
