package au.com.valdevan.features.products

import app.dialog.DialogManager

// The pages that the products menu (ProductsFragment) hands to Navigator.navigate.

/** Switching or removing a product (with a [NavigateEvent] telling which). */
object ProductSwitchPage

object LifeInsuranceOptionsPage

object PetInsuranceOptionsPage

object AutoAndGeneralPage

object HealthInsuranceOptionsPage

/** A new ticket, with the file path of the products screen's arguments and its dialog manager. */
data class NewTicketPage(val filePath: String?, val config: DialogManager)
