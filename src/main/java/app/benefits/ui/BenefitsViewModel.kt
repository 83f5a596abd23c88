/*
 * Holds the benefit screen's sections list and a single-event action stream, and rebuilds the
 * sections through BenefitSectionsLoader, which writes its result back into sections.
 */
package app.benefits.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.CapabilityProvider
import app.priterix.AppDataManager
import app.ui.SingleEventLiveData
import au.com.valdevan.features.benefits.ui.model.BenefitItem

class BenefitsViewModel(
    val appRepo: AppDataManager,
    val capabilityProvider: CapabilityProvider,
) : ViewModel() {
    /**
     * Created on first access and holds no value until loadSections publishes one.
     */
    val sections by lazy { MutableLiveData<List<Any>>() }
    val store = SingleEventLiveData<au.com.valdevan.domain.model.Action>()

    fun loadSections(item: BenefitItem) = BenefitSectionsLoader(item, this).load()
}
