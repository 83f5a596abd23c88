/*
 * Supplies view models to ViewModelProvider through a single create method that branches on a mode
 * number fixed at construction. In the Hilt branch, each call builds a new view model component
 * from the builder's singleton and activity-retained components and a SavedStateHandle taken from
 * the extras. It then fills maps of plain providers and assisted factories keyed by name and
 * chooses exactly one creation route from what it finds. The retained branch wraps a new
 * activity-retained component in a view model, and the remaining branch delegates to initializers
 * supplied by the caller.
 */
package app.viewmodel

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.builders.ViewModelComponentBuilder
import app.di.ActivityRetainedComponentImpl
import app.di.SingletonComponentImpl
import app.di.ViewModelComponentImpl
import app.retained.RetainedComponentBuilderEntryPoint
import app.retained.RetainedComponentViewModel
import app.dispatch.SavedStateHolder
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import java.io.Closeable
import java.util.Collections
import javax.inject.Provider

/**
 * Factory whose behaviour depends on [kind]: 0 creates Hilt view models from a view model
 * component builder, 1 creates the retained component view model for an activity and any
 * other value looks the view model up in an array of [ViewModelInitializer]s.
 */
class ViewModelFactory(private val kind: Int, private val argument: Any?) : ViewModelProvider.Factory {

