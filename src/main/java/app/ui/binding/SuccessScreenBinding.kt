/*
 * Binds a success screen's icon, texts and two buttons to a SuccessScreenData, and shows or hides
 * its root ScrollView from a nullable Boolean. The two setters record which input changed as a bit
 * in dirtyFlags and request a rebind. executeBindings then reads and clears those bits and
 * refreshes only the matching views. Two click listeners are built once in init with this binding
 * and the numbers 1 and 2, which are the values onClick switches on. onClick looks up the current
 * data's handlers at tap time.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.adapter.text.TextBindingAdapters
import callback.ClickListenerImpl as CallbackClickListener
import callback.ClickHandler as ClickCallback
import app.ui2.ViewStateHelper
import app.ui2.setGroupVisible
import app.ui2.setVisible
import au.com.valdevan.features.common.SuccessScreenData
import com.google.android.material.button.MaterialButton

/**
 * Has no binding component and no observable fields. The seven views are read from the mapped
 * array by slot, with slot 0 as the root ScrollView.
 */
class SuccessScreenBinding private constructor(root: View, bindings: Array<Any?>) : ViewDataBinding(null as androidx.databinding.DataBindingComponent?, root, 0), ClickCallback {
    @JvmField
    var data : SuccessScreenData? = null
    @JvmField
    var showCloseButton : Boolean? = null
    @JvmField
    val primaryButton : MaterialButton = bindings[6] as MaterialButton
    @JvmField
    val titleView : TextView = bindings[4] as TextView
    @JvmField
    val subtitleView : TextView = bindings[3] as TextView
    @JvmField
    val secondaryButton : MaterialButton = bindings[5] as MaterialButton
    @JvmField
    val iconView : ImageView = bindings[1] as ImageView
    @JvmField
    val titleView2 : TextView = bindings[2] as TextView
    /**
     * Bits: 0x1 is data, 0x2 is showCloseButton and 0x4 is the full refresh. The -1 start value is
     * replaced by 0x4 when init calls invalidateAll.
     */
    @JvmField
    var dirtyFlags : Long = -1L
    @JvmField
    val iconWrapper : ScrollView
    @JvmField
    val secondaryButtonCallback : CallbackClickListener
    @JvmField
    val primaryButtonCallback : CallbackClickListener

    /**
     * Maps seven tagged views with no includes and no id lookups. The array's slot order must
     * match the casts in the property initializers.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 7, null, null))

    /**
     * Clears the binding tags that mapBindings used to find the views, then marks the root as
     * bound.
     */
    init {
        this.primaryButton.tag = null
        this.titleView.tag = null
        this.subtitleView.tag = null
        this.secondaryButton.tag = null
        this.iconView.tag = null
        this.iconWrapper = bindings[0] as ScrollView
        this.iconWrapper.tag = null
        this.titleView2.tag = null
        setRootTag(root)
        // listeners
        secondaryButtonCallback = CallbackClickListener(this, 1)
        primaryButtonCallback = CallbackClickListener(this, 2)
        // Requests the first full bind. This is the only path that sets 0x4, so the click
        // listeners are attached there.
        invalidateAll()
    }

