/*
 * Shows one feed card full-screen as a modal detail screen, with its buttons, a context menu and a
 * result returned to the caller. onCreate finds the card in one of five intent extras and picks a
 * layout from one of two sets, chosen by isLargeScreen. It binds the card and a
 * FeedModalActionHandler to that layout, then adds the card view into the contentFrame of a shared
 * toolbar screen. setupToolbar fills a toolbar menu from the card's context menu. handleAction
 * either navigates to a web link or finishes with the chosen action as the result. Whether a
 * card_image_gradient extra is present also decides the theme, several colours and the transition
 * style.
 */
package au.com.valdevan.features.feed

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.com.valdevan.R
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.BaseCard
import au.com.valdevan.domain.model.feed.CardIllustration
import au.com.valdevan.domain.model.feed.CardImageBottom
import au.com.valdevan.domain.model.feed.CardImageGradient
import au.com.valdevan.domain.model.feed.CardImageTop
import au.com.valdevan.domain.model.feed.CardText
import app.claim.ComponentActivityBase
import bindings.CardIllustrationBinding
import bindings.CardImageBottomBinding
import bindings.CardImageGradientBinding
import app.ui.binding.CardImageGradientBinding2 as CardImageGradientLandscapeBinding
import bindings.CardImageTopBinding
import bindings.CardImageTopCardLandscapeBinding
import app.ui.binding.CardTextDetailBinding
import app.ui.binding.FeedCardBinding3 as FeedCardSwitchBinding
import app.ui.binding.IllustratedCardBinding
import app.ui.binding.ImageBottomCardBinding
import app.ui.binding.ScreenWithToolbarBinding
import app.adapter.text.ButtonLayoutUtils
import androidx.core.content.ContextCompat
import app.image.createCardBackground
import app.feed.ui.FeedModalActionHandler
import app.feed.ui.MenuItemClickHandler
import handlers.NavigationClickHandler
import app.navigation2.WindowInsetsHandler
import menus.tintMenu
import app.ui.GradientTopBottom
import app.ui.FragmentDestinationL as DarkStyle
import app.ui.FragmentDestinationK as LightStyle
import app.support.ThemeStyle
import app.support.setMenuIconFromResource
import androidx.core.view.ViewCompat
import java.util.Locale

/**
 * The three transition hooks at the end override members of ComponentActivityBase.
 */
class FeedModalCardActivity : ComponentActivityBase(2) {
    /**
     * Outer screen_with_toolbar binding; it is null until onCreate inflates it and is read with !!
     * afterwards, so it must not be used before onCreate runs.
     */
    var binding: ScreenWithToolbarBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme follows this extra alone, even when an extra checked earlier in the when
        // blocks below decides which layout is shown.
        val gradient = intent.getParcelableExtra<CardImageGradient>("card_image_gradient")

        // setTheme has to run before any view is inflated, so this check comes before
        // super.onCreate and setContentView.
        if (gradient != null) setTheme(R.style.AppTheme_Gradient)

        super.onCreate(savedInstanceState)

        // Inflated without a parent and set as the content view; the chosen card layout is placed
        // inside its contentFrame at the end of onCreate.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.screen_with_toolbar, null, false)
        setContentView(binding!!.root)

