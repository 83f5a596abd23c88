@file:OptIn(ExperimentalFoundationApi::class)

package app.provider

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

/** Hand-on for the item-provider getter that Compose foundation's LazyLayout takes (a shrunk name). */
typealias ItemProviderGetter = () -> LazyLayoutItemProvider
