package app.memberdetail

/** An event of the member detail screen. */
interface ComponentProvider
