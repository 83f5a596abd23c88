/*
 * Header feature row; MyCoverAdapter disables clicks on it when action is null.
 */
package app.coverlist

import au.com.valdevan.domain.model.Action

class FeatureItem(val itemLabel: String, val subtitle: String?, val iconRes: Int, val action: Action?, val count: Int?) : CoverHeaderRow()
