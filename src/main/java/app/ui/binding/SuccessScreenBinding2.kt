/*
 * Binds a claim submission result layout to a ClaimingViewModel: an icon, a title, a subtitle and
 * an extended action button. submitCommand and status are observed in slots 0 and 1, and
 * setViewModel and invalidateAll set bits 4 and 8. executeBindings takes the bits under the lock
 * and refreshes only the matching views. The button's click goes to onClick, which runs the
 * primary-button callback carried in the current status data.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.adapter.text.TextBindingAdapters
import app.claim.ClaimingViewModel
import app.ui2.BindingAdapters
import app.ui2.ViewStateHelper
import au.com.valdevan.R
import au.com.valdevan.features.common.SuccessScreenData
import callback.ClickHandler
import callback.ClickListenerImpl as ClickListener
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * The superclass is given 2 observable slots, matching the two registrations in executeBindings.
 */
class SuccessScreenBinding2 private constructor(
    view: View,
    bindings: Array<Any?>
) :
    ViewDataBinding(null as androidx.databinding.DataBindingComponent?, view, 2), ClickHandler {

    var mViewModel: ClaimingViewModel? = null
    val imageView: ImageView = bindings[1] as ImageView
    val subtitleView: TextView = bindings[3] as TextView
    val titleView: TextView = bindings[2] as TextView
    val actionButton: ExtendedFloatingActionButton = bindings[4] as ExtendedFloatingActionButton
    /**
     * Bits: 1 is submitCommand, 2 status, 4 the view model and 8 a full rebind. init replaces the
     * starting -1 through invalidateAll.
     */
    var mDirtyFlags: Long = -1
    val clickCallback: ClickListener

    /**
     * Maps five views without an id map.
     */
    constructor(view: View) : this(
        view,
        ViewDataBinding.mapBindings(null, view, 5, null, null)
    )

    init {
        imageView.tag = null
        titleView.tag = null
        subtitleView.tag = null
        actionButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(view)
        clickCallback = ClickListener(this, 1)
        // Sets bit 8, which is part of masks 13 and 14, so the first pass fills every view and
        // attaches the click listener.
        invalidateAll()
    }

    /**
     * Does nothing when the view model, the status field, its data or the callback is missing; the
     * view and id are ignored.
     */
    override fun onClick(view: View?, i: Int) {
        val viewModel = mViewModel
        if (viewModel != null) {
            val field = viewModel.status
            if (field != null) {
                val onPrimaryButtonClick = (field.get() as SuccessScreenData?)?.onPrimaryButtonClick
                if (onPrimaryButtonClick != null) {
                    onPrimaryButtonClick.invoke()
                }
            }
        }
    }

    override fun executeBindings() {
        var j: Long
        synchronized(this) {
            j = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var z = false
        var z2 = false
        var buttonVisible = false
        var hasBodyMessage: Boolean? = null
        var iconCode: String? = null
        var message: String? = null
        var bodyMessage: String? = null
        var primaryButtonTitle: String? = null
        // 13 = 8 + 4 + 1 reads submitCommand and 14 = 8 + 4 + 2 reads status, so a new view model
        // or a full rebind refreshes both.
        if ((j and 15L) != 0L) {
            if ((j and 13L) != 0L) {
                val submitCommand = viewModel?.submitCommand
                updateRegistration(0, submitCommand)
                buttonVisible = if (submitCommand != null) {
                    submitCommand.get()
                } else {
                    false
                }
            }
            if ((j and 14L) != 0L) {
                val statusField = viewModel?.status
                updateRegistration(1, statusField)
                val imageData = if (statusField != null) statusField.get() as SuccessScreenData? else null
                var hasMessage: Boolean? = null
                // With no status data every string stays null and both flags unbox to false. Both
                // texts then get null and both views are hidden.
                if (imageData != null) {
                    bodyMessage = imageData.bodyMessage
                    hasBodyMessage = imageData.hasBodyMessage
                    iconCode = imageData.iconCode
                    hasMessage = imageData.hasMessage
                    message = imageData.message
                    primaryButtonTitle = imageData.primaryButtonTitle
                }
                z2 = ViewDataBinding.safeUnbox(hasBodyMessage)
                z = ViewDataBinding.safeUnbox(hasMessage)
            }
        }
        if ((14L and j) != 0L) {
            val i = ViewStateHelper.iconResIdForName(iconCode)
            // A result of 0 leaves the previous image in place.
            if (i != 0) {
                imageView.setImageResource(i)
            }
            // The title shows bodyMessage and the subtitle shows message, each gated by its own
            // flag from the same status data.
            TextBindingAdapters.setTextValue(titleView, bodyMessage)
            BindingAdapters.setVisible(titleView, z2)
            TextBindingAdapters.setTextValue(subtitleView, message)
            BindingAdapters.setVisible(subtitleView, z)
            TextBindingAdapters.setTextValue(actionButton, primaryButtonTitle)
        }
        if ((8L and j) != 0L) {
            // Only a full rebind attaches the listener.
            actionButton.setOnClickListener(clickCallback)
        }
        if ((13L and j) != 0L) {
            // Button visibility follows submitCommand alone, whatever the status holds.
            BindingAdapters.setVisible(actionButton, buttonVisible)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces pending bits with 8 alone, which selects every block.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Only id 61 is accepted; any other id returns false and changes nothing.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (61 != i) {
            return false
        }
        setViewModel(obj as ClaimingViewModel?)
        return true
    }

    /**
     * Slot 0 is submitCommand (bit 1) and slot 1 is statusField (bit 2), matching the indexes
     * passed to updateRegistration() in c(). Any other slot, or an i2 other than 0, returns false.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        if (i == 0) {
            val observableBoolean = obj as ObservableBoolean?
            if (i2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1L
                }
                return true
            }
        } else if (i == 1) {
            val observableField = obj as ObservableField<*>?
            if (i2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 4 is in both masks, so a new view model re-reads and re-registers submitCommand and
     * status. The click listener is not re-attached.
     */
    fun setViewModel(claimingViewModel: ClaimingViewModel?) {
        mViewModel = claimingViewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Inflates fragment_claim_submission through DataBindingUtil, attaching it to root when
         * attachToRoot is true; the result is typed by this method's return type.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): SuccessScreenBinding2 =
            DataBindingUtil.inflate(inflater, R.layout.fragment_claim_submission, root, attachToRoot)
    }
}
