package app.widget

/**
 * A view whose taps TouchListener (kind 1) times: an ACTION_UP more than 300 ms after [lastTime]
 * clears [flag] before [refresh]; then [flag] is set and [lastTime] is the time of this tap.
 * No file of the first commit implements it.
 */
interface TapHandler {
    var lastTime: Long
    var flag: Boolean

    fun refresh()
}
