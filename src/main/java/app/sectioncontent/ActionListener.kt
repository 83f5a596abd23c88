package app.sectioncontent

import au.com.valdevan.domain.model.ActionV2

/**
 * A screen that carries out an ActionV2 itself (a link, a deep link or an email).
 */
interface ActionListener {
    fun onAction(action: ActionV2)
}
