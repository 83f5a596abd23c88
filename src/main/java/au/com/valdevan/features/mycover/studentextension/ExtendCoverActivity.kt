package au.com.valdevan.features.mycover.studentextension

import au.com.valdevan.common.AnalyticsScreen
import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import android.os.Bundle
import au.com.valdevan.R
import app.navigation4.BaseNavigationActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import app.image.openPdf
import app.ui.convertTimeZoneDate
import app.ui.sydneyTimeZone
import app.ui.utcTimeZone
import java.util.Date
import dagger.hilt.android.AndroidEntryPoint
import app.support.ThemeStyle
import app.ui.BraintreePaymentHandler
import app.ui.FragmentDestinationD
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class ExtendCoverActivity : Hilt_ExtendCoverActivity() {
    override fun getTransitionNameForView(): String = getString(R.string.transition_name)
    override fun getTransitionExtra(): Int = getColor(R.color.white)
    override fun getTransitionConfig(): ThemeStyle = FragmentDestinationD

    @Inject
    lateinit var braintreeHelper: BraintreePaymentHandler

    /**
     * Read lazily on first use in onCreate, so the intent is only touched once the activity
     * exists.
     */
    private val dataUriLazy by lazy {
        intent.data
    }

    private val actionLazy by lazy {
        intent.action
    }

    var datePicker: MaterialDatePicker<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The client is set up before setContentView, so it is ready before the layout's fragments
        // are created.
        braintreeHelper.initClient(this)
        Timber.d("Starting ExtendCoverActivity with \ndata: $dataUriLazy \naction: $actionLazy ")

        setContentView(R.layout.activity_extend_cover)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to every top-level fragment and one level of their children; deeper
        // descendants never receive them.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
            it.childFragmentManager.fragments.forEach { x ->
                x.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /** Opens a cover document (a PDF) by its URL. */
    fun openDocument(document: DocumentLink) = openPdf(document.url)

    /**
     * Shows the date picker from the day after the start up to the state's maximum extension date;
     * a picked date goes to the view model (ExtendCoverCallback 0). One picker at a time.
     */
    fun showDatePicker(state: ExtendCoverState, viewModel: ExtendCoverViewModel) {
        val maxDate = state.getMaxExtensionDate ?: return
        val start = state.startDate!!
        if (datePicker?.isAdded == true) return
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateRangeValidator(start.time, maxDate.time))
            .setStart(convertTimeZoneDate(start, sydneyTimeZone, utcTimeZone).time)
            .setEnd(convertTimeZoneDate(maxDate, sydneyTimeZone, utcTimeZone).time)
        val builder = MaterialDatePicker.Builder.datePicker().setCalendarConstraints(constraints.build())
        state.selectedDate?.let { builder.setSelection(convertTimeZoneDate(it, sydneyTimeZone, utcTimeZone).time) }
        val picker = builder.build()
        datePicker = picker
        picker.show(supportFragmentManager, "datePicker")
        picker.addOnPositiveButtonClickListener { ExtendCoverCallback(viewModel, 0)(Date(it)) }
    }

    /** The extension's graph controller (activity_extend_cover's host). */
    private val extendCoverNavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** A result's OK: back to the cover screen this activity was opened from. */
    fun navigateToPolicyDetailFromResult() = supportFinishAfterTransition()

    /** The unavailable result's call button: the contact us screen of the extension's graph. */
    fun showContactNibDialog() = extendCoverNavController.navigate(NavigateToContactUsAction(AnalyticsScreen.EXTEND_COVER_UNAVAILABLE))

    /** The ineligible result's learn more: the extension's information (the claim disclaimer screen). */
    fun navigateToAdContent() = extendCoverNavController.navigate(NavigateToClaimDisclaimerAction())
}
