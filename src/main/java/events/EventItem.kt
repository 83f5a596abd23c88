package events

/** An item of the timeline, found by its title. */
interface EventItem
