/*
 * Builds the request that navigates from the section content screen to the recommended section
 * screen. The companion function is the only way to create one. It wraps three nullable strings in
 * a private data class whose action id picks the destination and whose arguments are rebuilt on
 * each read.
 */
package au.com.valdevan.features.genericSectionContent

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.valdevan.R

/**
 * Navigation actions from the section content screen.
 */
public class SectionContentFragmentDirections private constructor() {
    private data class ActionSectionContentFragmentDest2ToRecommendedSectionFragmentDest2(
        public val analyticsPageName: String?,
        public val cardId: String?,
        public val screenTitle: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.actionSectionContentFragmentDest2ToRecommendedSectionFragmentDest2

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read. A null string is still stored under its key,
                // so the receiver always finds all three keys.
                val result = Bundle()
                result.putString("analyticsPageName", this.analyticsPageName)
                result.putString("cardId", this.cardId)
                result.putString("screenTitle", this.screenTitle)
                return result
            }
    }

    public companion object {
        public fun actionSectionContentFragmentDest2ToRecommendedSectionFragmentDest2(
            analyticsPageName: String?,
            cardId: String?,
            screenTitle: String?,
        ): NavDirections = ActionSectionContentFragmentDest2ToRecommendedSectionFragmentDest2(analyticsPageName, cardId, screenTitle)
    }
}
