package C8;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** Hand-on for NavHostFragment.findNavController under its shrunk name. */
public final class z_2 {
    private z_2() {}

    public static NavController a(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
