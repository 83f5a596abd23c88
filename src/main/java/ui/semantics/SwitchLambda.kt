/*
 * Runs one of many small zero-argument bodies, picked by kind, each of which casts the untyped
 * owner and arg fields to the types that branch expects. The branches fall into a few groups:
 * detaching lifecycle and accessibility listeners, computing a centred point for a dragged text
 * handle, resolving a ViewModel provider factory, building form field views, fanning values out to
 * a ListenerHub's listeners, and small state updates for sheets, drag anchors, a composer and a
 * packed set. The three fields are set once at construction and are the only state, so each invoke
 * is independent of earlier calls. A kind paired with the wrong owner or arg type fails with a
 * ClassCastException at that branch's cast.
 */
package ui.semantics

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import app.activity.ActivityEvent
import app.adapter.text.ThemeDrawables
import app.collection.PackedSet
import app.compat.ListenerCasts
import app.data.store.DataStoreListener
import app.directdebit.ScreenLambda
import androidx.lifecycle.viewmodel.CreationExtras as Extras
import app.feedback.UsabillaLogger
import app.fields.HeaderFieldView
import app.fields.LayoutFieldView
import app.fields.OptionsFieldView
import app.fields.ParagraphFieldView
import app.fields.PickerFieldView
import app.fields.RadioFieldView
import app.fields.base.InputFieldView
import app.fields.layout.OptionsPreDrawListener
import app.fields.model.HeaderFieldModel
import app.fields.model.OptionsFieldModel
import app.fields.model.PickerFieldModel
import app.fields.options.Option
import app.fields.presenter.HeaderFieldPresenter
import app.fields.presenter.OptionsFieldPresenter
import app.fields.presenter.PickerFieldPresenter
import app.geometry.PackedOffset
import app.library.settings.LibrarySettings
import app.lifecycle.ObserverHandle
import app.listeners.ActivityListener
import app.listeners.ListenerHub
import app.listeners.NotifyLambda
import app.listeners.SettingsListener
import app.listeners.VisitorIdListener
import app.material.AccessibilityStateWatcher
import app.material.Api33Accessibility
import app.material.DragAnchorState
import app.packing.OffsetPacking
import app.resources.DrawableResolver
import app.runtime.ContentReference
import app.runtime.ObjectRecorder
import app.runtime.StateHolder
import app.text.field.HandleKind
import app.text.selection.TextSelectionController
import app.ui.compose.ItemMatcher
import app.ui.compose.ItemTransitionState
import app.ui.compose.SheetExpandLambda
import app.ui.compose.SheetPosition
import app.ui.compose.SheetStateHolder
import app.ui.compose.TransitionItem
import app.units.PackedSize
import widget.DropdownTextView
import au.com.valdevan.features.account.ui.AccountFragment
import au.com.valdevan.features.claims.submitV3.selectACategory.SelectACategoryFragment
import au.com.valdevan.features.claims.summary.ClaimSummaryFragment
import au.com.valdevan.features.contactus.ui.ContactUsFragment
import au.com.valdevan.features.priterix.landing.ui.MemberNibCardFragment
import au.com.valdevan.features.payments.ui.directDebit.frequency.DirectDebitFrequencyFragment
import au.com.valdevan.features.payments.ui.directDebit.review.DirectDebitReviewFragment
import claims.selectcategory.SelectCategoryAction
import coroutines.core.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope as AppScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass

