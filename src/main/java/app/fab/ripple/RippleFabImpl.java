/*
 * Backs a floating action button whose background is a RippleDrawable over a tinted shape,
 * optionally with a border layer beneath the shape, and whose elevation is driven by a
 * StateListAnimator. setBackground builds the drawables and stores the ripple as both
 * rippleDrawable and backgroundDrawable; setRippleColor later recolors that same ripple.
 * setElevationAnimators installs per-state animators on the button and refreshes padding.
 * getPadding and requiresShadowPadding share one condition, so padding is refreshed only when it
 * can be non-zero. Several hooks are left empty.
 */
package app.fab.ripple;

import app.color.ColorResolver;
import app.dispatch.TaggedAdapter;
import app.typeface.ShapeAppearanceModel;
import app.typeface.ShapeDrawable;
import app.ui.ripple.RippleColors;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A {@link FabImpl} variant that wraps its background in a ripple drawable
 * and applies elevation state list animations via a {@link android.animation.StateListAnimator}.
 */
public final class RippleFabImpl extends FabImpl {

    /** State list animator that handles elevation changes across pressed/focused/hovered/resting states. */
    public StateListAnimator elevationAnimator;

    /**
     * Reports the live view elevation rather than a stored value, so it includes whatever the
     * elevation animators last applied.
     */
    @Override
    public final float getElevation() {
        return fab.getElevation();
    }

