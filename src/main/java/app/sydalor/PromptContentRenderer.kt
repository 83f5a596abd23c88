/*
 * Draws a prompt's Data as an AppIconButton: title becomes the primary title, body the secondary
 * title and footnote the caption. Null data draws nothing.
 */
package app.sydalor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui2.AppIconButton

internal val PromptContentRenderer: @Composable AnimatedContentScope.(Data?) -> Unit = { data ->
	data?.apply {
		// This margin pads the bottom and both sides; the top gets none.
		val padding = dimensionResource(id = R.dimen.app_margin_default)

		AppIconButton(
			primaryButtonTitle = title,
			modifier = Modifier.padding(
				bottom = padding,
				start = padding,
				end = padding
			),
			null,
			secondaryButtonTitle = body,
			actionCaption = footnote
		)
	}
}
