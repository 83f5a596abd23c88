/*
 * Binds an ActionItem to a card row made of a title, subtitle, chevron, icon and divider. setItem
 * and invalidateAll set dirty bits under the object lock and request a rebind. executeBindings
 * later takes and clears those bits, then writes the item's text, visibility and BannerStyle
 * resources into the views. Card clicks go through clickListener to onClick, which passes the
 * item's action to the item's onClick callback.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.adapter.text.TextBindingAdapters
import app.benefits.header.ActionItem
import app.benefits.header.BannerStyle
import app.ui2.setImageResourceIfSet
import app.ui2.setTextColorResource
import app.ui2.setTintColorResource
import app.ui2.setVisible
import callback.ClickHandler
import callback.ClickListenerImpl
import com.google.android.material.card.MaterialCardView

class ActionItemBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(null as androidx.databinding.DataBindingComponent?, root, 0), ClickHandler {

    /**
     * Maps 7 views from root into the bindings array, and init reads indexes 0 to 6 from it, so
     * this count must match the layout.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 7, null, null))

    @JvmField
    val titleView: TextView
    @JvmField
    val subtitleView: TextView
    @JvmField
    val chevronView: ImageView
    @JvmField
    val iconView: ImageView
    @JvmField
    val rootLayout: LinearLayout
    @JvmField
    val cardView: MaterialCardView
    @JvmField
    val dividerView: View
    @JvmField
    var item: ActionItem? = null
    @JvmField
    var dirtyFlags: Long = -1

    @JvmField
    val clickListener = ClickListenerImpl(this, 1)

    init {
        titleView = bindings[5] as TextView
        subtitleView = bindings[3] as TextView
        chevronView = bindings[6] as ImageView
        iconView = bindings[2] as ImageView
        rootLayout = bindings[1] as LinearLayout
        titleView.tag = null
        subtitleView.tag = null
        chevronView.tag = null
        iconView.tag = null
        rootLayout.tag = null
        cardView = bindings[0] as MaterialCardView
        cardView.tag = null
        dividerView = bindings[4] as View
        dividerView.tag = null

        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Does nothing when no item is bound or the item has no action. sourceId is not read.
     */
    override fun onClick(view: View, sourceId: Int) {
        val localItem = item
        if (localItem != null) {
            val action = localItem.action
            if (action != null) {
                localItem.onClick.invoke(action)
            }
        }
    }


    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 42 is the id of the item variable, and any other id returns false without changing
        // state.
        if (42 == variableId) {
            setItem(value as ActionItem?)
            return true
        }
        return false
    }

    fun setItem(item: ActionItem?) {
        this.item = item
        // ORs in 0x1, so a pending invalidation bit is kept.
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(42)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x2 alone already passes the 0x3 check in executeBindings,
            // so a dropped 0x1 bit changes nothing.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }

        return false
    }



    public override fun executeBindings() {
        val flags: Long

        synchronized(this) {
            // Taking and clearing the bits under the lock means a change made during binding sets
            // fresh bits and asks for another pass.
            flags = dirtyFlags
            dirtyFlags = 0
        }
        val localItem: ActionItem? = item

        val hasDescription: Boolean
        val hasForwardButton: Boolean
        var descriptionString: String? = null
        var titleString: String? = null
        var bannerStyle: BannerStyle? = null
        var dividerVis = false

		// Example: after setItem on a fresh binding, flags is 0x2 or 0x1 = 0x3. Either bit passes
		// this check, and each pass rebinds every view.
		if (flags and 0x3L != 0L) {
            if (localItem != null) {
                hasForwardButton = localItem.hasActionType
                hasDescription = localItem.hasTitle
                titleString = localItem.title
                descriptionString = localItem.description
                bannerStyle = localItem.styleType
                // The divider shows only when the description is non-empty and the item has a
                // title.
                dividerVis = descriptionString!!.length > 0 && localItem.hasTitle
            } else {
                hasForwardButton = false
                hasDescription = false
            }

		    // With no style, every resource falls back to 0 and is handed to the setters as is. A
		    // background of 0 is skipped explicitly below.
		    val textColour = if (bannerStyle != null) bannerStyle.textColorRes else 0
		    val iconResId = if (bannerStyle != null) bannerStyle.iconRes else 0
            val chevronColourRes = if (bannerStyle != null) bannerStyle.chevronColorRes else 0
		    val iconColour = if (bannerStyle != null) bannerStyle.iconColorRes else 0
		    val backgroundRes = if (bannerStyle != null) bannerStyle.backgroundRes else 0

            TextBindingAdapters.bindText(titleView, descriptionString)
            titleView.setTextColorResource(textColour)
            TextBindingAdapters.bindText(subtitleView, titleString)
            subtitleView.setTextColorResource(textColour)
            subtitleView.setVisible(hasDescription)

            chevronView.setTintColorResource(chevronColourRes)
            chevronView.setVisible(hasForwardButton)

            iconView.setImageResourceIfSet(iconResId)
            iconView.setTintColorResource(iconColour)
            if (backgroundRes != 0) rootLayout.setBackgroundResource(backgroundRes)

            cardView.setOnClickListener(clickListener)
            // setOnClickListener makes the card clickable, so this line must come after it for
            // hasForwardButton to decide whether taps are accepted.
            cardView.isClickable = hasForwardButton

            dividerView.setVisible(dividerVis)
        }
    }


}
