package app.ui.compose;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Material3's Icon (IconKt.Icon-ww6aTOc) for a Painter (a) and an ImageVector (b), under its shrunk
 * name. Java can't name the mangled function, so it is called through a method handle; the
 * composer, the changed flags and the defaults mask are handed on as they come.
 */
public final class O0_2 {
    private static final MethodHandle PAINTER = icon(Painter.class);
    private static final MethodHandle VECTOR = icon(ImageVector.class);

    private O0_2() {}

    private static MethodHandle icon(Class<?> image) {
        try {
            return MethodHandles.publicLookup().findStatic(IconKt.class, "Icon-ww6aTOc", MethodType.methodType(void.class,
                    image, String.class, Modifier.class, long.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        invoke(PAINTER, painter, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void b(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        invoke(VECTOR, imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    private static void invoke(MethodHandle handle, Object image, String contentDescription, Modifier modifier,
            long tint, Composer composer, int changed, int defaults) {
        try {
            handle.invoke(image, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
