package app.ui.binding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import au.com.valdevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rows and screens that callers inflate through DataBindingUtil get their bindings with the layouts' views. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutTest {

    @Test
    public void bindingsTakeTheirLayoutsViews() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        TextImageBinding field = DataBindingUtil.inflate(inflater, R.layout.row_claim_field_item, null, false);
        assertSame(view(field.getRoot(), R.id.claim_field_title), field.titleText);
        assertSame(view(field.getRoot(), R.id.claim_field_value), field.valueText);
        assertSame(view(field.getRoot(), R.id.claim_field_icon), field.iconView);

        ImageTextPairBinding pair = DataBindingUtil.inflate(inflater, R.layout.image_text_pair, null, false);
        assertSame(view(pair.getRoot(), R.id.item_title_text), pair.mTitleText);
        assertSame(view(pair.getRoot(), R.id.pair_image_start), pair.mImageStart);

        TitleSubtitleBinding document = DataBindingUtil.inflate(inflater, R.layout.document_item, null, false);
        assertSame(view(document.getRoot(), R.id.document_item_title), document.titleView);
        assertSame(view(document.getRoot(), R.id.document_item_subtitle), document.subtitleView);

        TextTripleBinding triple = DataBindingUtil.inflate(inflater, R.layout.r2_text_triple, null, false);
        assertSame(view(triple.getRoot(), R.id.triple_title), triple.mTitle);
        assertSame(view(triple.getRoot(), R.id.triple_footnote), triple.mFootnote);

        AbstractCoordinatorBinding account = DataBindingUtil.inflate(inflater, R.layout.activity_account, null, false);
        assertSame(account.getRoot(), account.coordinator);
        assertSame(view(account.getRoot(), R.id.container), account.container);

        PinEntryBinding pin = DataBindingUtil.inflate(inflater, R.layout.pin_base, null, false);
        assertSame(view(pin.getRoot(), R.id.pin_title), pin.titleView);
        assertSame(view(pin.getRoot(), R.id.pin_entry), pin.pinView);
    }

    private static View view(View root, int id) {
        View view = root.findViewById(id);
        assertTrue(view != null);
        return view;
    }
}
