/*
 * Kind 0 gives the parent fragment; other kinds cast the activity to MainActivity for its shared
 * store owner.
 */
package app.coverlist

import au.com.valdevan.features.main.MainActivity

class ParentFragmentProvider(private val fragment: CoverAndExtrasFragment2, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireParentFragment()
        else -> (fragment.requireActivity() as MainActivity).getSharedViewModelStoreOwner()
    }
}
