/*
 * Shows one product-info item from the navigation arguments as a detail screen, with its name in
 * the toolbar, its body and disclaimer set as HTML text, and a container-transform shared-element
 * entry. The lifecycle sets things up in order: onAttach checks that the host is MainNavigation
 * and notifies it, onCreateView inflates the binding and tags the root with the item id, then
 * onViewCreated fills the views and records a screen view.
 */
package au.com.valdevan.features.mycover.productinfo

import app.navigation2.BaseFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import au.com.valdevan.databinding.FragmentProductInfoDetailsBinding
import au.com.valdevan.features.main.MainNavigation
import au.com.valdevan.utils.setTransisthemeHtml
import au.com.valdevan.utils.trackScreen
import com.google.android.material.transition.MaterialContainerTransform

class ProductInfoDetailsFragment : BaseFragment() {

    /**
     * Assigned in onAttach, which throws first if the activity is not MainNavigation.
     */
    lateinit var mainNavigation: MainNavigation
    /**
     * Set in onCreateView; onViewCreated reads it and relies on that order.
     */
    lateinit var binding: FragmentProductInfoDetailsBinding

    /**
     * Read lazily from the fragment arguments on first access, which here happens in onCreateView.
     */
    val productInfo by navArgs<ProductInfoDetailsFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        sharedElementEnterTransition = MaterialContainerTransform()

        binding.toolbar.title = productInfo.name
        binding.body.setTransisthemeHtml(productInfo.body)
        binding.disclaimer.setTransisthemeHtml(productInfo.disclaimer)

        // The safe call means a tap after the fragment is detached (activity null) does nothing.
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        analytics.trackScreen(requireActivity(), "cover_inclusion_details")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity !is MainNavigation) throw RuntimeException("Activity does not implement MainNavigation")
        mainNavigation = activity as MainNavigation
        mainNavigation.onDetailsScreenAttached()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductInfoDetailsBinding.inflate(inflater)
        // The shared element transition target is named after the selected item
        binding.parentView.transitionName = productInfo.id

        return binding.root
    }
}
