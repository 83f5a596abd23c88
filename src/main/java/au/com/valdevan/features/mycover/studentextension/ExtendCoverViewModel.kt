package au.com.valdevan.features.mycover.studentextension

import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import app.ui2.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber
import kotlinx.coroutines.plus
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import app.navigation2.StateViewModel
import app.priterix.AppDataManager
import app.priterix.DigitalFeedRepository
import app.priterix.PolicyRepository
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.ui.Failure
import app.ui.Success
import au.com.valdevan.domain.model.StudentExtensionQuoteResponse

@HiltViewModel
class ExtendCoverViewModel @Inject constructor(
    featureToggles: FeatureFlagStore,
    val myCoverRepository: PolicyRepository,
    val feedRepository: DigitalFeedRepository,
    val appRepository: AppDataManager,
    @JvmField val extendCoverPersistence: ExtendCoverPreferences,
    @JvmField val json: Json,
    defaultDispatcher: CoroutineDispatcher,
) : StateViewModel<ExtendCoverState>(
    initialState = ExtendCoverState(false, false, false, null, null, null, null, null, false, false, null, 60, false),
) {

    /**
     * Work in this scope runs on the default dispatcher and is cancelled when the view model is
     * cleared.
     */
    private val scope = viewModelScope + defaultDispatcher

    /**
     * Locale.US keeps digit parsing the same whatever the device locale is.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    @JvmField val studentExtensionEnabled =
        featureToggles.isEnabled(FeatureFlag.STUDENT_EXTENSION)

    private var currentJob: Job? = null

    /**
     * The extension state is determined as soon as the view model is created.
     */
    init {
        update { ExtendCoverCallback(this, 3)(it) as ExtendCoverState }
    }

    @Keep
    @Serializable
    data class ExtensionData(
        val starting: String?,
        val ending: String?,
    )

    fun loadExtensionData() {
        update { it.copy(isFetchingQuote = true) }

        /**
         * Any earlier fetch is cancelled, so only the latest request can update state.
         */
        currentJob?.cancel()
        currentJob = scope.launch(
            errorHandler = { QuoteErrorLambda(this)(it) },
        ) {
            fetchQuote()
        }
    }

    /** Quotes the extension to the selected date; a failure goes to the error handler. */
    private suspend fun fetchQuote() {
        val selectedDate = requireNotNull(state.value.selectedDate) { "The selected date can't be null" }
        when (val result = myCoverRepository.getStudentExtensionQuote(dateFormat.format(selectedDate))) {
            is Success<*> -> {
                val quote = (result.value as StudentExtensionQuoteResponse?)?.data?.extensionQuote
                val data = quote?.quoteId?.let { quoteId ->
                    ExtendCoverData(
                        DocumentLink(quote.coverDocument?.title ?: "", quote.coverDocument?.url ?: ""),
                        quoteId,
                        quote.startDate ?: "",
                        quote.endDate ?: "",
                        quote.newEndDate,
                        quote.quotedAmount,
                        quote.currency,
                    )
                }
                update { it.copy(isFetchingQuote = false, data = data) }
            }
            is Failure -> throw result.failure
            else -> update { it.copy(isFetchingQuote = false) }
        }
    }

    fun setExtensionDates(period: String?, startDate: String?) {
        val start = startDate?.let(dateFormat::parse)
        if (start == null) {
            return
        }

        val cal = Calendar.getInstance()
        cal.time = start

        // Adding to DAY_OF_WEEK advances the date by whole days. From a start day X, start2 is X
        // plus one day and end is X plus two days.
        cal.add(Calendar.DAY_OF_WEEK, 1)
        val start2 = cal.time
        cal.add(Calendar.DAY_OF_WEEK, 1)
        val end = cal.time

        // cal has been moved on twice, so at this point it holds the end date, not the start.
        update { it.copy(isReady = true, startDate = period?.let(dateFormat::parse) ?: it.startDate, endDate = start2, availableDate = end, selectedDate = (cal.clone() as Calendar).apply { add(Calendar.DAY_OF_WEEK, 6) }.time, isFetchingPolicy = false) }

        loadExtensionData()
    }

    fun submitExtension() {
        // Submission is ignored while loading or when the screen cannot be shown, which blocks
        // repeat submits.
        if (!state.value.canShowScreen || state.value.isLoading) {
            return
        }

        // Asks for the card payment again (UiActionFunction kind 11); its token resubmits the extension.
        update { it.copy(event = NoneOption) }
    }

    /** The state as the extend cover route collects it. */
    val uiState: StateFlow<ExtendCoverState>
        get() = state

    /** Pay: the event collector asks for the card payment (NoneOption). */
    fun onPay() = update { it.copy(event = NoneOption) }

    /** The card payment failed: logged, and the screen leaves loading. */
    fun onFailure(error: Exception?) {
        error?.let { Timber.e(it, "extend_braintree_failed") }
        update { it.copy(isLoading = false) }
    }

    /** The card payment was cancelled: the screen leaves loading. */
    fun onCancel() = update { it.copy(isLoading = false) }

    /** The scope the start-up's date loading runs in (the view model's, on the default dispatcher). */
    @JvmField
    val coroutineScope: CoroutineScope = scope

    /** A UiActionFunction reducer of the start-up and error handlers: applied as [sendAction]. */
    fun emitAction(action: Function1<*, *>) = sendAction(action)

    /** Submits the paid extension with the payment's token (SubmitExtensionPaymentLambda). */
    suspend fun submitExtensionPayment(quoteRef: String) = SubmitExtensionPaymentLambda(this, quoteRef)()

    /** Reloads the policy, the cover and the home feed after an extension (RefreshHomeFeedLambda). */
    suspend fun refreshHomeFeed() = RefreshHomeFeedLambda(this)()
}
