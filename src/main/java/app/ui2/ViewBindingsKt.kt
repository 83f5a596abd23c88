@file:JvmName("ViewBindingsKt")

package app.ui2

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import au.com.valdevan.domain.model.Field

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily

import app.ui.EdgeFlag
import app.image.DrawableTarget
import app.image.ImageLoadRunnable
import app.image.ImageLoadTask
import app.image.MapEntryClickSpan
import app.image.getIconPreferences
import app.image.getThemeColor
import app.support.RendererFactory
import androidx.core.content.res.ResourcesCompat as ResourceColors
import androidx.core.content.ContextCompat as ContextColors
import app.resources3.getDimenPixelSize

import java.util.LinkedHashMap

import kotlin.Pair
import kotlin.collections.firstOrNull

/**
 * Sets the icon resource only if enabled.
 */
fun MaterialButton.setIconResourceIf(enabled: Boolean, @DrawableRes iconResId: Int) {
    if (enabled) {
        setIconResource(iconResId)
    }
}

/**
 * Sets the visibility of the View based on a boolean.
 */
fun View.setVisible(visible: Boolean) {
    // GONE also removes the view from layout, unlike INVISIBLE in setVisibleOrInvisible.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Sets the visibility of a ViewGroup based on a boolean.
 */
fun ViewGroup.setGroupVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

// The bindings call setVisible and setIconResourceIf under these names as well.
fun View.visibleIf(visible: Boolean) = setVisible(visible)
fun View.setShown(visible: Boolean) = setVisible(visible)
fun View.layoutVisibleIf(visible: Boolean) = setVisible(visible)
fun View.setLayoutVisible(visible: Boolean) = setVisible(visible)
fun View.setContainerVisible(visible: Boolean) = setVisible(visible)
fun MaterialButton.setButtonIcon(enabled: Boolean, @DrawableRes iconResId: Int) = setIconResourceIf(enabled, iconResId)
fun View.setVisibleIf(visible: Boolean) = setVisible(visible)
fun View.bindShown(visible: Boolean) = setVisible(visible)
// The extras list's binding sets its list's enabled state by this name.
fun View.bindEnabled(enabled: Boolean) { isEnabled = enabled }
// The compact image-bottom card (FeedSectionCardBinding) sizes its included card by its expanded flag under this
// name, as the compact illustration and image-top cards do under setHeightWrapOrFixed (wrapped when expanded).
fun View.bindVisibility(wrap: Boolean) = setHeightWrapOrFixed(this, wrap)
fun View.setShowDivider(visible: Boolean) = setVisible(visible)
// Its callers show the cards that have items.
fun View.setGone(visible: Boolean) = setVisible(visible)
// The cover list's binding (CoverAndExtrasBinding) shows its content by this name; no file says more than the name.
fun View.setVisibleVS(visible: Boolean) = setVisible(visible)
// ... and the other loaders under these names (by their arguments).
fun ImageView.loadImage(source: String?) = loadImageSource(source)
fun ImageView.loadImage(imageSource: String?, iconImageView: ImageView, button: MaterialButton?) = bindImageWithIcon(imageSource, iconImageView, button)
fun ImageView.loadImage(enabled: Boolean?, primaryValue: Int?, secondaryValue: Int?, source: String?, callback: (() -> Unit)?) =
    loadImageDeferred(enabled, primaryValue, secondaryValue, source, callback)
fun ImageView.loadIcon(url: String?) = loadImageUrl(url)
fun ImageView.setIcon(url: String?) = loadImageUrl(url)
fun MaterialButton.setIconKey(url: String?) = loadIconUrl(url)
// The flag adapters of the image-top card (CardImageTopBinding), under the names it calls (the illustration card calls them by theirs).
fun applyFlag(view: View, wrap: Boolean) = setHeightWrapOrFixed(view, wrap)
fun applyImageFlag(view: View, fixed: Boolean) = setHeightFixedOrZero(view, fixed)
fun TextView.setResource(@StringRes stringResId: Int) = setTextResource(stringResId)
fun TextView.setTextResourceId(@StringRes stringResId: Int) = setTextResource(stringResId)
fun TextView.setTextColorRes(@ColorRes colorResId: Int) = setTextColorResource(colorResId)
fun ImageView.setTintColor(@ColorRes colorResId: Int) = setTintColorResource(colorResId)
fun View.setBackground(colorKey: String?) = setBackgroundColorByKey(colorKey)
fun View.setSectionBackground(colorKey: String?) = setBackgroundColorByKey(colorKey)
fun View.setBackgroundColour(colorKey: String?) = setBackgroundColorByKey(colorKey)
fun View.setCardBackground(colorKey: String?) = setBackgroundColorByKey(colorKey)
fun TextView.setTextAppearance(@StyleRes styleResId: Int) {
    if (styleResId != 0) TextViewCompat.setTextAppearance(this, styleResId)
}
fun TextView.setMarkdown(renderText: String?, experiment: Boolean) = setMarkdownText(renderText, experiment)

/**
 * Sets the visibility of a View to INVISIBLE or VISIBLE based on a boolean.
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Sets the background tint of the Button from the color stored under the given key.
 */
fun Button.setBackgroundTintByKey(key: String) {
    val color = context.getThemeColor(key)
    // When no color is stored under the key, the tint is left unchanged.
    color?.let {
        backgroundTintList = ColorStateList.valueOf(it)
    }
}

fun ImageView.setImageResourceIfSet(@DrawableRes iconResId: Int) {
    // A resource id of 0 means none, and the current image is left as it is.
    if (iconResId != 0) setImageResource(iconResId)
}

fun ImageView.loadImageUrl(url: String?) {
    if (url == null) return
    // Names containing "internal" map to a bundled drawable. Any other value is a key into the
    // icon preferences.
    if (url.contains("internal")) {
        setImageResourceIfSet(iconResIdForName(url))
        return
    }
    val width = context.resources.getDimension(R.dimen.icon_width_tag).toInt()
    val height = context.resources.getDimension(R.dimen.icon_height_tag).toInt()
    // The stored URL is a template whose {height} and {width} are filled with the tag icon size in
    // pixels. With no stored entry, nothing is loaded and the current image stays.
    val targetUrl = context.getIconPreferences().getString(url, null)?.replace("{height}", "$height")?.replace("{width}", "$width")
    if (targetUrl == null) return
    // Any exception from starting the load is swallowed, so a failed load leaves the view
    // unchanged.
    runCatching {
        Glide.with(context).asDrawable().dontAnimate().load(targetUrl).into(DrawableTarget(this, 1))
    }
}

fun MaterialButton.loadIconUrl(url: String?) {
    if (url?.contains("internal") == true) {
        setIconResource(iconResIdForName(url))
        return
    }
    val width = context.resources.getDimension(R.dimen.icon_width_tag).toInt()
    val height = context.resources.getDimension(R.dimen.icon_height_tag).toInt()
    val targetUrl = context.getIconPreferences().getString(url, null)?.replace("{height}", "$height")?.replace("{width}", "$width")
    if (targetUrl == null) return
    runCatching {
        Glide.with(context).asDrawable().dontAnimate().load(targetUrl).into(DrawableTarget(this, 0))
    }
}

/**
 * Sets the background color of the View from the color stored under the given key.
 */
fun View.setBackgroundColorByKey(colorKey: String?) {
    val color = context.getThemeColor(colorKey)
    color?.let {
        setBackgroundColor(it)
    }
}

/**
 * Sets the tint color of the ImageView from a color resource ID.
 */
fun ImageView.setTintColorResource(@ColorRes colorResId: Int) {
    if (colorResId != 0) {
        val color = ContextColors.getColor(context, colorResId)
        // SRC_ATOP recolours only the opaque pixels, which keeps the icon's shape.
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

/**
 * Sets the height of a View to the fixed item height when true, or to zero when false.
 */
fun setHeightFixedOrZero(view: View, fixed: Boolean) {
    val layoutParams = view.layoutParams
    layoutParams.height = if (fixed) view.getDimenPixelSize(R.dimen.progress_expander_menu_vertical_item_height) else 0
    // Assigning layoutParams back is what requests a new layout. Changing the height alone would
    // not.
    view.layoutParams = layoutParams
}

fun ImageView.setImageSourceDeferred(src: String?) {
    // post defers the load to the view's message queue, so it runs after the current pass.
    post(ImageLoadRunnable(src, this))
}

fun ImageView.loadImageDeferred(
    enabled: Boolean?,
    primaryValue: Int?,
    secondaryValue: Int?,
    source: String?,
    callback: (() -> Unit)?
) {
    post(ImageLoadTask(this, enabled, primaryValue, secondaryValue, source, callback))
}

fun ImageView.loadImageSource(source: String?) {
    loadImageDeferred(false, null, null, source, {})
}

fun setHeightWrapOrFixed(view: View, wrap: Boolean) {
    val layoutParams = view.layoutParams
    layoutParams.height = if (wrap) ViewGroup.LayoutParams.WRAP_CONTENT else view.getDimenPixelSize(R.dimen.card_benefit_header_icon_view_height)
    view.layoutParams = layoutParams
}

fun ImageView.bindImageWithIcon(imageSource: String?, iconImageView: ImageView, button: MaterialButton?) {
    post(io.sentry.android.core.a0_2(imageSource, this, this, iconImageView, button, 1))
}

/**
 * Shows the icon of the field and tints it for the known filled icons.
 */
fun ImageView.setFieldIcon(field: Field?) {
    var tint: Int? = null
    val icon = field?.icon
    if (icon == "infoCircleFilled") {
        tint = R.color.alert_color_icon_info
    } else if (icon == "checkmarkCircleFilled") {
        tint = R.color.alert_color_icon_success
    }
    field?.icon?.let { loadImageUrl(it) }
    // The filter is applied after the load starts. An ImageView keeps its color filter for
    // drawables set later, so the tint survives the image arriving. Other icons keep whatever
    // filter the view already had.
    if (tint != null) {
        setTintColorResource(tint)
    }
}

fun TextView.setTextResource(@StringRes stringResId: Int) {
    if (stringResId != 0) {
        text = context.getString(stringResId)
    }
}

fun Toolbar.setToolbarTitleResource(@StringRes stringResId: Int) {
    if (stringResId != 0) {
        title = context.getString(stringResId)
    }
}

fun TextView.setTextColorResource(@ColorRes colorResId: Int) {
    if (colorResId != 0) {
        setTextColor(ResourceColors.getColor(resources, colorResId, null))
    }
}

/**
 * Replaces markdown style links "[label](target)" with their labels and makes the labels clickable.
 */
fun TextView.setTextWithLinks(textWithLinks: String, clickCallback: (String) -> Unit) {
    // Spans only receive taps when LinkMovementMethod is set, so this must stay in place for the
    // links to work.
    isClickable = true
    setFocusable(true)
    linksClickable = true
    movementMethod = LinkMovementMethod.getInstance()
    var text = textWithLinks
    val links = LinkedHashMap<String, Pair<String, String>>()
    val starts = LinkedHashMap<String, Int>()
    var removed = 0
    // Each "[label](target)" match is replaced by its label, so "See [terms](tos)" shows as "See
    // terms". The map is keyed by the whole match, so a link repeated verbatim gets one entry.
    for (result in Regex("\\[(.*?)]\\((.*?)\\)").findAll(textWithLinks)) {
        val fullMatch = result.groups.firstOrNull()?.value ?: ""
        val label = result.groups[1]?.value ?: ""
        text = text.replace(fullMatch, label)
        val target = result.groups[2]?.value ?: ""
        links[fullMatch] = Pair(label, target)
        starts.getOrPut(fullMatch) { result.range.first - removed }
        removed += fullMatch.length - label.length
    }
    val spannable = SpannableString(text)
    for (entry in links.entries) {
        // The span goes where the link's first occurrence was rewritten to its label.
        val start = starts.getValue(entry.key)
        val end = entry.value.first.length + start
        spannable.setSpan(UnderlineSpan(), start, end, 0)
        val linkColor = ResourceColors.getColor(resources, R.color.claims_refresh_indicator, null)
        spannable.setSpan(ForegroundColorSpan(linkColor), start, end, 0)
        spannable.setSpan(MapEntryClickSpan(clickCallback as (Any?) -> Unit, entry), start, end, 0)
    }
    setText(spannable)
}

fun RecyclerView.addDecoration(decoration: RecyclerView.ItemDecoration) {
    addItemDecoration(decoration)
}

fun MaterialCardView.setCornerRadiusSide(radiusSide: EdgeFlag) {
    val radius = context.resources.getDimension(R.dimen.corner_radius)
    // TOP rounds only the top corners, BOTTOM only the bottom ones, ALL rounds all four, and any
    // other flag gives square corners.
    val topRadius = if(radiusSide == EdgeFlag.TOP || radiusSide == EdgeFlag.ALL) radius else 0f
    val bottomRadius = if(radiusSide == EdgeFlag.BOTTOM || radiusSide == EdgeFlag.ALL) radius else 0f

    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setTopLeftCorner(CornerFamily.ROUNDED, topRadius)
        .setTopRightCorner(CornerFamily.ROUNDED, topRadius)
        .setBottomLeftCorner(CornerFamily.ROUNDED, bottomRadius)
        .setBottomRightCorner(CornerFamily.ROUNDED, bottomRadius)
        .build()
}

fun View.setHiddenIf(hidden: Boolean?) {
    // Null counts as not hidden, so the view becomes visible.
    visibility = if (hidden == true) View.GONE else View.VISIBLE
}

/**
 * Renders markdown text into the TextView.
 */
fun TextView.setMarkdownText(renderText: String?, experiment: Boolean) {
    if (renderText != null) {
        val htmlView: TextView = this@setMarkdownText
        RendererFactory.create(context, boolean = experiment).setMarkdown(htmlView, renderText)
    }
}
