package app.typeface

import io.noties.markwon.AbstractMarkwonPlugin

/** The app's Markwon plugin switched by an experiment flag; its callers only construct it. */
class ToggleablePlugin(enabled: Boolean) : AbstractMarkwonPlugin()