// Shared body for several small lambdas; [kind] selects which one runs.
class SwitchLambda(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
    @JvmField val arg: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The result type depends on the branch: Unit for side effects, a built view, a provider
     * factory, CreationExtras, a Boolean or a PackedOffset. Any kind outside 0 to 28, including
     * negatives, falls through to the final branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 detaches the observer handle held in arg from the Lifecycle held in
                // owner.
                val observer = arg as ObserverHandle
                (owner as Lifecycle).removeObserver(observer)
                Unit
            }
            1 -> {
                // Kind 1 reads a packed size from the state holder; its high 32 bits are used
                // further down as a width limit, and a size equal to packed zero disables that
                // limit.
                val size = ((arg as StateHolder).value as PackedSize).packedValue
                val manager = owner as TextSelectionController
                // The result stays unspecified unless every lookup succeeds in turn: a drag
                // position, non-empty text, a handle being dragged, a layout result and the
                // current text.
                val dragPosition = manager.dragPosition()
                // Two NaN floats packed into one long: an unspecified position
                var result = 9205357640488583168L
                if (dragPosition != null) {
                    val styled = manager.state?.textHolder?.text
                    if (styled != null && styled.plainText.length != 0) {
                        val handle = manager.draggingHandle.value as HandleKind?
                        if (handle != null) {
                            val selection = manager.currentValue().selection
                            // The selection is one packed long with the start in the high 32 bits
                            // and the end in the low 32 bits. For a start of 3 and an end of 7,
                            // Cursor and SelectionStart give 3 and SelectionEnd gives 7.
                            val handleOffset = when (handle) {
                                HandleKind.Cursor, HandleKind.SelectionStart -> (selection shr 32).toInt()
                                HandleKind.SelectionEnd -> (selection and 0xffffffffL).toInt()
                            }
                            val layoutState = manager.state
                            if (layoutState != null) {
                                val layoutHolder = layoutState.layoutResult()
                                if (layoutHolder != null) {
                                    val textState = manager.state
                                    if (textState != null) {
                                        val currentText = textState.textHolder.text
                                        if (currentText != null) {
                                            // The handle offset is mapped into transformed text
                                            // and clamped to 0..length, so lineIndexForOffset
                                            // always receives an index inside the laid-out text.
                                            val transformedOffset = manager.offsetMapper.toTransformed(handleOffset)
                                                .coerceIn(0, currentText.plainText.length)
                                            // The drag position is converted into the layout's
                                            // inner coordinates before its x component is taken,
                                            // so it is measured in the same space as the line
                                            // bounds.
                                            val dragX = PackedOffset.xOf(layoutHolder.toInnerPosition(dragPosition.packedValue))
                                            val layout = layoutHolder.layout
                                            val line = layout.lineIndexForOffset(transformedOffset)
                                            val lineLeft = layout.lineLeft(line)
                                            val lineRight = layout.lineRight(line)
                                            // min and max make the clamp work whichever of
                                            // lineLeft and lineRight is larger. For a line
                                            // spanning 10 to 90, a drag at x = 120 gives centerX =
                                            // 90.
                                            val centerX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                            // A point is produced only when the size is zero or
                                            // the drag lies within half the width of the clamped
                                            // x. With a width of 100, a drag at 120 and centerX
                                            // 90, the gap of 30 is not over 50, so the point is
                                            // kept; a drag at 200 gives a gap of 110 and leaves
                                            // the result unspecified.
                                            if (PackedSize.equalsPacked(size, 0L) ||
                                                !(abs(dragX - centerX) > (size shr 32).toInt() / 2)
                                            ) {
                                                val paragraphs = layout.paragraphs
                                                val lineTop = paragraphs.lineTop(line)
                                                // The y coordinate is the line's vertical middle: a
                                                // top of 20 and a bottom of 60 give 40.
                                                result = OffsetPacking.packOffset(
                                                    centerX,
                                                    (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                PackedOffset(result)
            }
            // Kinds 2, 5 and 8 run the stored action and cast its result to CreationExtras.
            2 -> (owner as SelectCategoryAction).invoke() as Extras
            3 -> {
                // Reading the Lazy value forces the store owner to be created. If that owner
                // implements HasDefaultViewModelProviderFactory, its factory is returned;
                // otherwise the fragment's own default factory is used. Kinds 4, 6, 7, 9, 10 and
                // the final branch repeat this with a different fragment type.
                val storeOwner = (arg as Lazy<*>).value
                val factoryOwner = storeOwner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as SelectACategoryFragment).defaultViewModelProviderFactory
            }
            4 -> {
                val storeOwner = (arg as Lazy<*>).value
                val factoryOwner = storeOwner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as AccountFragment).defaultViewModelProviderFactory
            }
            5 -> (owner as ScreenLambda).invoke() as Extras
            6 -> {
                val storeOwner = (arg as Lazy<*>).value
                val factoryOwner = storeOwner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as DirectDebitFrequencyFragment).defaultViewModelProviderFactory
            }
            7 -> {
                val storeOwner = (arg as Lazy<*>).value
                val factoryOwner = storeOwner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as ClaimSummaryFragment).defaultViewModelProviderFactory
            }
            8 -> (owner as ScreenLambda).invoke() as Extras
            9 -> {
                val storeOwner = (arg as Lazy<*>).value
                val factoryOwner = storeOwner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as DirectDebitReviewFragment).defaultViewModelProviderFactory
            }
            10 -> {
                val storeOwner = (arg as Lazy<*>).value
                val factoryOwner = storeOwner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as ContactUsFragment).defaultViewModelProviderFactory
            }
            11 -> {
                val sheetState = owner as SheetStateHolder
                // The sheet's confirm callback decides whether moving to PartiallyExpanded is
                // allowed. Only on a true answer is the expand action launched in the scope held
                // in arg, and the branch returns true either way.
                if (sheetState.draggableState.confirmValueChange.invoke(SheetPosition.PartiallyExpanded) as Boolean) {
                    val expandLambda = SheetExpandLambda(sheetState, null)
                    CoroutineBuilders.launch(arg as AppScope, null, null, expandLambda, 3)
                }
                true
            }
            12 -> {
                // Kind 12 does nothing when owner is already the current entry. Otherwise it
                // passes the item list and an ItemMatcher for the entry to a helper, then asks the
                // scope's owner to invalidate the scope, skipping that step when the scope or its
                // owner is null.
                val transitionState = arg as ItemTransitionState
                val current = transitionState.current
                val entry = owner as TransitionItem
                if (entry != current) {
                    kotlin.collections.C_2.u(transitionState.items, ItemMatcher(entry, 1))
                    val scope = transitionState.scope
                    if (scope != null) {
                        val scopeOwner = scope.owner
                        if (scopeOwner != null) {
                            scopeOwner.invalidate(scope, null)
                        }
                    }
                }
                Unit
            }
            13 -> {
                // Kind 13 builds the header title. Its text size is the theme title size times the
                // header's scale, so a title size of 20 with a scale of 1.5 gives 30. The layout
                // params -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, as in the other
                // view branches.
                val context = owner as Context
                val view = TextView(context)
                val header = arg as HeaderFieldView
                val fieldValue = ((header.fieldPresenter as HeaderFieldPresenter).model as HeaderFieldModel).fieldValue
                view.setText(fieldValue as String)
                view.setTextSize((header.theme.fonts.titleSize * header.titleScale).toFloat())
                view.setTypeface(header.theme.typefaceRegular)
                view.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
                view.setLinkTextColor(header.colors.accent)
                view.setTextColor(header.colors.title)
                view.setTextDirection(5)
                view
            }
            14 -> {
                val context = owner as Context
                // Kind 14 builds the row that holds the options. Children are not clipped, so
                // content drawn past a child's bounds stays visible. The content description is
                // formatted with the option count, and vertical padding comes from one dimension
                // resource applied to both top and bottom.
                val layout = LinearLayout(context)
                layout.setClipChildren(false)
                layout.setClipToPadding(false)
                val optionsView = arg as OptionsFieldView
                val options = ((optionsView.fieldPresenter as OptionsFieldPresenter).model as OptionsFieldModel).options
                layout.setContentDescription(context.getString(2132018097, options.size))
                layout.setGravity(17)
                layout.setId(2131363037)
                layout.setFocusable(true)
                layout.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
                layout.setOrientation(0)
                val dimensionPixelSize = layout.resources.getDimensionPixelSize(2131166190)
                layout.setPadding(0, dimensionPixelSize, 0, dimensionPixelSize)
                val viewTreeObserver = layout.viewTreeObserver
                val optionSize = OptionsFieldView.optionSize(optionsView)
                // The pre-draw listener receives the row and the option size, which lets it act on
                // the row before each draw pass.
                viewTreeObserver.addOnPreDrawListener(OptionsPreDrawListener(layout, optionSize))
                layout
            }
            15 -> {
                val context = owner as Context
                // Kind 15 styles a paragraph view without setting its text.
                // ScrollingMovementMethod lets text longer than the view scroll inside it.
                val view = TextView(context)
                val paragraph = arg as ParagraphFieldView
                view.setTypeface(paragraph.theme.typefaceRegular)
                view.setTextSize(paragraph.theme.fonts.textSize.toFloat())
                view.setLinkTextColor(paragraph.colors.accent)
                view.setTextColor(paragraph.colors.text)
                view.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
                view.setMovementMethod(ScrollingMovementMethod())
                view.setTextDirection(5)
                view
            }
            16 -> {
                val picker = arg as PickerFieldView
                val fieldPresenter = picker.fieldPresenter as PickerFieldPresenter
                val context = owner as Context
                // Kind 16 builds the dropdown from the picker's presenter, with the same offset
                // used as padding on all four sides.
                val dropdown = DropdownTextView(context, fieldPresenter)
                val params = LinearLayout.LayoutParams(-1, -2)
                val dimensionPixelOffset = dropdown.resources.getDimensionPixelOffset(2131166195)
                dropdown.setPadding(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset)
                dropdown.setLayoutParams(params)
                val model = (picker.fieldPresenter as PickerFieldPresenter).model as PickerFieldModel
                val selectedValue = model.selectedValue
                // Title of the selected option, else the empty value, else "Select"
                val hint = run {
                    // Options are compared by equality and the first match wins. With
                    // selectedValue "b" and options "a" and "b", the title of "b" becomes the
                    // hint; a null selection or no match falls back as the existing comment
                    // describes.
                    if (selectedValue != null) {
                        for (item in model.options) {
                            val option = item as Option
                            if (option.value == selectedValue) {
                                return@run option.title
                            }
                        }
                    }
                    model.emptyValue ?: "Select"
                }
                dropdown.setHint(hint)
                val theme = picker.theme
                dropdown.setBackground(ThemeDrawables.createHintDrawable(context, theme))
                dropdown.setDropDownVerticalOffset(dropdown.resources.getDimensionPixelOffset(2131166193))
                dropdown.setTypeface(picker.theme.typefaceRegular)
                val card = picker.colors.card
                dropdown.setDropDownBackgroundDrawable(ColorDrawable(card))
                dropdown.setTextColor(picker.colors.text)
                dropdown.setHintTextColor(picker.colors.hint)
                // The adapter built from the picker supplies the dropdown's entries, and the card
                // colour fills the dropdown's list background.
                dropdown.setAdapter(PickerFieldView.createAdapter(picker))
                dropdown
            }
            17 -> {
                val context = owner as Context
                // Kind 17 creates an empty RadioGroup with the field view as its checked-change
                // listener; no buttons are added here.
                val group = RadioGroup(context)
                group.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
                group.setOnCheckedChangeListener(arg as RadioFieldView)
                group
            }
            // Kind 18 inflates with the layout field view as parent, so layout params are resolved
            // against it, but attachToRoot is false and the caller must add the view itself.
            18 -> LayoutInflater.from(owner as Context).inflate(2131558768, arg as LayoutFieldView, false)
            19 -> {
                // Kind 19 always unregisters the watcher as an accessibility-state listener. The
                // touch-exploration and services listeners are removed only when they are set, and
                // the services listener only on API 33 or later.
                val watcher = owner as AccessibilityStateWatcher
                val manager = arg as AccessibilityManager
                manager.removeAccessibilityStateChangeListener(watcher)
                val touchExplorationListener = watcher.touchExplorationListener
                if (touchExplorationListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchExplorationListener)
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = watcher.servicesListener
                    if (servicesListener != null) {
                        Api33Accessibility.removeServicesStateListener(
                            manager,
                            ListenerCasts.toServicesListener(servicesListener)
                        )
                    }
                }
                Unit
            }
            20 -> {
                // Kind 20 looks up the anchor position for the value in arg. When it is a number,
                // the offset jumps to it, velocity is reset to zero and any pending target is
                // cleared. The current value becomes arg even when the position is NaN.
                val dragState = owner as DragAnchorState
                val dragScope = dragState.dragScope
                val position = dragState.anchors().positionOf(arg)
                if (!position.isNaN()) {
                    val target = dragScope.state
                    target.offsetState.update(position)
                    target.velocityState.update(0.0f)
                    dragState.setPendingTarget(null)
                }
                dragState.setCurrentValue(arg)
                Unit
            }
            21 -> {
                val context = owner as Context
                // Kind 21 builds a single-line input styled from the field's colours and theme.
                val text = EditText(context)
                text.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
                val dimensionPixelSize = context.resources.getDimensionPixelSize(2131166207)
                text.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize)
                val input = arg as InputFieldView
                text.setHintTextColor(input.colors.hint)
                text.setTextColor(input.colors.text)
                val sdkVersion = Build.VERSION.SDK_INT
                val accent = input.colors.accent
                // Text cursor tinted with the accent colour
                val drawable = GradientDrawable()
                drawable.setShape(0)
                drawable.setSize(
                    TypedValue.applyDimension(1, 2.0f, context.resources.displayMetrics).toInt(),
                    0
                )
                drawable.setColor(accent)
                if (sdkVersion >= 29) {
                    // API 29 added a public setter for the cursor drawable, so no reflection is
                    // needed there.
                    text.setTextCursorDrawable(drawable)
                } else {
                    // Older platforms only expose the cursor drawable through private fields
                    try {
                        // The cursor resource id and the editor are read from TextView's private
                        // fields. A drawable loaded from that id is tinted with SRC_IN and written
                        // into both slots of the editor's cursor array. Because that write is the
                        // last step, any exception before it leaves the cursor unchanged, and the
                        // exception is only logged.
                        val resField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                        resField.isAccessible = true
                        val cursorRes = resField.getInt(text)
                        val editorField = TextView::class.java.getDeclaredField("mEditor")
                        editorField.isAccessible = true
                        val editor = editorField.get(text)
                        val cursor = DrawableResolver.getDrawable(text.context, cursorRes)
                        if (cursor != null) {
                            cursor.setColorFilter(accent, PorterDuff.Mode.SRC_IN)
                        }
                        val cursorField = editor.javaClass.getDeclaredField("mCursorDrawable")
                        cursorField.isAccessible = true
                        cursorField.set(editor, arrayOf<Drawable?>(cursor, cursor))
                    } catch (e: Exception) {
                        UsabillaLogger.logInfo("Reflection error while tinting a text cursor")
                    }
                }
                val theme = input.theme
                text.setBackground(ThemeDrawables.createHintDrawable(context, theme))
                // The background is the theme's hint drawable, and the text is centred vertically.
                text.setGravity(16)
                text.setTextSize(input.theme.fonts.textSize.toFloat())
                text.setTypeface(input.theme.typefaceRegular)
                text
            }
            22 -> {
                val items = arg as List<*>
                val hub = owner as ListenerHub
                // Kind 22 does not notify anyone directly; it wraps the hub and the list in
                // NotifyLambda and hands that to CoroutineBuilders.execute.
                CoroutineBuilders.execute(NotifyLambda(hub, items, null))
                Unit
            }
            23 -> {
                // Kinds 23 to 25 walk the hub's listeners and call only those of the matching
                // type. The cast of arg happens per match, so a wrongly typed arg goes unnoticed
                // when nothing matches.
                for (listener in (owner as ListenerHub).listeners) {
                    if (listener is DataStoreListener) {
                        listener.onDataRemoved(arg as Set<*>)
                    }
                }
                Unit
            }
            24 -> {
                for (listener in (owner as ListenerHub).listeners) {
                    // Each SettingsListener receives the same LibrarySettings instance from arg.
                    if (listener is SettingsListener) {
                        listener.onSettingsChanged(arg as LibrarySettings)
                    }
                }
                Unit
            }
            25 -> {
                for (listener in (owner as ListenerHub).listeners) {
                    if (listener is VisitorIdListener) {
                        val visitorId = arg as String
                        // Only VisitorIdListener entries are notified; other listeners are passed over.
                        listener.onVisitorIdUpdated(visitorId)
                    }
                }
                Unit
            }
            26 -> {
                val listeners = (owner as ListenerHub).listeners
                // Kind 26 keeps only listeners that are instances of a class taken from the
                // holder, then treats each one as an ActivityListener.
                val holder = arg as io.sentry.internal.debugmeta.c_2
                for (listener in listeners.filterIsInstance((holder.b as KClass<*>).java)) {
                    val activityListener = listener as ActivityListener
                    val event = holder.c as ActivityEvent
                    val type = event.type
                    val ordinal = type.ordinal
                    val activity = event.activity
                    // Event ordinal 4 maps to paused, 3 to resumed, and 2 to handleActivity with
                    // the activity's configuration-change flag. Any other ordinal is ignored.
                    when (ordinal) {
                        4 -> activityListener.onActivityPaused(activity)
                        3 -> activityListener.onActivityResumed(activity)
                        2 -> activityListener.handleActivity(activity, activity.isChangingConfigurations)
                    }
                }
                Unit
            }
            27 -> {
                val reference = arg as ContentReference
                val content = reference.content
                (owner as Composer).A(content, reference.locals, reference.parameter, true)
                Unit
            }
            28 -> {
                val set = owner as PackedSet
                val elements = set.elements
                val metadata = set.metadata
                // Metadata holds one more long than the groups scanned, so its size minus 2 is the
                // last group visited: a size of 3 scans groups 0 and 1. A size below 2 records
                // nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Each long holds eight metadata bytes; a byte below 0x80 marks a slot in use
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // A group before the last one scans 8 slots. For the last group the
                            // sign trick yields 1, so it scans 7 slots and the loop then ends:
                            // with a last index of 1, group 0 scans 8 slots and group 1 scans 7.
                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((0xffL and slots) < 128L) {
                                    // Slot index is group times 8 plus slot, so group 2, slot 3
                                    // reads element 19.
                                    val element = elements[(group shl 3) + slot]
                                    (arg as ObjectRecorder).record(element)
                                }
                                // Shifting right by 8 brings the next slot's byte into the low
                                // position for the next check.
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                Unit
            }
            else -> {
                // Any kind not matched above, including values past 28, resolves the factory with
                // MemberNibCardFragment as the fallback owner.
                val storeOwner = (arg as Lazy<*>).value
                val factoryOwner = storeOwner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as MemberNibCardFragment).defaultViewModelProviderFactory
            }
        }
    }
}
