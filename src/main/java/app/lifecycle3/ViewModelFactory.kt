/*
 * Factory that creates any requested ViewModel through JvmViewModelProviders and ignores the
 * creation extras. The file-wide suppression lets this file reference that otherwise invisible
 * lifecycle class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return JvmViewModelProviders.createViewModel(modelClass.java) as T
    }
}