    @Override
    public final void getPadding(Rect rect) {
        // Three cases, matching requiresShadowPadding: when the host view's k_2 flag is set the
        // superclass decides; when padding is enabled and the button is smaller than minSize the
        // gap is split evenly; otherwise the rect is zeroed.
        if (((FloatingActionButton) host.view).k_2) {
            super.getPadding(rect);
        } else if (paddingEnabled && fab.getSizeDimension() < minSize) {
            // Half of the shortfall, floored by integer division: minSize 48 and size 40 give 4 on
            // each side, and size 39 also gives 4.
            int expandedPadding = (minSize - fab.getSizeDimension()) / 2;
            rect.set(expandedPadding, expandedPadding, expandedPadding, expandedPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void setBackground(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode,
                              ColorStateList rippleColor, int borderWidth) {
        // Create the base layer: either a border drawable layered under the shape drawable, or the shape drawable alone.
        Drawable bgLayer;
        // shapeAppearance must be set before this call; a null model throws NullPointerException
        // here, before any drawable field is replaced.
        TintedShapeDrawable shapeDrawable = new TintedShapeDrawable(Objects.requireNonNull(shapeAppearance));
        this.shapeDrawable = shapeDrawable;
        shapeDrawable.setTintList(backgroundTint);
        // A null mode leaves the drawable's own tint mode in place rather than clearing it.
        if (backgroundTintMode != null) {
            this.shapeDrawable.setTintMode(backgroundTintMode);
        }
        this.shapeDrawable.initialize(this.fab.getContext());
        // Only a positive width adds the border layer; zero or negative widths take the shape-only
        // branch.
        if (borderWidth > 0) {
            Context context = this.fab.getContext();
            ShapeAppearanceModel shapeAppearanceModel = this.shapeAppearance;
            Objects.requireNonNull(shapeAppearanceModel);
            RippleBorderDrawable borderDrawable = new RippleBorderDrawable(shapeAppearanceModel);
            // The four ring colors come from fixed color resources resolved against the button's
            // context.
            int colorInnerTop = ColorResolver.resolveColor(context, 2131099933);
            int colorInnerBottom = ColorResolver.resolveColor(context, 2131099932);
            int colorOuterTop = ColorResolver.resolveColor(context, 2131099930);
            int colorOuterBottom = ColorResolver.resolveColor(context, 2131099931);
            borderDrawable.innerTopColor = colorInnerTop;
            borderDrawable.innerBottomColor = colorInnerBottom;
            borderDrawable.outerTopColor = colorOuterTop;
            borderDrawable.outerBottomColor = colorOuterBottom;
            // The stroke is updated only when the width changes; it is the border width times
            // 1.3333, so a width of 3 gives a stroke of about 4.
            if (borderDrawable.borderWidth != borderWidth) {
                borderDrawable.borderWidth = borderWidth;
                borderDrawable.paint.setStrokeWidth(borderWidth * 1.3333f);
                borderDrawable.dirty = true;
                borderDrawable.invalidateSelf();
            }
            // Takes the tint's color for the drawable's current state, keeping the previous color
            // when the list has no entry for it; a null tint skips this but is still stored below.
            if (backgroundTint != null) {
                borderDrawable.currentColor = backgroundTint.getColorForState(borderDrawable.getState(), borderDrawable.currentColor);
            }
            borderDrawable.tint = backgroundTint;
            borderDrawable.dirty = true;
            borderDrawable.invalidateSelf();
            this.compatShadowDrawable = borderDrawable;
            RippleBorderDrawable borderDrawable2 = this.compatShadowDrawable;
            Objects.requireNonNull(borderDrawable2);
            ShapeDrawable shapeDrawable2 = this.shapeDrawable;
            Objects.requireNonNull(shapeDrawable2);
            // LayerDrawable draws its layers in array order, so the border is painted first and
            // sits beneath the shape.
            bgLayer = new LayerDrawable(new Drawable[]{borderDrawable2, shapeDrawable2});
        } else {
            // Clearing the field stops a border from an earlier call lingering once the width
            // drops to zero or below.
            this.compatShadowDrawable = null;
            bgLayer = this.shapeDrawable;
        }
        // setRippleColor passes its color through the same RippleColors conversion, so both paths
        // give the ripple the same color.
        ColorStateList rippleColor2 = RippleColors.ensureNonTransparentDefault(rippleColor);

        // Create the ripple drawable wrapping the base layer.
        RippleDrawable rippleDrawable = new RippleDrawable(rippleColor2, bgLayer, null);
        // With a null mask the ripple is clipped to the content layers, so it follows the shape
        // and border outline.
        this.rippleDrawable = rippleDrawable;

        // Use the ripple drawable itself as the background.
        this.backgroundDrawable = rippleDrawable;
    }

    @Override
    public final void onAttach() {
        // Recomputes padding on attach so the view picks up the current getPadding result.
        updatePadding();
    }

    @Override
    public final void onStateChanged(int[] iArr) {
    }

    @Override
    public final void setElevationAnimators(float restingElevation, float hoveredFocusedTranslationZ,
                                         float pressedTranslationZ) {
        // Rebuilds only while the button still carries the animator this class last installed,
        // compared by identity; on first use elevationAnimator is null, so this needs the button
        // to have no animator yet. An animator set elsewhere is left alone.
        if (fab.getStateListAnimator() == elevationAnimator) {
            // A StateListAnimator runs the first entry whose state set matches the view, so the
            // order of the addState calls below sets priority: pressed, then focused and hovered,
            // then plain enabled, resting, and the empty set last.
            StateListAnimator elevationAnimator2 = new StateListAnimator();

            // Pressed state: use pressedTranslationZ.
            elevationAnimator2.addState(FabImpl.PRESSED_ENABLED_STATE_SET,
                    createElevationAnimator(restingElevation, pressedTranslationZ));

            // Focused/Hovered states: use hoveredFocusedTranslationZ.
            elevationAnimator2.addState(FabImpl.FOCUSED_ENABLED_STATE_SET,
                    createElevationAnimator(restingElevation, hoveredFocusedTranslationZ));
            elevationAnimator2.addState(FabImpl.HOVERED_ENABLED_STATE_SET,
                    createElevationAnimator(restingElevation, hoveredFocusedTranslationZ));

            // Enabled state: also uses hoveredFocusedTranslationZ.
            elevationAnimator2.addState(FabImpl.ENABLED_STATE_SET,
                    createElevationAnimator(restingElevation, hoveredFocusedTranslationZ));

            // Resting: set the elevation immediately, then animate translationZ to 0.
            AnimatorSet restingAnimator = new AnimatorSet();
            ArrayList<Animator> animators = new ArrayList<>();
            // Unlike createElevationAnimator, these two run one after another: elevation jumps at
            // once, then translationZ eases to 0 over 100 ms.
            animators.add(ObjectAnimator.ofFloat(fab, "elevation", restingElevation).setDuration(0L));
            animators.add(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            restingAnimator.playSequentially(animators.toArray(new Animator[0]));
            restingAnimator.setInterpolator(INTERPOLATOR);
            elevationAnimator2.addState(FabImpl.RESTING_STATE_SET, restingAnimator);

            // Empty state: elevation and translationZ both 0.
            elevationAnimator2.addState(FabImpl.EMPTY_STATE_SET,
                    createElevationAnimator(0.0f, 0.0f));

            // The new animator is recorded before it is set on the button, so the identity check
            // above matches on the next call.
            this.elevationAnimator = elevationAnimator2;
            fab.setStateListAnimator(elevationAnimator2);
        }
        // Padding is refreshed only under the same conditions in which getPadding does not zero
        // the rect.
        if (requiresShadowPadding()) {
            updatePadding();
        }
    }

    @Override
    public final void setRippleColor(ColorStateList rippleColor) {
        Drawable drawable = rippleDrawable;
        // rippleDrawable holds a RippleDrawable after setBackground; before that, or if it holds
        // some other drawable, instanceof is false (also for null) and the superclass handles the
        // color.
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(RippleColors.ensureNonTransparentDefault(rippleColor));
        } else {
            super.setRippleColor(rippleColor);
        }
    }

    @Override
    public final boolean requiresShadowPadding() {
        // True in exactly the cases where getPadding does not zero the rect; keep the two
        // conditions in step.
        return ((FloatingActionButton) host.view).k_2 || (paddingEnabled && fab.getSizeDimension() < minSize);
    }

    @Override
    public final void onCompatShadowChanged() {
    }

    @Override
    public final void onElevationChanged() {
    }

    /**
     * Creates an elevation animator that animates both {@code elevation} and
     * {@code translationZ} simultaneously to the given target values.
     *
     * @param elevationTarget the target elevation value
     * @param translationZTarget the target translationZ value
     * @return a configured {@link AnimatorSet}
     */
    public final AnimatorSet createElevationAnimator(float elevationTarget, float translationZTarget) {
        AnimatorSet animatorSet = new AnimatorSet();
        // play().with() starts both together: elevation is applied at once (duration 0) while
        // translationZ animates over 100 ms; the interpolator set on the AnimatorSet applies to
        // both children.
        animatorSet.play(ObjectAnimator.ofFloat(fab, "elevation", elevationTarget).setDuration(0L))
                .with(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, translationZTarget).setDuration(100L));
        animatorSet.setInterpolator(INTERPOLATOR);
        return animatorSet;
    }

    /**
     * @param floatingActionButton the host FAB view
     * @param shadowViewDelegate the shadow view delegate adapter
     */
    public RippleFabImpl(FloatingActionButton floatingActionButton,
                         TaggedAdapter shadowViewDelegate) {
        super(floatingActionButton, shadowViewDelegate);
    }
}
