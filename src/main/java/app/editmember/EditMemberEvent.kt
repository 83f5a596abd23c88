package app.editmember

/** An event of the edit member detail screen. */
interface EditMemberEvent
