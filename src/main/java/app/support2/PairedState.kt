/*
 * Bundles many unrelated helpers behind one object with two untyped slots, first and second, whose
 * contents are fixed by the constructor that built it. Most methods cast those slots to the types
 * they expect, so a method called on an instance built for another role fails at its first cast.
 * The JSON methods write through a JsonWriter in first and a JsonValueSerializer in second. The
 * Sentry recording methods keep per reason and category counters in first and read the logger and
 * serializer from SentryOptions in second. The type-checker overrides mostly forward to
 * TypeSystemHelpers, and a few consult a constructor matching map and EqualityAxioms. Other roles
 * cover node sets, view bounds, window insets, action modes, splash theming, key verification,
 * pending results, primitive registries and image request options.
 */
package app.support2

import actionmode.ActionModeCallback
import actionmode.ActionModeHandle
import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.TypedValue
import android.util.Xml
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.m0_2
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import api.StatusException
import au.com.valdevan.features.splash.SplashScreen
import availability.AvailabilityService
import base.JsonValueSerializer
import base.SplashCondition
import binary.BinaryClass
import callbacks.ResultCallback
import capture.CapturedType
import capture.TypeVariable
import checker.CapturedTypeConstructor
import checker.EqualityAxioms
import checker.SupertypePolicy
import checker.TypeCheckerContext
import checker.TypeIntersector
import clients.ClientModel
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.usabilla.sdk.ixrarex.sdk.form.model.FormModel
import com.usabilla.sdk.ixrarex.sdk.form.model.UbColors
import compat.CompatCallback
import compat.CompatDelegate
import compat.FadeOutListener
import completion.CompletionSource
import constraints.ConstraintModel
import constraints.ConstraintSetModel
import constraints.CustomAttributes
import core.LazyFactory
import core.LazyMode
import core.LazyValue
import core.UnmatchedBranchException
import descriptors.TypeParameter
import deserialization.ClassData
import deserialization.ClassDataFinder
import errors.ErrorTypeKind
import errors.ErrorUtils
import fetch.FetchFailure
import finder.ClassFinder
import helpers.DrawableTint
import helpers.Logs
import helpers.TypeSystemHelpers
import com.android.volley.Request as HttpRequest
import imageutils.Bitmaps
import imageutils.HardwareBitmapService
import imageutils.RequestUtils
import imageutils.SystemCallbacks
import io.sentry.B0_2
import io.sentry.DataCategory
import io.sentry.ILogger
import io.sentry.SentryEnvelopeItem
import io.sentry.SentryItemType
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.c1_2
import io.sentry.clientreport.ClientReport
import io.sentry.clientreport.ClientReportKey
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.DiscardedEvent
import io.sentry.clientreport.IClientReportRecorder
import io.sentry.clientreport.a_2
import io.sentry.internal.debugmeta.c_2
import io.sentry.j1_2
import io.sentry.util.LazyEvaluator
import io.sentry.vendor.gson.stream.JsonWriter
import ipc.MessengerCompat
import keys.KeyException
import keys.KeyVerifier
import lazylayout.ItemContentFactory
import menu.MenuModel
import metadata.MetadataConfig
import model.ArgumentList
import model.ArgumentListMarker
import model.CaptureStatus
import model.CapturedTypeMarker
import model.ConstructorMarker
import model.SimpleTypeMarker
import model.TypeMarker
import model.Variance
import names.ClassId
import navigation.PageNavigator
import nodes.Node
import nodes.NodeSet
import org.xmlpull.v1.XmlPullParserException
import pagemodels.PageModel
import pager.PagerLayout
import pages.PageType
import prefs.ExpandClickListener
import prefs.PreferenceListAdapter
import primitives.Primitive
import raw.RawType
import recycler.BoundFlags
import recycler.BoundsCallback
import reflection.ClassIds
import registry.ConstructorIndex
import registry.PrimitiveConstructor
import registry.RegistryState
import request.CachePolicy
import request.ErrorResult
import request.ImageOptions
import request.ImageRequest
import request.NullRequestDataException
import resolve.ClassResolver
import sizing.Scale
import sizing.TargetSize
import sizing.UndefinedDimension
import slots.SlotIdSet
import slots.SlotReusePolicy
import submission.FormSubmitter
import support.KotlinClassLookup
import tasks.TaskTracker
import time.Dates
import types.DynamicType
import types.FlexibleType
import types.NotNullType
import types.SimpleType
import types.TypeConstructor
import types.TypeProjection
import types.TypeUtils
import types.UnwrappedType
import verify.VerifierCallback
import viewcompat.InsetsApi
import viewcompat.InsetsListener
import viewcompat.ViewHelpers
import viewcompat.WindowInsetsModel
import wrappers.PrimitiveSetWrapper
import java.io.IOException
import java.io.Writer
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.PublicKey
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicLong

/**
 * Nothing is checked at construction, so pairing a constructor with a method that expects other
 * slot types only shows up at the first cast inside that method.
 */
