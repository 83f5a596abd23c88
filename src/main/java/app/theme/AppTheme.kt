package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.compose.V
import app.ui.compose.Y_2

/** The theme of the app's Compose screens: the light or dark colour scheme, also as Y_2's scheme. */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    val scheme = if (darkTheme) darkColorScheme() else lightColorScheme()
    CompositionLocalProvider(Y_2.a provides V(scheme)) {
        MaterialTheme(colorScheme = scheme, content = content)
    }
}
