/*
 * Feed section content whose derived flags decide which of its optional parts to show.
 */
package au.com.valdevan.domain.model.feed

import au.com.valdevan.domain.model.ActionV2

data class TitleBodyComponent(val title: String?, val body: String?,
                              val action: ActionV2? = null,
                              val sectionBackgroundColour: String? = null) {

    val shouldShowButton get() = action != null
    /**
     * Null and empty strings both hide the body.
     */
    val showBody get() = !body.isNullOrEmpty()
    val showTitle get() = !title.isNullOrEmpty()
}
