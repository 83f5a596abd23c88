/*
 * Builds an alert dialog whose window background is a filled shape drawable, inset from the window
 * edges. The constructor reads four inset paddings and a fill color from styled attributes of the
 * themed context, then builds the drawable. On API 28 and later it rounds the corners using the
 * platform dialogCornerRadius. h() lets the superclass create the dialog, then installs the
 * drawable, wrapped in an InsetDrawable, as the window background, along with a touch listener
 * given the same insets.
 */
package app.ui.dialog;

import app.support.MaterialAttributes;

import app.ui2.ShapeAppearanceBuilder;

import app.compat.EmptyParcel;
import app.compat.ViewTags;

import app.core.AdditionalDocumentState2;
import app.core.CodeEnum;

import app.typeface.ShapeDrawable;

import app.color.ColorResolver;

import app.styleable.StyleableAttrs;

import app.theme.WindowMetricsUtil;

import app.context.CallbackLambda;

import app.overlay.ThemeWrapper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

public final class RoundedAlertDialogBuilder extends Cf.a_2 {

    public final ShapeDrawable background;
    public final Rect insets;

    public RoundedAlertDialogBuilder(@NonNull Context context) {
        // The superclass receives a context wrapped for the dialog theme plus that theme's id. The
        // id is resolved again here because the super call has to be the first statement.
        super(createThemedContext(context), resolveThemeResourceId(context));

        Context materialContext = ((AdditionalDocumentState2) c).context;
        Resources.Theme theme = materialContext.getTheme();

        int[] attrs = StyleableAttrs.attrs;
        int[] textAppearanceIds = new int[0];
        WindowMetricsUtil.checkCompatibleTheme(materialContext, null, 2130968623, 2132083036);
        WindowMetricsUtil.checkTextAppearance(materialContext, null, attrs, 2130968623, 2132083036, textAppearanceIds);
        TypedArray attributesArray = materialContext.obtainStyledAttributes(null, attrs, 2130968623, 2132083036);

        // Defaults come from dimension resources. Attribute values at positions 2, 3, 1 and 0 of
        // attrs override the start, top, end and bottom padding.
        int startPadding = attributesArray.getDimensionPixelSize(
                2,
                materialContext.getResources().getDimensionPixelSize(2131165894)
        );

        int topPadding = attributesArray.getDimensionPixelSize(
                3,
                materialContext.getResources().getDimensionPixelSize(2131165895)
        );

        int endPadding = attributesArray.getDimensionPixelSize(
                1,
                materialContext.getResources().getDimensionPixelSize(2131165893)
        );

        int bottomPadding = attributesArray.getDimensionPixelSize(
                0,
                materialContext.getResources().getDimensionPixelSize(2131165892)
        );

        attributesArray.recycle();

        // Account for RTL support
        if (materialContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Rect takes left and right, so in right-to-left layouts the start padding belongs on
            // the right and is swapped with the end padding.
            int temp = startPadding;

            startPadding = endPadding;
            endPadding = temp;
        }

        insets = new Rect(startPadding, topPadding, endPadding, bottomPadding);

        TypedValue surfaceColor = MaterialAttributes.resolveTypedValue(
                materialContext,
                RoundedAlertDialogBuilder.class.getCanonicalName(),
                2130968901
        );

        int surfaceColorInt;
        // A theme color can be a reference to a color resource or an inline value. The first case
        // is resolved through the resource, the second uses the raw data.
        if (surfaceColor.resourceId != 0) {
            surfaceColorInt = ColorResolver.resolveColor(materialContext, surfaceColor.resourceId);
        } else {
            surfaceColorInt = surfaceColor.data;
        }

        TypedArray background = materialContext.obtainStyledAttributes(null, attrs, 2130968623, 2132083036);
        // The attribute at position 4 is used when set; otherwise the resolved surface color fills
        // the dialog.
        int dialogBackground = background.getColor(4, surfaceColorInt);
        background.recycle();

        Context dialogContext = ((AdditionalDocumentState2) c).context;
        ShapeDrawable shapeDrawable = new ShapeDrawable(dialogContext, null, 2130968623, 2132083036);

        shapeDrawable.initializeElevationOverlay(dialogContext);
        shapeDrawable.setFillColor(ColorStateList.valueOf(dialogBackground));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypedValue cornerRadiusTyped = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, cornerRadiusTyped, true);
            float cornerRadiusDimension = cornerRadiusTyped.getDimension(
                    ((AdditionalDocumentState2) c).context.getResources().getDisplayMetrics());

            // The radius is applied only when the theme gives a non-negative dimension; otherwise
            // the drawable keeps its default shape.
            if (cornerRadiusTyped.type == TypedValue.TYPE_DIMENSION && cornerRadiusDimension >= 0) {
                ShapeAppearanceBuilder shapeBuilder = shapeDrawable.drawableState.shapeAppearanceModel.toBuilder();
                shapeBuilder.setCornerSize(cornerRadiusDimension);
                shapeDrawable.setShapeAppearanceModel(shapeBuilder.build());
            }
        }

        this.background = shapeDrawable;
    }

    private static Context createThemedContext(Context context) {
        int themeResId = resolveThemeResourceId(context);
        Context themedContext = ThemeWrapper.wrap(context, null, 2130968623, 2132083036);
        // A nonzero dialog theme is layered on top of the wrapped context. Zero means the
        // attribute did not resolve, so the wrapper is used alone.
        return themeResId != 0 ? new CallbackLambda(themedContext, themeResId) : themedContext;
    }

    private static int resolveThemeResourceId(@NonNull Context context) {
        TypedValue dialogTheme = MaterialAttributes.resolve(context, 2130969408);

        // Returns 0 when the attribute cannot be resolved in the given context.
        return dialogTheme == null ? 0 : dialogTheme.data;
    }

    @NonNull
    @Override
    public CodeEnum h() {
        CodeEnum dialog = super.h();
        Window window = dialog.getWindow();

        View dialogView = window.getDecorView();

        if (background != null) {
            WeakHashMap viewMap = EmptyParcel.viewMap;
            // Gives the drawable the decor view's elevation, read after super.h() has built the
            // window.
            background.setElevation(ViewTags.getElevation(dialogView));
        }
        window.setBackgroundDrawable(new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom));

        dialogView.setOnTouchListener(new InsetsTouchListener(dialog, this.insets));

        return dialog;
    }

    @Override
    public void r(CharSequence text, DialogInterface.OnClickListener listener) {
        // The given button is ignored and always cleared
        super.r(null, null);
    }

    public void setButtonFields(CharSequence text, DialogInterface.OnClickListener listener) {
        AdditionalDocumentState2 params = (AdditionalDocumentState2) c;

        // Sets the fields directly on the AdditionalDocumentState2 params, bypassing the
        // overridden r.
        params.buttonText = text;
        params.buttonListener = listener;
    }

    public void applyButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // Calls the superclass method directly, so this text and listener reach it instead of the
        // nulls passed by the override.
        super.r(text, listener);
    }

}
