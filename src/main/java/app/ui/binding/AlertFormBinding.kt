/*
 * Binds a form screen to a GstViewModel: option radios, a length-capped text input, a name line,
 * two alert views, a progress bar and a submit button. Each LiveData the view model exposes is
 * registered under a local field number, and a change sets that field's bit through onFieldChange.
 * Bit 0x800 marks a view model swap and bit 0x1000 a full invalidate. executeBindings takes and
 * clears the bits under a lock, reads only the sources whose bits are set, then writes only the
 * affected views. Static text, the input filter and the listeners are applied only on a full
 * invalidate. The submit button's click sets the view model's submitEvent.
 */
package app.ui.binding

import android.text.InputFilter
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.RadioGroupBindingAdapter
import app.adapter.text.TextBindingAdapters
import app.gst.AbnTextListener
import app.gst.OptionCheckedListener
import app.gst.GstViewModel
import callback.ClickHandler as ClickCallback
import callback.ClickListenerImpl
import app.ui2.BindingAdapters.setGroupVisible
import app.ui2.BindingAdapters.setTextResource
import app.ui2.BindingAdapters.setToolbarTitleResource
import app.ui2.BindingAdapters.setVisible
import au.com.valdevan.common.AlertComposeView
import au.com.valdevan.domain.model.alert.Alert
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The view model's LiveData, which the binding reads and observes by type only. */
private typealias MutableLiveData = LiveData<*>

/**
 * The binding array slots passed to the base class fill its shared view fields; slots 13, 9 and 15
 * feed this class's own input, container and progress bar fields.
 */
class AlertFormBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : FormScreenBindingBase(
    null,
    root,
    bindings[10] as TextInputLayout,
    bindings[11] as TextInputEditText,
    bindings[5] as TextView,
    bindings[12] as TextInputLayout,
    bindings[4] as TextView,
    bindings[3] as AlertComposeView,
    bindings[2] as AlertComposeView,
    bindings[0] as CoordinatorLayout,
    bindings[6] as RadioGroup,
    bindings[7] as RadioButton,
    bindings[8] as RadioButton,
    bindings[14] as MaterialButton,
    bindings[1] as MaterialToolbar
), ClickCallback {

    // mapBindings fills a 22-slot array, with the ids in sViewsWithIds placed at slots 16 to 21.
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 22, null, sViewsWithIds))

    val textListener = AbnTextListener(this)
    val checkedListener = OptionCheckedListener(this)
    // Bits 0x1 to 0x400 are local fields 0 to 10, 0x800 is the view model and 0x1000 is a full
    // invalidate. The -1 start value is replaced when init calls invalidateAll.
    var dirtyFlags = -1L
    val input: TextInputEditText = bindings[13] as TextInputEditText
    val progressBar: ProgressBar = bindings[15] as ProgressBar
    val container: LinearLayout = bindings[9] as LinearLayout
    val clickListener: ClickListenerImpl

    init {
        usernameLayout.tag = null
        usernameInput.tag = null
        introText.tag = null
        inputLayout.tag = null
        headingText.tag = null
        bottomAlertView.tag = null
        topAlertView.tag = null
        rootLayout.tag = null
        input.tag = null
        progressBar.tag = null
        container.tag = null
        optionGroup.tag = null
        optionOne.tag = null
        optionTwo.tag = null
        submitButton.tag = null
        toolbar.tag = null
        setRootTag(root)
        clickListener = ClickListenerImpl(this, 1)
        invalidateAll()
    }

    // With no view model the click is ignored. Otherwise Unit is set on submitEvent, leaving the
    // form's own values in place.
    override fun onClick(view: View, id: Int) {
        val vm = viewModel
        if (vm != null) {
            vm.submitEvent.value = Unit
        }
    }

    override fun executeBindings() {
        val mask: Long
        // Clearing the bits inside the lock lets changes that arrive during this pass mark bits
        // for the next one.
        synchronized(this) {
            mask = dirtyFlags
            dirtyFlags = 0L
        }
        val vm = viewModel
        // Only the full-invalidate bit loads real resource ids. Otherwise they stay 0 and are
        // never used, because the block that reads them runs only under the same bit.
        val staticFlags = mask and 0x1000L
        val toolbarTitleRes: Int
        val optionOneTextRes: Int
        val headingTextRes: Int
        val usernameHintRes: Int
        val optionTwoTextRes: Int
        val inputHintRes: Int
        val usernameHelperRes: Int
        val submitTextRes: Int
        val introTextRes: Int
        if (staticFlags != 0L) {
            toolbarTitleRes = R.string.gst_update_title
            optionOneTextRes = R.string.gst_update_option_no
            headingTextRes = R.string.gst_update_heading
            usernameHintRes = R.string.gst_update_abn_hint
            optionTwoTextRes = R.string.gst_update_option_yes
            inputHintRes = R.string.gst_update_name_hint
            usernameHelperRes = R.string.gst_update_abn_helper
            submitTextRes = R.string.gst_update_submit
            introTextRes = R.string.gst_update_intro
        } else {
            toolbarTitleRes = 0
            optionOneTextRes = 0
            headingTextRes = 0
            usernameHintRes = 0
            optionTwoTextRes = 0
            inputHintRes = 0
            usernameHelperRes = 0
            submitTextRes = 0
            introTextRes = 0
        }
        var errorRes: Int? = null
        var topAlertVisible = false
        var formVisible = false
        var loading = false
        var bottomAlertTitle: String? = null
        var topAlertTitle: String? = null
        var topAlertBody: String? = null
        var inputValue: String? = null
        var bottomAlertVisible = false
        var submitEnabled = false
        var bottomAlertBody: String? = null
        var showError: Boolean? = null
        var usernameValue: String? = null
        var checkedId = 0
        var optionsEnabled = false
        // Each mask below is one field bit plus 0x1800. For example, 0x1880 reruns on the
        // submit-enabled LiveData (0x80), a view model swap (0x800) or a full invalidate (0x1000).
        if ((mask and 0x1fffL) != 0L) {
            if ((mask and 0x1801L) != 0L) {
                val selectedOptionData: MutableLiveData? = vm?.abnInputSource
                // Registering under field 0 routes this LiveData's updates to onFieldChange(0,
                // ...). With a null view model, null is passed instead. safeUnbox turns a missing
                // value into 0.
                updateLiveDataRegistration(0, selectedOptionData)
                checkedId = ViewDataBinding.safeUnbox(selectedOptionData?.value as Int?)
            }
            if ((mask and 0x1802L) != 0L) {
                val formVisibleData: MutableLiveData? = vm?.submitLiveData
                updateLiveDataRegistration(1, formVisibleData)
                formVisible = ViewDataBinding.safeUnbox(formVisibleData?.value as Boolean?)
            }
            // The error depends on two sources, fields 2 and 10, so a change to either (0x4 or
            // 0x400) reads both again.
            if ((mask and 0x1c04L) != 0L) {
                val errorMessageData: MutableLiveData?
                val errorVisibleData: MutableLiveData?
                if (vm != null) {
                    errorMessageData = vm.resultLiveData
                    errorVisibleData = vm.gstAlertLiveData
                } else {
                    errorVisibleData = null
                    errorMessageData = null
                }
                updateLiveDataRegistration(2, errorMessageData)
                updateLiveDataRegistration(10, errorVisibleData)
                errorRes = errorMessageData?.value as Int?
                showError = errorVisibleData?.value as Boolean?
            }
            if ((mask and 0x1808L) != 0L) {
                val usernameData: MutableLiveData? = vm?.gstInputSource
                updateLiveDataRegistration(3, usernameData)
                usernameValue = usernameData?.value as String?
            }
            if ((mask and 0x1810L) != 0L) {
                val loadingData: MutableLiveData? = vm?.loadingSource
                updateLiveDataRegistration(4, loadingData)
                loading = ViewDataBinding.safeUnbox(loadingData?.value as Boolean?)
            }
            // errorAlert and infoAlert are plain properties, not registered LiveData. Their titles
            // and bodies refresh only on a view model swap or full invalidate.
            if ((mask and 0x1800L) != 0L) {
                val bottomAlert: Alert?
                val topAlert: Alert?
                if (vm != null) {
                    bottomAlert = vm.errorAlert
                    topAlert = vm.infoAlert
                } else {
                    topAlert = null
                    bottomAlert = null
                }
                if (bottomAlert != null) {
                    bottomAlertTitle = bottomAlert.title
                    bottomAlertBody = bottomAlert.body
                }
                if (topAlert != null) {
                    topAlertTitle = topAlert.title
                    topAlertBody = topAlert.body
                }
            }
            if ((mask and 0x1820L) != 0L) {
                val inputData: MutableLiveData? = vm?.abnNameLiveData
                updateLiveDataRegistration(5, inputData)
                inputValue = inputData?.value as String?
            }
            if ((mask and 0x1840L) != 0L) {
                val bottomAlertVisibleData: MutableLiveData? = vm?.alertLiveData
                updateLiveDataRegistration(6, bottomAlertVisibleData)
                bottomAlertVisible = ViewDataBinding.safeUnbox(bottomAlertVisibleData?.value as Boolean?)
            }
            if ((mask and 0x1880L) != 0L) {
                val submitEnabledData: MutableLiveData? = vm?.enabledLiveData
                updateLiveDataRegistration(7, submitEnabledData)
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledData?.value as Boolean?)
            }
            if ((mask and 0x1900L) != 0L) {
                val topAlertVisibleData: MutableLiveData? = vm?.abnValidLiveData
                updateLiveDataRegistration(8, topAlertVisibleData)
                topAlertVisible = ViewDataBinding.safeUnbox(topAlertVisibleData?.value as Boolean?)
            }
            if ((mask and 0x1a00L) != 0L) {
                val optionsEnabledData: MutableLiveData? = vm?.loadingMerged
                updateLiveDataRegistration(9, optionsEnabledData)
                optionsEnabled = ViewDataBinding.safeUnbox(optionsEnabledData?.value as Boolean?)
            }
        }
        // Hints, helper text, the input filter and all listeners are set up once per full
        // invalidate, not on every data change.
        if (staticFlags != 0L) {
            val layout = usernameLayout
            if (usernameHelperRes != 0) {
                layout.helperText = layout.context.getString(usernameHelperRes)
            }
            if (usernameHintRes != 0) {
                layout.hint = layout.context.getString(usernameHintRes)
            }
            // Make sure the input is limited to 11 characters
            val currentFilters: Array<InputFilter?>? = usernameInput.filters
            // A value of -1 records that no LengthFilter exists in the current filters.
            var lengthIndex = -1
            val lengthFilter = if (currentFilters != null) {
                lengthIndex = currentFilters.indexOfFirst { it is InputFilter.LengthFilter }
                if (lengthIndex < 0) null else currentFilters[lengthIndex] as InputFilter.LengthFilter
            } else {
                null
            }
            // Existing filters are kept. For example, [AllCaps] becomes [AllCaps,
            // LengthFilter(11)]; a LengthFilter(20) at index 0 is replaced there; a
            // LengthFilter(11) is left alone; and null filters become a single LengthFilter(11).
            val filters: Array<InputFilter?> = when {
                currentFilters != null && lengthIndex < 0 -> currentFilters + InputFilter.LengthFilter(11)
                currentFilters != null -> {
                    if ((lengthFilter?.max ?: 0) != 11) {
                        currentFilters[lengthIndex] = InputFilter.LengthFilter(11)
                    }
                    currentFilters
                }
                else -> arrayOf<InputFilter?>(InputFilter.LengthFilter(11))
            }
            usernameInput.filters = filters
            // The text listener is created with this binding and attached once, so edits go
            // through it rather than through onFieldChange.
            TextBindingAdapters.setTextChangedListener(usernameInput, textListener)
            setTextResource(introText, introTextRes)
            inputLayout.setHint(inputHintRes)
            setTextResource(headingText, headingTextRes)
            val group = optionGroup
            val listener = checkedListener
            if (listener == null) {
                group.setOnCheckedChangeListener(null)
            } else {
                // The checked listener goes through the RadioGroup binding adapter, not directly
                // through setOnCheckedChangeListener.
                RadioGroupBindingAdapter.setListeners(group, null, listener)
            }
            setTextResource(optionOne, optionOneTextRes)
            setTextResource(optionTwo, optionTwoTextRes)
            submitButton.setOnClickListener(clickListener)
            setTextResource(submitButton, submitTextRes)
            setToolbarTitleResource(toolbar, toolbarTitleRes)
        }
        // A single visibility flag shows or hides the username layout, name layout, container and
        // submit button together.
        if ((mask and 0x1802L) != 0L) {
            setGroupVisible(usernameLayout, formVisible)
            setGroupVisible(inputLayout, formVisible)
            setGroupVisible(container, formVisible)
            setVisible(submitButton, formVisible)
        }
        if ((mask and 0x1c04L) != 0L) {
            val layout = usernameLayout
            // The error appears only when showError is true and errorRes is non-null. In any other
            // case it is cleared, so a false or missing flag removes a shown error.
            layout.error = if (showError == true && errorRes != null) {
                layout.resources.getString(errorRes)
            } else {
                null
            }
        }
        if ((mask and 0x1808L) != 0L) {
            TextBindingAdapters.setText(usernameInput, usernameValue)
        }
        // The alert texts are always set, including to null when the view model or an alert is
        // missing.
        if ((mask and 0x1800L) != 0L) {
            bottomAlertView.body = bottomAlertBody
            bottomAlertView.title = bottomAlertTitle
            topAlertView.body = topAlertBody
            topAlertView.title = topAlertTitle
        }
        if ((mask and 0x1840L) != 0L) {
            setGroupVisible(bottomAlertView, bottomAlertVisible)
        }
        if ((mask and 0x1900L) != 0L) {
            setGroupVisible(topAlertView, topAlertVisible)
        }
        if ((mask and 0x1820L) != 0L) {
            TextBindingAdapters.setTextOrGone(input, inputValue)
        }
        if ((mask and 0x1810L) != 0L) {
            setVisible(progressBar, loading)
        }
        if ((mask and 0x1801L) != 0L) {
            val group = optionGroup
            // check is called only when the wanted id differs from the group's current one. This
            // keeps a redraw from rechecking a button the user already picked.
            if (checkedId != group.checkedRadioButtonId) {
                group.check(checkedId)
            }
        }
        // The same loadingMerged value enables or disables both radio options.
        if ((mask and 0x1a00L) != 0L) {
            optionOne.isEnabled = optionsEnabled
            optionTwo.isEnabled = optionsEnabled
        }
        if ((mask and 0x1880L) != 0L) {
            submitButton.isEnabled = submitEnabled
        }
    }

    // Returns true while any bit is set, including a view model change or a field update not yet
    // bound.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x1000 replaces any pending bits without losing them, since every block in
            // executeBindings also runs under 0x1000.
            dirtyFlags = 4096L
        }
        requestRebind()
    }

    /**
     * Maps local field N to bit 1 shl N, e.g. field 10 to 0x400. Only fieldId 0 marks a field
     * dirty; other ids and unknown fields return false. The cast throws if value is not an MutableLiveData.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // Returning true for a change tells the base class to schedule a rebind; this method sets
        // only the bit.
        return when (localFieldId) {
            0 -> {
                value as MutableLiveData?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                    true
                } else {
                    false
                }
            }
            1 -> {
                value as MutableLiveData?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
                    true
                } else {
                    false
                }
            }
            2 -> {
                value as MutableLiveData?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
                    true
                } else {
                    false
                }
            }
            3 -> {
                value as MutableLiveData?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
                    true
                } else {
                    false
                }
            }
            4 -> {
                value as MutableLiveData?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
                    true
                } else {
                    false
                }
            }
            5 -> {
                value as MutableLiveData?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
                    true
                } else {
                    false
                }
            }
            6 -> {
                value as MutableLiveData?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
                    true
                } else {
                    false
                }
            }
            7 -> {
                value as MutableLiveData?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
                    true
                } else {
                    false
                }
            }
            8 -> {
                value as MutableLiveData?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
                    true
                } else {
                    false
                }
            }
            9 -> {
                value as MutableLiveData?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
                    true
                } else {
                    false
                }
            }
            10 -> {
                value as MutableLiveData?
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x400L }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    // Only variable id 61 is handled; it goes through setViewModel, so the dirty bit and
    // notification are applied the same way.
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (61 == variableId) {
            setViewModel(value as GstViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    // Sets only the 0x800 bit. Every LiveData block includes that bit, so the next pass swaps all
    // registrations to the new view model's sources.
    override fun setViewModel(viewModel: GstViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.app_bar, 16)
            put(R.id.collapsingToolbar, 17)
            put(R.id.nestedScrollView, 18)
            put(R.id.constraintLayout, 19)
            put(R.id.alert_description, 20)
            put(R.id.bottom_action_bar, 21)
        }
    }
}