        // Each when picks the first extra that is present, and the two sets check in different
        // orders. An intent holding both card_image_bottom and card_image_gradient shows the
        // bottom-image card on a large screen but the gradient card otherwise. The intent must
        // carry one of the five extras, because the result is dereferenced with !! when it is
        // added to contentFrame.
        val detailBinding: ViewDataBinding? = if (isLargeScreen) {
            when {
                intent.getParcelableExtra<CardImageTop>("card_image_top") != null -> {
                    // attachToParent is false, so the container, if found, only supplies layout
                    // params; the root is attached to contentFrame later.
                    val localBinding = DataBindingUtil.inflate<CardImageTopBinding>(
                        layoutInflater,
                        R.layout.card_image_top,
                        findViewById<ViewGroup>(R.id.container),
                        false
                    )
                    localBinding.card = intent.getParcelableExtra<CardImageTop>("card_image_top")
                    // Each branch passes a different integer to FeedModalActionHandler, and each
                    // layout names the bound variable that receives it differently (card, plan,
                    // actionHandler, presenter and so on).
                    localBinding.actionListener = FeedModalActionHandler(this, 5)
                    localBinding.badgeView.background =
                        binding!!.root.context.createCardBackground(false)
                    // Every branch makes the same button layout call with its container, both
                    // buttons and null as the last argument.
                    ButtonLayoutUtils.layoutButtonsAfterPost(
                        localBinding.buttonContainer,
                        localBinding.primaryButton,
                        localBinding.secondaryButton,
                        null
                    )
                    // Large-screen layouts carry their own icon, scrollView and toolbar, so
                    // margins, padding and the toolbar are set up per layout here rather than on
                    // the outer screen.
                    applyTopMargin(localBinding.icon, R.dimen.feed_modal_icon_margin, false)
                    applyBottomPadding(localBinding.scrollView, false)
                    // In this mode setupToolbar also gives this inner toolbar its insets listener
                    // and navigation handler.
                    setupToolbar(localBinding.toolbar, localBinding.card)
                    localBinding
                }

                intent.getParcelableExtra<CardImageBottom>("card_image_bottom") != null -> {
                    val localBinding = DataBindingUtil.inflate<CardImageBottomBinding>(
                        layoutInflater,
                        R.layout.card_image_bottom,
                        findViewById<ViewGroup>(R.id.container),
                        false
                    )
                    localBinding.cardImage =
                        intent.getParcelableExtra<CardImageBottom>("card_image_bottom")
                    localBinding.plan = FeedModalActionHandler(this, 6)
                    localBinding.headerView.background =
                        binding!!.root.context.createCardBackground(false)
                    ButtonLayoutUtils.layoutButtonsAfterPost(
                        localBinding.buttonContainer,
                        localBinding.primaryButton,
                        localBinding.secondaryButton,
                        null
                    )
                    applyTopMargin(localBinding.icon, R.dimen.feed_modal_icon_margin, false)
                    applyBottomPadding(localBinding.scrollView, false)
                    setupToolbar(localBinding.toolbar, localBinding.cardImage)
                    localBinding
                }

                intent.getParcelableExtra<CardIllustration>("card_illustration") != null -> {
                    val localBinding = DataBindingUtil.inflate<CardIllustrationBinding>(
                        layoutInflater,
                        R.layout.card_illustration,
                        findViewById<ViewGroup>(R.id.container),
                        false
                    )
                    localBinding.illustration =
                        intent.getParcelableExtra<CardIllustration>("card_illustration")
                    localBinding.actionHandler = FeedModalActionHandler(this, 7)
                    localBinding.title.background =
                        binding!!.root.context.createCardBackground(false)
                    ButtonLayoutUtils.layoutButtonsAfterPost(
                        localBinding.buttonContainer,
                        localBinding.primaryButton,
                        localBinding.secondaryButton,
                        null
                    )
                    applyTopMargin(localBinding.icon, R.dimen.feed_modal_icon_margin, false)
                    applyBottomPadding(localBinding.scrollView, false)
                    setupToolbar(localBinding.toolbar, localBinding.illustration)
                    localBinding
                }

                intent.getParcelableExtra<CardImageGradient>("card_image_gradient") != null -> {
                    val localBinding = DataBindingUtil.inflate<CardImageGradientBinding>(
                        layoutInflater,
                        R.layout.card_image_gradient,
                        findViewById<ViewGroup>(R.id.container),
                        false
                    )
                    localBinding.gradient =
                        intent.getParcelableExtra<CardImageGradient>("card_image_gradient")
                    localBinding.card = FeedModalActionHandler(this, 8)
                    // Only the gradient layouts, here and in the other set, pass true to
                    // createCardBackground; every other branch passes false.
                    localBinding.cardView.background =
                        binding!!.root.context.createCardBackground(true)
                    ButtonLayoutUtils.layoutButtonsAfterPost(
                        localBinding.buttonContainer,
                        localBinding.primaryButton,
                        localBinding.secondaryButton,
                        null
                    )
                    // gradientStart is both the first colour of the gradient strip and the
                    // background of contentFrame and rootLayout, so the area around the card
                    // matches the strip's start; the strip ends in color_status_dark.
                    val gradientStart = ContextCompat.getColor(this, R.color.color_light_grey)
                    localBinding.gradientView.background = GradientDrawable(
                        GradientTopBottom.topBottom.orientation as GradientDrawable.Orientation,
                        intArrayOf(
                            gradientStart,
                            ContextCompat.getColor(this, R.color.color_status_dark)
                        )
                    )
                    applyTopMargin(localBinding.icon, R.dimen.feed_modal_icon_margin, false)
                    applyBottomPadding(localBinding.scrollView, false)
                    setupToolbar(localBinding.toolbar, localBinding.gradient)
                    binding!!.contentFrame.setBackgroundColor(gradientStart)
                    // rootLayout is nullable in the binding, so the ?. call does nothing when it
                    // is absent.
                    binding!!.rootLayout?.setBackgroundColor(gradientStart)
                    localBinding
                }

                intent.getParcelableExtra<CardText>("card_text") != null -> {
                    val localBinding = DataBindingUtil.inflate<CardTextDetailBinding>(
                        layoutInflater,
                        R.layout.card_text_detail,
                        findViewById<ViewGroup>(R.id.container),
                        false
                    )
                    localBinding.cardText = intent.getParcelableExtra<CardText>("card_text")
                    localBinding.detailState = FeedModalActionHandler(this, 9)
                    // In the text detail layout the badge and buttons sit inside the included
                    // loadingView binding, and there is no icon, so only the bottom padding is
                    // applied.
                    localBinding.loadingView.badgeView.background =
                        localBinding.root.context.createCardBackground(false)
                    ButtonLayoutUtils.layoutButtonsAfterPost(
                        localBinding.loadingView.buttonContainer,
                        localBinding.loadingView.primaryButton,
                        localBinding.loadingView.secondaryButton,
                        null
                    )
                    applyBottomPadding(localBinding.scrollView, false)
                    setupToolbar(localBinding.toolbar, localBinding.cardText)
                    localBinding
                }

                else -> null
            }
        } else {
            // This layout set uses the outer screen's toolbar instead of one inside the card
            // layout.
            when {
                intent.getParcelableExtra<CardImageTop>("card_image_top") != null -> {
                    val localBinding =
                        DataBindingUtil.inflate<CardImageTopCardLandscapeBinding>(
                            layoutInflater,
                            R.layout.card_image_top_card_landscape,
                            findViewById<ViewGroup>(R.id.container),
                            false
                        )
                    localBinding.cardImage =
                        intent.getParcelableExtra<CardImageTop>("card_image_top")
                    localBinding.flag = true
                    // The outer toolbar is nullable; without it no context menu is added.
                    // setupToolbar skips insets and navigation here because isLargeScreen is false
                    // in this branch.
                    binding!!.toolbar?.run {
                        setupToolbar(this, localBinding.cardImage)
                    }
                    localBinding.menuBtnListener = FeedModalActionHandler(
                        this,
                        0
                    )
                    localBinding.cardView.background =
                        binding!!.root.context.createCardBackground(false)
                    ButtonLayoutUtils.layoutButtonsAfterPost(
                        localBinding.buttonContainer,
                        localBinding.primaryButton,
                        localBinding.secondaryButton,
                        null
                    )
                    localBinding
                }

                intent.getParcelableExtra<CardImageGradient>("card_image_gradient") != null -> {
                    val localBinding =
                        DataBindingUtil.inflate<CardImageGradientLandscapeBinding>(
                            layoutInflater,
                            R.layout.card_image_gradient_landscape,
                            findViewById<ViewGroup>(R.id.container),
                            false
                        )
                    localBinding.cardImage =
                        intent.getParcelableExtra<CardImageGradient>("card_image_gradient")
                    binding!!.toolbar?.run {
                        setupToolbar(this, localBinding.cardImage)
                    }
                    localBinding.titleView.background =
                        binding!!.root.context.createCardBackground(true)
                    localBinding.presenter = FeedModalActionHandler(
                        this,
                        1
                    )
                    ButtonLayoutUtils.layoutButtonsAfterPost(
                        localBinding.buttonContainer,
                        localBinding.primaryButton,
                        localBinding.secondaryButton,
                        null
                    )
                    val gradientStart = ContextCompat.getColor(this, R.color.color_light_grey)
                    localBinding.iconView.apply {
                        // Makes the icon strip one pixel taller than gradientView, so a fixed
                        // height of 200 becomes 201. The addition works on the raw value, so
                        // MATCH_PARENT (-1) would turn into 0 and WRAP_CONTENT (-2) into
                        // MATCH_PARENT (-1).
                        layoutParams.height = localBinding.gradientView
                            .layoutParams.height + 1
                        // Fades from gradientStart to transparent, unlike the large-screen
                        // gradient, which ends in color_status_dark.
                        background = GradientDrawable(
                            GradientTopBottom.topBottom.orientation as GradientDrawable.Orientation,
                            intArrayOf(
                                gradientStart,
                                Color.TRANSPARENT
                            )
                        )
                    }
                    // The outer toolbar is dereferenced with !! here, so this path requires
                    // screen_with_toolbar to provide it.
                    binding!!.toolbar!!.setNavigationIconTint(
                        ContextCompat.getColor(this, R.color.feed_icon_gradient)
                    )
                    binding!!.rootLayout?.setBackgroundColor(gradientStart)
                    localBinding
                }

                intent.getParcelableExtra<CardImageBottom>("card_image_bottom") != null -> {
                    val localBinding = DataBindingUtil.inflate<ImageBottomCardBinding>(
                        layoutInflater,
                        R.layout.feed_image_bottom,
                        findViewById<ViewGroup>(R.id.container),
                        false
                    )
                    localBinding.model =
                        intent.getParcelableExtra<CardImageBottom>("card_image_bottom")
                    localBinding.badgeText.background =
                        binding!!.root.context.createCardBackground(false)
                    localBinding.enabledFlag = true
                    localBinding.actionHandler = FeedModalActionHandler(
                        this,
                        2
                    )
                    binding!!.toolbar?.run {
                        setupToolbar(this, localBinding.model)
                    }
                    ButtonLayoutUtils.layoutButtonsAfterPost(
                        localBinding.buttonContainer,
                        localBinding.primaryButton,
                        localBinding.secondaryButton,
                        null
                    )
                    localBinding
                }

                intent.getParcelableExtra<CardIllustration>("card_illustration") != null -> {
                    val localBinding = DataBindingUtil.inflate<IllustratedCardBinding>(
                        layoutInflater,
                        R.layout.feed_illustration,
                        findViewById<ViewGroup>(R.id.container),
                        false
                    )
                    localBinding.illustration =
                        intent.getParcelableExtra<CardIllustration>("card_illustration")
                    localBinding.expandedFlag = true
                    localBinding.primaryAction = FeedModalActionHandler(
                        this,
                        3
                    )
                    binding!!.toolbar?.run {
                        setupToolbar(this, localBinding.illustration)
                    }
                    localBinding.badgeText.background =
                        localBinding.root.context.createCardBackground(false)
                    // The background change is posted to illustrationImage's message queue, so it
                    // runs after onCreate has returned rather than during inflation.
                    localBinding.illustrationImage.post { localBinding.cardLayout.setBackgroundColor(getColor(R.color.screen_background)) }
                    ButtonLayoutUtils.layoutButtonsAfterPost(
                        localBinding.buttonContainer,
                        localBinding.primaryButton,
                        localBinding.secondaryButton,
                        null
                    )
                    localBinding
                }

                intent.getParcelableExtra<CardText>("card_text") != null -> {
                    val localBinding = DataBindingUtil.inflate<FeedCardSwitchBinding>(
                        layoutInflater,
                        R.layout.feed_text,
                        findViewById<ViewGroup>(R.id.container),
                        false
                    )
                    localBinding.cardText = intent.getParcelableExtra<CardText>("card_text")
                    localBinding.selected = true
                    localBinding.primaryActionHandler = FeedModalActionHandler(
                        this,
                        4
                    )
                    localBinding.badgeView.background =
                        localBinding.root.context.createCardBackground(false)
                    // The text card is bound with selected true and expanded false; both are plain
                    // binding variables read by the feed_text layout.
                    localBinding.expanded = false
                    binding!!.toolbar?.run {
                        setupToolbar(this, localBinding.cardText)
                    }
                    ButtonLayoutUtils.layoutButtonsAfterPost(
                        localBinding.buttonContainer,
                        localBinding.primaryButton,
                        localBinding.secondaryButton,
                        null
                    )
                    localBinding
                }

                else -> null
            }
        }

