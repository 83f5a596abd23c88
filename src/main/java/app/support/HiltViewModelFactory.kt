/*
 * Wraps Hilt's DefaultViewModelFactories in top-level functions. Each fragment entry point
 * forwards its fragment and delegate unchanged to getFragmentFactory, which makes the one library
 * call, and activityFactory makes the matching activity call. No state is kept, so the functions
 * can be called in any order.
 */
package app.support

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/*
 * Hilt's default view-model factories, under each name the app's injected fragments and
 * activities call them by.
 */

fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
    DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

/**
 * Returns whatever getFragmentFactory returns, so a change to that function changes this one and
 * the four aliases below it alike.
 */
fun createFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)

fun createHiltFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)

fun createHiltViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)

fun createViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)

fun fragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)

fun activityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
    DefaultViewModelFactories.getActivityFactory(activity, delegate)
