package events

/** An event of the timeline. */
interface Event
