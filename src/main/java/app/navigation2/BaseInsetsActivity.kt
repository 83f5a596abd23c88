/*
 * onCreate wires optional shared-element transitions from overridable hooks before super.onCreate,
 * then turns off decor fitting, so views must be padded by the inset helpers. Each helper pairs a
 * WindowInsetsHandler, which records the system bar insets in a shared Ref, with a posted
 * InsetsPaddingRunnable that reads that Ref and writes padding or margin. The lifecycle methods
 * follow the flexible in-app update flow through dashboardViewModel.appUpdateRepo: they unregister
 * its install listener on pause, or when the flow returns cancelled or failed. They also restore
 * the alpha of views queued in pendingViews.
 */
package app.navigation2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.core.AppCompatBaseActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import app.auth.flow.DashboardViewModel
import app.auth.flow.FeatureFlagStore
import app.auth.flow.RefreshLambda
import app.benefits.header.AnalyticsTracker
import app.claims.setup.LazyClaimWorkflowHolder
import app.device.DisplayCheck
import app.dialog.DialogManager
import com.google.android.play.core.appupdate.AppUpdateManager
import app.insets.ToolbarOffsetListener
import app.links.DeepLinkHandler
import app.livedata.EventObserver
import app.navigation5.AlertLauncher
import app.resource.AndroidResources
import app.priterix.AppDataManager
import app.ui.WindowInputMode
import app.support.createTransition
import app.support.ThemeStyle
import app.productinfo.ProductInfoActionHandler
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import io.sentry.m1_2
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Base class for activities that draw edge-to-edge and apply window insets to their views.
 */
@SuppressLint("Registered")
abstract class BaseInsetsActivity : AppCompatBaseActivity() {

    //region Properties

    @JvmField
    var injected: Boolean = false

    @JvmField
    var isDebugBuild: Boolean = false

    /**
     * None of the lateinit fields is assigned in this class, and reading one before it is set
     * throws UninitializedPropertyAccessException; for example, androidResources is read in the
     * update-failed branch.
     */
    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var androidResources: AndroidResources

    lateinit var appUpdateManager: AppUpdateManager

    lateinit var appDataManager: AppDataManager

    lateinit var featureFlagStore: FeatureFlagStore

    lateinit var windowInputMode: WindowInputMode

    lateinit var activityTracker: DialogManager

    lateinit var lazyClaimWorkflowHolder: LazyClaimWorkflowHolder

    lateinit var dialogPresenter: m1_2

    lateinit var errorPresenter: AlertLauncher

    lateinit var deepLinkHandler: DeepLinkHandler


    /**
     * By default transformUrl returns its input unchanged, and the three transition getters return
     * null, which makes onCreate skip the matching transition setup.
     */
    open fun transformUrl(url: String): String {
        return url
    }

    open fun getTransitionConfig(): ThemeStyle? {
        return null
    }

    open fun getTransitionExtra(): Any? {
        return null
    }

    open fun getTransitionNameForView(): String? {
        return null
    }

    val isLargeScreen: Boolean
        get() = isTablet || isFoldable

    //endregion

    //region Private Properties

    val dashboardViewModel: DashboardViewModel by viewModels()

    var shouldUpdate: Boolean = true

    val isTablet: Boolean by lazy(DisplayCheck(this, 1))

    private val isFoldable: Boolean by lazy(DisplayCheck(this, 2))

    val pendingViews = HashSet<View>()

    //endregion

    //region Life-cycles

