/*
 * A contract for handing contact-us action data onward as a single string.
 */
package au.com.valdevan.features.contactus.ui

interface ContactUsNavigation {
    fun handleAction(actionData: String)
}