    /**
     * data is read at tap time, so a tap uses whatever SuccessScreenData was last set. With null
     * data or a null handler, the tap does nothing.
     */
    override fun onClick(view: View, row: Int) : Unit {
        when(row) {
            1 -> {
                val data : SuccessScreenData? = this.data
                if (data != null) {
                    val onSecondaryButtonClick = data.onSecondaryButtonClick
                    onSecondaryButtonClick?.invoke()
                }
            }
            2 -> {
                val data : SuccessScreenData? = this.data
                if (data != null) {
                    val onPrimaryButtonClick = data.onPrimaryButtonClick
                    onPrimaryButtonClick?.invoke()
                }
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags : Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val data : SuccessScreenData? = this.data
        val showCloseButton : Boolean? = this.showCloseButton
        var hasMessage : Boolean? = null
        var primaryButtonTitle : String? = null
        var message : String? = null
        var bodyTitle : String? = null
        var bodyMessage : String? = null
        var iconCode : String? = null
        var secondaryButtonTitle : String? = null
        var bodyMessageVisible : Boolean = false
        var messageVisible : Boolean = false
        var bodyTitleVisible : Boolean = false
        var secondaryButtonVisible : Boolean = false
        var primaryButtonVisible : Boolean = false
        // Runs on a data change or a full refresh. When data is null, all texts stay null and
        // every visibility flag stays false, so every text view and both buttons are hidden.
        if ((dirtyFlags and 0x5L) != 0L) {
            var hasBodyTitle : Boolean? = null
            var hasBodyMessage : Boolean? = null
            if (data != null) {
                hasMessage = data.hasMessage
                primaryButtonTitle = data.primaryButtonTitle
                message = data.message
                bodyTitle = data.bodyTitle
                bodyMessage = data.bodyMessage
                hasBodyTitle = data.hasBodyTitle
                iconCode = data.iconCode
                secondaryButtonTitle = data.secondaryButtonTitle
                hasBodyMessage = data.hasBodyMessage
            }
            messageVisible = ViewDataBinding.safeUnbox(hasMessage)
            // A button is shown only when its title is non-null. An empty string still counts as
            // present.
            primaryButtonVisible = primaryButtonTitle != null
            bodyTitleVisible = ViewDataBinding.safeUnbox(hasBodyTitle)
            secondaryButtonVisible = secondaryButtonTitle != null
            bodyMessageVisible = ViewDataBinding.safeUnbox(hasBodyMessage)
        }
        // safeUnbox turns a null showCloseButton into false. The false default is only used when
        // neither 0x2 nor 0x4 is set, and then the block that reads it doesn't run.
        val showCloseButtonVisible : Boolean = if ((dirtyFlags and 0x6L) != 0L) ViewDataBinding.safeUnbox(showCloseButton) else false
        if ((dirtyFlags and 0x4L) != 0L) {
            // Attached only on a full refresh. Later setData calls keep the same listeners, which
            // read the new data on each tap.
            primaryButton.setOnClickListener(primaryButtonCallback)
            secondaryButton.setOnClickListener(secondaryButtonCallback)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            TextBindingAdapters.setText(primaryButton, primaryButtonTitle)
            primaryButton.setVisible(primaryButtonVisible)
            // titleView shows bodyMessage and subtitleView shows bodyTitle, each gated by its own
            // has... flag rather than by whether the text is null.
            TextBindingAdapters.setText(titleView, bodyMessage)
            titleView.setVisible(bodyMessageVisible)
            TextBindingAdapters.setText(subtitleView, bodyTitle)
            subtitleView.setVisible(bodyTitleVisible)
            TextBindingAdapters.setText(secondaryButton, secondaryButtonTitle)
            secondaryButton.setVisible(secondaryButtonVisible)
            // Only swap the icon when the code resolves to a drawable.
            val iconResId : Int = ViewStateHelper.iconResIdForName(iconCode)
            // When the lookup returns 0, the icon set by an earlier bind or by the layout stays on
            // screen.
            if (iconResId != 0) {
                iconView.setImageResource(iconResId)
            }
            TextBindingAdapters.setText(titleView2, message)
            titleView2.setVisible(messageVisible)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            // The whole root ScrollView's visibility follows showCloseButton, so the screen stays
            // hidden until that value is true.
            iconWrapper.setGroupVisible(showCloseButtonVisible)
        }
    }
    public override fun hasPendingBindings() : Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    /**
     * Sets only 0x4, which every block in executeBindings matches (0x5, 0x6 and 0x4), so a single
     * pass refreshes everything.
     */
    public override fun invalidateAll() : Unit {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }
    /**
     * No LiveData or observable is registered, so no field change ever marks this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) : Boolean { return false }
    /**
     * Only ids 17 (data) and 63 (showCloseButton) are accepted. Any other id returns false, and a
     * wrongly typed value throws on its cast.
     */
    public override fun setVariable(variableId: Int, variable: Any? ) : Boolean  {
        var variableSet = true
        if (17 == variableId) {
            setData(variable as SuccessScreenData?)
        }
        else if (63 == variableId) {
            setShowCloseButton(variable as Boolean?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    /**
     * Sets 0x1. The next pass re-reads all texts, visibilities and the icon, but not the root
     * visibility or the listeners.
     */
    fun setData(Data: SuccessScreenData? ) {
        this.data = Data
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }
    /**
     * The screens that include this body call its root's switch (showCloseButton, variable 63)
     * visible: the body shows only once it is set to true.
     */
    var visible: Boolean?
        get() = showCloseButton
        set(value) = setShowCloseButton(value)
    /**
     * Sets 0x2. The next pass updates only the root ScrollView's visibility.
     */
    fun setShowCloseButton(ShowCloseButton: Boolean? ) {
        this.showCloseButton = ShowCloseButton
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(63)
        super.requestRebind()
    }
}