        // Lets LiveData expressions in the chosen card layout update while this activity is
        // active; the ?. call tolerates a null binding at this point.
        detailBinding?.setLifecycleOwner(this)

        // Only the non-large layouts use the outer appBar, so top insets, bottom padding on
        // cardDetailFrame and the back navigation handler are wired here. Both views are required
        // through !! in this mode.
        if (!isLargeScreen) {
            val appBar = findViewById<View>(R.id.appBar)!!
            applyTopInsets(appBar, null)
            val cardDetailFrame = findViewById<View>(R.id.cardDetailFrame)!!
            applyBottomPadding(cardDetailFrame)
            binding!!.toolbar!!.setNavigationOnClickListener(NavigationClickHandler(this, 0))
        }
        // The card view is added last, after its toolbar, insets and buttons are wired.
        binding!!.contentFrame.addView(detailBinding!!.root)
    }

    /**
     * Large-screen toolbars get their insets listener and navigation handler here; in the other
     * mode onCreate wires the outer toolbar itself.
     */
    fun setupToolbar(toolbar: Toolbar, card: BaseCard?) {
        if (isLargeScreen) {
            ViewCompat.setOnApplyWindowInsetsListener(
                toolbar,
                WindowInsetsHandler(false, this)
            )

            toolbar.setNavigationOnClickListener(
                NavigationClickHandler(
                    this,
                    1
                )
            )
        }

        if (card != null) {
            // Items are added only for a non-null card whose hasContextMenu is true; a null
            // contextMenu list then adds nothing because of orEmpty.
            if (card.hasContextMenu) {
                // Gradient cards use feed_text_gradient for icons and titles, and all other cards
                // use foreground_primary_tint.
                val color = if (intent.getParcelableExtra<CardImageGradient>("card_image_gradient") != null)
                    getColor(R.color.feed_text_gradient) else getColor(R.color.foreground_primary_tint)
                card.contextMenu.orEmpty().forEachIndexed { index, item ->
                    toolbar.menu.add(0, index + 1, 0, item.label ?: "").apply {
                        iconTintList = ColorStateList.valueOf(color)
                        // The title is a SpannableString coloured over its full length, so the
                        // text colour matches the icon tint.
                        title = SpannableString(item.label ?: "").apply {
                            setSpan(
                                ForegroundColorSpan(color),
                                0, length,
                                0
                            )
                        }
                        // ic_empty is set before setMenuIconFromResource is called with item.icon.
                        // Each item gets its own MenuItemClickHandler holding that item.
                        setIcon(R.drawable.ic_empty)
                        setMenuIconFromResource(this@FeedModalCardActivity, item.icon)
                        setOnMenuItemClickListener(
                            MenuItemClickHandler(
                                this@FeedModalCardActivity,
                                0,
                                item
                            )
                        )
                    }
                }

                // Runs once, after all items are added, over the whole menu.
                toolbar.menu.tintMenu()
            }
        }
    }

    /**
     * WebLink actions navigate and leave this screen open. Any other type, including a null
     * action, is returned to the caller as the "action" extra with RESULT_OK, and the activity
     * then finishes with its exit transition.
     */
    fun handleAction(action: ActionV2?) {
        // A WebLink match implies that action is non-null, so the !! below cannot throw. A null
        // action falls to else and is sent back as a null extra.
        when (action?.type) {
            ActionV2.Type.WebLink -> {
                action!!.run {
                    // The target name is lower-cased with Locale.ROOT so the result does not
                    // depend on the device language; a null target passes null.
                    navigationHandler
                        .navigate(target?.name?.lowercase(Locale.ROOT), link, false)
                }
            }
            else -> {
                val resultIntent = Intent()
                resultIntent.putExtra("action", action)
                // setResult comes before finishing, so the caller receives RESULT_OK together with
                // the action extra.
                setResult(RESULT_OK, resultIntent)
                finishAfterTransition()
            }
        }
    }

    override fun getTransitionConfig(): ThemeStyle {
        // Example: a gradient card always gets DarkStyle, while a text card gets LightStyle in day
        // mode and DarkStyle in night mode.
        if (intent.getParcelableExtra<CardImageGradient>("card_image_gradient") == null) {
            // Light style only outside night mode
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                return LightStyle
            }
        }
        return DarkStyle
    }

    override fun getTransitionExtra(): Any {
        // Returns the color_status_bar colour int for every card except illustrations, which get
        // 0; the Int is boxed as Any.
        return if (intent.getParcelableExtra<CardIllustration>("card_illustration") == null)
            getColor(R.color.color_status_bar) else 0
    }

    override fun getTransitionNameForView(): String {
        // The same string resource is returned for every card type.
        return getString(R.string.fade_in_name)
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
