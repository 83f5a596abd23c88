/*
 * Applies the caller's block to fresh RendererOptions, locks them, then builds a Renderer with
 * them.
 */
package app.adapter.text

import renderer.Renderer
import renderer.RendererOptions

internal object ConfigBuilders {
    fun buildOptions(changeOptions: RendererOptions.() -> Unit): Renderer {
        val options = RendererOptions()
        options.changeOptions()
        options.locked = true
        return Renderer(options)
    }
}
