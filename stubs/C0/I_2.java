package C0;

import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.collections.EmptyList;

/** Hand-on for VectorKt.EmptyPath (the empty path data) under its shrunk name. */
public final class I_2 {
    public static final EmptyList a = (EmptyList) VectorKt.getEmptyPath();

    private I_2() {}
}
