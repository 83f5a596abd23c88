package app.support

import android.content.Context
import android.widget.TextView
import app.config.Configuration
import app.config.ParserHolder
import app.directdebit.ScreenLambda
import app.extensions.ExtensionPlugin
import app.factories.SpansFactory
import app.highlight.DefaultHighlighter
import app.images.DefaultLoader
import app.layout.SpacingConfig
import app.links.DefaultResolver
import app.markdown.CorePlugin
import app.markdown.ThemeBuilder
import app.plugins.HyperlinkIntent
import app.plugins.WebPlugin
import app.render.HtmlComposables
import app.sizing.DefaultSizeResolver
import app.spans.SpanRegistry
import app.typeface.ContactLinkPlugin
import app.typeface.RegularTypefacePlugin
import app.typeface.ToggleablePlugin
import app.visitor.VisitorBuilder
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

object RendererFactory {

    @JvmStatic
    fun isValidFraction(value: Double?, isAtribute: Boolean): Boolean {
        if (value == null) return isAtribute
        return !value.isNaN() && value >= 0.0 && value <= 1.0
    }

    /**
     * Creates a default renderer instance.
     */
    @JvmStatic
    fun create(context: Context, color: Int = R.color.colorDocuments, boolean: Boolean = false, makeKtorEmptyWithDefaults: ScreenLambda? = null, holder: io.sentry.j1_2? = null): HtmlComposables {
        val plugins: MutableList<WebPlugin> = ArrayList(3)
        val type = TextView.BufferType.SPANNABLE
        plugins.add(CorePlugin())
        plugins.add(RegularTypefacePlugin(context, color))
        plugins.add(ContactLinkPlugin(holder, makeKtorEmptyWithDefaults))
        plugins.add(ToggleablePlugin(boolean))
        plugins.add(ExtensionPlugin())

        val density = context.resources.displayMetrics.density
        val spacing = SpacingConfig()
        spacing.strokeWidth = -1
        // Dp values are rounded to pixels by adding 0.5 before truncating; at density 2.625, 4 dp
        // gives 11 px and 1 dp gives 3 px.
        spacing.spacing = (4 * density + 0.5f).toInt()
        spacing.strokeWidth = (1 * density + 0.5f).toInt()
        // The plugin gets its own copy, so later changes to spacing do not reach it.
        val spacingCopy = SpacingConfig()
        spacingCopy.spacing = spacing.spacing
        spacingCopy.strokeWidth = spacing.strokeWidth
        plugins.add(CorePlugin(spacingCopy))
        plugins.add(HyperlinkIntent())
        if (plugins.isEmpty()) {
            throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
        }

        // Core plugins are moved to the front of the list
        val ordered: MutableList<WebPlugin> = ArrayList(plugins.size)
        val visiting = HashSet<WebPlugin>(3)
        for (plugin in plugins) {
            // A plugin already placed, by equals, is skipped, so duplicates appear once.
            if (!ordered.contains(plugin)) {
                if (visiting.contains(plugin)) {
                    throw IllegalStateException("Cyclic dependency chain found: $visiting")
                }
                visiting.add(plugin)
                visiting.remove(plugin)
                if (!ordered.contains(plugin)) {
                    if (CorePlugin::class.java.isAssignableFrom(plugin.javaClass)) {
                        // Each core plugin goes to index 0, so several end up reversed: the
                        // CorePlugin built with spacingCopy lands ahead of the first one, and the
                        // others keep their order.
                        ordered.add(0, plugin)
                        continue
                    }
                    ordered.add(plugin)
                }
            }
        }

        val parserBuilder = HtmlComposables(3)
        val density1 = context.resources.displayMetrics.density
        val theme = ThemeBuilder()
        theme.headingBreakHeight = -1
        theme.thematicBreakHeight = -1
        theme.codeBlockMargin = (8 * density1 + 0.5f).toInt()
        theme.blockMargin = (24 * density1 + 0.5f).toInt()
        theme.blockQuoteWidth = (4 * density1 + 0.5f).toInt()
        theme.bulletListItemStrokeWidth = (1 * density1 + 0.5f).toInt()
        theme.headingBreakHeight = (1 * density1 + 0.5f).toInt()
        theme.thematicBreakHeight = (4 * density1 + 0.5f).toInt()
        val configuration = ConfigurationBuilder()
        val visitor = VisitorBuilder(8)
        val spans = SpanRegistry(1)
        // Plugins run in ordered sequence, so core plugins configure first and later plugins see,
        // and may change, what they set.
        for (plugin in ordered) {
            plugin.configureParser(parserBuilder)
            plugin.configureTheme(theme)
            plugin.configureConfiguration(configuration)
            plugin.configureVisitor(visitor)
            plugin.configureSpansFactory(spans)
        }

        // The configuration gets a snapshot of the theme taken after all plugins ran; linkColor
        // comes only from plugins, since it is not set here.
        val themeCopy = ThemeBuilder()
        themeCopy.linkColor = theme.linkColor
        themeCopy.blockMargin = theme.blockMargin
        themeCopy.blockQuoteWidth = theme.blockQuoteWidth
        themeCopy.bulletListItemStrokeWidth = theme.bulletListItemStrokeWidth
        themeCopy.codeBlockMargin = theme.codeBlockMargin
        themeCopy.headingBreakHeight = theme.headingBreakHeight
        themeCopy.thematicBreakHeight = theme.thematicBreakHeight
        // The registry's map is exposed read-only, but the view still reflects later changes made
        // to spans.factories.
        val spansFactory = SpansFactory(8, Collections.unmodifiableMap(spans.factories))
        configuration.theme = themeCopy
        configuration.spansFactory = spansFactory
        // Defaults are filled in only for the parts no plugin supplied.
        if (configuration.drawableLoader == null) {
            configuration.drawableLoader = DefaultLoader(7)
        }
        if (configuration.syntaxHighlight == null) {
            configuration.syntaxHighlight = DefaultHighlighter(8)
        }
        if (configuration.linkResolver == null) {
            configuration.linkResolver = DefaultResolver(5)
        }
        if (configuration.imageDestinationProcessor == null) {
            configuration.imageDestinationProcessor = DefaultResolver(8)
        }
        if (configuration.imageSizeResolver == null) {
            configuration.imageSizeResolver = DefaultSizeResolver(7)
        }
        val builtConfiguration = Configuration(configuration)
        val visitorFactory = io.sentry.internal.debugmeta.c_2(visitor, 6, builtConfiguration)
        val parser = ParserHolder(parserBuilder)
        return HtmlComposables(type, parser, visitorFactory, Collections.unmodifiableList(ordered), 4)
    }

}
