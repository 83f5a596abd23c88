/*
 * Binds an icon card row from a ScreenContentData model: title, footnote subtitle, badge text and
 * an icon with its own size and tint. A separate selected flag shows or hides the row's container.
 * Each setter stores its value, sets one bit in dirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views tied to
 * them. Bit 0x1 is iconModel, 0x2 is selected and 0x4 is a full invalidation, which every update
 * check in executeBindings also accepts.
 */
package app.ui.binding

import app.ui2.iconResIdForName
import app.ui2.loadImageUrl
import app.ui2.setHiddenIf
import app.ui2.setImageResourceIfSet
import app.ui2.setTintColorResource
import app.ui2.setVisible
import app.ui2.setGroupVisible
import app.ui2.setVisibleOrInvisible
import app.adapter.text.TextBindingAdapters
import app.navigation2.ScreenContentData
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import com.google.android.material.textview.MaterialTextView

class CardIconBinding(
    root: View,
) : ViewDataBinding(null, root, 0) {

    val titleView: MaterialTextView
    val subtitleView: MaterialTextView
    val container: LinearLayoutCompat
    val iconView: ImageView
    val badgeView: MaterialTextView

    @JvmField
    var iconModel: ScreenContentData? = null
    @JvmField
    var selected: Boolean? = null
    @JvmField
    var dirtyFlags: Long = -0x1L // bitmask

    init {
        // Collects the 5 tagged views of the layout into an array indexed by binding slot, with
        // slot 0 as the root container; each cast below throws if the view at that slot has
        // another type.
        val bindings = mapBindings(null, root, 5, null, null)

        this.titleView = bindings[3] as MaterialTextView

        this.subtitleView = bindings[4] as MaterialTextView

        this.iconView = bindings[1] as ImageView

        this.badgeView = bindings[2] as MaterialTextView


        // The tags are only needed for the lookup in mapBindings, so they are reset to null once
        // every view is held in a field.
        this.titleView.tag = null
        this.subtitleView.tag = null

        this.container = bindings[0] as LinearLayoutCompat

        this.container.tag = null
        this.iconView.tag = null
        this.badgeView.tag = null


        setRootTag(root)
        // Schedules the first full bind, so the views are filled from the current (null) values
        // even if no setter is ever called.
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing the bits in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val iconModelIconModel = iconModel
        val selectedBoolean = selected
        var iconModelBody: String? = null
        var iconModelIsShown = false
        var iconModelIconCode: String? = null
        var iconModelHasIcon = false
        var iconModelTintColor: Int? = null
        var iconModelTitle: String? = null
        var iconModelFootnote: String? = null
        var iconModelHasFootnote = false
        var iconModelHasTitle = false
        var iconModelIconRes = 0
        var androidxDatabindingViewDataBindingSafeUnboxIconModelTintColor = 0
        var iconWidth = 0f
        var iconHeight = 0f

        // Bit 0x1 or 0x4 recomputes everything derived from iconModel. With a null model the
        // locals keep their defaults: null title and footnote, no icon, resource 0, tint 0 and the
        // normal rather than large icon size.
        if (dirtyFlags and 0x5L != 0L) {
            var androidxDatabindingViewDataBindingSafeUnboxIconModelIsLargeIcon = false
            if (iconModelIconModel != null) {
                iconModelBody = iconModelIconModel.body
                iconModelIsShown = iconModelIconModel.isShown
                iconModelIconCode = iconModelIconModel.iconCode
                iconModelHasIcon = iconModelIconCode != null || iconModelIconModel.iconRes != null
                iconModelTintColor = iconModelIconModel.tintColor
                iconModelTitle = iconModelIconModel.title
                iconModelFootnote = iconModelIconModel.footnote
                iconModelHasFootnote = iconModelFootnote != null
                androidxDatabindingViewDataBindingSafeUnboxIconModelIsLargeIcon = iconModelIconModel.largeIcon
                iconModelHasTitle = iconModelTitle != null
                // An explicit icon resource wins over the one looked up from the icon code.
                iconModelIconRes = iconModelIconModel.iconRes ?: iconResIdForName(iconModelIconCode)
            }
            // Marks which largeIcon branch was taken in the local flags.
            dirtyFlags = dirtyFlags or if (androidxDatabindingViewDataBindingSafeUnboxIconModelIsLargeIcon) 0x50L else 0x28L
            // safeUnbox turns a null tint into 0, the value then handed to setTintColorResource.
            androidxDatabindingViewDataBindingSafeUnboxIconModelTintColor = safeUnbox(iconModelTintColor)
            // getDimension returns pixels as a float; toInt() below truncates it, so for example
            // 47.6 becomes a layout size of 47.
            iconHeight = iconView.resources.getDimension(
                if (androidxDatabindingViewDataBindingSafeUnboxIconModelIsLargeIcon) R.dimen.result_icon_height_large else R.dimen.result_icon_height,
            )
            iconWidth = iconView.resources.getDimension(
                if (androidxDatabindingViewDataBindingSafeUnboxIconModelIsLargeIcon) R.dimen.result_icon_width_large else R.dimen.result_icon_width,
            )
        }

        // A null selected unboxes to false; outside bits 0x2 and 0x4 the value is computed but not
        // used.
        val selectedValue = if (dirtyFlags and 0x6L != 0L) safeUnbox(selectedBoolean) else false

        if (dirtyFlags and 0x5L != 0L) {
            TextBindingAdapters.setTextValue(titleView, iconModelTitle)

            titleView.setVisibleOrInvisible(iconModelHasTitle)

            TextBindingAdapters.setTextValue(subtitleView, iconModelFootnote)

            subtitleView.setVisible(iconModelHasFootnote)

            subtitleView.setHiddenIf(iconModelIsShown || iconModelFootnote == null)

            // Width and height are each written back through layoutParams, and assigning
            // layoutParams makes the view lay out again at the new size.
            val widthLayoutParams = iconView.layoutParams
            widthLayoutParams.width = iconWidth.toInt()
            iconView.layoutParams = widthLayoutParams

            val heightLayoutParams = iconView.layoutParams
            heightLayoutParams.height = iconHeight.toInt()
            iconView.layoutParams = heightLayoutParams

            // The URL step for iconCode runs before setImageResourceIfSet, so the resource step,
            // fed 0 when the model is null, comes last.
            iconView.loadImageUrl(iconModelIconCode)

            iconView.setVisible(iconModelHasIcon)

            iconView.setImageResourceIfSet(iconModelIconRes)

            iconView.setTintColorResource(androidxDatabindingViewDataBindingSafeUnboxIconModelTintColor)

            TextBindingAdapters.setTextValue(badgeView, iconModelBody)
        }

        if (dirtyFlags and 0x6L != 0L) {
            container.setGroupVisible(selectedValue)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them; 0x4 alone is enough because every
            // mask tested in executeBindings contains it.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Unknown ids return false so the caller learns this layout has no such variable; a value
        // of the wrong type makes the cast throw.
        when (variableId) {
            17 -> {
                setIconModel(
                    iconModelValue =
                        variable as ScreenContentData?,
                )
            }

            63 -> {
                setSelected(
                    selectedValue =
                        variable as Boolean?,
                )
            }

            else -> {
                return false
            }
        }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are registered with this binding, so there is never a field change
        // to act on.
        return false
    }

    fun setIconModel(iconModelValue: ScreenContentData?) {
        iconModel = iconModelValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        // Listeners hear about id 17, and requestRebind schedules executeBindings, which finds bit
        // 0x1 and refreshes every iconModel-driven view.
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    fun setSelected(selectedValue: Boolean?) {
        selected = selectedValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(63)
        super.requestRebind()
    }
}