    fun restoreViewAlphas() {
        // An exception from one view is swallowed so the remaining views are still restored, and
        // the set is cleared afterwards even if some views failed.
        val iterator = pendingViews.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()
            try {
                view.alpha = 1.0f
            } catch (ignored: Exception) {
            }
        }
        pendingViews.clear()
    }

    open fun resetViewsAfterUpdate() {
        restoreViewAlphas()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the flexible in-app update flow
        if (requestCode == 1002) {
            // Only the cancelled code and result code 1 are handled. Any other result leaves the
            // listener and its flag untouched, for onPause to handle.
            when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    val log = Timber.Forest
                    // Timber.tag applies only to the next log call, which is why the tag is set
                    // again before each d call.
                    log.tag("app_update_debug")
                    log.d("Flexible in-app update cancelled.")
                    val coordinator = dashboardViewModel.appUpdateRepo
                    coordinator.updateManager.isListenerRegistered = false
                    log.tag("app_update_debug")
                    log.d("In app update listener unregistered.")
                    coordinator.updateManager.unregisterListener(coordinator.installStateListener)
                }
                // The update failed
                1 -> {
                    val log = Timber.Forest
                    log.w("Flexible app update failed in activity result.")
                    val coordinator = dashboardViewModel.appUpdateRepo
                    coordinator.updateManager.isListenerRegistered = false
                    log.tag("app_update_debug")
                    log.d("In app update listener unregistered.")
                    coordinator.updateManager.unregisterListener(coordinator.installStateListener)
                    Toast.makeText(this, androidResources.getString(R.string.update_failed_message), Toast.LENGTH_SHORT).show()

                }
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The exit callback is always set. The enter callback and the content view's transition
        // name are set only when getTransitionNameForView returns a name, and !! throws if the
        // content view is not found.
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        getTransitionNameForView()?.let {
            setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
            findViewById<View>(android.R.id.content)!!.transitionName = it
        }
        getTransitionConfig()?.let {
            // getTransitionExtra is called once per transition; the result built with true becomes
            // the enter transition and the one built with false becomes the return transition.
            window.sharedElementEnterTransition = createTransition(this, it, true, getTransitionExtra())
            window.sharedElementReturnTransition = createTransition(this, it, false, getTransitionExtra())
        }

        super.onCreate(savedInstanceState)
        // With decor fitting off, content lays out behind the status and navigation bars, so any
        // view that must avoid them needs one of the inset helpers below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        dashboardViewModel.appUpdateStatus.observe(this, EventObserver(ProductInfoActionHandler(this, 1)))
    }

    override fun onPause() {
        super.onPause()
        // Unregister install listener before pausing the activity.
        val coordinator = dashboardViewModel.appUpdateRepo
        // The result handler clears this flag, so a listener already unregistered there is skipped
        // here; this path does not change the flag itself.
        if (coordinator.updateManager.isListenerRegistered) {
            val log = Timber.Forest
            log.tag("app_update_debug")
            log.d("In app update listener unregistered.")
            coordinator.updateManager.unregisterListener(coordinator.installStateListener)
        }
    }

    override fun onResume() {
        super.onResume()
        val model = dashboardViewModel
        // The refresh runs in viewModelScope, so it is cancelled only when the view model is
        // cleared, not when this activity pauses.
        model.viewModelScope.launch { model.RefreshLambda() }
        // Restore the alpha of any views still pending
        if (pendingViews.isNotEmpty()) {
            restoreViewAlphas()
        }
    }

    final override fun onStop() {
        // On API 29, save the instance state through Instrumentation when stopping without finishing
        if (!isFinishing && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            val instrumentation = Instrumentation()
            instrumentation.callActivityOnSaveInstanceState(this, Bundle())
        }

        super.onStop()
    }

    //endregion

    /**
     * Applies the bottom system inset as bottom padding of [viewToUpdate].
     */
    fun applyBottomPadding(
        viewToUpdate: View,
        consume: Boolean = true
    ) {
        // Passes offset 0, so the bottom padding equals the bottom system bar inset alone; a 48px
        // navigation bar, for example, gives 48px of bottom padding.
        applyInsets(
            viewToUpdate,
            consume,
            0,
            PaddingMode.PaddingToBottom
        )
    }

    /**
     * Applies the top system inset plus the standard spacing as top padding of [viewToUpdate],
     * after clearing the insets listener of [toolbarLayout].
     */
    fun applyTopInsets(viewToUpdate: View, toolbarLayout: CollapsingToolbarLayout? = null) {
        clearInsetsListener(toolbarLayout)

        // Insets are not consumed, so descendants still receive them. If spacing_one resolves to
        // 16px and the status bar inset is 72px, the top padding becomes 88px.
        applyInsets(viewToUpdate, false, resources.getDimensionPixelOffset(R.dimen.spacing_one), PaddingMode.PaddingToTop)
    }

    /**
     * Gives [viewToUpdate] the status bar inset as top padding, or leaves it to draw behind the
     * status bar when [applyTopInset] is false.
     */
    fun applyStatusBarInsets(viewToUpdate: View, applyTopInset: Boolean) {
        if (applyTopInset) applyInsets(viewToUpdate, false, 0, PaddingMode.PaddingToTop)
    }

    fun applyTopMargin(
        viewToUpdate: View,
        dimen: Int = R.dimen.spacing_one,
        consume: Boolean = true
    ) {
        // The runnable casts this view's layout params to MarginLayoutParams, so the parent must
        // supply margin-capable params, or the cast throws.
        applyInsets(
            viewToUpdate,
            consume,
            resources.getDimensionPixelOffset(dimen),
            PaddingMode.MarginToTop
        )
    }

    fun applyToolbarOffset(viewToUpdate: View) {
        val toolbarHeight = resources.getDimensionPixelOffset(R.dimen.spacing_one)
        ViewCompat.setOnApplyWindowInsetsListener(viewToUpdate, ToolbarOffsetListener(toolbarHeight, this))
    }

    fun applyInsets(
        view: View,
        consume: Boolean,
        offset: Int,
        paddingMode: PaddingMode
    ) {
        // This Ref is the only link between the listener and the runnable: the listener stores the
        // latest system bar insets in it, and the runnable reads it once.
        val ref = Ref.ObjectRef<Any?>()
        // Kind 0 makes WindowInsetsHandler store the insets in the Ref rather than resize the
        // view. The call replaces any earlier listener on the view, and later inset changes update
        // the Ref without reapplying padding.
        ViewCompat.setOnApplyWindowInsetsListener(view, WindowInsetsHandler(ref, consume, 0))
        // Posting defers the read until the view's queue runs the runnable, giving the first
        // insets dispatch a chance to fill the Ref; the null view keeps the runnable's extra
        // view-height term at 0.
        view.post(InsetsPaddingRunnable(ref, this, null, paddingMode, view,
            offset))
    }

    companion object {

        const val DEFAULT_FLAGS: Int = 0

        /**
         * Removes the window insets listener of [view] on API levels below 30.
         */
        fun clearInsetsListener(view: View?) {
            if (view != null) {
                if ((Build.VERSION.SDK_INT < 30)) {
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                }
            }
        }
    }
}
