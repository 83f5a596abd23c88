/*
 * Bundles many unrelated callbacks and helpers behind one class. The constructor chosen sets kind
 * and puts a matching object in target, and each method casts target to the type it needs. A
 * method therefore works only on an instance built for it, and a mismatch throws
 * ClassCastException. Only onSuccess checks kind itself. Some constructors build target from their
 * arguments: a repository that restores saved state, a ComponentsBundle wired from shared
 * defaults, or a SparseArray or M_2. The companion keeps one lazily created repository-backed
 * instance.
 */
package app.internal

import app.accessibility.ViewFilter
import app.builtins.JvmBuiltInsHolder
import app.cache.CachedDescriptor
import app.coroutines.ResumeHandle
import app.deserialization.ClassDataLookup
import app.deserialize.ComponentsBundle
import app.deserialize.ContractDefaults
import app.deserialize.DeserializerDefaults
import app.dispatch.ActionTypeMap
import app.dispatch.ButtonItem
import app.flexible.DynamicTypeFactory
import app.format.BufferedSource
import app.functions.ResultFunction
import app.input.LayoutBounds
import app.lookup.ClassFinder
import app.lookup.DialogManager
import app.metadata.MetadataSettings
import app.metadata.MetadataVersion
import app.models.ItemGroup
import app.modules.ModuleInfo
import app.names.ClassIdentifier
import app.packages.PackageFragmentSource
import app.payments3.PaymentsHelper
import app.platform.ClassPartsProvider
import app.platform.DeclarationFilter
import app.platform.PlatformDefaults
import app.provider.DelegateProvider
import app.ranges.TextRanges
import app.recycler.HolderBounds
import app.recycler.ItemHolder
import app.recycler.ItemMoveAnimator
import app.reporting.ErrorReporting
import app.res.ColorResolver
import app.result.ResultCallback
import app.scan.ScanResult
import app.scanner.ScanStatus
import app.selection.SelectionMode
import app.services.ServiceClient
import app.services.ServiceContext
import app.shared.AnnotationLoader
import app.shared.FieldErrors
import app.shared.JsonValues
import app.storage.StorageHandle
import app.tabs.PagerAccessibility
import app.tasks.FailureListener
import app.tasks.SuccessListener
import app.text.TextSource
import app.textselection.SelectionManager
import app.tracking.NoLookupTracker
import app.typecheck.TypeChecker
import app.types.TypeCache
import app.units.TextUnitTypes
import app.units.TextUnits
import app.util.Checks
import app.util.ClassLoading
import app.util.KotlinClassReader
import app.util.Logger
import app.view.InsetsListener
import app.view.RootInsets
import app.view.ViewSupport
import app.view.WindowInsetsWrapper
import app.webkit.InvocationHandler
import app.widget.FitWindowsApi29
import app.widget.ViewUtils
import app.window.WindowDelegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.fragment.app.L_2
import androidx.fragment.app.S_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.braintreepayments.api.A0_2
import com.braintreepayments.api.F1_2
import com.braintreepayments.api.K0_2
import com.braintreepayments.api.M_2
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity

import io.sentry.SentryOptions
import io.sentry.Q0
import io.sentry.Z1_2

import java.io.Serializable
import java.net.HttpURLConnection

import kotlin.collections.O_2
import kotlin.math.pow

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

