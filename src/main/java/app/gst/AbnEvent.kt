package app.gst

/**
 * The GST screen's ABN events: the lookup result was cleared, the entitlement was submitted, or
 * the ABN field's end icon was tapped (TouchListener kind 0).
 */
enum class AbnEvent { CLEARED, SUBMITTED, ICON_TAPPED }
