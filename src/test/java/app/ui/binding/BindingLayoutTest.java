/*
 * Inflates several layouts through DataBindingUtil, either as an activity's content or with no
 * parent under the app theme. For each one it checks that the generated binding's fields are the
 * very views found by id in the inflated tree. Because the view helper fails the test when an id
 * is absent, each assertSame also proves that the id exists. The benefit test also checks an
 * included layout's binding, its place under the outer root, and that executing the outer binding
 * clears pending work on both bindings.
 */
package app.ui.binding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import au.com.valdevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rows and screens that callers inflate through DataBindingUtil get their bindings with the layouts' views. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutTest {

    @Test
    public void drawerScreenBindsItsViewsAndHostsTheNavigation() {
        // Only create is run, so the activity is not started before setContentView replaces its
        // content with the drawer layout.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        MainDrawerBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_drawer);

        // The drawer field is the layout's root view itself.
        assertSame(binding.drawer, binding.getRoot());
        assertSame(activity.findViewById(R.id.navigation_view), binding.navigationView);
        assertSame(activity.findViewById(R.id.main_coordinator), binding.mainCoordinator);
        assertSame(activity.findViewById(R.id.snackbar_coordinator), binding.snackbarCoordinator);
        // the home navigator finds the nav host by the id that the code inlines
        assertTrue(activity.getSupportFragmentManager().findFragmentById(2131362625) instanceof NavHostFragment);
    }

    @Test
    public void bindingsTakeTheirLayoutsViews() {
        // The app theme lets themed attributes in these layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        CardItemBinding card = DataBindingUtil.inflate(inflater, R.layout.item_card, null, false);
        // In item_card, the root view is the card field itself.
        assertSame(card.getRoot(), card.mCard);
        assertSame(view(card.getRoot(), R.id.item_card_title), card.mTitleView);
        assertSame(view(card.getRoot(), R.id.item_card_divider), card.mDivider);

        ScrollableToolbarBinding toolbar = DataBindingUtil.inflate(inflater, R.layout.scrollable_toolbar, null, false);
        assertSame(view(toolbar.getRoot(), R.id.toolbar), toolbar.toolbar);
        assertSame(view(toolbar.getRoot(), R.id.recycler_view), toolbar.recyclerView);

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

        // activity_account (it hosts the account graph, whose Hilt screens need their activity): AccountFragmentTest.

        PinEntryBinding pin = DataBindingUtil.inflate(inflater, R.layout.pin_base, null, false);
        // pin_base maps its title and entry views to the PinEntryBinding fields.
        assertSame(view(pin.getRoot(), R.id.pin_title), pin.titleView);
        assertSame(view(pin.getRoot(), R.id.pin_entry), pin.pinView);
    }

    @Test
    public void benefitCardsBindTheirIncludedItems() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // benefit_card_layout includes another layout, whose binding is exposed as benefitCard.
        BenefitCardBaseBinding card = DataBindingUtil.inflate(inflater, R.layout.benefit_card_layout, null, false);

        assertTrue(card.benefitCard instanceof BenefitsBarBinding);
        View item = card.benefitCard.getRoot();
        // The included layout's root sits directly under the outer root.
        assertSame(card.getRoot(), item.getParent());
        assertSame(view(item, R.id.benefit_item_bar), card.benefitCard.benefitsBar);
        assertSame(view(item, R.id.benefit_item_value), card.benefitCard.valueText);
        card.executePendingBindings();
        // Executing the outer binding also clears the included binding's pending work.
        assertTrue(!card.hasPendingBindings() && !card.benefitCard.hasPendingBindings());

        BenefitBaseBinding2 inactive = DataBindingUtil.inflate(inflater, R.layout.benefit_inactive_layout, null, false);
        // Here the included binding sits in a field named viewModel, of type BenefitsBarBinding4.
        assertTrue(inactive.viewModel instanceof BenefitsBarBinding4);
        assertSame(view(inactive.getRoot(), R.id.inactive_benefit_hint_bar), inactive.viewModel.hintBar);
        assertSame(view(inactive.getRoot(), R.id.inactive_benefit_title), inactive.viewModel.titleView);
    }

    /**
     * Finds a view by id under root and fails the test when it is absent, so callers never compare
     * against null.
     */
    private static View view(View root, int id) {
        View view = root.findViewById(id);
        assertTrue(view != null);
        return view;
    }
}
