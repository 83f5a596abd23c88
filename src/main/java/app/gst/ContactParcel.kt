package app.gst

/** The GST screen's ABN events: the lookup result was cleared, or the entitlement was submitted. */
enum class ContactParcel { CLEARED, SUBMITTED }
