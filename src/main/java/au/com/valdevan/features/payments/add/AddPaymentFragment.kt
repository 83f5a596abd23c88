package au.com.valdevan.features.payments.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import au.com.valdevan.R
import au.com.valdevan.common.WebLinkNavigation
import app.ui2.setTextWithLinks as configureLinks
import au.com.valdevan.common.getReplacedString
import app.ui2.hideKeyboard
import au.com.valdevan.common.safeLaunch
import app.adapter.text.setTextOrGone
import app.ui2.setToolbarTitleResource as setToolbarTitle
import app.ui2.setVisible as setVisibleOrGone
import app.ui2.setVisible as showOrHide
import au.com.valdevan.common.util.BraintreeHelper
import au.com.valdevan.common.util.DateUtils
import au.com.valdevan.common.widget.AlertView
import au.com.valdevan.databinding.AddPaymentFragmentBinding
import au.com.valdevan.domain.model.DirectDebitData
import au.com.valdevan.features.claims.ClaimAttachmentViewModel
import au.com.valdevan.features.payments.ValidDatesSelector
import au.com.valdevan.features.payments.add.AddPaymentViewModel.ActionData
import au.com.valdevan.features.payments.add.AddPaymentViewModel.ClaimScreenMode
import au.com.valdevan.features.payments.add.AddPaymentViewModel.PaymentMethod
import au.com.valdevan.features.payments.add.AddPaymentViewModel.PaymentMode
import au.com.valdevan.features.payments.add.AddPaymentViewModel.ViewState as PaymentScreenState
import au.com.valdevan.features.payments.add.AddPaymentViewModel.ViewEvent
import au.com.valdevan.features.payments.add.AddPaymentViewModel.AlertState as ViewMessage
import com.braintreepayments.api.dropin.utils.PaymentMethodType
import com.google.gson.Gson
import timber.log.Timber
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

open class AddPaymentFragment : BaseBinderFragment() {

    companion object {

        private const val PAYMENT_MODE = "paymentModeKey"
        private const val ACTION_DATA = "actionDataKey"
        private const val CLAIM_SCREEN_MODE = "destinationAddPaymentSuccess"

        /**
         * Builds the arguments read by observeFromArguments. actionData is JSON that
         * readActionData parses according to paymentMode.
         */
        fun createArguments(paymentMode: PaymentMode,
                            actionData: String? = null,
                            claimScreenMode: ClaimScreenMode? = null): Bundle {
            return bundleOf(
                ACTION_DATA to actionData,
                PAYMENT_MODE to paymentMode
            ).apply {
                // The key is written only when a mode is given, so reading it later yields null
                // otherwise.
                if (claimScreenMode != null) {
                    putSerializable(CLAIM_SCREEN_MODE, claimScreenMode)
                }
            }
        }
    }

    @Inject
    lateinit var braintreeHelper: BraintreeHelper

    lateinit var webLinkNavigation: WebLinkNavigation

    lateinit var binding: AddPaymentFragmentBinding
    val viewModel by viewModels<AddPaymentViewModel>()
    val claimsViewModel by activityViewModels<ClaimAttachmentViewModel>()
    val claimsViewModelV2 by activityViewModels<ClaimAttachmentViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The OpenUrl event relies on the host activity, so a host without WebLinkNavigation fails
        // here at attach time.
        if (activity !is WebLinkNavigation) {
            throw RuntimeException("Activity does not implement WebLinkNavigation")
        }
        webLinkNavigation = activity as WebLinkNavigation
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AddPaymentFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clearing the key listener makes the field display-only; its text comes only from the
        // Braintree result.
        binding.creditCardText.keyListener = null
        binding.creditCardText.movementMethod = null

        binding.toolbar.setNavigationOnClickListener { navigateBack() }

        binding.braintreeButton.setOnClickListener { _ ->
            val isEnabled = binding.braintreeToggle.isChecked
            // The event carries the inverse of the toggle's current checked state.
            viewModel.viewEvents.value = ViewEvent.LaunchBraintree(isEnabled.not())
        }

