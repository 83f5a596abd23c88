package au.com.valdevan.features.claims

import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.R
import au.com.valdevan.features.claims.categories.ClaimCategoriesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The claim flow that the claims entry opens: ClaimActivity starts on the claim categories screen. */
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
}