/** Multi-purpose handler: [kind] selects the behaviour and [target] holds the object it works on. */
class CompositeHandler(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
) : DelegateProvider, SuccessListener, ViewFilter, ResultCallback, ClassFinder, FailureListener, K0_2, InsetsListener {

    /**
     * The flag argument is not stored; the instance starts with a null target, so any method that
     * casts target fails until a caller assigns it.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(function: ResultFunction) : this(7, function)

    /**
     * The repository is stored in target before loading the saved account and options, so methods
     * such as clearPreferences always see the restored instance.
     */
    constructor(context: Context) : this(0, null) {
        val repository = ApiRepository.getInstance(context)
        target = repository
        repository.loadSavedAccount()
        repository.loadSavedOptions()
    }

    constructor(sharedPreferences: SharedPreferences) : this(9, sharedPreferences)

    constructor(activity: Activity) : this(1, activity)

    /**
     * Kind 24 gets a SparseArray with an initial capacity of 10; every other kind gets a new M_2,
     * which the e override delegates to.
     */
    constructor(kind: Int) : this(kind, null) {
        target = when (kind) {
            24 -> SparseArray<Any>(10)
            else -> M_2()
        }
    }

    /**
     * Target is assigned only after the non-null check, so resolveSamplingDecision can cast it to
     * SentryOptions without a further null check.
     */
    constructor(options: SentryOptions) : this(28, null) {
        Checks.requireNonNull(options, "options are required")
        target = options
    }

    constructor(classLoader: ClassLoader) : this(5, classLoader)

    constructor(
        storageManager: StorageHandle,
        moduleDescriptor: ModuleInfo,
        classDataFinder: ClassDataLookup,
        annotationAndConstantLoader: AnnotationLoader,
        packageFragmentProvider: PackageFragmentSource,
        notFoundClasses: PaymentsHelper,
        kotlinTypeChecker: TypeChecker,
        typeAttributeTranslators: Q0,
    ) : this(14, null) {
        // Only the eight parameters come from the caller; everything else is a shared default or
        // is built here.
        val configuration = DeserializerDefaults.defaultConfiguration
        val errorReporter = ErrorReporting.defaultReporter
        val lookupTracker = NoLookupTracker.instance
        val contractDeserializer = ContractDefaults.contractDeserializer
        // When the module's built-ins are JVM built-ins, their customizer supplies both the
        // class-parts provider and the declaration filter; otherwise the no-parts and
        // all-declarations defaults are used.
        val jvmBuiltIns = moduleDescriptor.builtIns as? JvmBuiltInsHolder
        val flexibleTypeFactory = DynamicTypeFactory.instance
        // The same empty list is given to the TypeCache and passed again as its own
        // ComponentsBundle argument.
        val emptyList = emptyList<Any?>()
        val additionalClassPartsProvider: ClassPartsProvider =
            jvmBuiltIns?.getCustomizer() ?: PlatformDefaults.noParts
        val platformDependentDeclarationFilter: DeclarationFilter =
            jvmBuiltIns?.getCustomizer() ?: PlatformDefaults.allDeclarations
        val extensionRegistry = MetadataSettings.extensionRegistry
        val typeCache = TypeCache(storageManager, emptyList)
        val enumEntriesSupport = DeserializerDefaults.defaultSupport
        // Field b of the translator holder must be a List, or this cast throws ClassCastException
        // before target is set.
        val translators = typeAttributeTranslators.b as List<*>
        // Arguments are positional and several share broad types, so their order must match the
        // ComponentsBundle constructor exactly.
        target = ComponentsBundle(
            storageManager,
            moduleDescriptor,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            errorReporter,
            flexibleTypeFactory,
            emptyList,
            notFoundClasses,
            additionalClassPartsProvider,
            platformDependentDeclarationFilter,
            extensionRegistry,
            kotlinTypeChecker,
            typeCache,
            translators,
            enumEntriesSupport
        )
    }

    constructor(req: Serializable) : this(25, req)

    /**
     * Target holds the result of O_2.o applied to the group's items, not the group itself.
     */
    constructor(uid: ItemGroup) : this(11, O_2.o(uid.items))

    override fun onSuccess(document: Any?) {
        // Kind 7 forwards the document to the wrapped function; any other kind treats target as
        // the document-scanning activity and document as a nullable ScanResult.
        when (kind) {
            7 -> (target as ResultFunction).invoke(document)
            else -> {
                val result = document as ScanResult?
                val activity = target as GmsDocumentScanningDelegateActivity
                // A non-null result counts as success. For example, a result with no page list and
                // a 3-page PDF reports a count of 3, and one with neither reports 0.
                if (result != null) {
                    activity.run {
                        val resultIntent = Intent()
                        resultIntent.putExtra("extra_scanning_result", result)
                        // setResult runs before finish because an activity's result is only
                        // delivered if it is set before the activity finishes.
                        setResult(Activity.RESULT_OK, resultIntent)
                        var pageCount = 0
                        val pages = result.pages
                        if (pages != null) {
                            pageCount = pages.size
                        } else {
                            val pdf = result.pdf
                            if (pdf != null) {
                                pageCount = pdf.pageCount
                            }
                        }
                        // The status and page count go to h before finish, so the report is made
                        // while the activity is still open.
                        h(ScanStatus.NO_ERROR, pageCount)
                        finish()
                    }
                } else {
                    // A null result is treated as a user cancellation with zero pages, and no
                    // result intent is attached.
                    activity.run {
                        setResult(Activity.RESULT_CANCELED)
                        h(ScanStatus.CANCELLED, 0)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Decides trace and profile sampling. A decision already stored in the sampling context's d is
     * returned first, then one stored in m; only if both are null is a fresh decision drawn from
     * the configured rates.
     */
    fun resolveSamplingDecision(context: CompositeHandler): PaymentsHelper {
        val samplingContext = context.target as Z1_2
        val parentSampled = samplingContext.d
        if (parentSampled != null) {
            return parentSampled
        }
        val options = target as SentryOptions
        options.profilesSampler
        val profilesSampleRate = options.profilesSampleRate
        // A profile is sampled when the rate is set and a random draw in [0, 1) is not above it.
        // For example, rate 0.25 with draw 0.1 gives true, and draw 0.3 gives false. A null rate
        // never samples.
        val profileSampled = profilesSampleRate != null &&
            !(profilesSampleRate < io.sentry.util.SentryRandom.current().nextDouble())
        options.tracesSampler
        val parentSamplingDecision = samplingContext.m
        if (parentSamplingDecision != null) {
            return parentSamplingDecision
        }

        var tracesSampleRate = options.tracesSampleRate
        // If no traces rate is configured but enableTracing is true, the rate falls back to 1.0;
        // with neither set, it stays null.
        val tracingFallbackRate = if (true == options.enableTracing) 1.0 else null
        if (tracesSampleRate == null) {
            tracesSampleRate = tracingFallbackRate
        }
        // The rate is divided by 2 raised to the backpressure monitor's a(). For example, a() = 2
        // gives a factor of 4, so a rate of 0.5 becomes 0.125. With a() = 0 the rate is unchanged.
        val factor = 2.0.pow(options.backpressureMonitor.a())
        val backpressureCorrectedTracesSamplingRate =
            if (tracesSampleRate != null) tracesSampleRate / factor else null

        // The trace is sampled when a second, independent draw is not above the corrected rate;
        // the returned decision carries both that rate and the earlier profile outcome.
        return if (backpressureCorrectedTracesSamplingRate != null) {
            val rand = io.sentry.util.SentryRandom.current().nextDouble()
            PaymentsHelper(
                !(backpressureCorrectedTracesSamplingRate < rand),
                backpressureCorrectedTracesSamplingRate,
                profileSampled,
                profilesSampleRate
            )
        } else {
            // Without any traces rate, the decision is fully negative, and any profile outcome
            // drawn above is dropped.
            PaymentsHelper(false, null, false, null)
        }
    }

    override fun onPermissionsResult(arg: Any?) {
        // Keys become permission names and Boolean values become grant codes. The two arrays line
        // up only because keys and values of the same map are iterated in matching order.
        val results = arg as Map<*, *>
        val permissions = results.keys.map { it as String? }.toTypedArray()
        val grantResults =
            results.values.map { if (it as Boolean) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
                .toIntArray()
        val fragmentManager: androidx.fragment.app.FragmentManager = target as S_2
        // The oldest pending request is taken from the queue in E; an empty queue yields null,
        // which is only logged.
        val request = fragmentManager.E.pollFirst() as L_2?
        if (request == null) {
            Logger.warn("FragmentManager", "No permissions were requested for $this")
        } else {
            val who = request.a
            // The request's a value identifies the fragment. If no fragment matches, the result is
            // logged and dropped instead of being delivered.
            val fragment = fragmentManager.c.t(who)
            if (fragment == null) {
                Logger.warn("FragmentManager", "Permission request result delivered for unknown Fragment $who")
            } else {
                // The request's b value goes in the request-code position of
                // onRequestPermissionsResult, followed by the arrays built above in matching
                // order.
                fragment.onRequestPermissionsResult(request.b, permissions, grantResults)
            }
        }
    }

    override fun isEligible(view: View): Boolean {
        // Targets the page before the view's current item; for currentItem 3 this is 2. It is
        // passed to the pager's b only when the pager's r is set.
        val pos = (view as ViewPager2).currentItem - 1
        val vp = (target as PagerAccessibility).pager as ViewPager2
        if (vp.r) {
            vp.b(pos)
        }
        // Returns true in every case, whether or not the pager was moved.
        return true
    }

    override fun getStatics(): StaticsBoundaryInterface {
        // The factory's statics object is wrapped in a proxy that implements the boundary
        // interface, so callers use it through that interface instead of through the object's own
        // class.
        return InvocationHandler.createProxy(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getSupportedFeatures2(): Array<String> {
        // Feature names are plain strings, so they are returned directly without a proxy.
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    fun reset() {
    }

    /**
     * Picks the appearance animation for a holder. The holder is made non-recyclable first so it
     * is not reused while the animator still holds it.
     */
    fun animateAppearance(itemHolder: ItemHolder, preLayoutInfo: HolderBounds?, postLayoutInfo: HolderBounds?) {
        val recyclerViewObj = target as RecyclerView
        itemHolder.setRecyclable(false)
        val defaultItemAnimator = recyclerViewObj.M as ItemMoveAnimator
        val dispatchAddFinishedCalled: Boolean
        // A move is animated only when pre-layout bounds exist and the top-left corner changed.
        // Post-layout info must be non-null whenever pre-layout info is given, or !! throws.
        if (preLayoutInfo != null &&
            (preLayoutInfo.left != postLayoutInfo!!.left || preLayoutInfo.top != postLayoutInfo.top)
        ) {
            dispatchAddFinishedCalled = defaultItemAnimator.animateMove(
                itemHolder,
                preLayoutInfo.left,
                preLayoutInfo.top,
                postLayoutInfo.left,
                postLayoutInfo.top
            )
        } else {
            // Otherwise any running animation is reset, the view is made fully transparent and
            // queued as a pending addition, and the call counts as scheduling work.
            defaultItemAnimator.resetAnimation(itemHolder)
            itemHolder.itemView.alpha = 0f
            defaultItemAnimator.pendingAdditions.add(itemHolder)
            dispatchAddFinishedCalled = true
        }
        // b0 runs only when the animator call returned true, which is always the case on the
        // addition path.
        if (dispatchAddFinishedCalled) {
            recyclerViewObj.b0()
        }
    }

    /**
     * Fits the action-mode view and a status guard view to the window insets, then dispatches the
     * insets with a possibly reduced top value.
     */
    override fun onApplyWindowInsets(v: View, originalInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        val top = originalInsets.top()
        val webuiPopupWindow = target as WindowDelegate
        // Starts equal to the top inset and is lowered to 0 only when a guard view consumes the
        // inset outside overlay mode.
        var bottomSheetTopMarginDelta = originalInsets.top()
        val root = webuiPopupWindow.actionModeView
        var areInsetsConsumed = false
        if (root != null && root.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = webuiPopupWindow.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            var wereInsetsConsumed = false
            if (webuiPopupWindow.actionModeView.isShown) {
                // Both scratch rectangles are created together on first use and reused on later
                // calls, so checking only the first one is enough.
                if (webuiPopupWindow.tempRect1 == null) {
                    webuiPopupWindow.tempRect1 = Rect()
                    webuiPopupWindow.tempRect2 = Rect()
                }
                val tempRect = webuiPopupWindow.tempRect1
                val otherRect = webuiPopupWindow.tempRect2
                // tempRect starts as the raw system insets; the compute step below rewrites it in
                // place with the insets the content root would apply.
                tempRect.set(
                    originalInsets.left(),
                    originalInsets.top(),
                    originalInsets.right(),
                    originalInsets.bottom()
                )
                val contentRoot = webuiPopupWindow.subDecor
                if (Build.VERSION.SDK_INT >= 29) {
                    FitWindowsApi29.computeSystemWindowInsets(contentRoot, tempRect, otherRect)
                } else {
                    // Before API 29 computeFitSystemWindows is not public, so it is looked up once by reflection.
                    if (!ViewUtils.methodResolved) {
                        // The flag is set before the lookup, so a missing method is searched for
                        // only once and later calls skip straight to the null check.
                        ViewUtils.methodResolved = true
                        try {
                            ViewUtils.computeFitMethod = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java
                            )
                            if (!ViewUtils.computeFitMethod.isAccessible) {
                                ViewUtils.computeFitMethod.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val computeFitMethod = ViewUtils.computeFitMethod
                    // If the lookup failed, tempRect keeps the raw insets, and those become the
                    // new margins.
                    if (computeFitMethod != null) {
                        try {
                            computeFitMethod.invoke(contentRoot, tempRect, otherRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                // The action-mode view's top, left and right margins follow the computed insets;
                // its bottom margin is never changed here.
                val newTopMargin = tempRect.top
                val newLeftMargin = tempRect.left
                val newRightMargin = tempRect.right

                val rootInsets = RootInsets.of(webuiPopupWindow.subDecor)
                // Missing root insets count as zero padding for the guard's side margins.
                val paddingLeft = rootInsets?.left() ?: 0
                val paddingRight = rootInsets?.right() ?: 0

                val statusBarHeightChanged: Boolean
                // Layout params are updated only when a margin actually differs, and the flag
                // records this so the view is re-laid out only on change.
                if (params.topMargin != newTopMargin
                    || params.leftMargin != newLeftMargin
                    || params.rightMargin != newRightMargin
                ) {
                    statusBarHeightChanged = true
                    params.topMargin = newTopMargin
                    params.leftMargin = newLeftMargin
                    params.rightMargin = newRightMargin
                } else {
                    statusBarHeightChanged = false
                }
                val context = webuiPopupWindow.context
                // The guard is created once, the first time the top margin is positive. It starts
                // GONE, is as tall as the top margin, is pinned top-left, and is appended last
                // (index -1) to the content root.
                if (newTopMargin > 0 && webuiPopupWindow.statusGuard == null) {
                    webuiPopupWindow.statusGuard = View(context)
                    webuiPopupWindow.statusGuard.visibility = View.GONE
                    val lp = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        params.topMargin,
                        Gravity.TOP or Gravity.LEFT
                    )
                    lp.leftMargin = paddingLeft
                    lp.rightMargin = paddingRight
                    webuiPopupWindow.subDecor.addView(
                        webuiPopupWindow.statusGuard,
                        -1,
                        lp
                    )
                } else {
                    // On later calls the existing guard is resized only when its height or side
                    // margins no longer match.
                    val statusBarBackground: View? = webuiPopupWindow.statusGuard
                    if (statusBarBackground != null) {
                        val lp =
                            statusBarBackground.layoutParams as ViewGroup.MarginLayoutParams
                        if (lp.height != params.topMargin
                            || lp.leftMargin != paddingLeft
                            || lp.rightMargin != paddingRight
                        ) {
                            lp.height = params.topMargin
                            lp.leftMargin = paddingLeft
                            lp.rightMargin = paddingRight
                            webuiPopupWindow.statusGuard.layoutParams = lp
                        }
                    }
                }
                val statusGuard: View? = webuiPopupWindow.statusGuard
                // The inset counts as consumed whenever a guard exists, even if the top margin has
                // since dropped to zero.
                areInsetsConsumed = statusGuard != null
                // A guard that is not yet visible is recolored, and the color resource depends on
                // whether the light-status-bar flag is set.
                if (statusGuard != null && statusGuard.visibility != View.VISIBLE) {
                    val guard = webuiPopupWindow.statusGuard
                    guard.setBackgroundColor(
                        if ((guard.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                            ColorResolver.getColor(context, 2131099654)
                        } else {
                            ColorResolver.getColor(context, 2131099653)
                        }
                    )
                }

                // Outside overlay mode the guard covers the status bar area, so the top inset
                // passed on becomes 0. For example, a top of 63 is dispatched as 0.
                if (!webuiPopupWindow.overlayActionMode && areInsetsConsumed) {
                    bottomSheetTopMarginDelta = 0
                }
                wereInsetsConsumed = statusBarHeightChanged
            } else if (params.topMargin != 0) {
                wereInsetsConsumed = true
                params.topMargin = 0
            }
            if (wereInsetsConsumed) {
                webuiPopupWindow.actionModeView.layoutParams = params
            }
        }
        val statusBarView: View? = webuiPopupWindow.statusGuard
        if (statusBarView != null) {
            // The guard is shown only while insets are consumed; this runs even when the
            // action-mode view is missing or hidden.
            statusBarView.visibility = if (areInsetsConsumed) View.VISIBLE else View.GONE
        }
        // Insets are rebuilt only when the top value changed; otherwise the original object is
        // dispatched unchanged.
        return ViewSupport.dispatchInsets(
            v,
            if (top != bottomSheetTopMarginDelta) originalInsets.replace(
                originalInsets.left(),
                bottomSheetTopMarginDelta,
                originalInsets.right(),
                originalInsets.bottom()
            ) else originalInsets
        )
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return InvocationHandler.createProxy(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    override fun createWebView(webview: WebView): WebViewProviderBoundaryInterface {
        return InvocationHandler.createProxy(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(webview)
        ) as WebViewProviderBoundaryInterface
    }

    fun getCachedDescriptor(javaClass: Class<*>): CachedDescriptor? {
        // A class with no entry yields null; a value of any other type would fail the cast.
        return (target as Map<*, *>)[javaClass] as CachedDescriptor?
    }

    fun updateSelection(
        down: LayoutBounds,
        newPosition: Long,
        previousPosition: Boolean,
        previouslySelected: ButtonItem,
    ) {
        val manager = target as SelectionManager
        // The range is computed with both trailing flags false. A collapsed range (start equals
        // end) puts the manager in Cursor mode, and any other range in Selection mode.
        val mode = if (TextRanges.isCollapsed(
                SelectionManager.computeRange(
                    manager,
                    down,
                    newPosition,
                    previousPosition,
                    false,
                    previouslySelected,
                    false
                )
            )
        ) SelectionMode.Cursor else SelectionMode.Selection
        (target as SelectionManager).setMode(mode)
    }

    override fun e(code: Int, connection: HttpURLConnection): String {
        // Delegates to M_2.e for the response text and returns it unchanged when it has no errors
        // array. Otherwise the method always throws.
        return (target as M_2).e(code, connection).also { responseString ->
            val errors = JSONObject(responseString).optJSONArray("errors") ?: return@also
            // Errors are checked in order, and the first that is not a plain user error throws. A
            // missing extensions object and any non-user error type both throw F1_2 with the
            // message or its fallback text.
            for (i in 0 until errors.length()) {
                val error = errors.getJSONObject(i)
                val extensions = error.optJSONObject("extensions")
                val message = JsonValues.optString(error, "message", "An Unexpected Exception Occurred")
                if (extensions == null) {
                    // This is an unknown type we don't handle
                    throw F1_2(message)
                }
                val errorCode = JsonValues.optString(extensions, "legacyCode", "")
                val errorType = JsonValues.optString(extensions, "errorType", "")
                // A legacy code of 50000 throws q_2, and this takes precedence over the error-type
                // check.
                if (errorCode == "50000") {
                    throw com.braintreepayments.api.q_2(error.getString("message"))
                } else if (errorType != "user_error") {
                    throw F1_2(message)
                }
            }

            // This is reached only when every error is a user error. The response text goes in c
            // and the status 422 goes in a.
            val error = A0_2()
            error.c = responseString
            error.a = 422

            try {
                val errorArray = if (responseString != null) {
                    JSONObject(responseString).getJSONArray("errors")
                } else null

                val fieldErrors = FieldErrors.fromGraphQlArray(errorArray)
                error.d = fieldErrors
                // With no field errors, the first error's own message is used; otherwise the fixed
                // input-invalid text is used.
                error.b = if (fieldErrors.isEmpty()) {
                    errorArray?.getJSONObject(0)?.getString("message")
                } else {
                    "Input is invalid."
                }
            } catch (e: JSONException) {
                error.b = "Parsing error response failed"
                error.d = ArrayList()
            }
            throw error
        }
    }

    override fun onException(it: Exception) {
        (target as ResumeHandle).resumeWith(null)
    }

    fun animatePersistence(itemHolder: ItemHolder, preInfo: HolderBounds, postInfo: HolderBounds?) {
        // Like animateAppearance, but for a holder that stays in the list. It first calls c.n and
        // h on the holder and makes it non-recyclable.
        val recyclerView = target as RecyclerView
        recyclerView.c.n(itemHolder)
        recyclerView.h(itemHolder)
        itemHolder.setRecyclable(false)
        val defaultItemAnimator = recyclerView.M as ItemMoveAnimator
        val oldLeft = preInfo.left
        val oldTop = preInfo.top
        val view = itemHolder.itemView
        // Without post-layout info the view's current position is used as the new position, which
        // makes the else branch more likely.
        val newLeft = postInfo?.left ?: view.left
        val newTop = postInfo?.top ?: view.top
        val result: Boolean
        // An invalid holder never animates a move. For a valid one moved from (0,100) to (0,200),
        // 300 wide and 50 high, the view is first laid out at (0,200,300,250) before the animator
        // call.
        if (!itemHolder.isInvalid() && (oldLeft != newLeft || oldTop != newTop)) {
            view.layout(newLeft, newTop, view.width + newLeft, view.height + newTop)
            result = defaultItemAnimator.animateMove(itemHolder, oldLeft, oldTop, newLeft, newTop)
        } else {
            defaultItemAnimator.resetAnimation(itemHolder)
            // An unmoved or invalid holder has its animation reset and is queued as pending
            // persistence, which counts as scheduled work.
            defaultItemAnimator.pendingPersistence.add(itemHolder)
            result = true
        }
        if (result) {
            recyclerView.b0()
        }
    }

    fun loadKotlinClass(
        classId: ClassIdentifier,
        jvmMetadataVersion: MetadataVersion,
    ): DialogManager? {
        // Nested classes are joined with '$' as in JVM binary names. For example, Outer.Inner in
        // package com.example gives com.example.Outer$Inner, and in the root package it gives just
        // Outer$Inner.
        val internalName = classId.relativeName.asString()
        val qualifiedName = internalName.replace('.', '$')
        val packageName = classId.packageName
        val className = if (!packageName.isRoot()) "$packageName.$qualifiedName" else qualifiedName
        val javaClass = ClassLoading.tryLoadClass(target as ClassLoader, className)
        // Returns null when the class cannot be loaded or the reader produces nothing for it.
        if (javaClass != null) {
            val kotlinClass = KotlinClassReader.create(javaClass)
            if (kotlinClass != null) {
                return DialogManager(kotlinClass)
            }
        }
        return null
    }

    fun getBuffer(): StringBuilder? {
        val buffer = target as TextSource
        // Only a buffered source has a builder. An empty builder is also reported as null, and a
        // non-empty one is returned itself rather than as a copy.
        return if (buffer is BufferedSource) {
            val builder = buffer.writer.builder
            if (builder.length == 0) null else builder
        } else {
            null
        }
    }

    override fun createDelegate(): Any {
        // Each call builds a new ServiceClient from the context held by the map's service context.
        val context = ((target as ActionTypeMap).serviceContext as ServiceContext).context
        return ServiceClient(context)
    }

    @Synchronized
    fun clearPreferences() {
        val repository = target as ApiRepository
        val lock = repository.lock
        lock.lock()
        try {
            repository.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    fun writeByte2(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat2(f: Float) {
        (target as Parcel).writeFloat(f)
    }

    /** Writes a flag byte for the unit type, then the float value unless the type is 0. */
    fun writeLongValue(value: Long) {
        val longBlockSize = TextUnits.typeOf(value)
        // The flag byte is 0, 1 or 2 for the matching unit type. For example, a value whose type
        // is 1L shl 32 writes flag 1 and then its float.
        val smallLongFlag = when {
            TextUnitTypes.isSameType(longBlockSize, 0L) -> 0
            TextUnitTypes.isSameType(longBlockSize, 1L shl 32) -> 1
            TextUnitTypes.isSameType(longBlockSize, 2L shl 32) -> 2
            else -> 0
        }
        writeByte2(smallLongFlag.toByte())
        // The float is skipped only when the type is 0, so an unspecified value takes a single
        // byte.
        if (!TextUnitTypes.isSameType(TextUnits.typeOf(value), 0L)) {
            writeFloat2(TextUnits.rawValue(value))
        }
    }

    /**
     * Holds one shared handler built from the application context.
     */
    companion object {

        @JvmField
        var instance: CompositeHandler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(appContext: Context): CompositeHandler {
            val context = appContext.applicationContext
            // The application context is used instead of the caller's context, so the shared
            // instance holds no reference to a shorter-lived context. The instance is created only
            // once, and its repository's saved state is loaded at that point.
            synchronized(CompositeHandler::class.java) {
                return instance ?: CompositeHandler(
                    context
                ).also { instance = it }
            }
        }
    }
}
