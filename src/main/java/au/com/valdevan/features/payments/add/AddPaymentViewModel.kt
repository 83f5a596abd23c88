/*
 * Runs an add-or-edit payment details screen for direct debit (bank account or Braintree card
 * token) and direct credit (bank account). updateView turns actionData (the saved payment),
 * paymentMode and paymentMethod into a ViewState and an alert. updateAccountFields copies the
 * saved account into observable form fields. Observers on those fields mark the form as changed,
 * look up the bank from the BSB, and feed SubmitState, which decides whether submit is allowed.
 * paymentMode and paymentMethod are lateinit, so both must be set before updateView, the observers
 * or submitPayment run. submitPayment posts the form through PaymentRepository and emits the next
 * navigation event.
 */
package au.com.valdevan.features.payments.add

import androidx.annotation.Keep
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.benefits.header.LoadState
import app.ui.SingleEventLiveData as EventLiveData
import app.resource.AndroidResources as AndroidResource
import app.priterix.AppDataManager as AppRepository
import app.remote.content.PaymentRepository
import app.priterix.MemberRepository as UserContactDataRepo
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore as FeatureToggles

import au.com.valdevan.R
import au.com.valdevan.common.widget.AlertView
import au.com.valdevan.domain.model.DirectDebitData
import au.com.valdevan.domain.model.PaymentRatesResponse.Data
import au.com.valdevan.domain.model.PaymentSettingResponse.Data.PaymentDetails

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.sentry.Sentry

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

/**
 * appRepo and featureToggles are only read while properties initialise, so feature flags and
 * disclaimer content are fixed for the life of this instance.
 */
