/*
 * Produces the value for one of several zero-argument callbacks, with the integer `kind` set at
 * construction choosing which one `invoke` runs. `owner` and `source` are untyped and each branch
 * casts them to the types it expects, so a `kind` paired with the wrong objects fails with
 * ClassCastException only when invoked. Most branches resolve a ViewModel factory by forcing a
 * lazily created ViewModelStoreOwner and falling back to a fragment's own default factory. The
 * rest pass a string or query to the owner, build a themed SeekBar, forward a graphics event,
 * store focus settings into a captured variable, or hand a back stack entry to its state.
 */
package app.model.panel

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import au.com.valdevan.features.authentication.ui.classiclogin.ClassicLoginFragment
import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaFragment
import au.com.valdevan.features.authentication.ui.fastauthsetup.createpin.CreatePinFragment
import au.com.valdevan.features.authentication.ui.fastauthsetup.landing.DradaRiaStartFragment
import au.com.valdevan.features.benefits.ui.benefitDetail.BenefitDetailFragment
import au.com.valdevan.features.genericSectionContent.SectionContentFragment
import au.com.valdevan.features.gst.GstUpdateFragment
import au.com.valdevan.features.inbox.ui.InboxFragment
import au.com.valdevan.features.permissions.PermissionDeniedFragment
import au.com.valdevan.features.rewards.ui.RewardsFragment
import app.base3.PriteRixFragment
import common.LazyInitializer
import androidx.appcompat.content.res.AppCompatResources as DrawableResolver
import db.SqlQuery
import focus.FocusTarget
import graphics.GraphicsEvent
import graphics.GraphicsHolder
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Lambda
import nav.BackStackEntry
import nav.BackStackState
import app.feed.ui.PhoneNumbersFragment
import rating.ThemeHolder
import security.settings.SecuritySettingsFragment

/**
 * Lambda with arity 0 plus Function0 lets an instance stand in wherever a no-argument function is
 * expected, so one class serves every callback shape below.
 */
class FragmentLambdaDispatcher : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the branch in invoke; any value outside 0 to 17 reaches the else branch, which
     * treats owner and source as back stack state and entry.
     */
    val kind: Int
    val owner: Any?
    val source: Any?

    constructor(owner: Any?, kind: Int, source: Any?) : super(0) {
        this.kind = kind
        this.owner = owner
        this.source = source
    }

    /**
     * Always sets kind 18, which has no branch of its own, so invoke falls to the else branch and
     * passes entry to state.handleEntry.
     */
    constructor(state: BackStackState, entry: BackStackEntry, flag: Boolean) : super(0) {
        this.kind = 18
        this.owner = state
        this.source = entry
    }

    override fun invoke(): Any? {
        return when (kind) {
            // Reading value forces the lazy owner; if that owner also supplies a default factory
            // it is returned, otherwise the fragment held in owner supplies its own default
            // factory. Kinds 1 to 4, 7, 9 to 14 and 17 follow the same shape and differ only in
            // the fragment type used for the fallback.
            0 -> {
                // The cast throws ClassCastException when the lazy value is not a
                // ViewModelStoreOwner, before the factory check is reached.
                val value = (source as LazyInitializer<*>).value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as PermissionDeniedFragment).defaultViewModelProviderFactory
            }
            1 -> {
                val value = (source as LazyInitializer<*>).value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as ClassicLoginFragment).defaultViewModelProviderFactory
            }
            2 -> {
                val value = (source as LazyInitializer<*>).value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as PriteRixFragment).defaultViewModelProviderFactory
            }
            3 -> {
                val value = (source as LazyInitializer<*>).value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as PhoneNumbersFragment).defaultViewModelProviderFactory
            }
            4 -> {
                val value = (source as LazyInitializer<*>).value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as DradaRiaFragment).defaultViewModelProviderFactory
            }
            // Passes the string to o on the object in the owner's field a and returns Unit, so any
            // result of o is dropped.
            5 -> {
                (owner as io.sentry.android.sqlite.d_2).a.o(source as String)
                Unit
            }
            // Unlike kind 5, the result of m is returned to the caller unchanged.
            6 -> {
                (owner as io.sentry.android.sqlite.d_2).a.m(source as SqlQuery)
            }
            7 -> {
                val value = (source as LazyInitializer<*>).value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as CreatePinFragment).defaultViewModelProviderFactory
            }
            // Builds a new SeekBar each time invoke runs, themed by wrapping the owner context
            // with the theme resource held by source.
            8 -> {
                val themeResId = (source as ThemeHolder).themeResId
                val context = owner as ContextThemeWrapper
                val wrapper = ContextThemeWrapper(context, themeResId)
                val bar = SeekBar(wrapper)
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the bar spans its parent's width
                // and takes its own height.
                bar.layoutParams = ViewGroup.LayoutParams(-1, -2)
                bar.thumb = DrawableResolver.getDrawable(context, 2131231294)
                // Zero thumb offset and zero padding remove the default insets, so the bar's
                // content runs to the view's own edges.
                bar.thumbOffset = 0
                bar.setPadding(0, 0, 0, 0)
                // Not focusable plus importantForAccessibility 2 (no) keeps the bar out of
                // keyboard focus and out of accessibility traversal.
                bar.isFocusable = false
                bar.importantForAccessibility = 2
                bar
            }
            9 -> {
                val value = (source as LazyInitializer<*>).value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as DradaRiaStartFragment).defaultViewModelProviderFactory
            }
            10 -> {
                val value = (source as LazyInitializer<*>).value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as RewardsFragment).defaultViewModelProviderFactory
            }
            11 -> {
                val value = (source as LazyInitializer<*>).value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as SecuritySettingsFragment).defaultViewModelProviderFactory
            }
            12 -> {
                val value = (source as LazyInitializer<*>).value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as SectionContentFragment).defaultViewModelProviderFactory
            }
            13 -> {
                val value = (source as LazyInitializer<*>).value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as GstUpdateFragment).defaultViewModelProviderFactory
            }
            14 -> {
                val value = (source as LazyInitializer<*>).value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as BenefitDetailFragment).defaultViewModelProviderFactory
            }
            // Forwards the event to the holder's callback and returns Unit in place of whatever
            // the callback gives back.
            15 -> {
                (owner as GraphicsHolder).callback.invoke(source as GraphicsEvent)
                Unit
            }
            16 -> {
                // The result is delivered through a Ref.ObjectRef, the box Kotlin uses for a
                // captured mutable local, so the caller reads the settings from its own variable
                // after invoking, while invoke itself returns Unit.
                val settings = (source as FocusTarget).buildSettings()
                (owner as Ref.ObjectRef<Any?>).element = settings
                Unit
            }
            17 -> {
                val value = (source as LazyInitializer<*>).value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (owner as InboxFragment).defaultViewModelProviderFactory
            }
            else -> {
                // Reached for kind 18 from the secondary constructor and for any other kind
                // outside 0 to 17; a source that is not a BackStackEntry throws ClassCastException
                // here.
                val entry = source as BackStackEntry
                (owner as BackStackState).handleEntry(entry)
                Unit
            }
        }
    }
}