        binding.paymentFrequencyButton.setOnClickListener {
            val model = viewModel

            // With no rates loaded, the view model's message is shown instead of the bottom sheet.
            // postValue delivers it asynchronously.
            if (model.paymentFrequencyRates.isNotEmpty()) {
                model.viewEvents.value = ViewEvent.ShowPaymentFrequencyView(
                    selectedFrequency = model.frequencyState.value?.frequency,
                    paymentFrequencyRates = model.paymentFrequencyRates,
                    onFrequencySelectedResult = { rate -> model.setPaymentFrequency(rate) })
            } else {
                model.alertEvents.postValue(model.errorAlert)
            }
        }
        binding.submitButton.setOnClickListener {
            val model = viewModel
            // Submission runs in viewModelScope, so it is not tied to this view. Failures go to
            // handleSubmitError.
            model.viewModelScope.safeLaunch(
                errorBlock = { model.handleSubmitError(it) },
                block = { model.submitPayment() }
            )
        }

        setUiEvents(viewModel)

        viewModel.state.observe(viewLifecycleOwner) { screenState ->
            binding.toolbar.setToolbarTitle(screenState.screenTitleStringId)
            binding.paymentDateTitle.setVisibleOrGone(screenState.isPaymentDateEnabled)
            binding.paymentDateContainer.showOrHide(screenState.isPaymentDateEnabled)
            binding.paymentFrequencyTitle.setVisibleOrGone(screenState.isPaymentFrequencyEnabled)
            binding.paymentFrequencyContainer.showOrHide(screenState.isPaymentFrequencyEnabled)
            when (screenState) {
                is PaymentScreenState.ShowDebitBraintree -> {
                    binding.paymentOptionLayout.showOrHide(true)
                    binding.creditCardRadio.setVisibleOrGone(true)
                    // The Braintree state always forces the credit card option to be selected.
                    binding.paymentOptionGroup.check(binding.creditCardRadio.id)

                    binding.creditCardRadio.setTextOrGone(screenState.braintreePaymentMethodTitleResId)
                    binding.bankDetailsLayoutTitle.setTextOrGone(R.string.credit_card_details_title)
                    val cardType = screenState.cardName
                    val description = screenState.description
                    Timber.d("CC selected: $cardType($description)")
                    binding.creditCard.visibility = VISIBLE
                    binding.directDebitCard.visibility = GONE
                    // A null cardType leaves the icon and text as they were. An unknown type
                    // passes resource id 0, which clears the icon.
                    if (cardType != null) {
                        binding.creditCardIcon.setImageResource(
                            when (cardType) {
                                PaymentMethodType.AMEX.canonicalName -> R.drawable.ic_amex
                                PaymentMethodType.VISA.canonicalName -> R.drawable.ic_visa
                                PaymentMethodType.MASTERCARD.canonicalName -> R.drawable.ic_mastercard
                                PaymentMethodType.PAYPAL.canonicalName -> R.drawable.ic_paypal
                                PaymentMethodType.GOOGLE_PAYMENT.canonicalName -> R.drawable.ic_googlepay
                                else -> 0
                            }
                        )
                        // The text is replaced only when a description is present.
                        if (description != null) {
                            binding.creditCardText.setText(
                                getReplacedString(requireContext(), "credit_card_description_rplc", cardType, description)
                            )
                        }
                    }
                }
                is PaymentScreenState.ShowDebitBankDetails -> {
                    binding.paymentOptionLayout.showOrHide(true)
                    binding.creditCardRadio.setVisibleOrGone(screenState.isBraintreeEnabled)
                    binding.creditCard.showOrHide(false)
                    binding.directDebitCard.showOrHide(true)
                    binding.paymentOptionGroup.check(binding.directDebitRadio.id)

                    binding.creditCardRadio.setTextOrGone(screenState.braintreePaymentMethodTitleResId)
                    binding.bankDetailsLayoutTitle.setTextOrGone(R.string.direct_debit_details_title)
                    showDisclaimer(screenState.disclaimer)
                }
                is PaymentScreenState.ShowCreditBankDetails -> {
                    binding.paymentOptionLayout.showOrHide(false)
                    binding.creditCardRadio.setVisibleOrGone(false)
                    binding.creditCard.showOrHide(false)
                    binding.directDebitCard.showOrHide(true)
                    // useV2Titles picks between the two direct-credit titles.
                    binding.bankDetailsLayoutTitle.setTextOrGone(
                        if (viewModel.useV2Titles) {
                            R.string.direct_credit_details_title_v2
                        } else {
                            R.string.direct_credit_details_title
                        }
                    )
                    showDisclaimer(screenState.disclaimer)
                }
            }
        }
        // This is called after every observer is registered, so state and events raised during
        // setup are rendered.
        observeFromArguments()
    }

    private fun setUiEvents(viewModel: AddPaymentViewModel) {
        viewModel.alert.observe(viewLifecycleOwner) { message ->
            if (message == ViewMessage.Idle) {
                binding.alertView.visibility = GONE
            } else if (message is ViewMessage.ShowMessage) {
                binding.alertView.apply {
                    visibility = VISIBLE
                    configure(
                        message.title,
                        message.body,
                        message.alertType,
                        AlertView.AlertSize.MEDIUM,
                        false
                    )
                }
            }
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                ViewEvent.Refresh -> {
                    // This pops back to checkCreditPaymentFragmentV2 and keeps it, then signals
                    // the V2 checklist.
                    findNavController().popBackStack(R.id.checkCreditPaymentFragmentV2, false)
                    claimsViewModelV2.emitEvent(ClaimAttachmentViewModel.ClaimEvent.CREDIT_CHECK_PASSED)
                }

                ViewEvent.Hide -> {
                    hideKeyboard(view)
                }
                ViewEvent.Dismiss -> {
                    navigateBack()
                }
                ViewEvent.Reset -> {
                    // This is the same flow for the first-version checklist, using
                    // checkCreditPaymentFragment.
                    findNavController().popBackStack(R.id.checkCreditPaymentFragment, false)
                    claimsViewModel.emitEvent(ClaimAttachmentViewModel.ClaimEvent.CREDIT_CHECK_PASSED)
                }
                is ViewEvent.ShowPaymentFrequencyView -> {
                    PaymentFrequencyBottomSheet(
                        event.selectedFrequency,
                        event.paymentFrequencyRates,
                        event.onFrequencySelectedResult
                    ).show(parentFragmentManager, "PaymentFrequencyBottomSheet")
                }
                is ViewEvent.ShowCalendarView -> {
                    // Dates arrive in NZ_ZONE and are shifted to the device zone, so the picker's
                    // millis line up with the local calendar day shown.
                    val selectedDate = event.selectedDate?.let {
                        DateUtils.convertTimeZone(it, DateUtils.NZ_ZONE, TimeZone.getDefault()).timeInMillis
                    }
                    // The earliest valid date opens the picker
                    val firstValidDate = event.validDates.minByOrNull { it.time }!!
                    val firstValidDateMillis = DateUtils.convertTimeZone(
                        firstValidDate, DateUtils.NZ_ZONE, TimeZone.getDefault()
                    ).timeInMillis
                    showDatePicker(
                        firstValidDateMillis,
                        null,
                        selectedDate,
                        ValidDatesSelector(event.validDates.map {
                            DateUtils.convertTimeZone(it, DateUtils.NZ_ZONE, TimeZone.getDefault()).timeInMillis
                        })
                    ) { selection -> viewModel.onPaymentDateSelected(selection) }
                }
                is ViewEvent.OpenUrl -> {
                    webLinkNavigation.openWebLink(event.url)
                }
                is ViewEvent.LaunchBraintree -> {
                    // Passing this fragment routes the drop-in result back to onActivityResult
                    // below.
                    braintreeHelper.launch(this@AddPaymentFragment, disablePayPal = event.disablePayPal)
                }
            }
        }
    }

    private fun observeFromArguments() {
        // as? turns a missing or wrongly typed argument into null instead of throwing.
        val paymentMode = arguments?.getSerializable(PAYMENT_MODE) as? PaymentMode
        val actionData = arguments?.getString(ACTION_DATA)

        val claimScreenMode = arguments?.getSerializable(CLAIM_SCREEN_MODE) as? ClaimScreenMode
        viewModel.apply {
            // This must be assigned before readActionData below, which picks the target class from
            // paymentMode. A missing or mistyped argument falls back to DIRECT_DEBIT.
            this.paymentMode = paymentMode ?: PaymentMode.DIRECT_DEBIT
            this.claimScreenMode = claimScreenMode
            this.actionData = readActionData(actionData)
            // SelriNiaBankAccount leaves paymentFrequency and paymentDate as the view model
            // already holds them.
            when (val action = this.actionData) {
                is ActionData.DirectDebitBankAccount -> {
                    paymentFrequency = action.paymentFrequency
                    paymentDate = action.paymentDate?.let { DateUtils.parseDate(it) }
                }
                is ActionData.DirectDebitBraintree -> {
                    paymentFrequency = action.paymentFrequency
                    paymentDate = action.paymentDate?.let { DateUtils.parseDate(it) }
                }
                null -> {
                    paymentFrequency = null
                    paymentDate = null
                }
                is ActionData.SelriNiaBankAccount -> Unit
            }

            frequencyState.value = paymentFrequency
            dateState.value = paymentDate

            // This runs after actionData is set, since resolution may depend on it. BANK_ACCOUNT
            // is the fallback when nothing resolves.
            paymentMethod = currentPaymentMethod() ?: PaymentMethod.BANK_ACCOUNT

            updateView()
            setPaymentFrequency(viewModel.paymentFrequency)
            setPaymentDate(viewModel.paymentDate)
            // Loading is asynchronous. Its result reaches the screen through the screenState
            // observer registered in onViewCreated.
            viewModelScope.safeLaunch {
                loadPaymentScreen()
            }
        }
    }

    /**
     * Returns null when the string is null or matches neither branch. It reads
     * viewModel.paymentMode, so that mode must be set before this is called.
     */
    private fun readActionData(actionData: String?): ActionData? {
        return actionData?.let {
            Gson().run {
                when {
                    // The match is on the raw JSON text, so "bankAccount" anywhere in the string
                    // selects this branch. It is tested before "tokenised", so bank-account
                    // parsing wins when both appear.
                    it.contains("bankAccount") -> when (viewModel.paymentMode) {
                        PaymentMode.DIRECT_DEBIT -> fromJson(actionData,
                            ActionData.DirectDebitBankAccount::class.java)
                        PaymentMode.DIRECT_CREDIT -> fromJson(actionData,
                            ActionData.SelriNiaBankAccount::class.java)
                    }
                    // A tokenised payload is dropped, giving null, when Braintree is disabled, so
                    // the screen then starts with no prefilled frequency or date.
                    it.contains("tokenised") && viewModel.isBraintreeEnabled -> fromJson<ActionData.DirectDebitBraintree>(
                        actionData,
                        ActionData.DirectDebitBraintree::class.java)
                    else -> null
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are not handled here.
        if (braintreeHelper.isBraintreeRequest(requestCode)) {
            braintreeHelper.handleResult(
                resultCode, data,
                onSuccess = { nonce, cardType, description ->
                    val model = viewModel
                    model.stateData.value = PaymentScreenState.ShowDebitBraintree(
                        model.paymentRadioTextResId,
                        nonce,
                        cardType,
                        description,
                        model.pageTitleStringId(),
                        model.isFrequencyEnabled,
                        model.isDateEnabled
                    )
                    val token = DirectDebitData.BraintreeToken(
                        nonce,
                        description,
                        cardType?.lowercase(Locale.US)
                    )
                    model.braintreeToken = token
                    model.tokenDescription.set(token.toString())
                },
                onError = { exception -> viewModel.onError(exception) },
                onCancel = { viewModel.onError(null) }
            )
        }
    }

    open fun navigateBack() {
        findNavController().popBackStack()
    }

    fun showDisclaimer(disclaimer: String?) {
        // A null disclaimer leaves the text untouched. Link taps go through the OpenUrl event to
        // webLinkNavigation.
        disclaimer?.let {
            binding.disclaimerText.configureLinks(disclaimer) { url ->
                viewModel.viewEvents.value = ViewEvent.OpenUrl(url)
            }
        }
    }
}