class AddPaymentViewModel(
  private val paymentRepo: PaymentRepository,
  private val userContactDataRepo: UserContactDataRepo,
  private val androidResource: AndroidResource,
  appRepo: AppRepository,
  featureToggles: FeatureToggles
) : ViewModel() {

  /**
   * The payment the user already has, one subtype per mode and method pair; currentPaymentMethod
   * and updateAccountFields read it by type.
   */
  sealed class ActionData {
    @Keep
    data class DirectDebitBankAccount(
      val bankAccount: PaymentDetails.PaymentData.BankAccount? = null,
      val paymentDate: String? = null,
      val paymentFrequency: Data.PaymentFrequencyRate? = null
    ) : ActionData()

    @Keep
    data class DirectDebitBraintree(
      val tokenised: PaymentDetails.PaymentData.BraintreeCreditCard? = null,
      val paymentDate: String? = null,
      val paymentFrequency: Data.PaymentFrequencyRate? = null
    ) : ActionData()

    /**
     * Used with PaymentMode.DIRECT_CREDIT; updateAccountFields and ChangeObserver only read it in
     * that mode.
     */
    @Keep
    data class SelriNiaBankAccount(
      val bankAccount: PaymentDetails.PaymentData.BankAccount?
    ) : ActionData()
  }

  // Running bank lookup for the entered BSB
  private var paymentJob: Job? = null

  /**
   * Null means there is no saved payment, so the account fields are blanked and the title is the
   * add title unless useV2Titles is set.
   */
  var actionData: ActionData? = null

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException, and
   * updateView, SubmitState and both observers read it.
   */
  lateinit var paymentMode: PaymentMode
  /**
   * The method being edited, which can differ from currentPaymentMethod(); onError puts it back to
   * the saved method.
   */
  lateinit var paymentMethod: PaymentMethod
  var claimScreenMode: ClaimScreenMode? = null
  /**
   * Set once the card flow returns a token; a non-null token alone can enable submit in Braintree
   * mode, and submitPayment sends it whatever paymentMethod is; onError clears it.
   */
  var braintreeToken: DirectDebitData.BraintreeToken? = null
  var useV2Titles: Boolean = false

  /**
   * Only written by onError; because it is a SubmitState dependency, writing it makes the submit
   * state recompute.
   */
  private val errorText = ObservableField<String>()
  private val isSavingAlertEnabled = featureToggles.isEnabled(FeatureFlag.PAYMENT_SAVING_ALERT_ENABLED)

  /**
   * For example, with useV2Titles false and actionData a DirectDebitBraintree,
   * currentPaymentMethod() is BRAINTREE, so the edit title is returned.
   */
  fun pageTitleStringId(): Int {
    return when {
      useV2Titles -> R.string.selriNia_add_title_v2
      currentPaymentMethod() != null -> R.string.selriNia_edit_title
      else -> R.string.selriNia_add_title
    }
  }

  override fun onCleared() {
    useV2Titles = false
  }

  fun currentPaymentMethod() = when (actionData) {
    is ActionData.SelriNiaBankAccount, is ActionData.DirectDebitBankAccount -> PaymentMethod.BANK_ACCOUNT
    is ActionData.DirectDebitBraintree -> PaymentMethod.BRAINTREE
    null -> {
      Timber.d("User has no current payment")
      null
    }
  }

  /**
   * True when the "BTCreditCard" preference is set or PayPal is enabled; computed once at
   * construction.
   */
  val isBraintreeEnabled =
    userContactDataRepo.sharedPreferences.getBoolean("BTCreditCard", false) || userContactDataRepo.isPayPalEnabled()
  /**
   * May be null; the three alerts and both disclaimer texts below fall back to null when it is.
   */
  private val disclaimer = appRepo.disclaimers?.data?.disclaimer

  // Account form fields
  private val bsb = ObservableField<String>()
  private val accountName = ObservableField<String>()
  private val accountNumber = ObservableField<String>()
  private val bankName = ObservableField<String>()
  /**
   * Starts READY; BsbObserver sets ERROR for a short BSB, and bank-account submit requires READY.
   */
  private val loadState = ObservableField(LoadState.READY)
  /**
   * Set to LOADING when submitPayment starts, READY after a successful post, and ERROR by
   * handleSubmitError.
   */
  private val submitLoadState = ObservableField<LoadState>()

  // Payment Frequency
  val frequencyText = ObservableField<String>()
  val frequencyState = MutableLiveData<Data.PaymentFrequencyRate>()
  val isFrequencyEnabled = featureToggles.isEnabled(FeatureFlag.MODIFY_PAYMENT_FREQUENCY)
  /**
   * Refilled by loadPaymentScreen.
   */
  val paymentFrequencyRates = mutableListOf<Data.PaymentFrequencyRate>()

  // Payment Date
  val dateText = ObservableField<String>()
  var dateState = MutableLiveData<Date>()
  val isDateEnabled = featureToggles.isEnabled(FeatureFlag.MODIFY_PAYMENT_DATE)

  // Cached dates per frequency type
  private var validDatesCache = mutableMapOf<String, List<Date>>()

  /**
   * Cleared by updateView and set by ChangeObserver; once true it stays true until the next
   * updateView.
   */
  private var hasChanges = false
  private val bsbObserver = BsbObserver()
  private val changeObserver = ChangeObserver()
  private val submitState = SubmitState()

  /**
   * The LiveData objects are created without a value, so both start as null and are not reassigned
   * here; SubmitState therefore counts any chosen frequency or date as a change.
   */
  private var selectedFrequency = frequencyState.value
  private var selectedDate = dateState.value

  val alertEvents = EventLiveData<AlertState>()
  val alert: LiveData<AlertState> = alertEvents
  val viewEvents = EventLiveData<ViewEvent>()
  val events: LiveData<ViewEvent> = viewEvents

  val stateData = MutableLiveData<ViewState>()
  val state: LiveData<ViewState> = stateData

  /**
   * Chosen once at construction from the PayPal setting; used as the Braintree radio label in both
   * debit view states.
   */
  val paymentRadioTextResId =
    if (userContactDataRepo.isPayPalEnabled()) {
      R.string.credit_card_radio_txt
    } else {
      R.string.credit_card_radio_no_paypal_txt
    }

  /**
   * Built on first use, when handleSubmitError shows it.
   */
  val errorAlert by lazy {
    AlertState.ShowMessage(
      title = androidResource.getString(R.string.appError_unableToGetConfiguration_title),
      body = androidResource.getString(R.string.appError_unableToGetConfiguration_description),
      alertType = AlertView.AlertType.ERROR
    )
  }

  /**
   * Any missing piece of the disclaimer chain throws at a !! and is caught, so the alert is null
   * rather than partly filled; updateView can then post null.
   */
  private val directDebitOfferAlert = try {
    disclaimer!!.directDebitDiscountOffer!!.sections.let {
      AlertState.ShowMessage(
        title = it.heading!!.displayValue!!,
        body = it.body!!.displayValue!!,
        alertType = AlertView.AlertType.INFO
      )
    }
  } catch (e: NullPointerException) {
    null
  }

  private val directDebitWarningAlert = try {
    disclaimer!!.directDebitDiscountWarning!!.sections.let {
      AlertState.ShowMessage(
        title = it.heading!!.displayValue!!,
        body = it.body!!.displayValue!!,
        alertType = AlertView.AlertType.NOTICE
      )
    }
  } catch (e: NullPointerException) {
    null
  }

  private val directDebitSavingsAlert = try {
    disclaimer!!.directDebitSavings!!.sections.let {
      AlertState.ShowMessage(
        title = it.heading!!.displayValue!!,
        body = it.body!!.displayValue!!,
        alertType = AlertView.AlertType.INFO
      )
    }
  } catch (e: NullPointerException) {
    null
  }

  /**
   * Resets hasChanges, then publishes a state for the mode and method. DIRECT_CREDIT with
   * BRAINTREE fails the check below with IllegalStateException. BRAINTREE without a saved
   * DirectDebitBraintree starts the card flow instead of publishing a state.
   */
  fun updateView() {
    hasChanges = false
    when (paymentMode) {
      PaymentMode.DIRECT_DEBIT -> when (paymentMethod) {
        PaymentMethod.BANK_ACCOUNT -> {
          stateData.value = ViewState.ShowDebitBankDetails(
            isBraintreeEnabled = isBraintreeEnabled,
            braintreePaymentMethodTitleResId = paymentRadioTextResId,
            disclaimer = directDebitDisclaimerText(),
            screenTitleStringId = pageTitleStringId(),
            isPaymentFrequencyEnabled = isFrequencyEnabled,
            isPaymentDateEnabled = isDateEnabled
          )
          updateAccountFields()
        }
        PaymentMethod.BRAINTREE -> {
          // Null when the saved payment is a bank account or absent, for example when switching
          // from a bank account to a card.
          val data = actionData as? ActionData.DirectDebitBraintree
          if (data != null) {
            val tokenised = data.tokenised
            stateData.value = ViewState.ShowDebitBraintree(
              braintreePaymentMethodTitleResId = paymentRadioTextResId,
              nonce = null,
              cardName = tokenised?.type,
              description = tokenised?.humanIdentifier,
              screenTitleStringId = pageTitleStringId(),
              isPaymentFrequencyEnabled = isFrequencyEnabled,
              isPaymentDateEnabled = isDateEnabled
            )
          } else {
            // disablePayPal is the inverse of isPayPalEnabled(), so the card flow hides PayPal
            // when it is off.
            viewEvents.value = ViewEvent.LaunchBraintree(disablePayPal = !userContactDataRepo.isPayPalEnabled())
          }
        }
      }
      PaymentMode.DIRECT_CREDIT -> {
        check(paymentMethod == PaymentMethod.BANK_ACCOUNT) { "Unsupported condition. " +
          "PaymentMethod must be BANK_ACCOUNT " }
        stateData.value = ViewState.ShowCreditBankDetails(
          disclaimer = directDebitDisclaimerText(),
          screenTitleStringId = pageTitleStringId()
        )
        updateAccountFields()
      }
    }

    // Picks the alert from the saved and edited methods. Saved BANK_ACCOUNT and editing BRAINTREE
    // gives the warning. Saved BANK_ACCOUNT and editing BANK_ACCOUNT gives the savings alert. No
    // saved payment, or a saved card, gives the offer. Direct credit gives Idle.
    if (paymentMode == PaymentMode.DIRECT_DEBIT) {
      if (currentPaymentMethod() == PaymentMethod.BANK_ACCOUNT && paymentMethod == PaymentMethod.BRAINTREE) {
        alertEvents.value = directDebitWarningAlert
      } else if (currentPaymentMethod() == PaymentMethod.BANK_ACCOUNT) {
        alertEvents.value = directDebitSavingsAlert
      } else {
        alertEvents.value = directDebitOfferAlert
      }
    } else {
      alertEvents.value = AlertState.Idle
    }
  }

  fun selriNiaDisclaimerText() = disclaimer?.selriNiaDisclaimer?.sections
    ?.body?.displayValue

  fun directDebitDisclaimerText() = disclaimer?.directDebitDisclaimer?.sections
    ?.body?.displayValue

  /**
   * getOrPut is inline, so the suspend fetch may run inside it; a fetch that throws stores
   * nothing, so the next call for that frequency fetches again.
   */
  suspend fun getPaymentDatesForFrequency(frequency: String): List<Date> =
    validDatesCache.getOrPut(frequency) {
      paymentRepo.fetchPaymentDates(frequency)
    }

  /**
   * Every non-null exception goes to Crashlytics, but HTTP, timeout, unknown-host and cancellation
   * failures are kept out of Sentry. Afterwards the token is dropped and the screen is rebuilt for
   * the saved method, or for BANK_ACCOUNT when there is none.
   */
  fun onError(exception: Exception?) {
    exception?.also {
      FirebaseCrashlytics.getInstance().recordException(it)
      if (it !is HttpException && it !is SocketTimeoutException
          && it !is UnknownHostException && it !is CancellationException) {
        Sentry.captureException(it)
      }
    }
    braintreeToken = null
    errorText.set("null")
    paymentMethod = currentPaymentMethod() ?: PaymentMethod.BANK_ACCOUNT
    updateView()
  }

  /**
   * Null shows the hint; otherwise the date is shown day first as two-digit day and month and a
   * four-digit year, with an English locale so digits do not follow the device language.
   */
  fun updateDateText(date: Date?) {
    val text = if (date == null)
      androidResource.getString(R.string.payment_date_hint)
    else
      SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date)
    dateText.set(text)
  }

  /**
   * For example, frequencyDisplay "Monthly" and amountDisplay "$10.00" give "Monthly ($10.00)".
   */
  fun updateFrequencyText(frequencyDao: Data.PaymentFrequencyRate?) {
    val text = if (frequencyDao == null)
      androidResource.getString(R.string.payment_frequency_hint)
    else
      "${frequencyDao.frequencyDisplay} (${frequencyDao.amountDisplay})"
    frequencyText.set(text)
  }

  /**
   * Null accounts or fields become "", so the form fields hold empty strings rather than null
   * after this.
   */
  private fun updateBankFields(bankAccount: PaymentDetails.PaymentData.BankAccount?) {
    bsb.set(bankAccount?.bsb ?: "")
    accountName.set(bankAccount?.accountName ?: "")
    accountNumber.set(bankAccount?.accountNumber ?: "")
    bankName.set(bankAccount?.bankName ?: "")
  }

  /**
   * Detaches the observers before filling the fields, so filling them neither marks the form
   * changed nor starts a bank lookup. When actionData's type does not match paymentMode, the
   * fields keep their earlier values.
   */
  fun updateAccountFields() {
    bsb.removeOnPropertyChangedCallback(bsbObserver)
    bsb.removeOnPropertyChangedCallback(changeObserver)
    accountName.removeOnPropertyChangedCallback(changeObserver)
    accountNumber.removeOnPropertyChangedCallback(changeObserver)

    val data = actionData
    if (data == null) {
      bsb.set("")
      accountName.set("")
      accountNumber.set("")
      bankName.set("")
    } else {
      when (paymentMode) {
        PaymentMode.DIRECT_CREDIT -> (data as? ActionData.SelriNiaBankAccount)?.let {
          updateBankFields(it.bankAccount)
        }
        PaymentMode.DIRECT_DEBIT -> (data as? ActionData.DirectDebitBankAccount)?.let {
          updateBankFields(it.bankAccount)
        }
      }
    }

    // changeObserver is added to bsb before bsbObserver, so on a BSB edit hasChanges is updated
    // before BsbObserver checks it; registry callbacks run in the order they were added.
    bsb.addOnPropertyChangedCallback(changeObserver)
    accountName.addOnPropertyChangedCallback(changeObserver)
    accountNumber.addOnPropertyChangedCallback(changeObserver)
    bsb.addOnPropertyChangedCallback(bsbObserver)
  }

  // The frequency and date the screen starts with, as its arguments give them
  var paymentFrequency: Data.PaymentFrequencyRate? = null
  var paymentDate: Date? = null
  val tokenDescription = ObservableField<String>()

  /**
   * The JvmName keeps this from clashing with the generated setter of the paymentFrequency
   * property, which has the same JVM signature.
   */
  @JvmName("updatePaymentFrequency")
  fun setPaymentFrequency(rate: Data.PaymentFrequencyRate?) {
    frequencyState.value = rate
    updateFrequencyText(rate)
  }

  @JvmName("updatePaymentDate")
  fun setPaymentDate(date: Date?) {
    dateState.value = date
    updateDateText(date)
  }

  /**
   * selection is milliseconds since the epoch, the form the Date constructor takes.
   */
  fun onPaymentDateSelected(selection: Long) = setPaymentDate(Date(selection))

  /** Loads the frequency rates that the frequency picker offers. */
  suspend fun loadPaymentScreen() {
    val rates = paymentRepo.fetchPaymentRates()
      .map { Data.PaymentFrequencyRate(it.frequency, it.frequencyDisplay, it.amount, it.amountDisplay) }
    // The list is cleared only after the fetch returns, so a failed fetch leaves the previous
    // rates in place.
    paymentFrequencyRates.clear()
    paymentFrequencyRates.addAll(rates)
  }

  /**
   * Saves the entered bank account (direct credit or debit) or the new card token, with the chosen
   * frequency and date; then closes the screen, or returns to the claim flow that opened it.
   */
  suspend fun submitPayment() {
    // If either post throws, the exception propagates, so submitLoadState stays LOADING and no
    // navigation event is sent; handleSubmitError sets the error state.
    submitLoadState.set(LoadState.LOADING)
    viewEvents.value = ViewEvent.Hide
    val brand = app.benefits.header.AppConfig.brand
    if (paymentMode == PaymentMode.DIRECT_CREDIT) {
      // Fields that are still null are sent as empty strings.
      paymentRepo.postSelriNiaInfo(payments.model.SelriNiaData(brand, bsb.get() ?: "", accountNumber.get() ?: "", accountName.get() ?: ""))
    } else {
      val token = braintreeToken
      // The bank account is sent only for BANK_ACCOUNT. The frequency goes as its code and the
      // date as year-month-day with an English locale.
      paymentRepo.postDirectDebitInfo(payments.model.DirectDebitData(
        brand = brand,
        bankAccount = if (paymentMethod == PaymentMethod.BANK_ACCOUNT) payments.model.DirectDebitBankAccount(bsb.get() ?: "", accountNumber.get() ?: "", accountName.get() ?: "") else null,
        tokenised = token?.let { payments.model.BraintreeToken(it.nonce, it.humanIdentifier, it.method) },
        paymentFrequency = frequencyState.value?.frequency,
        paymentDate = dateState.value?.let { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(it) }
      ))
    }
    submitLoadState.set(LoadState.READY)
    // V2 titles take precedence over claim mode; for example, with useV2Titles false and
    // CLAIM_CHECKLIST the event is Reset.
    viewEvents.value = when {
      useV2Titles -> ViewEvent.Refresh
      claimScreenMode == ClaimScreenMode.CLAIM_CHECKLIST -> ViewEvent.Reset
      else -> ViewEvent.Dismiss
    }
  }

  fun handleSubmitError(exception: Exception) {
    Timber.e(exception, "Failed to save the payment details")
    submitLoadState.set(LoadState.ERROR)
    alertEvents.value = errorAlert
  }

  /**
   * Each state carries the title and whether the frequency and date pickers show; direct credit
   * leaves both pickers off by default.
   */
  sealed class ViewState {
    abstract val screenTitleStringId: Int
    abstract val isPaymentFrequencyEnabled: Boolean
    abstract val isPaymentDateEnabled: Boolean

    data class ShowDebitBankDetails(
      val isBraintreeEnabled: Boolean,
      val braintreePaymentMethodTitleResId: Int,
      val disclaimer: String?,
      override val screenTitleStringId: Int,
      override val isPaymentFrequencyEnabled: Boolean,
      override val isPaymentDateEnabled: Boolean
    ) : ViewState()

    data class ShowDebitBraintree(
      val braintreePaymentMethodTitleResId: Int,
      val nonce: String?,
      val cardName: String?,
      val description: String?,
      override val screenTitleStringId: Int,
      override val isPaymentFrequencyEnabled: Boolean,
      override val isPaymentDateEnabled: Boolean
    ) : ViewState()

    data class ShowCreditBankDetails(
      val disclaimer: String?,
      override val screenTitleStringId: Int,
      override val isPaymentFrequencyEnabled: Boolean = false,
      override val isPaymentDateEnabled: Boolean = false
    ) : ViewState()
  }

  sealed class AlertState {
    object Idle : AlertState()
    data class ShowMessage(
      val title: String,
      val body: String,
      val alertType: AlertView.AlertType
    ) : AlertState()
  }

  enum class ClaimScreenMode {
    ADD_CLAIM,
    CLAIM_CHECKLIST
  }

  enum class PaymentMode {
    DIRECT_DEBIT,
    DIRECT_CREDIT
  }

  enum class PaymentMethod {
    BANK_ACCOUNT,
    BRAINTREE
  }

  /**
   * Runs only after a user edit. A BSB longer than five characters, such as "123456", cancels any
   * running lookup and starts a new one; "12345" instead sets ERROR, which blocks bank-account
   * submit.
   */
  inner class BsbObserver : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
      bsb.get()?.let {
        // Only look up the bank once the form has been edited
        if (!hasChanges) return

        // Validate and update bank name
        if (it.length > 5) {
          // Set back to READY before the lookup, so a BSB that was too short stops blocking submit
          // as soon as it is long enough.
          loadState.set(LoadState.READY)
          paymentJob?.cancel()
          paymentJob = viewModelScope.launch {
            val bankDetails = paymentRepo.fetchBankInfo(it)
            // A lookup with no bank data sets the bank name to null.
            bankName.set(bankDetails?.data?.bankInfo?.bankName)
          }
        } else {
          loadState.set(LoadState.ERROR)
        }
      }
    }
  }

  // Catches editing events within text fields
  inner class ChangeObserver : Observable.OnPropertyChangedCallback() {
    /**
     * Compares every field with the saved account for the current mode; with no matching saved
     * account, each non-null field counts as a change. The result is ORed with the old value, so
     * it never goes back to false here.
     */
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
      val bankAccount = when (paymentMode) {
        PaymentMode.DIRECT_CREDIT -> (actionData as? ActionData.SelriNiaBankAccount)?.bankAccount
        PaymentMode.DIRECT_DEBIT -> (actionData as? ActionData.DirectDebitBankAccount)?.bankAccount
      }
      hasChanges = hasChanges
          || bsb.get() != bankAccount?.bsb
          || accountName.get() != bankAccount?.accountName
          || accountNumber.get() != bankAccount?.accountNumber
          || bankName.get() != bankAccount?.bankName
    }
  }

  // Whether the form can be submitted, recomputed when any dependency changes
  private inner class SubmitState : ObservableField<Boolean>(
    bsb, accountName, accountNumber, bankName, loadState, errorText,
    frequencyText, dateText
  ) {
    /**
     * Recomputed when a dependency above notifies. frequencyText and dateText are set together
     * with frequencyState and dateState, so new picker choices also trigger it. hasChanges and
     * braintreeToken are plain fields and are only seen on the next notification.
     */
    override fun get(): Boolean {
      val x = when (paymentMode) {
        PaymentMode.DIRECT_DEBIT -> when (paymentMethod) {
          // A card needs a new token or a changed frequency or date. It also needs a saved or new
          // card, and a frequency and date wherever those pickers are enabled.
          PaymentMethod.BRAINTREE -> {
            (braintreeToken != null
                || selectedFrequency != frequencyState.value
                || selectedDate != dateState.value)
                && (actionData is ActionData.DirectDebitBraintree
                || braintreeToken != null)
                && ! (isFrequencyEnabled && frequencyState.value == null)
                && ! (isDateEnabled && dateState.value == null)
          }
          else -> (hasChanges
              || selectedFrequency != frequencyState.value
              || selectedDate != dateState.value)
              && (bsb.get()?.isNotBlank() == true)
              && loadState.get() == LoadState.READY
              && (accountName.get()?.length ?: 0) > 1
              && (accountNumber.get()?.length ?: 0) > 1
              && ! (isFrequencyEnabled && frequencyState.value == null)
              && ! (isDateEnabled && dateState.value == null)
        }
        // Disable submit button until there are changes to the form fields
        else -> (hasChanges
            || selectedFrequency != frequencyState.value
            || selectedDate != dateState.value)
            && bsb.get()?.isNotBlank() == true
            && loadState.get() == LoadState.READY
            && (accountName.get()?.length ?: 0) > 1
            && (accountNumber.get()?.length ?: 0) > 1
      }
      return x
    }
  }

  sealed class ViewEvent {
    object Dismiss : ViewEvent()
    object Reset : ViewEvent()
    object Hide : ViewEvent()
    object Refresh : ViewEvent()
    data class ShowCalendarView(
      val validDates: List<Date>,
      val selectedDate: Date?
    ) : ViewEvent()

    data class OpenUrl(
      val url: String
    ) : ViewEvent()

    /**
     * LaunchBraintree asks the view to start the card flow.
     */
    data class LaunchBraintree(
      val disablePayPal: Boolean
    ) : ViewEvent()

    data class ShowPaymentFrequencyView(
      val selectedFrequency: String?,
      val paymentFrequencyRates: List<Data.PaymentFrequencyRate>,
      val onFrequencySelectedResult: (Data.PaymentFrequencyRate) -> Unit
    ) : ViewEvent()
  }
}
