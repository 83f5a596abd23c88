package app.common.core.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

/** The view model's scope running on the given dispatcher (cancelled with the view model). */
fun ViewModel.launchWorker(dispatcher: CoroutineDispatcher): CoroutineScope = viewModelScope + dispatcher