    /**
     * Sets the mode to 2, which reaches the else branch; any value other than 0 or 1 behaves the
     * same.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>) : this(2, initializers)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (kind) {
            0 -> {
                val lifecycle = RetainedLifecycleDispatcher()
                val builder = argument as ViewModelComponentBuilder
                // createSavedStateHandle needs the saved-state registry owner and view model store
                // owner keys in the extras and throws if either is missing.
                val savedStateHandle = extras.createSavedStateHandle()
                // Built anew on every create call, so each created view model gets its own
                // component instance.
                val component = ViewModelComponentImpl(
                        builder.singletonComponent as SingletonComponentImpl,
                        builder.activityRetainedComponent as ActivityRetainedComponentImpl,
                        savedStateHandle
                )

                // View model providers keyed by class name
                val factories = EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java) as ViewModelComponentImpl
                // Keys must equal modelClass.name exactly; a class whose name is not listed ends
                // up with a null provider.
                val viewModelMap = LinkedHashMap<String, Any?>()
                viewModelMap["U3.X"] = factories.providerOfU3X
                viewModelMap["B4.i"] = factories.providerOfB4i
                viewModelMap["M4.k"] = factories.providerOfM4k
                viewModelMap["a4.j"] = factories.providerOfa4j
                viewModelMap["b4.C"] = factories.providerOfb4C
                viewModelMap["h5.h"] = factories.providerOfh5h
                viewModelMap["c4.Y"] = factories.providerOfc4Y
                viewModelMap["f4.l"] = factories.providerOff4l
                viewModelMap["r4.n"] = factories.providerOfr4n
                viewModelMap["q4.t"] = factories.providerOfq4t
                viewModelMap["h5.l"] = factories.providerOfh5l
                viewModelMap["B4.s"] = factories.providerOfB4s
                viewModelMap["C4.n"] = factories.providerOfC4n
                viewModelMap["F4.p"] = factories.providerOfF4p
                viewModelMap["G4.d"] = factories.providerOfG4d
                viewModelMap["L4.b"] = factories.providerOfL4b
                viewModelMap["E4.m"] = factories.providerOfE4m
                viewModelMap["U4.f"] = factories.providerOfU4f
                viewModelMap["V4.p"] = factories.providerOfV4p
                viewModelMap["I4.k"] = factories.providerOfI4k
                viewModelMap["B4.Q"] = factories.providerOfB4Q
                viewModelMap["au.com.valdevan.features.claims.a"] = factories.providerOfClaims
                viewModelMap["g4.l"] = factories.providerOfg4l
                viewModelMap["Z4.h"] = factories.providerOfZ4h
                viewModelMap["au.com.valdevan.features.mycover.CoverAndExtrasViewModel"] = factories.providerOfCoverAndExtras
                viewModelMap["C5.m"] = factories.providerOfC5m
                viewModelMap["k4.g"] = factories.providerOfk4g
                viewModelMap["au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel"] = factories.providerOfSelriNiaPayment
                viewModelMap["V5.j"] = factories.providerOfV5j
                viewModelMap["au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel"] = factories.providerOfDirectDebitPayment
                viewModelMap["au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel"] = factories.providerOfDirectDebit
                viewModelMap["z4.c"] = factories.providerOfz4c
                viewModelMap["au.com.valdevan.features.mycover.studentextension.ExtendCoverViewModel"] = factories.providerOfExtendCover
                viewModelMap["l4.f"] = factories.providerOfl4f
                viewModelMap["au.com.valdevan.features.authentication.ui.dradaria.b"] = factories.providerOfDradaRia
                viewModelMap["q5.l"] = factories.providerOfq5l
                viewModelMap["r5.g"] = factories.providerOfr5g
                viewModelMap["v5.s"] = factories.providerOfv5s
                viewModelMap["v5.P"] = factories.providerOfv5P
                viewModelMap["m4.k"] = factories.providerOfm4k
                viewModelMap["m4.o"] = factories.providerOfm4o
                viewModelMap["au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel"] = factories.providerOfMakePayment
                viewModelMap["z5.C"] = factories.providerOfz5C
                viewModelMap["z4.m"] = factories.providerOfz4m
                viewModelMap["e5.k"] = factories.providerOfe5k
                viewModelMap["C5.Z"] = factories.providerOfC5Z
                viewModelMap["h4.k"] = factories.providerOfh4k
                viewModelMap["g5.o"] = factories.providerOfg5o
                viewModelMap["I5.x"] = factories.providerOfI5x
                viewModelMap["au.com.valdevan.features.card.ui.orderCardV1.a"] = factories.providerOfOrderCardV1
                viewModelMap["Z5.r"] = factories.providerOfZ5r
                viewModelMap["b6.u"] = factories.providerOfb6u
                viewModelMap["R4.j"] = factories.providerOfR4j
                viewModelMap["A4.D"] = factories.providerOfA4D
                viewModelMap["B4.p0"] = factories.providerOfB4p0
                viewModelMap["m6.q"] = factories.providerOfm6q
                viewModelMap["m6.u"] = factories.providerOfm6u
                viewModelMap["p5.k"] = factories.providerOfp5k
                viewModelMap["o6.k"] = factories.providerOfo6k
                viewModelMap["h5.Y0"] = factories.providerOfh5Y0
                viewModelMap["t6.u"] = factories.providerOft6u
                viewModelMap["c5.d"] = factories.providerOfc5d
                // Wrapped as read-only so the lookup cannot change it.
                val viewModelProviders: Map<String, Any?> =
                        if (viewModelMap.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(viewModelMap)
                // Null when the class has no plain provider; this is not an error yet, because the
                // assisted route may apply.
                val provider = viewModelProviders[modelClass.name] as Provider<*>?

                val creationCallback = extras[CreationCallbackKeys.CREATION_CALLBACK] as ((Any?) -> Any?)?

                // Assisted view model factories keyed by class name
                val assistedFactories = EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java) as ViewModelComponentImpl
                val assistedMap = LinkedHashMap<String, Any?>()
                // Each get() runs on every create call for all five entries, whichever class was
                // requested.
                assistedMap["S4.r"] = assistedFactories.assistedFactoryOfS4r.get()
                assistedMap["U5.H"] = assistedFactories.assistedFactoryOfU5H.get()
                assistedMap["X5.H"] = assistedFactories.assistedFactoryOfX5H.get()
                assistedMap["J5.F"] = assistedFactories.assistedFactoryOfJ5F.get()
                assistedMap["T4.w"] = assistedFactories.assistedFactoryOfT4w.get()
                val assistedFactoryMap: Map<String, Any?> =
                        if (assistedMap.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(assistedMap)
                // A non-null value here selects the assisted route below.
                val assistedFactory = assistedFactoryMap[modelClass.name]

                val viewModel: ViewModel
                // Exactly one route must apply: a class with only a plain provider and no callback
                // comes from the provider, one with only an assisted factory and a callback comes
                // from the callback, and every other combination throws.
                if (assistedFactory == null) {
                    // Checked before the provider, so a stray callback is reported even when a
                    // provider exists.
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class " + modelClass.name
                                + " does not have an assisted factory specified in @HiltViewModel.")
                    }
                    if (provider == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class "
                                + modelClass.name
                                + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    // The cast throws if the provider yields something other than a ViewModel.
                    viewModel = provider.get() as ViewModel
                } else {
                    // Checked before the callback, so a class found in both maps fails even when a
                    // callback is present.
                    if (provider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name
                                + " using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                    // The callback receives the assisted factory and must return the view model; a
                    // null result fails the cast.
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel
                }
                // Registered on both routes, so clearing the view model also runs
                // dispatchOnCleared on the dispatcher created at the start of this branch.
                viewModel.addCloseable(Closeable(lifecycle::dispatchOnCleared))
                return viewModel as T
            }
            1 -> {
                // Carries the creation extras into the RetainedComponentViewModel built below.
                val holder = SavedStateHolder(3, false)
                holder.extras = extras
                // Mode 1 requires a ComponentActivity as argument; its application context leads
                // to the singleton component.
                val context: Context = argument as ComponentActivity
                // Contexts.getApplication finds the Application behind the context, and the entry
                // point taken from it exposes the singleton component.
                val singletonComponent = (EntryPoints.get(
                        Contexts.getApplication(context.applicationContext),
                        RetainedComponentBuilderEntryPoint::class.java
                ) as SingletonComponentImpl).singletonComponent
                // A new activity-retained component on each create call; the calling
                // ViewModelProvider stores the resulting view model, which keeps the component
                // alive across configuration changes.
                val component = ActivityRetainedComponentImpl(singletonComponent)
                return RetainedComponentViewModel(component, holder) as T
            }
            else -> {
                // Matching uses the Kotlin class, so an initializer must be registered for exactly
                // this class; a superclass or subclass does not match.
                val kotlinClass = modelClass.kotlin
                val initializers = argument as Array<ViewModelInitializer<*>>
                var viewModel: ViewModel? = null
                // If several initializers share a class, the first one wins.
                val initializer = initializers.firstOrNull { it.clazz == kotlinClass }
                if (initializer != null) {
                    // The initializer receives the extras and may return null, which is handled
                    // the same way as a missing initializer.
                    viewModel = initializer.initializer.invoke(extras) as ViewModel?
                }
                if (viewModel == null) {
                    throw IllegalArgumentException("No initializer set for given class ${kotlinClass.qualifiedName}")
                }
                return viewModel as T
            }
        }
    }
}
