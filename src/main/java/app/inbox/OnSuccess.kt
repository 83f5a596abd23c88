package app.inbox

/** The callback an inbox list's binder holds for its rows; its callers use no member of it. */
interface OnSuccess
