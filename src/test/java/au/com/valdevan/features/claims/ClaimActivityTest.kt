package au.com.valdevan.features.claims

import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import au.com.valdevan.R
import au.com.valdevan.features.claims.categories.ClaimCategoriesFragment
import au.com.valdevan.features.claims.preview.ClaimPreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The claim flow that the claims entry opens: ClaimActivity starts on the claim categories screen,
 * and new scans open the image review.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimActivityTest {

    @Test
    fun claimFlowOpensOnTheCategories() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        assertEquals(R.id.claimCategoriesFragment, activity.navController.currentDestination?.id)
        val screen = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(screen is ClaimCategoriesFragment)
        assertNotNull(screen.requireView().findViewById<RecyclerView>(R.id.recycler_view))
    }

    @Test
    fun newScansOpenTheImageReview() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        activity.removeClaimImage(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.claimsImageReviewFragment, activity.navController.currentDestination?.id)
        val screen = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ClaimPreviewFragment>().single()
        assertEquals(-1, activity.viewModel.selectedIndex)
        val root = screen.requireView() as ViewGroup
        assertTrue((0 until root.childCount).any { root.getChildAt(it) is ViewPager2 })
    }
}
