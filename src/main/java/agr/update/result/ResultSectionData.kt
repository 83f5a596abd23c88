package agr.update.result

import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.ui.cards2.ResultState
import app.ui2.ViewStateHelper
import au.com.valdevan.common.composable.LinkableTextData
import au.com.valdevan.common.composable.ResultStateData
import au.com.valdevan.domain.model.ResultSection
import au.com.valdevan.domain.model.toActionList

/**
 * The rebate tier update's response as the result screen's data (ActionHandlerFunction kind 28): the heading's
 * lines as the title, the body's fields as the body, the first action as the primary button and the last later one
 * as the text button; the four known result icons give the result state, any other icon is shown as it is.
 */
fun ResultSection.toResultStateData(): ResultStateData {
    val body = body?.fields?.mapNotNull { it.displayValue }?.joinToString("\n\n").orEmpty()
    val title = listOfNotNull(heading?.fields?.header, heading?.fields?.subheader).mapNotNull { it.displayValue }.joinToString("\n")
    val actions = action?.toActionList()
    check(actions == null || actions.isNotEmpty()) { "the action list of payment response is empty" }
    val buttons = actions?.map { ResultScreenButton(title = it.displayName, action = it, iconCode = it.icon) }
    val anchored = AnchoredButtonData(primaryButton = buttons?.firstOrNull(), textButton = buttons?.drop(1)?.lastOrNull())
    val footnote = footer?.displayValue?.let { LinkableTextData(it, emptyList()) }
    val icon = heading?.fields?.header?.icon
    val state = when (ViewStateHelper.iconResIdForName(icon)) {
        R.drawable.check_circle_outlined -> ResultState.SUCCESS
        R.drawable.ic_retry_error -> ResultState.ERROR
        R.drawable.ic_warning -> ResultState.WARNING
        R.drawable.info -> ResultState.INFO
        else -> null
    }
    return if (state == null) ResultStateData(title = title, body = body, footnote = footnote, icon = icon, iconTint = R.color.pin_alert_icon_tint, anchoredButtonData = anchored)
    else ResultStateData(title = title, body = body, footnote = footnote, type = state, anchoredButtonData = anchored)
}
