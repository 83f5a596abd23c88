/*
 * Holds a serializable result response section and turns it into the data for a result screen.
 * toResultScreenData joins the body field texts into the body, the heading header and subheader
 * into the title, and the footer into the footnote. The action string becomes a list that fills
 * the two anchored buttons. The header icon name picks a fixed result state when its resource id
 * is one of four known icons.
 */
package au.com.valdevan.domain.model

import au.com.valdevan.R
import au.com.valdevan.features.common.ResultScreenData
import kotlinx.serialization.Serializable
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData
import app.ui.cards2.ResultState
import app.ui2.ViewStateHelper

@Serializable
data class ResultSection(
    val heading: Heading?,
    val body: Body?,
    @Serializable(with = RawJsonSerializer::class)
    val action: String?,
    val footer: Field?,
) {
    @Serializable
    data class Heading(
        val fields: Fields?
    ) {
        @Serializable
        data class Fields(
            val header: Field?,
            val subheader: Field?,
        )
    }

    @Serializable
    data class Body(
        val header: Field?,
        val fields: List<Field>?
    )

    fun toResultScreenData(): ResultScreenData {
        /**
         * Fields without a display value are dropped, and paragraphs are split by a blank line. A
         * missing body gives an empty string.
         */
        val description = body?.fields?.mapNotNull { it.displayValue }?.joinToString("\n\n") ?: ""

        val title = heading?.fields?.header
        val subTitle = heading?.fields?.subheader
        /**
         * Header and subheader go on separate lines, so with only a subheader the title is just
         * its text.
         */
        val details = listOf(title, subTitle).mapNotNull { it?.displayValue }.joinToString("\n")

        var secondaryButton: ResultScreenButton? = null
        var float: ResultScreenButton? = null
        /**
         * A null action leaves both buttons null, but a present action that yields no entries
         * throws.
         */
        action?.let {
            val actionList = it.toActionList()
            if (actionList.isEmpty()) {
                throw RuntimeException("the action list of payment response is empty")
            }

            // The first entry becomes the secondary button and each later one overwrites float.
            // With three actions, the third is kept and the second is lost.
            actionList.forEachIndexed { index, schemaAction ->
                val button = ResultScreenButton(
                    title = schemaAction.displayName,
                    icon = ViewStateHelper.getIconResId(schemaAction),
                    action = schemaAction,
                )
                if (index == 0) {
                    secondaryButton = button
                } else {
                    float = button
                }
            }
        }

        val iconName = heading?.fields?.header?.icon
        val iconResId = ViewStateHelper.iconResIdForName(iconName)
        // drawable resource ids of the known result icons
        val resultState = when (iconResId) {
            R.drawable.check_circle_outlined -> ResultState.SUCCESS
            R.drawable.ic_retry_error -> ResultState.ERROR
            R.drawable.ic_warning -> ResultState.WARNING
            R.drawable.info -> ResultState.INFO
            else -> null
        }

        /**
         * For any other id, the icon name itself, possibly null, is passed on as iconCode.
         */
        val content = if (resultState == null) {
            ScreenContentData(
                iconCode = iconName,
                title = details,
                body = description,
                footnote = footer?.displayValue
            )
        } else {
            ScreenContentData(
                type = resultState,
                title = details,
                body = description,
                footnote = footer?.displayValue
            )
        }
        return ResultScreenData(
            content = content,
            buttonData = AnchoredButtonData(
                secondaryButton = secondaryButton,
                floatButton = float
            )
        )
    }
}
