/*
 * Provides the screen's header as a LazyItemScope lambda, so a lazy list can pass it straight in
 * as an item's content.
 */
package app.memberdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import au.com.valdevan.features.memberdetail.R
import app.ui2.Section

val MemberDetailHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Section(title = stringResource(R.string.fragment_member_detail_header))
}