class PairedState : ExpandClickListener, HttpRequest, SlotReusePolicy, OnCompleteListener<Any>, ClassDataFinder,
    InsetsListener, ResultCallback, TypeCheckerContext, PageNavigator, B0_2, IClientReportRecorder,
    ActionModeCallback {
    /**
     * Holds the main object for the chosen role, such as the JsonWriter, the counter storage, a
     * BoundsCallback, a SplashScreen or a wrapped ActionModeCallback; it is public and mutable,
     * and readBytes fills it lazily.
     */
    public var first: Any? = null
    /**
     * Holds the partner object for the role, such as the serializer, SentryOptions, BoundFlags or
     * a CompatDelegate; setKeepOnScreenCondition replaces it after construction.
     */
    public var second: Any? = null

    /**
     * Stores both arguments unchanged, the first into first and the second into second, so the
     * caller's choice of objects decides which methods can later be used.
     */
    constructor(text: Any?, frontColor: Any?) {
        first = text
        second = frontColor
    }

    /**
     * Same pairing as the two-argument form but with the values given in reverse order; the
     * Boolean only selects this overload and is never stored.
     */
    constructor(second: Any?, first: Any?, swapped: Boolean) {
        this.second = second
        this.first = first
    }

    /**
     * Accepts a service binder and sets exactly one slot: the platform messenger descriptor puts a
     * Messenger in first and leaves second null, the compat descriptor puts a MessengerCompat in
     * second and leaves first null. Any other descriptor is logged and rejected with
     * RemoteException, and reading the descriptor can itself throw RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        val interfaceDescriptor = binder.interfaceDescriptor
        if (interfaceDescriptor == "android.os.IMessenger") {
            first = Messenger(binder)
            second = null
            return
        }
        if (interfaceDescriptor != "com.google.android.gms.iid.IMessengerCompat") {
            Logs.warn("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
            throw RemoteException()
        }
        second = MessengerCompat(binder)
        first = null
    }

    /**
     * Sets up the JSON role: beginObject, name, endObject and the value overloads drive the
     * JsonWriter directly, while value(logger, Any?) hands arbitrary objects to the serializer
     * built with the given maximum depth.
     */
    constructor(writer: Writer, maxDepth: Int) {
        first = JsonWriter(writer)
        second = JsonValueSerializer(maxDepth)
    }

    /**
     * Sets up the role used by areEqualTypeConstructors; the matching map may be null, in which
     * case only the helper and the axioms decide equality.
     */
    constructor(matching: HashMap<TypeConstructor, TypeConstructor>?, properties: EqualityAxioms) {
        first = matching
        second = properties
    }

    /**
     * Sets up the discarded-event recorder: first gets a j1_2 built with 1, whose field a is read
     * elsewhere as a lazily built map of AtomicLong counters, and second keeps the options whose
     * logger and serializer the recording methods use.
     */
    constructor(options: SentryOptions) {
        second = options
        first = j1_2(1)
    }

    constructor(state: RegistryState) {
        // Both maps are copied, so registerConstructor and registerWrapper add entries to these
        // copies and leave the RegistryState's own maps unchanged.
        first = HashMap(state.constructors)
        second = HashMap(state.wrappers)
    }

    /**
     * Keeps the view in first and a lazy InputMethodManager lookup in second. The lambda reads
     * first only when it runs, which happens on the first getInputMethodManager call, after first
     * has been assigned here.
     */
    constructor(dest: View) {
        val arrowColor = LazyFactory.create(LazyMode.NONE) {
            (first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        second = arrowColor
        first = dest
    }

    /**
     * Chooses the slot contents by kind: 13 gives two empty HashMaps, 14 two Rects, 22 two
     * synchronized maps with weak keys, whose entries can vanish once a key is no longer
     * referenced elsewhere, 24 a SparseIntArray with the availability service, and any other kind,
     * including 0, two c_2 instances built with 10, the shape that add, contains and isNotEmpty
     * cast to.
     */
    constructor(kind: Int) {
        when (kind) {
            13 -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
            14 -> {
                first = Rect()
                second = Rect()
            }
            22 -> {
                first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            24 -> {
                val service = AvailabilityService.INSTANCE
                first = SparseIntArray()
                second = service
            }
            else -> {
                first = c_2(10)
                second = c_2(10)
            }
        }
    }

    /**
     * Pairs the callback with one reusable BoundFlags starting at zero; both bound-check methods
     * overwrite every edge field before each test, so no result depends on a previous call.
     */
    constructor(callback: BoundsCallback) {
        first = callback
        val flags = BoundFlags()
        flags.flags = 0
        second = flags
    }

    constructor(animation: Animation) {
        first = animation
        second = null
    }

    /**
     * The SplashCondition built here stays in second until setKeepOnScreenCondition replaces it
     * with the caller's condition.
     */
    constructor(activity: SplashScreen) {
        first = activity
        second = SplashCondition(5)
    }

    /**
     * Only the byte source is stored; first stays null so readBytes calls the source on its first
     * use.
     */
    constructor(source: Callable<*>) {
        second = source
    }

    /**
     * Leaves both slots null; they must be assigned through the public fields before any method
     * that casts them is called.
     */
    constructor()

    companion object {
        @JvmStatic
        fun categoryOf(itemType: SentryItemType?): DataCategory {
            if (SentryItemType.Event == itemType) {
                return DataCategory.Error
            }
            if (SentryItemType.Session == itemType) {
                return DataCategory.Session
            }
            if (SentryItemType.Transaction == itemType) {
                return DataCategory.Transaction
            }
            if (SentryItemType.UserFeedback == itemType) {
                return DataCategory.UserReport
            }
            if (SentryItemType.Profile == itemType) {
                return DataCategory.Profile
            }
            if (SentryItemType.Statsd == itemType) {
                return DataCategory.MetricBucket
            }
            if (SentryItemType.Attachment == itemType) {
                return DataCategory.Attachment
            }
            if (SentryItemType.CheckIn == itemType) {
                return DataCategory.Monitor
            }
            if (SentryItemType.ReplayVideo == itemType) {
                return DataCategory.Replay
            }
            return DataCategory.Default
        }

        @JvmStatic
        fun errorResultOf(request: ImageRequest, throwable: Throwable): ErrorResult {
            var drawable: Drawable?
            if (throwable is NullRequestDataException) {
                val defaults = request.defaults
                drawable = defaults.fallback
                if (drawable == null) {
                    drawable = defaults.error
                }
            } else {
                drawable = request.defaults.error
            }
            return ErrorResult(drawable, request, throwable)
        }
    }

    override fun unwrapType(type: TypeMarker): UnwrappedType {
        return TypeSystemHelpers.unwrapType(type)
    }

    override fun originalType(type: NotNullType): SimpleType? {
        return TypeSystemHelpers.originalOf(type)
    }

    /**
     * Passes this context in so the helper can call back into the other type-system overrides
     * defined here.
     */
    override fun possibleIntegerTypes(type: SimpleTypeMarker): Collection<*> {
        return TypeSystemHelpers.possibleIntegerTypes(this, type)
    }

    override fun findClassData(classId: ClassId): ClassData? {
        // Reads the resolver from second and the finder from first; the metadata version comes
        // from the resolver's configuration and is used for the class lookup, a missing class
        // yields null, and a found one is turned into ClassData by the resolver.
        val resolver = second as ClassResolver
        val version = MetadataConfig.metadataVersionOf(resolver.components.configuration)
        val binaryClass: BinaryClass? = KotlinClassLookup.findClass(first as ClassFinder, classId, version)
        if (binaryClass == null) {
            return null
        }
        ClassIds.classIdOf(binaryClass.klass).equals(classId)
        return resolver.readClassData(binaryClass)
    }

    /**
     * For a flexible type returns its lower bound; a type that is not flexible, or whose lower
     * bound comes back null, must be a simple type, because the non-null assertion throws for any
     * other marker.
     */
    override fun lowerBoundIfFlexible(type: TypeMarker): SimpleType {
        val flexible = TypeSystemHelpers.asFlexibleType(type)
        var bound: SimpleType?
        if (flexible != null) {
            bound = TypeSystemHelpers.lowerBound(flexible)
            if (bound != null) {
                return bound
            }
        }
        bound = TypeSystemHelpers.asSimpleType(type)
        return bound!!
    }

    /**
     * Accepts either a simple type, whose argument count comes from the helper, or an
     * ArgumentList, whose size is used; any other list marker throws IllegalStateException naming
     * the value and its class.
     */
    override fun argumentsSize(list: ArgumentListMarker): Int {
        val count: Int
        if (list is SimpleTypeMarker) {
            count = TypeSystemHelpers.argumentsCount(list)
        } else {
            if (list !is ArgumentList) {
                throw IllegalStateException("unknown type argument list type: " + list + ", " + list::class)
            }
            count = list.size
        }
        return count
    }

    /**
     * Intersects a list of unwrapped types: an empty list throws, a single element is returned as
     * it is, and for several elements the lower bounds are collected first. Any error type makes
     * the result an error type labelled with the list's text; with no flexible element the lower
     * bounds are intersected directly, and otherwise lower and upper bounds are intersected
     * separately and joined into a flexible type.
     */
    override fun intersectTypes(types: ArrayList<*>): UnwrappedType {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        val result: UnwrappedType
        if (size != 1) {
            val lowerBounds = ArrayList<SimpleType>(types.size)
            var hasError = false
            var hasFlexible = false
            for (element in types) {
                val type = element as UnwrappedType
                // Once an error type is seen the flag stays set, but the loop still runs through
                // every element so each one is checked for being simple or flexible.
                hasError = hasError || TypeUtils.isErrorType(type)
                val simple: SimpleType
                if (type is SimpleType) {
                    simple = type
                } else {
                    // Only simple and flexible types are handled; any other unwrapped type throws.
                    if (type !is FlexibleType) {
                        throw UnmatchedBranchException(0)
                    }
                    type.unwrap()
                    // A flexible element contributes its lower bound and marks that a second pass
                    // over the upper bounds is needed.
                    simple = type.lowerBound
                    hasFlexible = true
                }
                lowerBounds.add(simple)
            }
            if (hasError) {
                // For example intersecting a valid type with an error type yields one error type
                // whose label is the list's text, and the intersector is never called.
                result = ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            } else {
                val intersector = TypeIntersector.INSTANCE
                if (!hasFlexible) {
                    result = intersector.intersect(lowerBounds)
                } else {
                    // Upper bounds are gathered in a separate pass only when at least one element
                    // was flexible; simple elements take part in it too.
                    val upperBounds = ArrayList<SimpleType>(types.size)
                    for (element in types) {
                        upperBounds.add(TypeUtils.upperBoundOf(element as UnwrappedType))
                    }
                    result = TypeUtils.flexibleType(intersector.intersect(lowerBounds), intersector.intersect(upperBounds))
                }
            }
        } else {
            // single() relies on the size check above, which guarantees exactly one element here.
            result = types.single() as UnwrappedType
        }
        return result
    }

    /**
     * Mirrors lowerBoundIfFlexible with the upper bound; a non-flexible, non-simple marker fails
     * the same non-null assertion.
     */
    override fun upperBoundIfFlexible(type: TypeMarker): SimpleType {
        val flexible = TypeSystemHelpers.asFlexibleType(type)
        var bound: SimpleType?
        if (flexible != null) {
            bound = TypeSystemHelpers.upperBound(flexible)
            if (bound != null) {
                return bound
            }
        }
        bound = TypeSystemHelpers.asSimpleType(type)
        return bound!!
    }

    override fun typeConstructor(type: SimpleTypeMarker): TypeConstructor {
        return TypeSystemHelpers.typeConstructor(type)
    }

    override fun parametersCount(constructor: ConstructorMarker): Int {
        return TypeSystemHelpers.parametersCount(constructor)
    }

    /**
     * Adds count to the counter for this reason and category; any throwable from incrementCount is
     * caught and logged at error level instead of reaching the caller.
     */
    override fun recordLostEvent(reason: DiscardReason, category: DataCategory, count: Long) {
        try {
            incrementCount(reason.reason, category.category, count)
        } catch (e: Throwable) {
            (second as SentryOptions).logger.log(SentryLevel.ERROR, e, "Unable to record lost event.")
        }
    }

    /**
     * Works on the c_2 instances in first and second, whose field c is read as a NodeSet. With
     * lookahead the node is passed to e on both; without it, it is passed to e on second only when
     * first's set does not already contain it.
     */
    fun add(node: Node, lookahead: Boolean) {
        val pending = second as c_2
        val primary = first as c_2
        if (lookahead) {
            primary.e(node)
            pending.e(node)
        } else if (!(primary.c as NodeSet).contains(node)) {
            pending.e(node)
        }
    }

    override fun argumentsCount(type: TypeMarker): Int {
        return TypeSystemHelpers.argumentsCount(type)
    }

    /**
     * Opens a JSON object: any pending name is written, beforeValue handles separators, the
     * empty-object marker is pushed onto the nesting stack and one opening character code is
     * written to the output. The stack array doubles when full, for example a full array of 8
     * entries is copied into one of 16 before the push.
     */
    @Throws(IOException::class)
    fun beginObject(): PairedState {
        val writer = first as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        val stackSize = writer.stackSize
        val stack = writer.stack
        // Growth must happen before the push, because the assignment below indexes the array at
        // stackSize without a bounds check of its own.
        if (stackSize == stack.size) {
            writer.stack = Arrays.copyOf(stack, stackSize * 2)
        }
        // 3 marks an empty object on the writer's nesting stack
        writer.stack[writer.stackSize++] = 3
        writer.out.write(123)
        return this
    }

    override fun isCommonFinalClassConstructor(constructor: ConstructorMarker): Boolean {
        return TypeSystemHelpers.isCommonFinalClassConstructor(constructor)
    }

    /**
     * Only flexible types are passed on to asRawType; any other type is left alone.
     */
    override fun resolveRawType(type: TypeMarker) {
        val flexible = TypeSystemHelpers.asFlexibleType(type)
        if (flexible != null) {
            TypeSystemHelpers.asRawType(flexible)
        }
    }

    /**
     * With lookahead only first's node set is checked; without it, a node found in either first's
     * or second's set counts. Example: a node held only by second gives false with lookahead and
     * true without.
     */
    fun contains(node: Node, lookahead: Boolean): Boolean {
        var contains = ((first as c_2).c as NodeSet).contains(node)
        if (!lookahead) {
            if (!contains && !((second as c_2).c as NodeSet).contains(node)) {
                contains = false
            } else {
                contains = true
            }
        }
        return contains
    }

    override fun asArgumentList(type: SimpleTypeMarker): ArgumentListMarker {
        return TypeSystemHelpers.asArgumentList(type)
    }

    /**
     * Builds a two-state drawable: the icon tinted with the text colour of the UbColors in first
     * is shown when not selected, and the given layered drawable when selected. The negative
     * attribute marks a state that must be absent, so the two entries never match together.
     */
    fun selectedStateDrawable(context: Context, drawable: LayerDrawable, iconRes: Int): StateListDrawable {
        val unselected = DrawableTint.tinted(context, iconRes, (first as UbColors).text)
        val states = StateListDrawable()
        states.addState(intArrayOf(-android.R.attr.state_selected), unselected)
        states.addState(intArrayOf(android.R.attr.state_selected), drawable)
        return states
    }

    /**
     * Scans the page list in first from the end for the last page whose type equals the form type
     * and returns its index plus two; with no such page the result is 1. Example: pages form,
     * form, end find the form at index 1 and return 3.
     */
    override fun getProgressMax(): Int {
        val pages = first as List<*>
        val iterator = pages.listIterator(pages.size)
        var index: Int
        while (true) {
            if (!iterator.hasPrevious()) {
                index = -1
                break
            }
            if ((iterator.previous() as PageModel).type == PageType.FORM.type) {
                // After previous() the iterator's nextIndex() is the index of the element just
                // returned, which is why it gives the page's position.
                index = iterator.nextIndex()
                break
            }
        }
        index += 2
        return index
    }

    /**
     * Delegates to the writer's c with the closing character and two stack markers; 3 matches the
     * value beginObject pushes for an object that has no members yet.
     */
    @Throws(IOException::class)
    fun endObject(): PairedState {
        (first as JsonWriter).c('}', 3, 5)
        return this
    }

    override fun isDenotable(constructor: ConstructorMarker): Boolean {
        return TypeSystemHelpers.isDenotable(constructor)
    }

    /**
     * Returns the map in second as the headers without copying, so any change the caller makes
     * reaches this instance.
     */
    override fun getHeaders(): HashMap<*, *> {
        return second as HashMap<*, *>
    }

    /**
     * Walks children from fromIndex towards toIndex, excluding toIndex, in the direction the two
     * indices give, for example 4 down to 0 visits 4, 3, 2 and 1. A child matching preferredFlags
     * is returned at once; otherwise the last child matching acceptableFlags is returned, or null.
     * A zero flag set skips that test.
     */
    fun findOneViewWithinBoundFlags(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val callback = first as BoundsCallback
        val parentStart = callback.parentStart
        val parentEnd = callback.parentEnd
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = callback.getChildAt(index)
            val childStart = callback.getChildStart(child)
            val childEnd = callback.getChildEnd(child)
            // The shared BoundFlags receives the parent's and this child's edges before each test,
            // since boundsMatch reads them from the object rather than from arguments.
            val flags = second as BoundFlags
            flags.parentStart = parentStart
            flags.parentEnd = parentEnd
            flags.childStart = childStart
            flags.childEnd = childEnd
            if (preferredFlags != 0) {
                flags.flags = preferredFlags
                if (flags.boundsMatch()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                flags.flags = acceptableFlags
                if (flags.boundsMatch()) {
                    // Later matches overwrite earlier ones, so the acceptable child nearest
                    // toIndex is returned.
                    acceptable = child
                }
            }
            index += step
        }
        return acceptable
    }

    override fun asNotNullType(type: SimpleTypeMarker): NotNullType? {
        return TypeSystemHelpers.asNotNullType(type)
    }

    /**
     * Loads the bytes from the Callable in second on first use and keeps them in first, so later
     * calls return the same array without calling the source. With no source, or a source
     * returning null, an empty array is returned and the source is tried again on the next call;
     * exceptions from the source propagate.
     */
    @Throws(Exception::class)
    fun readBytes(): ByteArray {
        if ((first as ByteArray?) == null) {
            val source = second as Callable<*>?
            if (source != null) {
                first = source.call() as ByteArray?
            }
        }
        val bytes = first as ByteArray?
        return bytes ?: ByteArray(0)
    }

    /**
     * All three action-mode pass-through methods forward to the ActionModeCallback in first; only
     * create and destroy add work of their own.
     */
    override fun onPrepareActionMode(mode: ActionModeHandle, menu: MenuModel): Boolean {
        return (first as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    fun getInputMethodManager(): InputMethodManager {
        // The service lookup set up by the constructor runs on the first read of value, not when
        // the instance is built.
        return (second as LazyValue<*>).value as InputMethodManager
    }

    override fun substitutionSupertypePolicy(type: SimpleTypeMarker): SupertypePolicy {
        return TypeSystemHelpers.substitutionSupertypePolicy(this, type)
    }

    /**
     * Resolves attributes of the splash activity's current theme into one TypedValue, which every
     * resolveAttribute call overwrites, and then hands the theme and that value to
     * setPostSplashTheme, which resolves its own attribute into the same object.
     */
    fun applyTheme() {
        val value = TypedValue()
        val theme = (first as SplashScreen).theme
        theme.resolveAttribute(2130970041, value, true)
        if (theme.resolveAttribute(2130970039, value, true)) {
            theme.getDrawable(value.resourceId)
        }
        theme.resolveAttribute(2130969725, value, true)
        setPostSplashTheme(theme, value)
    }

    /**
     * A null item is ignored. A discarded client report item is not counted itself; instead its
     * own counts are added back so they appear in a later report. Every other item counts once
     * under its category, and a discarded transaction also adds its span count plus one under the
     * span category. Example: a transaction with 4 spans adds 5 to span and 1 to transaction for
     * the reason.
     */
    override fun recordLostEnvelopeItem(reason: DiscardReason, item: SentryEnvelopeItem?) {
        val options = second as SentryOptions
        if (item == null) {
            return
        }
        try {
            val itemType = item.header.type
            if (SentryItemType.ClientReport == itemType) {
                try {
                    restoreCountsFromClientReport(item.getClientReport(options.serializer))
                } catch (e: Exception) {
                    // A client report that cannot be read is only logged, without the exception,
                    // and its counts are then lost.
                    options.logger.log(SentryLevel.ERROR, "Unable to restore counts from previous client report.")
                }
            } else {
                val category = categoryOf(itemType)
                if (category == DataCategory.Transaction) {
                    val transaction = item.getTransaction(options.serializer)
                    if (transaction != null) {
                        val spans = transaction.s
                        incrementCount(reason.reason, DataCategory.Span.category, spans.size + 1L)
                    }
                }
                incrementCount(reason.reason, category.category, 1L)
            }
        } catch (e: Throwable) {
            options.logger.log(SentryLevel.ERROR, e, "Unable to record lost envelope item.")
        }
    }

    /**
     * False only when both node sets are empty; an entry in either one makes it true.
     */
    fun isNotEmpty(): Boolean {
        return !(((second as c_2).c as NodeSet).isEmpty() && ((first as c_2).c as NodeSet).isEmpty())
    }

    /**
     * Compares the constructors of the lower and upper bound, so only a flexible type can give
     * different values here.
     */
    override fun isFlexibleWithDifferentConstructors(type: TypeMarker): Boolean {
        return TypeSystemHelpers.typeConstructor(lowerBoundIfFlexible(type)) !=
            TypeSystemHelpers.typeConstructor(upperBoundIfFlexible(type))
    }

    /**
     * Tests one view against a fixed flag mask using the same parent and child edges as
     * findOneViewWithinBoundFlags; the mask value is passed to BoundFlags as given.
     */
    fun isViewWithinBoundFlags(view: View): Boolean {
        val callback = first as BoundsCallback
        val parentStart = callback.parentStart
        val parentEnd = callback.parentEnd
        val childStart = callback.getChildStart(view)
        val childEnd = callback.getChildEnd(view)
        val flags = second as BoundFlags
        flags.parentStart = parentStart
        flags.parentEnd = parentEnd
        flags.childStart = childStart
        flags.childEnd = childEnd
        flags.flags = 24579
        return flags.boundsMatch()
    }

    override fun isAnyConstructor(constructor: ConstructorMarker): Boolean {
        return TypeSystemHelpers.isAnyConstructor(constructor)
    }

    /**
     * Records a property name to be written just before the next value or object; a null name, a
     * name already pending, or a writer with an empty stack are rejected. The name is written by
     * writeDeferredName in the following value or beginObject call.
     */
    fun name(name: String?): PairedState {
        val writer = first as JsonWriter
        if (name == null) {
            throw NullPointerException("name == null")
        }
        if (writer.deferredName != null) {
            throw IllegalStateException()
        }
        if (writer.stackSize == 0) {
            throw IllegalStateException("JsonWriter is closed.")
        }
        writer.deferredName = name
        return this
    }

    override fun capturedConstructor(type: CapturedTypeMarker): CapturedTypeConstructor {
        return TypeSystemHelpers.capturedConstructor(type)
    }

    /**
     * Turns an image request and a resolved size into decoding options. The bitmap config falls
     * back to ARGB_8888 when the request has transformations and its config is not one
     * transformations accept, or when HARDWARE is requested but not allowed. Network caching is
     * disabled while the callbacks in first report offline, and scaling becomes FIT whenever
     * either dimension is undefined.
     */
    fun optionsFor(request: ImageRequest, size: TargetSize): ImageOptions {
        val config: Bitmap.Config
        if (!request.transformations.isEmpty() &&
            !Bitmaps.VALID_TRANSFORMATION_CONFIGS.contains(request.bitmapConfig)
        ) {
            config = Bitmap.Config.ARGB_8888
        } else {
            val requested = request.bitmapConfig
            val hardware = Bitmap.Config.HARDWARE
            // For any config other than HARDWARE this is true at once; for HARDWARE it holds only
            // when the request allows hardware bitmaps and the service in second allows them for
            // this size.
            if (requested != hardware ||
                (requested != hardware || request.allowHardware) && (second as HardwareBitmapService).allowHardware(size)
            ) {
                config = request.bitmapConfig
            } else {
                config = Bitmap.Config.ARGB_8888
            }
        }
        val networkPolicy = if ((first as SystemCallbacks).isOnline) request.networkCachePolicy else CachePolicy.DISABLED
        val width = size.width
        val undefined = UndefinedDimension.INSTANCE
        val scale = if (!width.equals(undefined) && !size.height.equals(undefined)) request.scale else Scale.FIT
        // RGB_565 decoding is allowed only when the request permits it, has no transformations and
        // the chosen config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return ImageOptions(
            request.context, config, null, size, scale, RequestUtils.allowInexactSize(request), allowRgb565,
            request.premultipliedAlpha, null, request.headers, request.tags, request.parameters,
            request.memoryCachePolicy, request.diskCachePolicy, networkPolicy
        )
    }

    override fun isIntegerLiteralConstructor(constructor: ConstructorMarker): Boolean {
        return TypeSystemHelpers.isIntegerLiteralConstructor(constructor)
    }

    /**
     * Reads one constraint set element: it finds the id attribute, parses the nested elements into
     * a new ConstraintSetModel and stores the set in the SparseArray in second under that id. Only
     * the first id attribute found is handled, since the loop breaks after storing, and without
     * any id attribute nothing is stored.
     */
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        val constraintSet = ConstraintSetModel()
        val attributeCount = parser.attributeCount
        var index = 0
        while (index < attributeCount) {
            val attributeName = parser.getAttributeName(index)
            val attributeValue = parser.getAttributeValue(index)
            if (attributeName == null || attributeValue == null || "id" != attributeName) {
                index++
                continue
            }
            var identifier: Int
            // A reference value is resolved by the name after the slash; getIdentifier returns 0
            // for an unknown name, and that 0 is kept because only -1 triggers the fallback below.
            if (attributeValue.contains("/")) {
                val s = attributeValue.substring(attributeValue.indexOf('/') + 1)
                identifier = context.resources.getIdentifier(s, "id", context.packageName)
            } else {
                identifier = -1
            }
            if (identifier == -1) {
                // A value without a slash is parsed as a number from its second character, for
                // example "#12" gives 12; a non-numeric remainder throws NumberFormatException,
                // which is not caught here, and a one-character value is only logged, leaving the
                // id at -1.
                if (attributeValue.length > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1))
                } else {
                    Logs.error("ConstraintLayoutStates", "error in parsing id")
                }
            }
            // Parsing starts at the parser's current event, so the set's own start tag is seen
            // first and ignored, because its name maps to no tag kind.
            try {
                var eventType = parser.eventType
                var constraint: ConstraintModel? = null
                // 0 = start document, 1 = end document, 2 = start tag, 3 = end tag
                while (eventType != 1) {
                    if (eventType != 0) {
                        var tagKind = 3
                        if (eventType != 2) {
                            if (eventType == 3) {
                                val s = parser.name.lowercase(Locale.ROOT)
                                val endKind: Int = when (s) {
                                    "guideline" -> 3
                                    "constraint" -> 1
                                    "constraintoverride" -> 2
                                    "constraintset" -> 0
                                    else -> -1
                                }
                                // The closing tag of the set itself ends the loop, leaving the
                                // parser positioned on that end tag.
                                if (endKind == 0) {
                                    break
                                }
                                // Closing a constraint, constraint override or guideline element
                                // stores the current constraint under its view id and clears it;
                                // the non-null assertion throws if no start tag created one.
                                if (endKind == 1 || endKind == 2 || endKind == 3) {
                                    constraintSet.constraints.put(constraint!!.viewId, constraint)
                                    constraint = null
                                }
                            }
                        } else {
                            val name = parser.name
                            when (name) {
                                "Layout" -> tagKind = 6
                                "Motion" -> tagKind = 7
                                "ConstraintOverride" -> tagKind = 1
                                "PropertySet" -> tagKind = 4
                                "Transform" -> tagKind = 5
                                "Guideline" -> tagKind = 2
                                "CustomMethod" -> tagKind = 9
                                "Barrier" -> {}
                                "CustomAttribute" -> tagKind = 8
                                "Constraint" -> tagKind = 0
                                else -> tagKind = -1
                            }
                            // Constraint and ConstraintOverride start a new constraint, the latter
                            // with the override flag; a Guideline start marks its layout as
                            // applied, and a Barrier start, which keeps the default kind 3, sets
                            // the layout's helper type to 1.
                            when (tagKind) {
                                0 -> constraint = ConstraintSetModel.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                1 -> constraint = ConstraintSetModel.fromAttributes(context, Xml.asAttributeSet(parser), true)
                                2 -> {
                                    constraint = ConstraintSetModel.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                    constraint!!.layout.applied = true
                                }
                                3 -> {
                                    constraint = ConstraintSetModel.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                    constraint!!.layout.helperType = 1
                                }
                                // Property, transform, layout and motion elements fill parts of
                                // the current constraint and must appear inside one; otherwise a
                                // RuntimeException names the parser line.
                                4 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.propertySet.fill(context, Xml.asAttributeSet(parser))
                                }
                                5 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.transform.fill(context, Xml.asAttributeSet(parser))
                                }
                                6 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.layout.fill(context, Xml.asAttributeSet(parser))
                                }
                                7 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.motion.fill(context, Xml.asAttributeSet(parser))
                                }
                                // Custom attributes and custom methods are both read into the
                                // constraint's custom attributes by the same routine.
                                8, 9 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    CustomAttributes.parse(context, parser, constraint.customAttributes)
                                }
                                else -> {}
                            }
                        }
                    } else {
                        parser.name
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                // Parser and I/O errors are only printed; the partly filled set is still stored
                // under the id below.
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            (second as SparseArray<Any?>).put(identifier, constraintSet)
            break
        }
    }

    override fun hasRecursiveBounds(parameter: TypeParameter, constructor: ConstructorMarker): Boolean {
        return TypeSystemHelpers.hasRecursiveBounds(parameter, constructor)
    }

    /**
     * Looks up the AtomicLong for the reason and category key in the lazily built map and adds
     * count to it. A key with no counter is ignored, so only combinations already present in that
     * map are counted; a null count throws only when a counter exists.
     */
    fun incrementCount(reason: String, category: String, count: Long?) {
        val key = ClientReportKey(reason, category)
        val counter = (((first as j1_2).a as LazyEvaluator<*>).value as Map<*, *>)[key] as AtomicLong?
        if (counter != null) {
            counter.addAndGet(count!!)
        }
    }

    override fun lowerBound(type: FlexibleType): SimpleType? {
        return TypeSystemHelpers.lowerBound(type)
    }

    @Throws(GeneralSecurityException::class)
    fun registerConstructor(constructor: PrimitiveConstructor) {
        // Registers a constructor under an index of its key class and the Primitive class.
        // Registering an equal constructor again changes nothing, while a different one for the
        // same index throws GeneralSecurityException; equality is checked in both directions, so
        // both objects must agree.
        val index = ConstructorIndex(constructor.keyClass, Primitive::class.java)
        val constructors = first as HashMap<Any?, Any?>
        if (constructors.containsKey(index)) {
            val existing = constructors[index] as PrimitiveConstructor
            if (!existing.equals(constructor) || !constructor.equals(existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                        + index
                )
            }
        } else {
            constructors.put(index, constructor)
        }
    }

    override fun isClassType(type: SimpleTypeMarker): Boolean {
        return TypeSystemHelpers.isClassTypeConstructor(TypeSystemHelpers.typeConstructor(type))
    }

    /**
     * Same rule as registerConstructor, but the map in second is keyed by the Primitive class and
     * always receives the shared PrimitiveSetWrapper instance.
     */
    @Throws(GeneralSecurityException::class)
    fun registerWrapper() {
        val wrapper = PrimitiveSetWrapper.INSTANCE
        val wrappers = second as HashMap<Any?, Any?>
        if (wrappers.containsKey(Primitive::class.java)) {
            val existing = wrappers[Primitive::class.java] as PrimitiveSetWrapper
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw GeneralSecurityException(
                    m0_2.g(
                        Primitive::class.java,
                        "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type"
                    )
                )
            }
        } else {
            wrappers.put(Primitive::class.java, wrapper)
        }
    }

    override fun createFlexibleType(lowerBound: SimpleTypeMarker, upperBound: SimpleTypeMarker): UnwrappedType {
        return TypeSystemHelpers.createFlexibleType(this, lowerBound, upperBound)
    }

    /**
     * Adds each discarded event's quantity back to its counter, so counts carried by a discarded
     * client report reappear in the next report built by attachReportToEnvelope. A null report
     * does nothing.
     */
    fun restoreCountsFromClientReport(report: ClientReport?) {
        if (report == null) {
            return
        }
        for (event in report.discardedEvents as ArrayList<DiscardedEvent>) {
            val reason = event.reason
            val quantity = event.quantity
            incrementCount(reason, event.category, quantity)
        }
    }

    /**
     * Replaces a definitely-not-null type with its original type when one is known; every other
     * type is returned unchanged.
     */
    override fun originalIfNotNull(type: SimpleTypeMarker): SimpleTypeMarker {
        var result = type
        val notNull = TypeSystemHelpers.asNotNullType(type)
        if (notNull != null) {
            val original = TypeSystemHelpers.originalOf(notNull)
            if (original != null) {
                result = original
            }
        }
        return result
    }

    /**
     * Replaces the SplashCondition set by the constructor with the caller's condition, then
     * registers a pre-draw listener built with this instance on the activity's content view, so
     * the listener can reach the new condition through second.
     */
    fun setKeepOnScreenCondition(keepOnScreenCondition: a_2) {
        second = keepOnScreenCondition
        val view = (first as SplashScreen).findViewById<View>(android.R.id.content)
        view.viewTreeObserver.addOnPreDrawListener(splash.ContentPreDrawListener(this, 1, view))
    }

    override fun validateType(type: SimpleTypeMarker) {
        TypeSystemHelpers.validateType(type)
    }

    /**
     * The parameters named first and second shadow the properties, so neither slot is read here.
     */
    override fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean {
        return TypeSystemHelpers.identicalArguments(first, second)
    }

    /**
     * Applies the theme referenced by one attribute of the current theme; nothing changes when the
     * attribute cannot be resolved or resolves to resource id 0.
     */
    fun setPostSplashTheme(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(2130969601, typedValue, true)) {
            val resourceId = typedValue.resourceId
            if (resourceId != 0) {
                (first as SplashScreen).setTheme(resourceId)
            }
        }
    }

    override fun typeOf(projection: TypeProjection): UnwrappedType {
        return TypeSystemHelpers.typeOf(projection)
    }

    override fun isNothingConstructor(constructor: ConstructorMarker): Boolean {
        return TypeSystemHelpers.isNothingConstructor(constructor)
    }

    /**
     * Writes a Double as its Kotlin string form; NaN and both infinities are rejected with
     * IllegalArgumentException unless the writer is lenient.
     */
    @Throws(IOException::class)
    fun value(value: Double): PairedState {
        val writer = first as JsonWriter
        writer.writeDeferredName()
        if (!writer.lenient && (value.isNaN() || value.isInfinite())) {
            throw IllegalArgumentException("Numeric values must be finite, but was " + value)
        }
        writer.beforeValue()
        writer.out.append(value.toString())
        return this
    }

    /**
     * Converts a zero-based page index to a one-based page number, for example 0 to 1.
     */
    override fun getPageNumber(index: Int): Int {
        return index + 1
    }

    /**
     * Lets the wrapped callback clean up first, then cancels any pending popup show, fades the
     * action mode view to zero alpha with a listener holding this instance, notifies the app
     * callback, clears the delegate's action mode and requests a new insets pass.
     */
    override fun onDestroyActionMode(mode: ActionModeHandle) {
        (first as ActionModeCallback).onDestroyActionMode(mode)
        val delegate = second as CompatDelegate
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // A running fade is cancelled before the new one is stored, so only the fade-out
            // started here stays referenced by the delegate.
            val current = delegate.fadeAnimation
            if (current != null) {
                current.cancel()
            }
            val animator = ViewHelpers.animate(delegate.actionModeView)
            animator.alpha(0.0f)
            delegate.fadeAnimation = animator
            animator.setListener(FadeOutListener(2, this))
        }
        (delegate.appCallback as CompatCallback).onSupportActionModeFinished(delegate.actionMode)
        // Cleared only after the app callback, which still receives the finishing action mode.
        delegate.actionMode = null
        val subDecor: ViewGroup = delegate.subDecor
        InsetsApi.requestApplyInsets(subDecor)
        delegate.refreshBackCallback()
    }

    /**
     * No finiteness check is needed, since every Long prints as a plain integer.
     */
    @Throws(IOException::class)
    fun value(value: Long): PairedState {
        val writer = first as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        writer.out.write(value.toString())
        return this
    }

    override fun prepareType(type: TypeMarker): TypeMarker {
        return TypeSystemHelpers.prepareType(this, type)
    }

    override fun upperBound(type: FlexibleType): SimpleType? {
        return TypeSystemHelpers.upperBound(type)
    }

    @Throws(IOException::class)
    fun value(logger: ILogger, value: Any?): PairedState {
        (second as JsonValueSerializer).serialize(this, logger, value)
        return this
    }

    override fun isClassTypeConstructor(constructor: ConstructorMarker): Boolean {
        return TypeSystemHelpers.isClassTypeConstructor(constructor)
    }

    /**
     * Same dispatch as argumentsSize: a simple type reads its argument through the helper, an
     * ArgumentList by index, and any other list marker throws.
     */
    override fun getArgumentAt(list: ArgumentListMarker, index: Int): TypeProjection {
        val argument: TypeProjection
        if (list is SimpleTypeMarker) {
            argument = TypeSystemHelpers.getArgument(list, index)
        } else {
            if (list !is ArgumentList) {
                throw IllegalStateException("unknown type argument list type: " + list + ", " + list::class)
            }
            val element = list.get(index)
            argument = element as TypeProjection
        }
        return argument
    }

    /**
     * A null Boolean is written through the writer's nullValue; otherwise any pending name is
     * written and then the literal true or false.
     */
    @Throws(IOException::class)
    fun value(value: Boolean?): PairedState {
        val writer = first as JsonWriter
        if (value == null) {
            writer.nullValue()
        } else {
            writer.writeDeferredName()
            writer.beforeValue()
            val s = if (value) "true" else "false"
            writer.out.write(s)
        }
        return this
    }

    override fun isMarkedNullable(type: SimpleTypeMarker): Boolean {
        return TypeSystemHelpers.isMarkedNullable(type)
    }

    override fun captureFromArguments(type: SimpleTypeMarker, status: CaptureStatus): SimpleType? {
        return TypeSystemHelpers.captureFromArguments(type, status)
    }

    /**
     * Checks the number's string form, so any Number type that prints as NaN or an infinity is
     * rejected when the writer is not lenient; for example Float.NaN prints "NaN" and throws.
     */
    @Throws(IOException::class)
    fun value(number: Number?): PairedState {
        val writer = first as JsonWriter
        if (number == null) {
            writer.nullValue()
        } else {
            writer.writeDeferredName()
            val s = number.toString()
            if (!writer.lenient && (s == "-Infinity" || s == "Infinity" || s == "NaN")) {
                throw IllegalArgumentException("Numeric values must be finite, but was " + number)
            }
            writer.beforeValue()
            writer.out.append(s)
        }
        return this
    }

    override fun isIntegerLiteralType(type: SimpleTypeMarker): Boolean {
        return TypeSystemHelpers.isIntegerLiteralConstructor(TypeSystemHelpers.typeConstructor(type))
    }

    override fun validateConstructor(type: SimpleTypeMarker) {
        TypeSystemHelpers.validateConstructor(type)
    }

    @Throws(IOException::class)
    fun value(value: String?): PairedState {
        val writer = first as JsonWriter
        if (value == null) {
            writer.nullValue()
        } else {
            writer.writeDeferredName()
            writer.beforeValue()
            // Non-null strings go through the writer's string method, which quotes and escapes
            // them, unlike the numeric overloads that write raw text.
            writer.string(value)
        }
        return this
    }

    /**
     * Together with getMethod and getUrl this describes a GET request with no body to the URL in
     * first; a null first gives a null URL.
     */
    override fun getBody(): String? {
        return null
    }

    override fun getMethod(): String {
        return "GET"
    }

    override fun getUrl(): String? {
        return first as String?
    }

    /**
     * Lets the pager apply the insets itself; if they are not consumed, they are dispatched to
     * every child and the smallest remaining value per side is returned as the new insets. The
     * Rect in first is reused as the running minimum, starting from the incoming insets. Example:
     * incoming top 40 with children leaving 0 and 40 gives top 0.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsModel): WindowInsetsModel {
        val applied = ViewHelpers.onApplyWindowInsets(view, insets)
        if (applied.impl.isConsumed) {
            return applied
        }
        val left = applied.leftInset
        val rect = first as Rect
        rect.left = left
        rect.top = applied.topInset
        rect.right = applied.rightInset
        rect.bottom = applied.bottomInset
        val pager: ViewGroup = second as PagerLayout
        val childCount = pager.childCount
        for (i in 0 until childCount) {
            val childInsets = ViewHelpers.dispatchApplyWindowInsets(pager.getChildAt(i), applied)
            rect.left = Math.min(childInsets.leftInset, rect.left)
            rect.top = Math.min(childInsets.topInset, rect.top)
            rect.right = Math.min(childInsets.rightInset, rect.right)
            rect.bottom = Math.min(childInsets.bottomInset, rect.bottom)
        }
        return applied.replaceInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun areEqualTypeConstructors(c1: ConstructorMarker, c2: ConstructorMarker): Boolean {
        // require throws IllegalArgumentException for any marker that is not a TypeConstructor.
        require(c1 is TypeConstructor)
        require(c2 is TypeConstructor)
        // Constructors count as equal when the helper says so, when the axioms in second say so,
        // or when the optional matching map pairs either one with the other. Example: with A
        // mapped to B, A and B are equal in either argument order.
        if (!TypeSystemHelpers.areEqualConstructors(c1, c2)) {
            if (!(second as EqualityAxioms).areEqual(c1, c2)) {
                val matching = first as HashMap<*, *>?
                if (matching != null) {
                    val matchOfFirst = matching[c1] as TypeConstructor?
                    val matchOfSecond = matching[c2] as TypeConstructor?
                    if (matchOfFirst != null && matchOfFirst.equals(c2) || matchOfSecond != null && matchOfSecond.equals(c1)) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    @Throws(IOException::class)
    fun value(value: Boolean): PairedState {
        val writer = first as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        val s = if (value) "true" else "false"
        writer.out.write(s)
        return this
    }

    /**
     * Requests a new insets pass on the sub-decor before the wrapped callback creates the mode,
     * and returns that callback's answer.
     */
    override fun onCreateActionMode(mode: ActionModeHandle, menu: MenuModel): Boolean {
        val subDecor: ViewGroup = (second as CompatDelegate).subDecor
        InsetsApi.requestApplyInsets(subDecor)
        return (first as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    /**
     * Clears the map in second and refills it with a per content type tally of the ids seen so
     * far, removing from the given set each id beyond the limit for its type. The earliest ids in
     * iteration order are kept, so nine ids of one type lose the eighth and ninth.
     */
    override fun getSlotsToRetain(slotIds: SlotIdSet) {
        val counts = second as LinkedHashMap<Any?, Int>
        counts.clear()
        val iterator = slotIds.ids.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val contentType = (first as ItemContentFactory).contentTypeOf(slotId)
            val count = counts[contentType]
            var intValue: Int
            if (count != null) {
                intValue = count
            } else {
                intValue = 0
            }
            // At most seven slots are kept per content type.
            if (intValue == 7) {
                iterator.remove()
                continue
            }
            intValue++
            counts.put(contentType, intValue)
        }
    }

    /**
     * Copies each synchronized map while holding its lock, then fails the entries outside the
     * locks, so no callback runs while a lock is held. When includeAll is false only entries whose
     * Boolean value is true are failed; pending results receive the status through c, completion
     * sources a StatusException.
     */
    fun failAll(status: Status, includeAll: Boolean) {
        val results = synchronized(first as Map<*, *>) {
            HashMap<Any?, Any?>(first as Map<*, *>)
        }
        val sources = synchronized(second as Map<*, *>) {
            HashMap<Any?, Any?>(second as Map<*, *>)
        }
        for (entry in results.entries) {
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as BasePendingResult<*>).c(status)
        }
        for (entry in sources.entries) {
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as CompletionSource).trySetError(StatusException(status))
        }
    }

    override fun asFlexibleType(type: TypeMarker): FlexibleType? {
        return TypeSystemHelpers.asFlexibleType(type)
    }

    override fun supertypes(constructor: ConstructorMarker): Collection<*> {
        return TypeSystemHelpers.supertypes(constructor)
    }

    override fun isProjectionNotNull(type: CapturedTypeMarker): Boolean {
        return TypeSystemHelpers.isProjectionNotNull(type)
    }

    /**
     * Returns null for any index outside the argument range instead of throwing; for example index
     * 2 of a type with two arguments gives null.
     */
    override fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeProjection? {
        if (index >= 0 && index < TypeSystemHelpers.argumentsCount(type)) {
            return TypeSystemHelpers.getArgument(type, index)
        }
        return null
    }

    override fun parameterVariance(parameter: TypeParameter): Variance {
        return TypeSystemHelpers.varianceOf(parameter)
    }

    override fun captureStatus(type: CapturedTypeMarker): CaptureStatus {
        return TypeSystemHelpers.captureStatus(type)
    }

    /**
     * A Nothing constructor counts only when the type is not nullable.
     */
    override fun isNothing(type: SimpleTypeMarker): Boolean {
        return TypeSystemHelpers.isNothingConstructor(constructorOf(type)) && !TypeSystemHelpers.isNullableType(type)
    }

    override fun lowerType(type: CapturedTypeMarker): UnwrappedType? {
        return TypeSystemHelpers.lowerType(type)
    }

    /**
     * True when exactly one of the two bounds is marked nullable.
     */
    override fun hasFlexibleNullability(type: UnwrappedType): Boolean {
        return TypeSystemHelpers.isMarkedNullable(lowerBoundIfFlexible(type)) !=
            TypeSystemHelpers.isMarkedNullable(upperBoundIfFlexible(type))
    }

    override fun isInterface(constructor: ConstructorMarker): Boolean {
        return TypeSystemHelpers.isInterface(constructor)
    }

    /**
     * Counts each envelope item through recordLostEnvelopeItem with the same reason; a null
     * envelope is ignored, and a failure part-way through is logged while items already counted
     * keep their counts.
     */
    override fun recordLostEnvelope(reason: DiscardReason, envelope: c_2?) {
        if (envelope == null) {
            return
        }
        try {
            val iterator = (envelope.c as Collection<*>).iterator()
            while (iterator.hasNext()) {
                recordLostEnvelopeItem(reason, iterator.next() as SentryEnvelopeItem)
            }
        } catch (e: Throwable) {
            (second as SentryOptions).logger.log(SentryLevel.ERROR, e, "Unable to record lost envelope.")
        }
    }

    override fun getParameter(constructor: ConstructorMarker, index: Int): TypeParameter {
        return TypeSystemHelpers.getParameter(constructor, index)
    }

    /**
     * Removes the completion source in second from the tracker under the tracker's lock once the
     * task finishes, whatever its outcome.
     */
    override fun onComplete(task: Task<Any>) {
        val tracker = first as TaskTracker
        val source = second as CompletionSource
        synchronized(tracker.lock) {
            tracker.sources.remove(source)
        }
    }

    override fun onFailure(failure: FetchFailure) {
        // Reports a KeyException naming the key id held in first.
        val error = KeyException(first as String)
        (second as VerifierCallback).onFailure(error)
    }

    /**
     * Picks the public key for the id in first from the fetched map and passes it, possibly null,
     * to KeyVerifier; an InvalidKeyException from that constructor is reported as a failure for
     * the same id.
     */
    override fun onSuccess(result: Any?) {
        val keys = result as Map<*, *>
        val callback = second as VerifierCallback
        val keyId = first as String
        val key = keys[keyId] as PublicKey?
        try {
            callback.onSuccess(KeyVerifier(key))
        } catch (e: InvalidKeyException) {
            callback.onFailure(KeyException(keyId))
        }
    }

    override fun onActionItemClicked(mode: ActionModeHandle, item: MenuItem): Boolean {
        return (first as ActionModeCallback).onActionItemClicked(mode, item)
    }

    /**
     * Two slots can reuse each other when the factory in first gives equal content types for both,
     * which includes both being null.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = first as ItemContentFactory
        return factory.contentTypeOf(slotId) == factory.contentTypeOf(reusableSlotId)
    }

    override fun recordLostEvent(reason: DiscardReason, category: DataCategory) {
        recordLostEvent(reason, category, 1L)
    }

    override fun asTypeArgument(variable: TypeVariable): TypeProjection {
        return TypeSystemHelpers.asTypeArgument(variable)
    }

    override fun isLegacyCapturedType(type: CapturedTypeMarker): Boolean {
        return type is CapturedType
    }

    override fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType {
        return TypeSystemHelpers.withNullability(type, nullable)
    }

    override fun matchConstructor(type: SimpleTypeMarker, constructor: ConstructorMarker) {
    }

    override fun asSimpleType(type: TypeMarker): SimpleType? {
        return TypeSystemHelpers.asSimpleType(type)
    }

    /**
     * Only a simple type can be definitely not null here; any other marker gives false.
     */
    override fun isDefinitelyNotNullType(type: TypeMarker): Boolean {
        val simple = TypeSystemHelpers.asSimpleType(type)
        return (if (simple != null) TypeSystemHelpers.asNotNullType(simple) else null) != null
    }

    /**
     * Drains every counter and builds a ClientReport from those that were above zero; with nothing
     * to report the envelope is returned as it is. Otherwise a new c_2 is built from the
     * envelope's b and its items plus one report item, and if that fails the original envelope is
     * returned.
     */
    override fun attachReportToEnvelope(envelope: c_2): c_2 {
        val options = second as SentryOptions
        val date = Dates.currentDate()
        val storage = first as j1_2
        val events = ArrayList<DiscardedEvent>()
        for (entry in ((storage.a as LazyEvaluator<*>).value as Map<*, *>).entries) {
            // Reading and resetting in one atomic step means an event counted concurrently lands
            // in exactly one report, this one or a later one.
            val andSet = (entry.value as AtomicLong).getAndSet(0L)
            val quantity: Long? = andSet
            if (andSet > 0L) {
                events.add(
                    DiscardedEvent(
                        (entry.key as ClientReportKey).reason,
                        (entry.key as ClientReportKey).category, quantity
                    )
                )
            }
        }
        val report: ClientReport?
        if (events.isEmpty()) {
            report = null
        } else {
            report = ClientReport(date, events)
        }
        if (report == null) {
            return envelope
        }
        try {
            options.logger.log(SentryLevel.DEBUG, "Attaching client report to envelope.")
            val items = ArrayList<SentryEnvelopeItem>()
            val iterator = (envelope.c as Collection<*>).iterator()
            while (iterator.hasNext()) {
                items.add(iterator.next() as SentryEnvelopeItem)
            }
            items.add(SentryEnvelopeItem.fromClientReport(options.serializer, report))
            return c_2(envelope.b as c1_2, items)
        } catch (e: Throwable) {
            options.logger.log(SentryLevel.ERROR, e, "Unable to attach client report to envelope.")
            return envelope
        }
    }

    override fun asDynamicType(type: TypeMarker): DynamicType? {
        return TypeSystemHelpers.asDynamicType(type)
    }

    override fun isRawType(type: TypeMarker): Boolean {
        return type is RawType
    }

    /**
     * Sets S on the group in first to Int.MAX_VALUE and reposts the adapter's sync runnable,
     * removing any pending post first so only one is queued.
     */
    override fun onExpandClick(preference: Preference) {
        (first as PreferenceGroup).S = Int.MAX_VALUE
        val adapter = second as PreferenceListAdapter
        val handler = adapter.handler
        val syncRunnable = adapter.syncRunnable
        handler.removeCallbacks(syncRunnable)
        handler.post(syncRunnable)
    }

    /**
     * Navigation is allowed from any page except the end page; the next page type is ignored.
     */
    override fun canNavigate(currentPageType: String, nextPageType: String): Boolean {
        return currentPageType != PageType.END.type
    }

    override fun getArgument(type: TypeMarker, index: Int): TypeProjection {
        return TypeSystemHelpers.getArgument(type, index)
    }

    /**
     * Submits the form with the client model, passing 2, only when the next page is the end page.
     */
    override fun onPageChanged(currentPageType: String, nextPageType: String, formModel: FormModel, clientModel: ClientModel) {
        if (nextPageType == PageType.END.type) {
            (second as FormSubmitter).submit(formModel, clientModel, 2)
        }
    }

    /**
     * Uses the type itself when it is simple and otherwise its lower bound, which throws for
     * markers that are neither simple nor flexible.
     */
    override fun constructorOf(type: TypeMarker): TypeConstructor {
        val simple = TypeSystemHelpers.asSimpleType(type)
        return TypeSystemHelpers.typeConstructor(if (simple == null) lowerBoundIfFlexible(type) else simple)
    }

    override fun isStubType(type: SimpleTypeMarker): Boolean {
        return TypeSystemHelpers.isStubType(type)
    }

    override fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker? {
        return TypeSystemHelpers.asCapturedType(this, type)
    }

    override fun isStarProjection(projection: TypeProjection): Boolean {
        return TypeSystemHelpers.isStarProjection(projection)
    }

    override fun projectionVariance(projection: TypeProjection): Variance {
        return TypeSystemHelpers.projectionVariance(projection)
    }

    /**
     * A non-simple marker is never reported as captured.
     */
    override fun isCapturedType(type: SimpleTypeMarker): Boolean {
        val simple = TypeSystemHelpers.asSimpleType(type)
        return (if (simple != null) TypeSystemHelpers.asCapturedType(this, simple) else null) != null
    }
}
