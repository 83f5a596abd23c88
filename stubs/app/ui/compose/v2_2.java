package app.ui.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function3;

/**
 * Material3's button, cards and dividers under their shrunk names: Button (a), Card (c), the clickable Card (b),
 * CardDefaults.cardColors (q), CardDefaults.cardElevation (r), HorizontalDivider (h) and VerticalDivider (o). Java can't name the
 * mangled functions, so those are called through method handles; the composer, the changed flags
 * and the defaults mask are handed on as they come.
 */
public final class v2_2 {
    private static final MethodHandle CARD_COLORS;
    private static final MethodHandle CARD_ELEVATION;
    private static final MethodHandle HORIZONTAL_DIVIDER = divider("HorizontalDivider-9IZ8Weo");
    private static final MethodHandle VERTICAL_DIVIDER = divider("VerticalDivider-9IZ8Weo");

    static {
        // If any of the four mangled names is not found in the Material3 on the classpath, class
        // loading fails with ExceptionInInitializerError, and from then on even a, b and c, which
        // use no handle, cannot be called.
        try {
            CARD_COLORS = MethodHandles.publicLookup().findVirtual(CardDefaults.class, "cardColors-ro_MJ88",
                    MethodType.methodType(CardColors.class, long.class, long.class, long.class, long.class,
                            Composer.class, int.class, int.class));
            CARD_ELEVATION = MethodHandles.publicLookup().findConstructor(CardElevation.class, MethodType.methodType(
                    void.class, float.class, float.class, float.class, float.class, float.class, float.class,
                    DefaultConstructorMarker.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private v2_2() {}

    private static MethodHandle divider(String name) {
        try {
            return MethodHandles.publicLookup().findStatic(DividerKt.class, name, MethodType.methodType(void.class,
                    Modifier.class, float.class, long.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void a(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                content, composer, changed, defaults);
    }

    public static void c(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border,
            Function3 content, Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, border, content, composer, changed, defaults);
    }

    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, CardColors colors,
            CardElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, Function3 content,
            Composer composer, int changed, int defaults) {
        CardKt.Card(onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content, composer,
                changed, defaults);
    }

    /** CardDefaults.cardColors(containerColor), the other colours left at their defaults. */
    public static CardColors q(long containerColor, Composer composer) {
        try {
            // Mask 14 sets bits 1 to 3, so contentColor and the two disabled colours take
            // cardColors' own defaults and the 0L values passed for them are ignored; changed is
            // always 0 here, whatever the caller's flags.
            return (CardColors) CARD_COLORS.invoke(CardDefaults.INSTANCE, containerColor, 0L, 0L, 0L, composer, 0, 14);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * CardDefaults.cardElevation(default, pressed, focused, hovered, dragged, disabled); the mask marks
     * values left at the filled card's defaults: 0 dp, but 1 dp hovered and 6 dp dragged.
     */
    public static CardElevation r(float defaultElevation, float pressed, float focused, float hovered, float dragged,
            float disabled, int defaults) {
        try {
            return (CardElevation) CARD_ELEVATION.invoke((defaults & 1) != 0 ? 0f : defaultElevation,
                    (defaults & 2) != 0 ? 0f : pressed, (defaults & 4) != 0 ? 0f : focused,
                    (defaults & 8) != 0 ? 1f : hovered, (defaults & 16) != 0 ? 6f : dragged,
                    (defaults & 32) != 0 ? 0f : disabled, (DefaultConstructorMarker) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    public static void h(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        invoke(HORIZONTAL_DIVIDER, modifier, thickness, color, composer, changed, defaults);
    }

    public static void o(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        invoke(VERTICAL_DIVIDER, modifier, thickness, color, composer, changed, defaults);
    }

    private static void invoke(MethodHandle handle, Modifier modifier, float thickness, long color, Composer composer,
            int changed, int defaults) {
        try {
            // Using invoke rather than invokeExact lets these arguments adapt to the handle's
            // (Modifier, float, long, Composer, int, int) type; a checked Throwable from the
            // divider comes back wrapped in RuntimeException.
            handle.invoke(modifier, thickness, color, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
