package app.typeface

import io.noties.markwon.AbstractMarkwonPlugin

/** The app's Markwon plugin for contact links; its callers only construct it, with no handlers. */
class ContactLinkPlugin(holder: Any?, onLinkClick: Any?) : AbstractMarkwonPlugin()
