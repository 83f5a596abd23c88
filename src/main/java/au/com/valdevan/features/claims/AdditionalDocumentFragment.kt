/*
 * Shows the extra-document screen for one claim category passed in the navigation arguments.
 * onCreateView inflates a toolbar-anchored layout and keeps the binding, which onViewCreated then
 * dereferences, so the two must run in that order. onViewCreated loads the category into the view
 * model and derives the anchored buttons and alert banner from it. It then binds the view model
 * and observes its events: loading toggles the primary button, navigation and close events move on
 * or finish the activity, alert actions go to ActionCallback, and upload opens the category menu
 * on ClaimActivity. The screen view is tracked last.
 */
package au.com.valdevan.features.claims

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.benefits.header.ActionItem
import app.claim.ActionCallback
import app.claim.AdditionalDocumentFragmentArgs
import app.claim.ClaimScreenHost
import app.claim.AndroidResourceViewModel as AdditionalDocumentViewModel
import app.claim.HiltAdditionalDocumentFragment
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton as ButtonData
import app.ui.binding.ToolbarAnchoredBinding
import app.ui.cards2.LayoutDimens
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import com.google.android.material.button.MaterialButton

@Suppress("unused")
class AdditionalDocumentFragment: HiltAdditionalDocumentFragment() {

    /**
     * Null until onCreateView runs; the later !! uses throw if the view is touched before that.
     */
    var binding: ToolbarAnchoredBinding? = null
    private val viewModel: AdditionalDocumentViewModel by viewModels()
    private val navController by lazy { findNavController() }
    val args: AdditionalDocumentFragmentArgs by navArgs()
    /** The host activity and the arguments, as the alert action's handler (ActionCallback) reads them. */
    val claimScreenHost = lazy { requireActivity() as ClaimScreenHost }
    val navArgs = lazy { args }

    // Wide screens place the primary action in a different button of the anchored bar
    private val isTablet: Boolean =
        Resources.getSystem().configuration.smallestScreenWidthDp >= LayoutDimens.MaxWidth

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_additional_document, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val documentViewModel = viewModel
        val categoryItem = args.categoryItem
        documentViewModel.categoryItem.value = categoryItem
        val doneButton = ButtonData(
            title = documentViewModel.resourceProvider.getString(R.string.claim_additional_document_done),
            icon = R.drawable.ic_claim_additional_document_done,
            onClick = { documentViewModel.onUploadClicked() }
        )
        val alertActionButton = ButtonData(
            title = categoryItem.alertAction?.displayName,
            icon = R.drawable.ic_claim_alert_action,
            onClick = { documentViewModel.onAlertActionClicked() }
        )
        documentViewModel.buttonData.value = AnchoredButtonData(
            primaryButton = doneButton,
            secondaryButton = if (categoryItem.alertAction == null) null else alertActionButton
        )
        val alertBanner = categoryItem.alertBanner
        // No banner when the category has none; a banner with no severity or message gets empty
        // strings instead of null.
        documentViewModel.alertBanner.value = if (alertBanner != null) {
            val severity = alertBanner.severity ?: ""
            val message = alertBanner.message ?: ""
            ActionItem(
                Action(displayName = " "),
                "",
                message,
                { documentViewModel.onAlertBannerActionClicked() },
                severity
            )
        } else {
            null
        }

        binding!!.viewModel = viewModel
        val toolbar = binding!!.toolbar
        toolbar.setNavigationOnClickListener { navController.navigateUp() }
        // Any menu item closes the whole activity, not just this screen; returning true marks the
        // click as handled.
        toolbar.setOnMenuItemClickListener {
            requireActivity().finish()
            true
        }

        val screenViewModel = viewModel
        // On tablets the horizontal filled button is used, otherwise the plain filled button; !!
        // throws if the chosen one is absent. The same view is disabled during loading and anchors
        // the upload menu.
        val actionButton: MaterialButton = (if (isTablet) {
            binding!!.anchoredButtons.binding.filledHorizontalButton
        } else {
            binding!!.anchoredButtons.binding.filledButton
        })!!
        // Only true disables the button; false and null both enable it.
        screenViewModel.buttonLoading.observe(viewLifecycleOwner) { isLoading ->
            actionButton.isEnabled = isLoading != true
        }
        screenViewModel.navigationEvent.observe(viewLifecycleOwner) { directions ->
            navController.navigate(directions)
        }
        screenViewModel.closeEvent.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        screenViewModel.alertActionEvent.observe(viewLifecycleOwner, ActionCallback(this, 0))
        // Upload opens the category's image sources at the button (the grab-bag ActionHandlerFunction's kind 4).
        screenViewModel.uploadEvent.observe(viewLifecycleOwner) {
            (claimScreenHost.value as ClaimActivity).run {
                // moreDocuments is cleared before the menu opens; the cast above throws if the
                // host is any other ClaimScreenHost.
                moreDocuments = false
                showCategoryMenu(args.categoryItem, actionButton, 1, AnalyticsScreen.CLAIMS_ADDITIONAL_DOCUMENT)
            }
        }

        // Runs on each view creation, so coming back to this screen logs another view.
        screenTracker.trackScreen(
            requireActivity(),
            AnalyticsScreen.CLAIM_CATEGORIES_ALERT,
            mapOf("tealium_event" to "viewed", "tealium_event_type" to "view")
        )
    }
}
