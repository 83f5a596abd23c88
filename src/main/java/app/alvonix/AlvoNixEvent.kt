package app.alvonix

/**
 * The alert's one-shot events: open the system date settings, dismiss, or open a learn-more link.
 */
sealed interface AlvoNixEvent

object OpenDateSettingsClick : AlvoNixEvent

object DismissClick : AlvoNixEvent
