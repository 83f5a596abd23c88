/*
 * Runs a one-off payment screen in which the action button first launches Braintree to collect
 * payment details, then submits the payment once a nonce comes back. The fragment writes changes
 * into the view model's viewState and calls publishState, and renderView draws whatever state the
 * LiveData emits. One-shot ViewEvents either launch Braintree or swap in the success layout.
 * Arrears passed as JSON in the arguments prefill the amount and due date once per view model, and
 * the amount field's Rx subscription is rebuilt on each render so that programmatic text writes
 * are not fed back as user input.
 */
package au.com.valdevan.features.payments.oneoffpayment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.core.common.databinding.FragmentOneOffPaymentBinding
import app.navigation2.BaseFragment
import app.ui2.launchSafely
import app.core.common.utils.nullIfBlank
import app.core.common.utils.payment.BraintreeHelper
import app.core.common.utils.payment.DateParser
import app.core.common.utils.payment.filters.AmountInputFilter
import app.core.common.utils.setLocalizedText
import app.core.common.utils.setVisibleOrGone
import app.core.common.utils.setVisibleOrInvisible
import app.core.common.utils.stringByKey
import app.core.common.utils.stringByRes
import au.com.valdevan.R
import au.com.valdevan.common.widget.AlertView
import au.com.valdevan.features.main.MainActivity
import com.google.gson.Gson
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class OneOffPaymentFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsTracker.trackScreen(
            this@OneOffPaymentFragment.activity,
            stringByKey("one_time_payment")
        )
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The alert is hidden before each attempt, and a failure inside submitPayment shows it
        // again and turns the loading indicator off.
        binding.btnAction.setOnClickListener {
            viewModel.viewState = viewModel.viewState.copy(showErrorAlertLayout = false)
            when (viewModel.viewState.uiMode) {
                OneOffPaymentViewModel.UiMode.PAY -> {
                    // The nonce is set only in onActivityResult's success callback, the same place
                    // that switches uiMode to PAY; if it were still null, requireNotNull throws on
                    // the click, outside launchSafely's error handling.
                    val nonce = requireNotNull(viewModel.nonce) { "nonce can't be null" }
                    viewModel.viewModelScope.launchSafely(
                        onError = {
                            viewModel.viewState = viewModel.viewState.copy(showErrorAlertLayout = true, showLoading = false)
                            viewModel.publishState()
                        }
                    ) {
                        viewModel.submitPayment(nonce)
                    }
                }
                OneOffPaymentViewModel.UiMode.GET_PAYMENT_DETAILS -> {
                    // The true flag reaches braintreeHelper.launch as disablePayPal in
                    // handleNavigationEvent.
                    viewModel.mutableEvents.value = OneOffPaymentViewModel.ViewEvent.LaunchBraintree(true)
                }
            }
        }

        // skipInitialValue stops the text already in the field from being reported when
        // subscribing; renderView disposes and replaces this subscription on every state.
        amountTextWatcherDisposable = binding.amount.textChanges()
            .skipInitialValue()
            .map { it.toString() }
            .subscribe { viewModel.onAmountChanged(it) }

        binding.amount.filters = arrayOf(AmountInputFilter())
        binding.alertCardLayout.configure(
            stringByRes(R.string.appError_braintreeFailure_title),
            stringByRes(R.string.appError_braintreeFailure_description),
            AlertView.AlertType.ERROR,
            AlertView.AlertSize.MEDIUM,
            false
        )

        // Observing with viewLifecycleOwner stops rendering after onDestroyView, so renderView
        // never touches the binding of a destroyed view.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            renderView(state)
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            handleNavigationEvent(event)
        }

        val actionData = arguments?.getString("actionDataKey")
        // The arrears passed in the arguments are only applied once per view model.
        if (!viewModel.isInitialized) {
            viewModel.isInitialized = true
            // Any exception while parsing the JSON gives null arrears, which leaves the default
            // state untouched.
            val arrears = if (actionData != null) {
                try {
                    Gson().fromJson(actionData, OneOffPaymentViewModel.Arrears::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (arrears != null) {
                // A null or blank paymentPaidTo yields an empty string, which makes hasArrears
                // false below.
                val paymentDueDate = arrears.paymentPaidTo.nullIfBlank()?.let {
                    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(DateParser.parse(it))
                } ?: ""
                // Both a due date and an amount are needed before the arrears fields are shown and
                // the button is enabled.
                val hasArrears = !paymentDueDate.isBlank() && arrears.amountDue != null
                if (hasArrears) {
                    val amountDue = arrears.amountDue!!
                    // The amount due is given in cents.
                    val amount = DecimalFormat("###,###,##0.00").format(amountDue / 100)
                    // The same formatted text fills the input and, with a dollar sign, the
                    // outstanding amount; a value of 1234.5 formats as "1,234.50" and shows as
                    // "$1,234.50", while 0.5 gives "0.50".
                    viewModel.viewState = viewModel.viewState.copy(
                        amount = amount,
                        isActionButtonEnabled = hasArrears,
                        showArrearsFields = hasArrears,
                        paymentDueDate = paymentDueDate,
                        outstandingAmount = "$$amount",
                        showAmountError = false
                    )
                    viewModel.publishState()
                }
            }
        }
    }

    /**
     * Maps each state field onto the views; it runs for every published state, including the first
     * one.
     */
    private fun renderView(state: OneOffPaymentViewModel.OneOffPaymentViewState) {
        binding.alertCardLayout.setVisibleOrGone(state.showErrorAlertLayout)
        binding.progressBar.setVisibleOrInvisible(state.showLoading)

        binding.paymentDueDateLayout.setVisibleOrGone(state.showArrearsFields)
        binding.amountDueLayout.setVisibleOrGone(state.showArrearsFields)
        binding.arrearsBalanceAmount.setText(state.outstandingAmount)
        binding.arrearsPaymentDueDate.setText(state.paymentDueDate)

        binding.btnAction.isEnabled = state.isActionButtonEnabled

        // GET_PAYMENT_DETAILS labels the button as continue, and PAY labels it as pay, matching
        // the two branches of the click handler.
        val buttonText = when (state.uiMode) {
            OneOffPaymentViewModel.UiMode.PAY -> {
                R.string.one_off_payment_pay_btn_txt
            }
            OneOffPaymentViewModel.UiMode.GET_PAYMENT_DETAILS -> {
                R.string.one_off_payment_continue_btn_txt
            }
        }
        binding.btnAction.setLocalizedText(buttonText)

        if (state.showAmountError) {
            binding.amountTitle.error = state.amountErrorMessage
        } else {
            binding.amountTitle.error = ""
        }

        // Clear the previous TextWatcher from this editText and add it again with updated value.
        // Clearing this watcher is required because it will call onTextChanged multiple times if not removed.
        amountTextWatcherDisposable.dispose()
        // The text is replaced while no subscription is active, and the new one skips its initial
        // value, so writing state.amount never calls onAmountChanged and cannot loop from state to
        // text and back to state.
        binding.amount.apply {
            isEnabled = state.showLoading.not()
            // replace edits the existing Editable in place; when text is null, nothing is written.
            text?.replace(0, text?.length ?: 0, state.amount)
            amountTextWatcherDisposable = textChanges()
                .skipInitialValue()
                .map { it.toString() }
                .subscribe { viewModel.onAmountChanged(it) }
        }
    }

    /**
     * Handles one-off events from the view model rather than persistent state.
     */
    private fun handleNavigationEvent(event: OneOffPaymentViewModel.ViewEvent) {
        when (event) {
            is OneOffPaymentViewModel.ViewEvent.LaunchBraintree -> {
                braintreeHelper.launch(this, disablePayPal = event.disablePayPal)
            }
            is OneOffPaymentViewModel.ViewEvent.NavigateToSuccessScreen -> {
                // The success screen's primary button leaves this screen by navigating up.
                val onPrimaryClick: (View) -> Unit = { findNavController().navigateUp() }
                binding.successView.successScreenData =
                    event.successScreenData.copy(primaryButton = View.OnClickListener(onPrimaryClick))
                // Success is shown by swapping layouts within this fragment instead of navigating
                // to another destination.
                binding.successLayout.visibility = View.VISIBLE
                binding.paymentLayout.visibility = View.GONE
                (this@OneOffPaymentFragment.activity as? MainActivity)?.onPaymentSuccess()
            }
        }
    }

    /**
     * Only Braintree request codes are handled here; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled result is ignored, so the screen stays in GET_PAYMENT_DETAILS mode and no nonce is
        // stored.
        if (braintreeHelper.isBraintreeRequest(requestCode) && resultCode != Activity.RESULT_CANCELED) {
            // On success the nonce is stored and the mode becomes PAY, so the next button press
            // submits. Both the error callback and the third callback call startLoading.
            braintreeHelper.handleResult(resultCode, data,
                { nonce, _, _ ->
                    viewModel.nonce = nonce
                    viewModel.viewState = viewModel.viewState.copy(uiMode = OneOffPaymentViewModel.UiMode.PAY)
                    viewModel.publishState()
                },
                { error ->
                    Timber.e(error, "Either failed to get the payment information or the process canceled")
                    viewModel.startLoading()
                },
                {
                    viewModel.startLoading()
                })
        }
    }

    /**
     * The binding must exist before onViewCreated runs, because every view set up there goes
     * through it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOneOffPaymentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@OneOffPaymentFragment
        }
        return binding.root
    }

    /**
     * Disposing here stops the text subscription from outliving the EditText it watches.
     */
    override fun onDestroyView() {
        amountTextWatcherDisposable.dispose()
        super.onDestroyView()
    }

    /**
     * Assigned in onCreateView and reassigned whenever the view is recreated.
     */
    private lateinit var binding: FragmentOneOffPaymentBinding

    /**
     * Scoped to the fragment, so isInitialized and viewState survive view recreation, and the
     * arrears from the arguments are applied only once.
     */
    private val viewModel: OneOffPaymentViewModel by viewModels()

    @Inject lateinit var braintreeHelper: BraintreeHelper
    /**
     * First set in onViewCreated, then replaced on every renderView call.
     */
    private lateinit var amountTextWatcherDisposable: Disposable
}
