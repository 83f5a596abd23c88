package app.extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/** CreationExtras.Empty under its shrunk name. */
public final class a_2 {
    private a_2() {}

    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;
}
