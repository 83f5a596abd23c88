package app.ui.callbacks

/** The address form's state choice, by the abbreviations addresses store (in the app's state list order). */
enum class ConfigParcel { QLD, NSW, VIC, SA, WA, TAS, ACT, NT }
