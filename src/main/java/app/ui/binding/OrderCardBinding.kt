/*
 * Binds a card-replacement order screen to three view models, using a 16-bit dirty mask to decide
 * which views to refresh. Setters and observed-field callbacks only set bits and request a rebind.
 * executeBindings then clears the mask and reads just the fields whose bits are set,
 * re-registering each observable under a fixed slot number. After that it pushes the values into
 * radio buttons, alert, address text, member-switch section and submit button. Clicks come back
 * through numbered callbacks into onClick, which forwards reason choices, the postal address
 * action and order submission to the view models.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import app.adapter.text.TextBindingAdapters
import app.model.card.AccountSwitcherItem2
import app.support.bindAlert
import app.ui2.setGroupVisible
import app.ui2.setTextResource
import app.ui2.setVisible

import accountswitcher.AccountSwitcherViewModel
import accountswitcher.AddressChangedOrderViewModel

import callback.ClickListenerImpl as ClickCallback
import callback.ClickHandler

import au.com.valdevan.common.AlertComposeView
import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardViewModel
import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardViewModel.ReplacementReason
import au.com.valdevan.features.card.ui.orderCardV1.PostOrderCardCoroutine
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.progressindicator.LinearProgressIndicator

import kotlinx.coroutines.launch

/**
 * The constructor slots bindings[0..20] into the base class in a fixed order, and the radio
 * buttons are taken from slots 7 to 10 in init. Slot 16 is the nested binding of the layout
 * included inside slot 4.
 */
class OrderCardBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : AlertCardScreenBinding(
    null,
    root,
    bindings[17] as AppBarLayout?,
    bindings[13] as MaterialButton?,
    bindings[18] as CollapsingToolbarLayout?,
    bindings[5] as MaterialDivider?,
    bindings[2] as AlertComposeView?,
    bindings[0] as CoordinatorLayout?,
    bindings[4] as FrameLayout?,
    bindings[14] as TextView?,
    bindings[11] as TextView?,
    bindings[3] as TextView?,
    bindings[1] as LinearProgressIndicator?,
    bindings[6] as TextView?,
    bindings[20] as NestedScrollView?,
    bindings[15] as MaterialButton?,
    bindings[16] as CardHeaderBinding?,
    bindings[12] as TextView?,
    bindings[19] as MaterialToolbar?
), ClickHandler {

    /**
     * mapBindings fills 25 slots: tagged views, the include listed in sIncludes, and the id-mapped
     * views in sViewsWithIds at slots 17 to 24.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 25, sIncludes, sViewsWithIds))

    // Bits 0-11: observed fields, 12-14: variables, 15: full rebind
    private var mDirtyFlags: Long = -1L

    /**
     * The four reason buttons are checked from LiveData, not by the user's tap alone. They are
     * disabled while loading.
     */
    val radioNotWorking: RadioButton
    val radioDamaged: RadioButton
    val radioLost: RadioButton
    val radioNotReceived: RadioButton
    /**
     * Each callback carries the number that onClick receives: 1 damaged, 2 lost, 3 not received, 4
     * not working, 5 postal address, 6 submit.
     */
    val postalAddressCallback: ClickCallback
    val submitCallback: ClickCallback
    val lostCallback: ClickCallback
    val damagedCallback: ClickCallback
    val notReceivedCallback: ClickCallback
    val notWorkingCallback: ClickCallback

    /**
     * Clearing each view's tag removes the markers mapBindings used to find it. The callbacks must
     * exist before invalidateAll, because the first full rebind attaches them as click listeners.
     */
    init {
        primaryButton.tag = null
        divider.tag = null
        alertView.tag = null
        rootLayout.tag = null
        radioNotWorking = bindings[10] as RadioButton
        radioNotWorking.tag = null
        radioDamaged = bindings[7] as RadioButton
        radioDamaged.tag = null
        radioLost = bindings[8] as RadioButton
        radioLost.tag = null
        radioNotReceived = bindings[9] as RadioButton
        radioNotReceived.tag = null
        memberSwitchContainer.tag = null
        submitNotice.tag = null
        addressTitle.tag = null
        memberSwitchTitle.tag = null
        progressIndicator.tag = null
        reasonTitle.tag = null
        submitButton.tag = null
        // Registers the included binding as a child, so its rebinds, lifecycle owner and
        // invalidation follow this binding.
        setContainedBinding(swapView)
        postalAddressText.tag = null
        // Ties this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root)
        postalAddressCallback = ClickCallback(this, 5)
        submitCallback = ClickCallback(this, 6)
        lostCallback = ClickCallback(this, 2)
        damagedCallback = ClickCallback(this, 1)
        notReceivedCallback = ClickCallback(this, 3)
        notWorkingCallback = ClickCallback(this, 4)
        // Leaves only the full-rebind bit set, so the first executeBindings applies static texts,
        // listeners and every observed value.
        invalidateAll()
    }

    /**
     * Each branch does nothing when its view model has not been set yet, so clicks before
     * setVariable are dropped.
     */
    public override fun onClick(view: View?, i: Int) {
        when (i) {
            // Cases 1 to 4 only record the chosen reason. The radio buttons are then re-checked
            // when the matching LiveData flag changes and marks bits 0, 1, 9 or 10.
            1 -> {
                val orderNewCardViewModel = this.orderCard
                if (orderNewCardViewModel != null) {
                    orderNewCardViewModel.selectedReason.select(ReplacementReason.DAMAGED)
                }
            }
            2 -> {
                val orderNewCardViewModel = this.orderCard
                if (orderNewCardViewModel != null) {
                    orderNewCardViewModel.selectedReason.select(ReplacementReason.LOST)
                }
            }
            3 -> {
                val orderNewCardViewModel2 = this.orderCard
                if (orderNewCardViewModel2 != null) {
                    orderNewCardViewModel2.selectedReason.select(ReplacementReason.NOT_RECEIVED)
                }
            }
            4 -> {
                val orderNewCardViewModel3 = this.orderCard
                if (orderNewCardViewModel3 != null) {
                    orderNewCardViewModel3.selectedReason.select(ReplacementReason.NOT_WORKING)
                }
            }
            // The contact field is set before publish(null), so whatever reacts to the publish
            // already sees POSTAL_ADDRESS as the selected field.
            5 -> {
                val addressChangedOrderViewModel = this.orderDetails
                if (addressChangedOrderViewModel != null) {
                    addressChangedOrderViewModel.selectedContactField.set(Mode.POSTAL_ADDRESS)
                    addressChangedOrderViewModel.addressViewModel.publish(null)
                }
            }
            // Submission needs orderCard, cardSummary, the userContactData field and its current
            // value. If any of these is null the click is ignored.
            6 -> {
                val addressChangedOrderViewModel2 = this.orderDetails
                val cardSummaryViewModel = this.cardSummary
                val orderNewCardViewModel4 = this.orderCard
                if (orderNewCardViewModel4 != null && cardSummaryViewModel != null) {
                    val observableField = cardSummaryViewModel.userContactData
                    if (observableField != null) {
                        val userContactData = observableField.get()
                        if (userContactData != null) {
                            val contactId = userContactData.contactId
                            val editMemberDetailsViewModel = addressChangedOrderViewModel2!!
                            // The coroutine runs in the order view model's scope, so its lifetime
                            // follows that view model rather than this view.
                            orderNewCardViewModel4.viewModelScope.launch(
                                block = PostOrderCardCoroutine(orderNewCardViewModel4, editMemberDetailsViewModel, contactId)
                            )
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The masks pair a field bit with the bit of the variable that owns it and the full-rebind bit
     * 0x8000. For example, 0xc040 is full rebind | orderCard (0x4000) | isLoading (0x40). Values
     * that are not read stay false or null. They are only applied under the same mask that read
     * them.
     */
    public override fun executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives during the pass
        // sets a fresh bit and triggers another rebind instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val cardSummaryViewModel = this.cardSummary
        val addressChangedOrderViewModel = this.orderDetails
        val orderCardViewModel = this.orderCard
        // Display values and title resources depend on no variable. They are computed and applied
        // only when the full-rebind bit is set.
        val initialFlag = dirtyFlags and 0x8000L
        val lostDisplayValue: String?
        val notWorkingDisplayValue: String?
        val damagedDisplayValue: String?
        val notReceivedDisplayValue: String?
        val memberSwitchTitleRes: Int
        val submitNoticeRes: Int
        val reasonTitleRes: Int
        val addressTitleRes: Int
        // The fixed numbers below are passed unchanged to setTextResource for the four title and
        // notice views.
        if (initialFlag != 0L) {
            lostDisplayValue = ReplacementReason.LOST.displayValue
            notWorkingDisplayValue = ReplacementReason.NOT_WORKING.displayValue
            damagedDisplayValue = ReplacementReason.DAMAGED.displayValue
            notReceivedDisplayValue = ReplacementReason.NOT_RECEIVED.displayValue
            addressTitleRes = 2132017909
            reasonTitleRes = 2132017912
            memberSwitchTitleRes = 2132017907
            submitNoticeRes = 2132017908
        } else {
            reasonTitleRes = 0
            lostDisplayValue = null
            notWorkingDisplayValue = null
            damagedDisplayValue = null
            notReceivedDisplayValue = null
            addressTitleRes = 0
            memberSwitchTitleRes = 0
            submitNoticeRes = 0
        }
        var hasMultipleMembers = false
        var accountSwitcherItem: AccountSwitcherItem2? = null
        // 0x9808 is the union of the account switcher mask 0x9008 and the member-count mask
        // 0x9800. A new cardSummary (0x1000) therefore re-reads both fields.
        if ((dirtyFlags and 0x9808L) != 0L) {
            if ((dirtyFlags and 0x9008L) != 0L) {
                val accountSwitcherField = cardSummaryViewModel?.accountSwitcher
                // Re-registering under slot 3 moves the listener to the current view model's
                // field. Later changes then arrive in onFieldChange as index 3 and set bit 0x8.
                updateRegistration(3, accountSwitcherField)
                val accountSwitcherState = accountSwitcherField?.get()
                accountSwitcherItem = accountSwitcherState?.item
            }
            if ((dirtyFlags and 0x9800L) != 0L) {
                val hasMultipleMembersField = cardSummaryViewModel?.hasMultipleMembers
                updateRegistration(11, hasMultipleMembersField)
                // safeUnbox turns a missing field or null value into false, so the member-switch
                // views are hidden when there is no data.
                hasMultipleMembers = ViewDataBinding.safeUnbox(hasMultipleMembersField?.get())
            }
        }
        var alertState: Alert? = null
        var showAlert = false
        var postalAddress: String? = null
        // orderDetails fields use slots 2, 5 and 7. A new orderDetails (0x2000) re-reads all
        // three.
        if ((dirtyFlags and 0xa0a4L) != 0L) {
            if ((dirtyFlags and 0xa004L) != 0L) {
                val postalAddressField = addressChangedOrderViewModel?.postalAddress
                updateRegistration(2, postalAddressField)
                postalAddress = postalAddressField?.get()
            }
            if ((dirtyFlags and 0xa020L) != 0L) {
                val alertData = addressChangedOrderViewModel?.alert
                // LiveData registrations only deliver updates once a lifecycle owner is set. That
                // is why setLifecycleOwner forwards to the included binding too.
                updateLiveDataRegistration(5, alertData)
                alertState = alertData?.value
            }
            if ((dirtyFlags and 0xa080L) != 0L) {
                val showAlertData = addressChangedOrderViewModel?.showAlert
                updateLiveDataRegistration(7, showAlertData)
                showAlert = ViewDataBinding.safeUnbox(showAlertData?.value)
            }
        }
        var isNotWorking = false
        var isLoading = false
        var notLoading = false
        var isSubmitEnabled = false
        var isDamaged = false
        var isLost = false
        var isNotReceived = false
        // 0xc743 covers the six orderCard LiveData slots 0, 1, 6, 8, 9 and 10. Example: a loading
        // change sets only 0x40, so only the loading branch runs and the reason buttons are left
        // alone.
        if ((dirtyFlags and 0xc743L) != 0L) {
            if ((dirtyFlags and 0xc001L) != 0L) {
                val notReceivedData = orderCardViewModel?.isNotReceived
                updateLiveDataRegistration(0, notReceivedData)
                isNotReceived = ViewDataBinding.safeUnbox(notReceivedData?.value)
            }
            if ((dirtyFlags and 0xc002L) != 0L) {
                val lostData = orderCardViewModel?.isLost
                updateLiveDataRegistration(1, lostData)
                isLost = ViewDataBinding.safeUnbox(lostData?.value)
            }
            if ((dirtyFlags and 0xc040L) != 0L) {
                val loadingData = orderCardViewModel?.isLoading
                updateLiveDataRegistration(6, loadingData)
                isLoading = ViewDataBinding.safeUnbox(loadingData?.value)
                // notLoading is derived here, so it only changes when the loading bit or one of
                // its owners is dirty.
                notLoading = !isLoading
            }
            if ((dirtyFlags and 0xc100L) != 0L) {
                val submitEnabledData = orderCardViewModel?.isSubmitEnabled
                updateLiveDataRegistration(8, submitEnabledData)
                isSubmitEnabled = ViewDataBinding.safeUnbox(submitEnabledData?.value)
            }
            if ((dirtyFlags and 0xc200L) != 0L) {
                val damagedData = orderCardViewModel?.isDamaged
                updateLiveDataRegistration(9, damagedData)
                isDamaged = ViewDataBinding.safeUnbox(damagedData?.value)
            }
            if ((dirtyFlags and 0xc400L) != 0L) {
                val notWorkingData = orderCardViewModel?.isNotWorking
                updateLiveDataRegistration(10, notWorkingData)
                isNotWorking = ViewDataBinding.safeUnbox(notWorkingData?.value)
            }
        }
        // The address button listener is re-attached with every loading refresh. Clickability and
        // the radio buttons follow notLoading, so input is blocked while the indicator shows.
        if ((dirtyFlags and 0xc040L) != 0L) {
            val editAddressButton: View = this.primaryButton
            editAddressButton.setOnClickListener(this.postalAddressCallback)
            editAddressButton.isClickable = notLoading
            this.radioNotWorking.isEnabled = notLoading
            this.radioDamaged.isEnabled = notLoading
            this.radioLost.isEnabled = notLoading
            this.radioNotReceived.isEnabled = notLoading
            setVisible(this.progressIndicator, isLoading)
        }
        // The divider, container and title share one flag and always show or hide together.
        if ((dirtyFlags and 0x9800L) != 0L) {
            setVisible(this.divider, hasMultipleMembers)
            setGroupVisible(this.memberSwitchContainer, hasMultipleMembers)
            setVisible(this.memberSwitchTitle, hasMultipleMembers)
        }
        // The alert content and its visibility come from separate LiveData, slots 5 and 7. Each
        // can refresh without the other.
        if ((dirtyFlags and 0xa020L) != 0L) {
            bindAlert(this.alertView, alertState)
        }
        if ((dirtyFlags and 0xa080L) != 0L) {
            setGroupVisible(this.alertView, showAlert)
        }
        if ((dirtyFlags and 0xc400L) != 0L) {
            val button: CompoundButton = this.radioNotWorking
            // The button is written only when it disagrees with the view model, so a rebind leaves
            // an already matching state untouched.
            if (button.isChecked != isNotWorking) {
                button.isChecked = isNotWorking
            }
        }
        // The click listeners and texts set here stay in place until the next full rebind, because
        // no other bit reaches this block.
        if (initialFlag != 0L) {
            this.radioNotWorking.setOnClickListener(this.notWorkingCallback)
            TextBindingAdapters.setText(this.radioNotWorking, notWorkingDisplayValue)
            this.radioDamaged.setOnClickListener(this.damagedCallback)
            TextBindingAdapters.setText(this.radioDamaged, damagedDisplayValue)
            this.radioLost.setOnClickListener(this.lostCallback)
            TextBindingAdapters.setText(this.radioLost, lostDisplayValue)
            this.radioNotReceived.setOnClickListener(this.notReceivedCallback)
            TextBindingAdapters.setText(this.radioNotReceived, notReceivedDisplayValue)
            setTextResource(this.submitNotice, submitNoticeRes)
            setTextResource(this.addressTitle, addressTitleRes)
            setTextResource(this.memberSwitchTitle, memberSwitchTitleRes)
            setTextResource(this.reasonTitle, reasonTitleRes)
            this.submitButton.setOnClickListener(this.submitCallback)
        }
        // The damaged, lost and not-received buttons follow the same compare-then-set rule as not
        // working, each under its own bit.
        if ((dirtyFlags and 0xc200L) != 0L) {
            val button: CompoundButton = this.radioDamaged
            if (button.isChecked != isDamaged) {
                button.isChecked = isDamaged
            }
        }
        if ((dirtyFlags and 0xc002L) != 0L) {
            val button: CompoundButton = this.radioLost
            if (button.isChecked != isLost) {
                button.isChecked = isLost
            }
        }
        if ((dirtyFlags and 0xc001L) != 0L) {
            val button: CompoundButton = this.radioNotReceived
            if (button.isChecked != isNotReceived) {
                button.isChecked = isNotReceived
            }
        }
        // The submit button is enabled only from the view model flag. Unset or null LiveData
        // leaves it disabled.
        if ((dirtyFlags and 0xc100L) != 0L) {
            this.submitButton.isEnabled = isSubmitEnabled
        }
        // A null cardSummary or switcher state passes a null model to the included binding.
        if ((dirtyFlags and 0x9008L) != 0L) {
            this.swapView.setModel(accountSwitcherItem)
        }
        if ((dirtyFlags and 0xa004L) != 0L) {
            TextBindingAdapters.setText(this.postalAddressText, postalAddress)
        }
        // The included binding is flushed in the same pass, even when none of its own inputs
        // changed here.
        this.swapView.executePendingBindings()
    }

    /**
     * The included binding's pending state counts too, so a pending nested rebind keeps this
     * binding reported as pending.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.swapView.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * The mask is set to the full-rebind bit alone, not all bits. Every mask used in
     * executeBindings contains 0x8000, so every branch still runs.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32768L
        }
        this.swapView.invalidateAll()
        requestRebind()
    }

    /**
     * index is the slot passed to updateRegistration or updateLiveDataRegistration, and it maps to
     * bit 1 shl index. For example, slot 11 maps to 0x800. Unknown slots return false before what
     * is checked.
     */
    public override fun onFieldChange(
        index: Int,
        any: Any?,
        what: Int
    ): Boolean {
        val flag = when (index) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            4 -> 0x10L
            5 -> 0x20L
            6 -> 0x40L
            7 -> 0x80L
            8 -> 0x100L
            9 -> 0x200L
            10 -> 0x400L
            11 -> 0x800L
            else -> return false
        }
        // Only the general change id 0 dirties the mask. Any other id is reported as unhandled and
        // schedules no rebind.
        if (what != 0) {
            return false
        }
        // Bits are OR-ed in, so several changes before the next pass are combined and handled in
        // one executeBindings.
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or flag
        }
        return true
    }

    /**
     * The owner is passed on so the included binding observes its LiveData with the same lifecycle
     * as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.swapView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Ids 41, 23 and 43 are the same ones the setters pass to notifyPropertyChanged. For any other
     * id nothing is stored and false is returned.
     */
    public override fun setVariable(i: Int, any: Any?): Boolean {
        if (41 == i) {
            setOrderSummary(any as AccountSwitcherViewModel?)
        } else if (23 == i) {
            setOrderDetails(any as AddressChangedOrderViewModel?)
        } else {
            if (43 != i) {
                return false
            }
            setOrderCard(any as OrderNewCardViewModel?)
        }
        return true
    }

    /**
     * Each setter follows the same order: store the model, mark its variable bit, notify, then
     * request a rebind. For example, setting orderDetails marks 0x2000, which matches 0xa0a4, so
     * the address, alert and showAlert registrations move to the new model.
     */
    public override fun setOrderDetails(addressChangedOrderViewModel: AddressChangedOrderViewModel?) {
        this.orderDetails = addressChangedOrderViewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2000L
        }
        this.notifyPropertyChanged(23)
        this.requestRebind()
    }

    public override fun setOrderSummary(cardSummaryViewModel: AccountSwitcherViewModel?) {
        this.cardSummary = cardSummaryViewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1000L
        }
        this.notifyPropertyChanged(41)
        this.requestRebind()
    }

    /**
     * Marking 0x4000 re-reads all six orderCard LiveData. The radio, loading and submit states are
     * all re-applied, even those whose values did not change.
     */
    public override fun setOrderCard(orderNewCardViewModel: OrderNewCardViewModel?) {
        this.orderCard = orderNewCardViewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4000L
        }
        this.notifyPropertyChanged(43)
        this.requestRebind()
    }

    /**
     * These tables are built once and shared by every instance. Their slot numbers must match the
     * casts in the primary constructor.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(25)

        /**
         * The view at slot 4 hosts an include whose binding occupies slot 16, the slot cast to
         * CardHeaderBinding above.
         */
        init {
            sIncludes.setIncludes(
                4,
                arrayOf("member_switch_item_layout"),
                intArrayOf(16),
                intArrayOf(R.layout.member_switch_item_layout)
            )
        }

        /**
         * Views found by id rather than by tag take slots 17 to 24. Slots 21 to 24 are mapped but
         * not kept in any field.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.oc_header_layout, 17)
            sViewsWithIds.put(R.id.toolbar_layout, 18)
            sViewsWithIds.put(R.id.oc_toolbar, 19)
            sViewsWithIds.put(R.id.oc_scroll_view, 20)
            sViewsWithIds.put(R.id.order_details_radio_group, 21)
            sViewsWithIds.put(R.id.oc_view, 22)
            sViewsWithIds.put(R.id.toolbar_divider1, 23)
            sViewsWithIds.put(R.id.swap_image_view, 24)
        }
    }
}
