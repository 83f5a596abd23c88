/*
 * Routes a View click to one of several handlers, with owner, source and payload cast to types
 * that depend on mode. Mode 0 makes a drawing plugin current on an annotation screen and lays a
 * new drawing view over the image preview. Mode 1 may log a call-us analytics event, then passes
 * the field's raw value on. Every other mode hands a benefit item or action, plus a view holder's
 * itemView, to a feed or action handler. A mode paired with the wrong argument types throws
 * ClassCastException only when the click happens.
 */
package app.ui.draft

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.m0_2
import app.benefits.header.FieldListItem
import app.feed.ui.BenefitCardViewHolder
import app.feed.ui.BenefitViewHolder
import app.feed.ui.FeedClickHandler
import app.feed.ui.FieldViewHolder
import app.feed.ui.InactiveBenefitViewHolder
import app.feed.ui.PhoneNumbersFragment
import app.lambda.LambdaGroup
import app.productinfo.ActionHandler
import app.ui3.DrawingLayoutParams
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.Field
import au.com.valdevan.features.benefits.ui.model.BenefitItem
import ixrarex.internal.DrawingPlugin
import ixrarex.internal.UndoableDrawingView

// One listener class for several click targets; mode selects which one.
class ClickDispatcher(val owner: Any, val source: Any?, val payload: Any?, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val screen = owner as AnnotationScreen
                val icon = source as ImageView
                val plugin = payload as AnnotationPlugin
                val context = icon.context
                screen.setCurrentAnnotationPlugin(plugin)
                // Activate the drawing plugin and place its drawing view over the image preview
                val drawingPlugin = plugin as DrawingPlugin
                drawingPlugin.isActive = true
                val drawingView = UndoableDrawingView(context)
                drawingPlugin.drawingView = drawingView
                drawingView.setUndoListener(drawingPlugin.undoListener)
                // The new view has no strokes yet, so the undo listener is told false before any
                // drawing starts.
                drawingPlugin.undoListener.invoke(false)
                val listener = LambdaGroup(16, drawingView)
                val colorsState = drawingPlugin.colorsState
                colorsState.listener = listener
                val imagePreviewBounds = screen.imagePreviewBounds
                // Size and offset come from the preview bounds. For example, bounds (left 10, top
                // 20, right 110, bottom 220) give a 100 by 200 view placed at 10, 20.
                drawingView.layoutParams = DrawingLayoutParams(
                    imagePreviewBounds.width(), imagePreviewBounds.height(),
                    imagePreviewBounds.left, imagePreviewBounds.top
                )
                // The layout params are already set here, so the view is added with its final size
                // and position.
                screen.mainDrawingView.addView(drawingView)
                screen.bindState(colorsState)
                screen.onFlowCommand.invoke(drawingPlugin.flowCommand)
            }
            1 -> {
                val field = payload as Field
                val internalId = field.internalId
                val fragment = owner as PhoneNumbersFragment
                val screen = source as AnalyticsScreen?
                val eventName = if (screen != null) {
                    when (internalId) {
                        "phoneNumber" -> m0_2.j(screen.key, "_call_us_domestic_clicked")
                        "internationalPhoneNumber" -> m0_2.j(screen.key, "_call_us_international_clicked")
                        else -> null
                    }
                } else {
                    null
                }
                if (eventName != null) {
                    fragment.analytics.trackEvent(eventName, origin = fragment.u(), analyticsScreen = screen)
                }
                // The raw value must be non-null here, or the non-null assertion throws.
                fragment.viewModel.phoneNumberEvent.i(field.rawValue!!)
            }
            // Modes 2, 3 and 4 differ only in which view holder type supplies the itemView.
            2 -> (owner as FeedClickHandler).invoke(source as BenefitItem, (payload as BenefitCardViewHolder).itemView)
            3 -> (owner as FeedClickHandler).invoke(source as BenefitItem, (payload as InactiveBenefitViewHolder).itemView)
            4 -> (owner as FeedClickHandler).invoke(source as BenefitItem, (payload as BenefitViewHolder).itemView)
            5 -> {
                val item = owner as FieldListItem
                // Item's action with its label, or an empty action when none is set
                val action = item.action?.copy(label = item.label) ?: Action()
                (source as FeedClickHandler).invoke(action, (payload as FieldViewHolder).itemView)
            }
            // Modes 6 and 7 and the else branch mirror modes 2 to 4 with an ActionHandler. Else
            // catches every other number, negatives included.
            6 -> (owner as ActionHandler).invoke(source as BenefitItem, (payload as BenefitCardViewHolder).itemView)
            7 -> (owner as ActionHandler).invoke(source as BenefitItem, (payload as InactiveBenefitViewHolder).itemView)
            else -> (owner as ActionHandler).invoke(source as BenefitItem, (payload as BenefitViewHolder).itemView)
        }
    }
}
