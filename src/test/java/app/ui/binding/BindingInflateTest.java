/*
 * Inflates two layouts with no parent, one through the generated binding's static inflate and one
 * through DataBindingUtil with a layout id. It checks the binding found for each root, the root's
 * tag and type, and that executePendingBindings leaves nothing pending.
 */
package app.ui.binding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A binding inflates its layout through DataBindingUtil's mapper and takes the layout's root. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void bindingsInflateTheirLayouts() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        SingleTagViewBinding tag = SingleTagViewBinding.inflate(inflater, null, false);
        // getBinding on the root returns the same instance that inflate created.
        assertSame(tag, DataBindingUtil.getBinding(tag.getRoot()));
        // The layout tag on the root is cleared once the binding has mapped its views.
        assertNull(tag.getRoot().getTag());

        ViewDataBinding footer = DataBindingUtil.inflate(inflater, R.layout.item_footer, null, false);
        // The layout id selects the generated binding class, LinearTagBinding for item_footer.
        assertTrue(footer instanceof LinearTagBinding);
        assertTrue(footer.getRoot() instanceof LinearLayout);
        footer.executePendingBindings();
        // After executePendingBindings, nothing is left pending.
        assertTrue(!footer.hasPendingBindings());
    }
}
