/*
 * Shows tax statements by year for the active account, linking view-model LiveData streams to
 * navigation and to the host activity. The host must implement MainNavigation, which receives the
 * year items and opens other screens. Tapping the year card posts the current statement id and the
 * account's statements to selectYearRequest. The yearStatements stream then navigates to the year
 * picker with a shared-element transition. The picker's choice comes back through this entry's
 * saved state under "selectedYearId" and sets selectedStatement, while an account chosen in
 * another activity arrives through onActivityResult.
 */
package au.com.valdevan.features.raltefen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import au.com.valdevan.R
import au.com.valdevan.databinding.RaltefenFragmentLayoutBinding
import app.navigation2.BaseFragment
import au.com.valdevan.features.main.MainNavigation
import au.com.valdevan.util.web.UrlOpener
import com.google.android.material.transition.MaterialContainerTransform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.Sentry

class RalteFenFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read by the listeners and observers set up in onViewCreated.
     */
    private lateinit var viewBinding: RaltefenFragmentLayoutBinding
    /**
     * Assigned in onAttach, so it is ready before any view callback uses it.
     */
    private lateinit var mainNavigation: MainNavigation

    private val viewModel: RalteFenViewModel by viewModels()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        viewModel.apply {
            yearItemsUpdates.observe(viewLifecycleOwner) { list ->
                mainNavigation.setYearItems(list)
            }
            pdfDownloadUpdates.observe(viewLifecycleOwner) {
                handleDownloadPdf(it)
            }
            yearStatements.observe(viewLifecycleOwner) {
                val id = it.first
                val statements = it.second

                // The destination must use the same transition name "shared_element_container" for
                // the container transform to link it to this card.
                val extras = FragmentNavigatorExtras(viewBinding.selectYearCard to "shared_element_container")

                // These keys must match the argument names the year-picker destination reads.
                val bundle = bundleOf(
                    "ralteFenArray" to statements.toTypedArray(),
                    "selectedId" to id
                )

                val navController = this@RalteFenFragment.findNavController()
                navController.navigate(
                    R.id.action_ralteFenFragment_to_ralteFenSelectYearFragment,
                    bundle,
                    null,
                    extras
                )
            }
        }

        val currentBackStackEntry = findNavController().currentBackStackEntry
        // The picker writes "selectedYearId" into this entry's saved state, and the observer fires
        // when this fragment is shown again. first throws if no statement id matches, and the
        // match ignores case.
        currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<String>("selectedYearId")
                .observe(viewLifecycleOwner) { statementId ->
                    viewModel.selectedStatement.value =
                        viewModel.ralteFen.first { it.id.equals(statementId, ignoreCase = true) }
                }
        }

        viewBinding.apply {
            toolbar.setNavigationOnClickListener {
                this@RalteFenFragment.findNavController().navigateUp()
            }
            selectYearCard.setOnClickListener {
                val model = this@RalteFenFragment.viewModel
                // Any failure here, including the !! checks on a missing account or statement, is
                // only reported to Crashlytics and Sentry, and no request is posted.
                try {
                    val account = model.activeAccount.value!!
                    val statements = model.statementsFor(account.number)
                    val statementId = model.activeStatement.value!!.id
                    model.selectYearRequest.value = Pair(statementId, statements)
                } catch (e: Exception) {
                    val exception = Exception("Select year clicked", e)
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    Sentry.captureException(exception)
                }
            }
            statementErrorLayout.retryButton.setOnClickListener {
                val model = this@RalteFenFragment.viewModel
                // Retry reassigns the last requested year statement, so whatever observes
                // yearStatementToLoad loads it again.
                model.yearStatementToLoad.value = model.lastYearStatement
            }
            loadErrorLayout.retryButton.setOnClickListener {
                this@RalteFenFragment.viewModel.onRefreshClicked()
            }
            infoLayout.actionButton.setOnClickListener {
                mainNavigation.openScreen("tax_statements")
            }
        }

        analyticsTracker.trackScreen(
            activity,
            "tax_statements"
        )
    }

    /**
     * Reacts only to request code 111 with RESULT_OK and non-null data. A result with no "index"
     * extra selects the account at index 0.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode != 111 -> {
                return
            }
            resultCode != Activity.RESULT_OK || data == null -> return
            else -> {
                val selectedIndex =
                    data.getIntExtra(
                        "index",
                        0
                    )
                viewModel.selectAccountAt(selectedIndex)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time instead of later, when mainNavigation is first used.
        if (activity !is MainNavigation) {
            throw RuntimeException("Activity does not implement MainNavigation")
        }
        mainNavigation = activity as MainNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedElementEnterTransition = MaterialContainerTransform() //do NOT set return transition

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.raltefen_fragment_layout,
                container,
                false
            )

        viewBinding.viewModel = viewModel
        // Lets the bound layout observe the view model's LiveData for as long as the view exists.
        viewBinding.lifecycleOwner = viewLifecycleOwner

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Logs the download with the statement's year as "statement_id", then opens the URL only while
     * the fragment is attached to an activity.
     */
    private fun handleDownloadPdf(pdf: RalteFenViewModel.DownloadPdfData) {
        analyticsTracker.trackEvent(
            "tax_statement", mapOf(
                "statement_id" to pdf.year
            ), "statement_downloaded", activity
        )
        activity?.let {
            UrlOpener.openUrl(it, url = pdf.url)
        }
    }
}
