/*
 * Maps layout resource ids and root tags to the app's binding classes. getDataBinder switches on
 * the layout id. Some cases build a binding straight from the root and return it at once. The
 * others first gather the layout's views into slots with ViewDataBinding.mapBindings, build the
 * binding from those slots, and break to a shared tail that tags the root and invalidates the
 * binding. getLayoutId turns a root tag of the form layout/<name>_0 back into its id, and the
 * multi-root lookup and the id-to-name lookup both give null.
 */
package androidx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.BenefitLifetimeCardBinding;
import app.ui.binding.EditFormBinding;
import app.ui.binding.BenefitRowBinding;
import app.ui.binding.BenefitsBarBaseBinding;
import app.ui.binding.SectionTitleBinding;
import app.ui.binding.BenefitsBarBinding;
import app.ui.binding.BenefitsBarBinding4;
import app.ui.binding.BenefitsBarBinding3;
import app.ui.binding.BenefitsCardBinding;
import app.ui.binding.LabeledButtonBinding;
import app.ui.binding.RemainingBenefitsBindingImpl;
import app.ui.binding.UnknownBenefitBinding;
import app.ui.binding.FeedSectionCardBinding;
import app.ui.binding.RecyclerScreenBindingImpl;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.ListHeaderBinding;
import app.ui.binding.CoordinatorToolbarBinding;
import app.ui.binding.TextImageBinding2;
import app.ui.binding.ClickableCardBinding;
import app.ui.binding.CaptionBinding2;
import app.ui.binding.CarouselBindingImpl;
import app.ui.binding.CardContainerBinding;
import app.ui.binding.CardSpacerBinding;
import app.ui.binding.CollapsingToolbarBinding;
import app.ui.binding.FeedCardBinding3;
import app.ui.binding.FeedHeaderBinding;
import app.ui.binding.ImageBottomCardBinding;
import app.ui.binding.LabelPairBinding;
import app.ui.binding.ActivityNibbyContainerBinding;
import app.ui.binding.FragmentContainerBinding;
import app.ui.binding.IconTextBinding;
import app.ui.binding.ImageTextPairImplBinding;
import app.ui.binding.InactiveBenefitBinding;
import app.ui.binding.LinearTagBinding;
import app.ui.binding.NavDrawerBinding;
import app.ui.binding.PinEntryBindingImpl;
import app.ui.binding.PromoCardBinding;
import app.ui.binding.SimpleCoordinatorBinding;
import app.ui.binding.SingleTagViewBinding;
import app.ui.binding.SingleViewBinding;
import app.ui.binding.SingleViewBinding2;
import app.ui.binding.SingleTextBinding3;
import app.ui.binding.StubBinding;
import app.ui.binding.TextViewBinding;
import app.ui.binding.TileBindingImpl;
import app.ui.binding.TitleSubtitleItemBinding;
import app.ui.binding.AnchoredButtonsBindingImpl;
import app.ui.binding.ArrowButtonBinding;
import app.ui.binding.ComposeHostBinding;
import app.ui.binding.FeedSectionBinding;
import app.ui.binding.FeedSectionBinding2;
import app.ui.binding.FeedSectionBinding3;
import app.ui.binding.FootnoteBinding;
import app.ui.binding.TitleTextBinding2;
import app.ui.binding.ToolbarActivityBinding;
import app.ui.binding.CoordinatorToolbarListBinding;
import app.ui.binding.AlertCardsBinding;
import app.ui.binding.AlertItemBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.RadioCardBinding;
import app.ui.binding.RadioLabelBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.TextPairCardBinding;

import databinding.CoverSectionTitleBinding;
import databinding.FragmentCoverAndExtrasBinding;

import au.com.valdevan.R;
import au.com.valdevan.common.widget.RemainingBenefitsBar;
import au.com.valdevan.features.authentication.ui.PinView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The mapper from layout to binding that the data-binding compiler generates for the app and that
 * DataBindingUtil asks for. Where a binding takes its views in its constructor, the views are
 * looked up here as its generated constructor would: slot 0 is the root, the others by its ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for a root inflated from layoutId. Cases that return inside the switch
     * hand back the binding as built. Cases that end in break pass through the tail, which sets
     * the root tag and calls invalidateAll. For example, R.layout.item_text breaks, so its
     * CaptionBinding2 gets the tail, while R.layout.item_footer returns its LinearTagBinding at
     * once and skips it. An id with no case gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Holds the slot array from the latest mapBindings call. Its length is the count passed to
        // that call, so every index read in a case must stay below that count; a larger index
        // throws ArrayIndexOutOfBoundsException.
        Object[] v;
        // Assigned only on paths that leave the switch by break. Java's definite-assignment check
        // makes each such path set it before the tail dereferences it.
        ViewDataBinding binding;
        // Some binding classes serve several layouts. They appear either as stacked labels, such
        // as item_benefits_none with row_item_add_document, or as separate cases with the same
        // body, such as item_text and caption_spanned_layout. A change to such a class reaches
        // each of its layouts.
        switch (layoutId) {
            case R.layout.single_tag_layout:
                // Returned without the tail. SingleTagViewBinding also serves
                // claims_landing_empty_item, the four inbox skeleton, separator, divider and
                // header layouts, and claim_category_header_list_item.
                return new SingleTagViewBinding(view);
            case R.layout.item_footer:
                return new LinearTagBinding(view);
            case R.layout.feed_section_spacer:
                return new SectionTitleBinding(view);
            case R.layout.feed_text:
                return new FeedCardBinding3(view);
            case R.layout.feed_image_bottom:
                return new ImageBottomCardBinding(view);
            case R.layout.activity_drawer:
                // Gathers eight slots, with the DrawerLayout root at 0. The binding takes slots 1
                // and 2 as CoordinatorLayouts, 5 as the NavigationView and 3 as a plain View;
                // slots 4, 6 and 7 are gathered but not passed. A view of another type at a used
                // slot makes its cast throw ClassCastException, while an empty slot passes null.
                v = ViewDataBinding.mapBindings(component, view, 8, null, NavDrawerBinding.sViewsWithIds);
                binding = new NavDrawerBinding(component, view, (CoordinatorLayout) v[1], (CoordinatorLayout) v[2],
                        (DrawerLayout) v[0], (NavigationView) v[5], (View) v[3]);
                break;
            case R.layout.scrollable_toolbar:
                // Gathers five slots: the CoordinatorLayout root at 0, AppBarLayout at 1,
                // CollapsingToolbarLayout at 2, MaterialToolbar at 3 and RecyclerView at 4. This
                // constructor takes the root first and the component third, so arguments follow
                // each class's own constructor order, not one order shared by all.
                v = ViewDataBinding.mapBindings(component, view, 5, null, CollapsingToolbarBinding.sViewsWithIds);
                binding = new CollapsingToolbarBinding(view, (CoordinatorLayout) v[0], component, (RecyclerView) v[4],
                        (AppBarLayout) v[1], (CollapsingToolbarLayout) v[2], (MaterialToolbar) v[3]);
                break;
            case R.layout.tealium_debug_activity:
                return new EditFormBinding(view);
            case R.layout.activity_switchboard:
                // Maps no slots. The root itself is cast to FragmentContainerView, so this
                // layout's root element must be that type or the cast throws; the tail still tags
                // it.
                binding = new FragmentContainerBinding(component, view, (FragmentContainerView) view);
                break;
            case R.layout.single_view:
                // The leading 0 is passed as it stands with the root and component; no mapped
                // views are handed over, yet the break still sends the binding through the tail.
                binding = new CardSpacerBinding(0, view, component);
                break;
            case R.layout.activity_nibby_container:
                return new ActivityNibbyContainerBinding(component, view);
            case R.layout.dynamic_label_pair_container:
                // With no id table and no includes, only views carrying their own binding tags
                // fill slots. The binding reads the LinearLayout at 3 and the two TextViews at 1
                // and 2, and leaves the root slot 0 unread.
                v = ViewDataBinding.mapBindings(component, view, 4, null, null);
                binding = new LabelPairBinding(component, view, (LinearLayout) v[3], (TextView) v[1], (TextView) v[2]);
                break;
            case R.layout.activity_marketing_prompt:
                // The marketing prompt and claim submission activities build the same
                // SingleViewBinding with identical arguments, so a change to that class affects
                // both screens.
                binding = new SingleViewBinding(0, view, component);
                break;
            case R.layout.activity_claim_submission:
                binding = new SingleViewBinding(0, view, component);
                break;
            case R.layout.activity_new_order_card:
                binding = new SingleViewBinding2(0, view, component);
                break;
            case R.layout.card_container:
                // Like the switchboard case, the root is cast directly, here to CardView, and no
                // slots are gathered.
                binding = new CardContainerBinding(component, view, (CardView) view);
                break;
            case R.layout.item_card:
                // Gathers four slots: the MaterialCardView root at 0, an ImageView at 1, a
                // TextView at 2 and a plain View at 3. They are passed in the order card, view,
                // text, image, which differs from slot order.
                v = ViewDataBinding.mapBindings(component, view, 4, null, PromoCardBinding.sViewsWithIds);
                binding = new PromoCardBinding(component, view, (MaterialCardView) v[0], (View) v[3], (TextView) v[2],
                        (ImageView) v[1]);
                break;
            case R.layout.item_spacer_large:
                v = ViewDataBinding.mapBindings(component, view, 2, null, TitleTextBinding2.sViewsWithIds);
                // Gathers two slots but passes only the AppCompatTextView at 1; the root at 0
                // reaches the binding only as view.
                binding = new TitleTextBinding2(component, view, (AppCompatTextView) v[1]);
                break;
            case R.layout.item_text:
                // The root is cast to TextView. caption_spanned_layout builds the same
                // CaptionBinding2 the same way, so both layouts need a TextView root.
                binding = new CaptionBinding2(component, view, (TextView) view);
                break;
            case R.layout.item_small_divider:
                // empty_layout builds the same StubBinding with the same arguments; both pass
                // through the tail.
                binding = new StubBinding(0, view, component);
                break;
            case R.layout.empty_layout:
                binding = new StubBinding(0, view, component);
                break;
            case R.layout.caption_spanned_layout:
                binding = new CaptionBinding2(component, view, (TextView) view);
                break;
            case R.layout.single_text_spanned_layout:
                binding = new SingleTextBinding3(component, view, (TextView) view);
                break;
            case R.layout.text_view:
                // The root is cast to TextView with no slot lookup, as in the single-text cases
                // around it.
                binding = new TextViewBinding(component, view, (TextView) view);
                break;
            case R.layout.document_item:
                // Reads three slots in reverse: the TextView at 2 is the first view argument and
                // the one at 1 the second. Swapping them would hand each field the other view.
                v = ViewDataBinding.mapBindings(component, view, 3, null, TitleSubtitleItemBinding.VIEW_IDS);
                binding = new TitleSubtitleItemBinding(component, view, (TextView) v[2], (TextView) v[1]);
                break;
            case R.layout.cover_item:
                v = ViewDataBinding.mapBindings(component, view, 3, null, IconTextBinding.sViewsWithIds);
                // Passes the TextView at 2 before the ImageView at 1; slot 0 is the root and is
                // passed only as view.
                binding = new IconTextBinding(component, view, (TextView) v[2], (ImageView) v[1]);
                break;
            case R.layout.image_text_pair:
                // Gathers five slots, passed in slot order: two ImageViews at 1 and 2, then two
                // TextViews at 3 and 4.
                v = ViewDataBinding.mapBindings(component, view, 5, null, ImageTextPairImplBinding.sViewsWithIds);
                binding = new ImageTextPairImplBinding(component, view, (ImageView) v[1], (ImageView) v[2],
                        (TextView) v[3], (TextView) v[4]);
                break;
            case R.layout.r2_text_triple:
                // Gathers four slots and passes the three TextViews at 1, 2 and 3 in order.
                v = ViewDataBinding.mapBindings(component, view, 4, null, FeedHeaderBinding.sViewsWithIds);
                binding = new FeedHeaderBinding(component, view, (TextView) v[1], (TextView) v[2], (TextView) v[3]);
                break;
            case R.layout.row_claim_field_item:
                // Uses the binding's VIEW_IDS table for its five slots: three TextViews at 1 to 3,
                // then an ImageView at 4.
                v = ViewDataBinding.mapBindings(component, view, 5, null, BenefitRowBinding.VIEW_IDS);
                binding = new BenefitRowBinding(component, view, (TextView) v[1], (TextView) v[2], (TextView) v[3],
                        (ImageView) v[4]);
                break;
            case R.layout.activity_account:
                // Gathers four slots: the CoordinatorLayout root at 0 and FrameLayouts at 2 and 3;
                // slot 1 is gathered but not passed.
                v = ViewDataBinding.mapBindings(component, view, 4, null, SimpleCoordinatorBinding.sViewsWithIds);
                binding = new SimpleCoordinatorBinding(component, view, (CoordinatorLayout) v[0], (FrameLayout) v[2], (FrameLayout) v[3]);
                break;
            case R.layout.toolbar_list:
                // Passes the AppBarLayout at 3 first, then the RecyclerView at 1 and the
                // MaterialToolbar at 2.
                v = ViewDataBinding.mapBindings(component, view, 4, null, app.ui.binding.AppBarRecyclerBinding.viewsWithIds);
                binding = new app.ui.binding.AppBarRecyclerBinding(component, view, (AppBarLayout) v[3], (RecyclerView) v[1], (MaterialToolbar) v[2]);
                break;
            // The permission denied screen and its rows.
            case R.layout.list_screen_base:
                // Gathers eight slots and passes six of them: the CoordinatorLayout root at 0, the
                // extended floating action button at 4, the RecyclerView at 3, TextViews at 1 and
                // 2, and the toolbar at 6. Slots 5 and 7 are not passed.
                v = ViewDataBinding.mapBindings(component, view, 8, null, app.ui.binding.ExtendedFabToolbarBinding.sViewsWithIds);
                binding = new app.ui.binding.ExtendedFabToolbarBinding(component, view, (CoordinatorLayout) v[0],
                        (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) v[4], (RecyclerView) v[3],
                        (TextView) v[1], (TextView) v[2], (MaterialToolbar) v[6]);
                break;
            case R.layout.permission_item:
                // These row and screen bindings are built from the root alone and returned without
                // the tail.
                return new app.ui.binding.CardCaptionBinding(view);
            case R.layout.fragment_important_info:
                return new app.ui.binding.ToolbarRecyclerBinding(view);
            case R.layout.important_info_layout:
                return new app.ui.binding.ImportantInfoRowBinding(view);
            case R.layout.r1_list_base:
                return new app.ui.binding.ListBaseBindingImpl(component, view);
            case R.layout.digital_card:
                return new app.ui.binding.PriteRixBindingImpl(view);
            case R.layout.benefit_card_layout:
                return new BenefitLifetimeCardBinding(view);
            case R.layout.benefit_lifetime_card:
                v = ViewDataBinding.mapBindings(component, view, 7, null, BenefitsBarBinding.sViewsWithIds);
                // Gathers seven slots: an ImageView at 1, four TextViews at 2 to 5 and a
                // RemainingBenefitsBar at 6. The component is the seventh argument, after the
                // views.
                binding = new BenefitsBarBinding(view, (ImageView) v[1], (TextView) v[2], (TextView) v[3], (TextView) v[4],
                        (TextView) v[5], component, (RemainingBenefitsBar) v[6]);
                break;
            case R.layout.benefit_inactive_layout:
                // Here an include table, not an id table, fills slot 1. It holds the binding of an
                // included layout rather than a view, so the cast is to BenefitsBarBaseBinding.
                v = ViewDataBinding.mapBindings(component, view, 2, InactiveBenefitBinding.included, null);
                binding = new InactiveBenefitBinding(component, view, (BenefitsBarBaseBinding) v[1]);
                // Makes the included binding a child of this one, so the child's rebind requests
                // go to this binding. This runs before the tail's invalidateAll.
                binding.setContainedBinding((BenefitsBarBaseBinding) v[1]);
                break;
            case R.layout.benefit_inactive_card:
                v = ViewDataBinding.mapBindings(component, view, 10, null, BenefitsBarBinding4.viewIds);
                // Gathers ten slots and passes eight: 1, 2, 5, 4, 6, 7, 9 and 8. There are two
                // Group and RemainingBenefitsBar pairs, Group 5 with bar 4 and Group 9 with bar 8.
                // Slots 0 and 3 are not passed.
                binding = new BenefitsBarBinding4(component, view, (ImageView) v[1], (TextView) v[2], (Group) v[5],
                        (RemainingBenefitsBar) v[4], (TextView) v[6], (TextView) v[7], (Group) v[9], (RemainingBenefitsBar) v[8]);
                break;
            case R.layout.pin_base:
                v = ViewDataBinding.mapBindings(component, view, 3, null, PinEntryBindingImpl.sViewsWithIds);
                // Gathers three slots: the MaterialTextView at 1 and the PinView at 2.
                binding = new PinEntryBindingImpl(component, view, (MaterialTextView) v[1], (PinView) v[2]);
                break;
            case R.layout.activity_security:
                v = ViewDataBinding.mapBindings(component, view, 5, null, ToolbarActivityBinding.VIEW_IDS);
                // Gathers five slots but passes only the CoordinatorLayout root at 0 and the
                // toolbar at 3. The toolbar_layout case below has the same shape with a different
                // class.
                binding = new ToolbarActivityBinding(component, view, (CoordinatorLayout) v[0], (MaterialToolbar) v[3]);
                break;
            case R.layout.toolbar_layout:
                v = ViewDataBinding.mapBindings(component, view, 5, null, CoordinatorToolbarListBinding.sViewsWithIds);
                // As above, slots 1, 2 and 4 are gathered and not passed.
                binding = new CoordinatorToolbarListBinding(component, view, (CoordinatorLayout) v[0], (MaterialToolbar) v[3]);
                break;
            case R.layout.anchored_buttons:
                v = ViewDataBinding.mapBindings(component, view, 8, null, AnchoredButtonsBindingImpl.sViewsWithIds);
                // Hands over the whole slot array, so this mapper reads no slot here; the choice
                // of indices rests in the constructor.
                binding = new AnchoredButtonsBindingImpl(component, view, v);
                break;
            case R.layout.item_feed_text:
                return new FeedSectionBinding2(view);
            case R.layout.item_feed_footnote:
                // The root is cast to TextView; the next case casts its root to ComposeView in the
                // same way.
                binding = new FootnoteBinding(component, view, (TextView) view);
                break;
            case R.layout.item_feed_header_with_illustration:
                binding = new ComposeHostBinding(component, view, (ComposeView) view);
                break;
            case R.layout.item_feed_tile_list:
                // The tile, carousel and list bindings below are built from the root alone and
                // returned without the tail.
                return new app.ui.binding.ExpandableListBinding(view);
            case R.layout.item_feed_carousel_list:
                return new CarouselBindingImpl(view);
            case R.layout.item_card_tile_claim_horizontal_list:
                return new FeedSectionBinding(view);
            case R.layout.item_card_tile_horizontal_list:
                return new FeedSectionBinding3(view);
            case R.layout.item_feed_tile:
                return new TileBindingImpl(view);
            case R.layout.item_feed_tile_button:
                v = ViewDataBinding.mapBindings(component, view, 3, null, null);
                // Gathers three slots with no tables: the MaterialButton at 1 and the
                // AppCompatImageView at 2, then the ConstraintLayout root at 0 last. This is the
                // same ArrowButtonBinding type that fragment_cover_and_extras receives as an
                // included binding.
                binding = new ArrowButtonBinding(component, view, (MaterialButton) v[1], (AppCompatImageView) v[2],
                        (ConstraintLayout) v[0]);
                break;
            case R.layout.claim_summary_scan_item:
                return new AlertCardsBinding(view);
            case R.layout.fragment_claim_checklist:
                return new app.ui.binding.ClaimDetailsToolbarBinding(view);
            case R.layout.ocr_banner_layout:
                // AlertItemBinding also serves alert_list_item, and both return without the tail.
                return new AlertItemBinding(view);
            case R.layout.claim_summary_default_item:
                return new ItemCardBinding(view);
            case R.layout.claim_summary_question_item:
                return new RadioCardBinding(view);
            case R.layout.claim_summary_disclaimer_item:
                return new TextPairCardBinding(view);
            case R.layout.titled_radio_item:
                v = ViewDataBinding.mapBindings(component, view, 5, null, RadioLabelBinding.sViewsWithIds);
                // Gathers five slots and passes two MaterialTextViews at 2 and 3, then the
                // RadioButton at 4; slots 0 and 1 are not passed.
                binding = new RadioLabelBinding(component, view, (MaterialTextView) v[2], (MaterialTextView) v[3],
                        (RadioButton) v[4]);
                break;
            case R.layout.single_text_item:
                binding = new SingleTextBinding(component, view, (TextView) view);
                break;
            case R.layout.fragment_cover_extras:
                v = ViewDataBinding.mapBindings(component, view, 8, null, app.ui.binding.CoverExtrasToolbarBinding.sViewsWithIds);
                // Uses all eight slots, in this order: AppBarLayout 5, CollapsingToolbarLayout 6,
                // extended floating action button 1, CoordinatorLayout root 0, ViewPager2 7,
                // LinearProgressIndicator 2, TabLayout 3 and MaterialToolbar 4.
                binding = new app.ui.binding.CoverExtrasToolbarBinding(component, view, (com.google.android.material.appbar.AppBarLayout) v[5],
                        (com.google.android.material.appbar.CollapsingToolbarLayout) v[6], (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) v[1],
                        (CoordinatorLayout) v[0], (androidx.viewpager2.widget.ViewPager2) v[7], (com.google.android.material.progressindicator.LinearProgressIndicator) v[2],
                        (com.google.android.material.tabs.TabLayout) v[3], (com.google.android.material.appbar.MaterialToolbar) v[4]);
                break;
            case R.layout.fragment_cover_documents:
                // Gathers five slots and passes the CoordinatorLayout root at 0, the RecyclerView
                // at 1 and the toolbar at 2. The root is passed as view first and the component
                // third.
                v = ViewDataBinding.mapBindings(component, view, 5, null, app.ui.binding.ListScreenBindingImpl.sViewsWithIds);
                binding = new app.ui.binding.ListScreenBindingImpl(view, (CoordinatorLayout) v[0], component, (RecyclerView) v[1], (MaterialToolbar) v[2]);
                break;
            case R.layout.fragment_cover_and_extras:
                // Uses both an include table and an id table, so some slots hold views and some
                // hold included bindings.
                v = ViewDataBinding.mapBindings(component, view, 7, FragmentCoverAndExtrasBinding.sIncludes,
                        FragmentCoverAndExtrasBinding.sViewsWithIds);
                // Passes the SwipeRefreshLayout root at 0, the NestedScrollView at 1, the included
                // CoverSectionTitleBinding at 3, the included ArrowButtonBinding at 4, and
                // RecyclerViews at 5 and 6. Slot 2 is not passed.
                binding = new FragmentCoverAndExtrasBinding(component, view, (SwipeRefreshLayout) v[0], (NestedScrollView) v[1],
                        (CoverSectionTitleBinding) v[3], (ArrowButtonBinding) v[4], (RecyclerView) v[5], (RecyclerView) v[6]);
                break;
            case R.layout.cover_section_title:
                // The root is cast to TextView; this is the same binding class that
                // fragment_cover_and_extras expects at its slot 3.
                binding = new CoverSectionTitleBinding(component, view, (TextView) view);
                break;
            case R.layout.item_benefits:
                // Gathers fifteen slots and passes twelve: 10, 2, 6, 4, 3, 7, 1, 9, 11, 12, 13 and
                // 14. Slots 0, 5 and 8 are not passed. RemainingBenefitsBars sit at 10, 4 and 13,
                // and LinearLayouts at 9 and 14.
                v = ViewDataBinding.mapBindings(component, view, 15, null, BenefitsBarBinding3.sViewsWithIds);
                binding = new BenefitsBarBinding3(component, view, (RemainingBenefitsBar) v[10], (TextView) v[2], (TextView) v[6],
                        (RemainingBenefitsBar) v[4], (ImageView) v[3], (TextView) v[7], (TextView) v[1], (LinearLayout) v[9],
                        (TextView) v[11], (TextView) v[12], (RemainingBenefitsBar) v[13], (LinearLayout) v[14]);
                break;
            case R.layout.item_benefits_2:
                // Gathers thirteen slots and passes ten: 9, 3, 2, 11, 1, 8, 10, 5, 6 and 4. Slots
                // 0, 7 and 12 are not passed. RemainingBenefitsBars sit at 9, 11 and 5.
                v = ViewDataBinding.mapBindings(component, view, 13, null, RemainingBenefitsBindingImpl.sViewsWithIds);
                binding = new RemainingBenefitsBindingImpl(component, view, (RemainingBenefitsBar) v[9], (ImageView) v[3], (TextView) v[2],
                        (RemainingBenefitsBar) v[11], (LinearLayout) v[1], (TextView) v[8], (TextView) v[10],
                        (RemainingBenefitsBar) v[5], (LinearLayout) v[6], (TextView) v[4]);
                break;
            case R.layout.item_benefits_3:
                return new BenefitsCardBinding(view);
            case R.layout.item_benefits_none:
            case R.layout.row_item_add_document:
                // Both stacked layouts build LabeledButtonBinding. The root is cast to
                // ConstraintLayout from view rather than read from slot 0. The MaterialButton at 1
                // and the TextView at 2 are passed; slot 3 is not.
                v = ViewDataBinding.mapBindings(component, view, 4, null, LabeledButtonBinding.sViewsWithIds);
                binding = new LabeledButtonBinding(component, view, (MaterialButton) v[1], (TextView) v[2], (ConstraintLayout) view);
                break;
            case R.layout.item_benefits_unknown:
                // Takes no mapped views, yet breaks, so it still gets the root tag and
                // invalidateAll.
                binding = new UnknownBenefitBinding(component, view);
                break;
            case R.layout.item_card_image_middle:
                // The feed card bindings below are built from the root alone and returned without
                // the tail.
                return new FeedSectionCardBinding(view);
            case R.layout.item_card_illustration_middle_content_top:
                return new app.ui.binding.IllustrationCardBindingImpl(view);
            case R.layout.item_card_gradient_image_middle_content_top:
                return new app.ui.binding.FeedCardBindingImpl(view);
            case R.layout.item_card_text:
                return new app.ui.binding.FeedTextCardBindingImpl(view);
            case R.layout.item_card_image_middle_content_bottom:
                return new app.ui.binding.FeedCardImageTopBinding(view);
            case R.layout.feed_image_top:
                return new app.ui.binding.CardImageTopBinding(view);
            case R.layout.item_card_image_bottom:
                return new app.ui.binding.FeedCardImageBottomBinding(view);
            case R.layout.item_card_illustration:
                return new app.ui.binding.IllustrationCardBinding2(view);
            case R.layout.item_card_image_gradient:
                return new app.ui.binding.FeedCardBinding4(view);
            case R.layout.item_card_image_top:
                return new app.ui.binding.CardImageTopBinding3(view);
            case R.layout.fragment_switchboard:
                v = ViewDataBinding.mapBindings(component, view, 4, null, RecyclerScreenBindingImpl.sViewsWithIds);
                // Gathers four slots and passes the CoordinatorLayout root at 0, the RecyclerView
                // at 1 and the toolbar at 3. Slot 2 is not passed, and the component is third.
                binding = new RecyclerScreenBindingImpl(view, (CoordinatorLayout) v[0], component, (RecyclerView) v[1],
                        (MaterialToolbar) v[3]);
                break;
            case R.layout.support_document_item_view:
                return new TextImageBinding2(view);
            case R.layout.row_actions_layout:
                return new ClickableCardBinding(view);
            case R.layout.account_list_item:
            case R.layout.account_list_personal_item:
                // Both account list layouts cast the root to TextView and return at once. They
                // skip the tail even though the constructor takes the component.
                return new app.ui.binding.AccountMenuRowBinding(component, view, (android.widget.TextView) view);
            case R.layout.item_account_badge:
                // The only DetailFieldBinding built with the component and a break, so it alone of
                // that class gets the tail from this mapper. The root is passed twice, with the
                // int 0.
                binding = new app.ui.binding.DetailFieldBinding(component, view, view, 0);
                break;
            case R.layout.item_account_header:
            case R.layout.item_account_spacer:
                // The header and the spacer share AccountMenuStaticBinding and return without the
                // tail.
                return new app.ui.binding.AccountMenuStaticBinding(component, view);
            case R.layout.item_title_text:
                // The root is cast to AppCompatTextView; the next case casts its root to
                // LinearLayout in the same way.
                binding = new TitleTextBinding(component, view, (AppCompatTextView) view);
                break;
            case R.layout.row_form_summary:
                binding = new ListHeaderBinding(component, view, (LinearLayout) view);
                break;
            case R.layout.screen_with_toolbar:
                v = ViewDataBinding.mapBindings(component, view, 3, null, null);
                // Gathers three slots with no tables. The root is cast directly to
                // CoordinatorLayout rather than read from slot 0, and the FrameLayout at 1 and the
                // toolbar at 2 are passed.
                binding = new CoordinatorToolbarBinding(component, view, (FrameLayout) v[1], (CoordinatorLayout) view, (MaterialToolbar) v[2]);
                break;
            case R.layout.fragment_account:
                // Uses all seven slots. The included ErrorLayoutMd3Binding comes at 4, beside the
                // AppBarLayout at 5, the CollapsingToolbarLayout at 6, the root at 0, the progress
                // indicator at 2, the RecyclerView at 3 and the toolbar at 1.
                v = ViewDataBinding.mapBindings(component, view, 7, app.ui.binding.CollapsingToolbarBinding2.INCLUDES, app.ui.binding.CollapsingToolbarBinding2.sViewsWithIds);
                binding = new app.ui.binding.CollapsingToolbarBinding2(component, view, (com.google.android.material.appbar.AppBarLayout) v[5],
                        (com.google.android.material.appbar.CollapsingToolbarLayout) v[6], (app.ui.binding.ErrorLayoutMd3Binding) v[4], (CoordinatorLayout) v[0],
                        (com.google.android.material.progressindicator.LinearProgressIndicator) v[2], (RecyclerView) v[3], (com.google.android.material.appbar.MaterialToolbar) v[1]);
                break;
            case R.layout.error_layout_md3:
                return new app.ui.binding.ErrorLayoutMd3BindingImpl(view);
            case R.layout.fragment_base:
                return new app.ui.binding.ToolbarBaseBindingImpl(component, view);
            case R.layout.card_text_detail:
                // Gathers five slots: the included FeedCardBinding3 at 2, the NestedScrollView at
                // 3 and the toolbar at 4. Slots 0 and 1 are not passed. FeedCardBinding3 is also
                // what feed_text returns when bound as a root.
                v = ViewDataBinding.mapBindings(component, view, 5, app.ui.binding.CardTextBinding.INCLUDES, app.ui.binding.CardTextBinding.VIEW_IDS);
                binding = new app.ui.binding.CardTextBinding(component, view, (app.ui.binding.FeedCardBinding3) v[2],
                        (androidx.core.widget.NestedScrollView) v[3], (com.google.android.material.appbar.MaterialToolbar) v[4]);
                break;
            case R.layout.activity_toolbar_screen:
                return new app.ui.binding.ListScreenBinding(view);
            case R.layout.benefit_cards:
                // Four slots filled only by the include table. Included bindings come at 2 and 3,
                // and slots 0 and 1 are not passed. The two cases after this one follow the same
                // pattern with other classes.
                v = ViewDataBinding.mapBindings(component, view, 4, app.ui.binding.BenefitCardsImplBinding.sIncludes, null);
                binding = new app.ui.binding.BenefitCardsImplBinding(component, view, (app.ui.binding.BenefitsBindingBase) v[2],
                        (app.ui.binding.TextOnlyBinding) v[3]);
                // Both included bindings are made children before the tail runs, so their rebind
                // requests go to this binding.
                binding.setContainedBinding((ViewDataBinding) v[2]);
                binding.setContainedBinding((ViewDataBinding) v[3]);
                break;
            case R.layout.benefit_card_basic:
                v = ViewDataBinding.mapBindings(component, view, 4, app.ui.binding.BenefitDetailBinding.sIncludes, null);
                binding = new app.ui.binding.BenefitDetailBinding(component, view, (app.ui.binding.RemainingBenefitsItemBinding) v[2],
                        (app.ui.binding.TextOnlyBinding) v[3]);
                binding.setContainedBinding((ViewDataBinding) v[2]);
                binding.setContainedBinding((ViewDataBinding) v[3]);
                break;
            case R.layout.benefit_base:
                v = ViewDataBinding.mapBindings(component, view, 4, app.ui.binding.BenefitBinding.sIncludes, null);
                binding = new app.ui.binding.BenefitBinding(component, view, (BenefitsBarBaseBinding) v[2],
                        (app.ui.binding.TextOnlyBinding) v[3]);
                binding.setContainedBinding((ViewDataBinding) v[2]);
                binding.setContainedBinding((ViewDataBinding) v[3]);
                break;
            case R.layout.benefit_active_card:
                // With both tables null, all nine slots from 1 to 9 are filled from the views' own
                // binding tags and passed in slot order.
                v = ViewDataBinding.mapBindings(component, view, 10, null, null);
                binding = new app.ui.binding.BenefitsBindingImpl(component, view, (Group) v[1], (TextView) v[2], (Group) v[3],
                        (RemainingBenefitsBar) v[4], (ImageView) v[5], (TextView) v[6], (TextView) v[7], (TextView) v[8],
                        (RemainingBenefitsBar) v[9]);
                break;
            case R.layout.benefit_detail_limit_description_layout:
                // The root is cast to TextView.
                binding = new app.ui.binding.ErrorTextBinding(component, view, (TextView) view);
                break;
            case R.layout.alert_list_item:
                return new AlertItemBinding(view);
            case R.layout.alert_list_description:
                return new app.ui.binding.SingleTextBinding4(view);
            case R.layout.activity_all_alerts:
                // The root is cast directly to CoordinatorLayout. The RecyclerView at 4, the
                // AppBarLayout at 3, the CollapsingToolbarLayout at 2 and the toolbar at 1 are
                // passed in falling slot order.
                v = ViewDataBinding.mapBindings(component, view, 5, null, app.ui.binding.ActivityAllAlertsBindingImpl.sViewsWithIds);
                binding = new app.ui.binding.ActivityAllAlertsBindingImpl(view, (CoordinatorLayout) view, component, (RecyclerView) v[4],
                        (AppBarLayout) v[3], (CollapsingToolbarLayout) v[2], (MaterialToolbar) v[1]);
                break;
            case R.layout.feed_screen:
                // The feed, inbox and claim row bindings from here on are built without slots and
                // returned without the tail.
                return new app.ui.binding.FeedListBinding(component, view);
            case R.layout.fragment_notifications:
                return new app.ui.binding.PaymentSummaryBinding(view);
            case R.layout.layout_inbox_empty:
                return new app.ui.binding.SubtitleBinding(view);
            case R.layout.layout_inbox_search_empty:
                return new app.ui.binding.FilterBarBinding(view);
            case R.layout.inbox_message_item:
                return new app.ui.binding.SectionFooterBinding(view);
            case R.layout.inbox_category_item:
                return new app.ui.binding.ImageTextBindingImpl(view);
            case R.layout.item_benefits_header_card_claim:
                return new app.ui.binding.FieldListBinding(view);
            case R.layout.listitem_material_spacer:
                // EmptyBinding also serves the claim detail divider and spacer. It takes the
                // component but still returns here, skipping the tail.
                return new app.ui.binding.EmptyBinding(0, view, component);
            case R.layout.field_row:
                return new app.ui.binding.FieldRowBinding(view);
            case R.layout.claims_landing_date_item:
                // DetailFieldBinding serves seven layouts through this two-argument constructor,
                // told apart only by the int: 1 for the landing date row, up to 7 for the inbox
                // search header.
                return new app.ui.binding.DetailFieldBinding(view, 1);
            case R.layout.claims_landing_empty_item:
                return new SingleTagViewBinding(view);
            case R.layout.claim_detail_alert_item:
                return new app.ui.binding.DetailFieldBinding(view, 2);
            case R.layout.claim_detail_bold_text_item:
                return new app.ui.binding.DetailFieldBinding(view, 3);
            case R.layout.claim_detail_header_item:
                return new app.ui.binding.DetailFieldBinding(view, 4);
            case R.layout.claim_detail_regular_text_item:
                return new app.ui.binding.DetailFieldBinding(view, 5);
            case R.layout.claim_detail_large_bold_text_item:
                return new app.ui.binding.ClaimDetailLargeBoldTextBinding(view);
            case R.layout.claim_detail_summary_item:
                return new app.ui.binding.FieldItemBinding(view);
            case R.layout.claim_detail_divider_item:
            case R.layout.claim_detail_spacer_item:
                return new app.ui.binding.EmptyBinding(0, view, component);
            case R.layout.alert_layout:
                return new app.ui.binding.ActionItemBinding(view);
            case R.layout.inbox_year_separator:
                return new app.ui.binding.DetailFieldBinding(view, 6);
            case R.layout.inbox_search_header:
                return new app.ui.binding.DetailFieldBinding(view, 7);
            case R.layout.inbox_skeleton_item:
            case R.layout.inbox_skeleton_separator:
            case R.layout.inbox_year_divider:
            case R.layout.inbox_list_header:
                // Four stacked inbox layouts share SingleTagViewBinding.
                return new SingleTagViewBinding(view);
            case R.layout.fragment_feed:
                return new app.ui.binding.CollapsingScreenBindingImpl(component, view);
            case R.layout.activity_authentication:
                return new app.ui.binding.ContainerBinding(view);
            case R.layout.app_locked_layout:
                // These bindings take the component but return at once, so none goes through the
                // tail.
                return new au.com.valdevan.databinding.AppLockedLayoutBinding(component, view);
            case R.layout.claim_onboarding_layout:
                return new app.shared.core.databinding.ClaimOnboardingBinding(component, view);
            case R.layout.claims_history_fragment:
                return new au.com.valdevan.databinding.ClaimsHistoryFragmentBinding(component, view);
            case R.layout.claim_list_item:
                return new au.com.valdevan.databinding.ClaimListItemBinding(component, view);
            case R.layout.claim_date_item:
                return new au.com.valdevan.databinding.ClaimDateItemBinding(component, view);
            case R.layout.fragment_classic_login:
                return new app.ui.binding.ProgressBinding(component, view);
            case R.layout.fragment_check_credit_payment:
                return new app.ui.binding.ResultScreenBinding4(view);
            case R.layout.operation_result_container:
                return new app.ui.binding.AnchoredButtonsScreenBindingImpl(component, view);
            case R.layout.fast_auth_start:
                return new bindings.FastAuthStartBinding(component, view);
            case R.layout.fast_auth_layout:
                return new app.ui.binding.AuthScreenBinding(component, view);
            case R.layout.operation_result:
                return new app.auth.pin.CreatePinBindingImpl(component, view);
            case R.layout.fragment_claim_categories:
                // Uses all six slots: the included ErrorLayoutMd3Binding at 2, the AppBarLayout at
                // 3, the RecyclerView at 1, the CollapsingToolbarLayout at 4, the root at 0 and
                // the toolbar at 5.
                v = ViewDataBinding.mapBindings(component, view, 6, app.ui.binding.CollapsingRecyclerBinding.INCLUDED_LAYOUTS,
                        app.ui.binding.CollapsingRecyclerBinding.VIEW_ID_INDEX);
                binding = new app.ui.binding.CollapsingRecyclerBinding(component, view, (AppBarLayout) v[3], (RecyclerView) v[1],
                        (CollapsingToolbarLayout) v[4], (app.ui.binding.ErrorLayoutMd3Binding) v[2], (CoordinatorLayout) v[0],
                        (MaterialToolbar) v[5]);
                break;
            case R.layout.claim_category_header_list_item:
                return new SingleTagViewBinding(view);
            case R.layout.claim_category_list_item:
                return new app.ui.binding.CategoryCardBinding(view);
            case R.layout.claim_category_list_item_loading:
                v = ViewDataBinding.mapBindings(component, view, 2, null, null);
                // Gathers two slots, the MaterialCardView root at 0 and a View at 1, and passes
                // both.
                binding = new app.ui.binding.FieldCardBinding(component, view, (MaterialCardView) v[0], (View) v[1]);
                break;
            case R.layout.fragment_additional_document:
                // Built from the root alone, but breaks, so it gets the tail, unlike the
                // single-argument cases that return.
                binding = new app.ui.binding.ClaimCategoryBinding(view);
                break;
            case R.layout.fragment_claim_submission:
                return new app.ui.binding.SuccessScreenBinding2(view);
            case R.layout.fragment_claim_preview:
                return new app.ui.binding.DetailPagerBinding(view);
            case R.layout.fragment_claim_details:
                // Breaks and so gets the tail. The summary case after it returns at once.
                binding = new app.ui.binding.CollapsingListBindingImpl(component, view);
                break;
            case R.layout.fragment_claim_summary:
                return new app.ui.binding.ScanListBinding(view);
            case R.layout.fragment_claim_disclaimer:
                return new bindings.FragmentClaimDisclaimerBindingImpl(component, view);
            case R.layout.claim_v2_loading_sheet:
                v = ViewDataBinding.mapBindings(component, view, 5, null, null);
                // Gathers five slots with no tables: a ProgressBar at 1, a FrameLayout at 2, a
                // TextSwitcher at 3 and a RecyclerView at 4.
                binding = new app.ui.binding.FeedDetailBinding(component, view, (android.widget.ProgressBar) v[1], (android.widget.FrameLayout) v[2], (android.widget.TextSwitcher) v[3], (RecyclerView) v[4]);
                break;
            case R.layout.dialog_claim_loading_sheet:
                v = ViewDataBinding.mapBindings(component, view, 4, null, app.ui.binding.SummaryListBinding.viewIds);
                // Gathers four slots and passes the ConstraintLayout root at 0, the text at 1 and
                // the RecyclerView at 2. The last view is found by id with findViewById instead of
                // by slot, and it is null if the layout has no such id.
                binding = new app.ui.binding.SummaryListBinding(component, view, (ConstraintLayout) v[0], (com.google.android.material.textview.MaterialTextView) v[1], (RecyclerView) v[2], view.findViewById(R.id.bottom_sheet_fail_view));
                break;
            case R.layout.fragment_claims_landing:
                binding = new app.ui.binding.RefreshableListBindingImpl(component, view);
                break;
            case R.layout.claim_help_layout:
                // Gathers two slots in place and passes only slot 1 as a plain View.
                binding = new app.ui.binding.HelpLayoutBinding(component, view, (View) ViewDataBinding.mapBindings(component, view, 2, null, null)[1]);
                break;
            case R.layout.scan_card_item:
                // The root is cast to ImageView.
                binding = new app.ui.binding.SingleImageBinding(component, view, (ImageView) view);
                break;
            case R.layout.item_feed_alert:
                return new app.ui.binding.AlertCardBindingImpl(view);
            case R.layout.activity_inbox_message:
                // Built without slots and sent through the tail.
                binding = new app.ui.binding.MessageDetailBinding(component, view);
                break;
            case R.layout.full_screen_success:
                // Gathers three slots from the include table: the FrameLayout root at 0, the
                // included SuccessScreenBinding at 1 and the included AnchoredButtonsScreenBinding
                // at 2. They are passed as root, buttons, success.
                v = ViewDataBinding.mapBindings(component, view, 3, app.ui.binding.FullScreenSuccessBinding.includedLayouts, null);
                binding = new app.ui.binding.FullScreenSuccessBinding(component, view, (FrameLayout) v[0],
                        (app.ui.binding.AnchoredButtonsScreenBinding) v[2], (app.ui.binding.SuccessScreenBinding) v[1]);
                break;
            case R.layout.full_screen_success_layout:
                // Builds SuccessScreenBinding, the class that full_screen_success expects at its
                // slot 1, and returns it without the tail.
                return new app.ui.binding.SuccessScreenBinding(view);
            case R.layout.result_screen_fragment:
                // result_data runs this same body, so both layouts build ResultScreenBinding from
                // an included AnchoredButtonsScreenBinding at slot 1.
                v = ViewDataBinding.mapBindings(component, view, 2, app.ui.binding.ResultScreenBinding.includes, null);
                binding = new app.ui.binding.ResultScreenBinding(component, view, (app.ui.binding.AnchoredButtonsScreenBinding) v[1]);
                break;
            case R.layout.result_screen:
                // Like the result screen above, the included buttons binding is at 1, but the
                // FrameLayout root at 0 is passed too.
                v = ViewDataBinding.mapBindings(component, view, 2, app.ui.binding.OperationResultBinding.sBinder, null);
                binding = new app.ui.binding.OperationResultBinding(component, view, (app.ui.binding.AnchoredButtonsScreenBinding) v[1], (FrameLayout) v[0]);
                break;
            case R.layout.result_data:
                v = ViewDataBinding.mapBindings(component, view, 2, app.ui.binding.ResultScreenBinding.includes, null);
                binding = new app.ui.binding.ResultScreenBinding(component, view, (app.ui.binding.AnchoredButtonsScreenBinding) v[1]);
                break;
            case R.layout.activity_html_modal:
                v = ViewDataBinding.mapBindings(component, view, 3, null, null);
                // Gathers three slots: a TextView at 2, the CoordinatorLayout root at 0 and the
                // toolbar at 1. The component is the fourth argument.
                binding = new app.ui.binding.ToolbarCoordinatorBinding(view, (TextView) v[2], (CoordinatorLayout) v[0], component, (MaterialToolbar) v[1]);
                break;
            case R.layout.nibby_web_page:
                v = ViewDataBinding.mapBindings(component, view, 4, null, null);
                // Gathers four slots: the ProgressBar at 2, the toolbar at 1 and the WebView at 3.
                // The root slot 0 is not passed.
                binding = new app.ui.binding.WebScreenBinding(component, view, (android.widget.ProgressBar) v[2], (MaterialToolbar) v[1], (android.webkit.WebView) v[3]);
                break;
            case R.layout.web_page:
                // Gathers eleven slots and passes seven: the included error binding at 1, the
                // ProgressBar at 4, the AppBarLayout at 5, ImageViews at 7, 8 and 10, and the
                // WebView at 3.
                v = ViewDataBinding.mapBindings(component, view, 11, app.ui.binding.WebViewErrorBinding.sIncludes, app.ui.binding.WebViewErrorBinding.sViewsWithIds);
                binding = new app.ui.binding.WebViewErrorBinding(component, view, (app.ui.binding.ErrorLayoutMd3Binding) v[1], (android.widget.ProgressBar) v[4],
                        (AppBarLayout) v[5], (ImageView) v[7], (ImageView) v[8], (ImageView) v[10], (android.webkit.WebView) v[3]);
                // Only the error binding at slot 1 is made a child; the other passed slots hold
                // views.
                binding.setContainedBinding((ViewDataBinding) v[1]);
                break;
            case R.layout.form_screen:
                // Built from the root alone but sent through the tail.
                binding = new app.ui.binding.AlertFormBinding(view);
                break;
            case R.layout.benefits_fragment:
                // Gathers six slots. The included ErrorLayoutMd3Binding at 3 and
                // LabelPairButtonBinding at 4 are passed with the RecyclerView at 2 and the
                // SwipeRefreshLayout at 1, and both included bindings are made children.
                v = ViewDataBinding.mapBindings(component, view, 6, app.ui.binding.CoverExtrasBinding.sIncludes, app.ui.binding.CoverExtrasBinding.sViewsWithIds);
                binding = new app.ui.binding.CoverExtrasBinding(component, view, (app.ui.binding.ErrorLayoutMd3Binding) v[3], (app.ui.binding.LabelPairButtonBinding) v[4],
                        (RecyclerView) v[2], (SwipeRefreshLayout) v[1]);
                binding.setContainedBinding((ViewDataBinding) v[3]);
                binding.setContainedBinding((ViewDataBinding) v[4]);
                break;
            case R.layout.benefit_layout:
                // Gathers two slots from the include table. The included BenefitsBindingBase at 1
                // is passed and made a child.
                v = ViewDataBinding.mapBindings(component, view, 2, app.ui.binding.BenefitActiveCardBinding2.includes, null);
                binding = new app.ui.binding.BenefitActiveCardBinding2(component, view, (app.ui.binding.BenefitsBindingBase) v[1]);
                binding.setContainedBinding((ViewDataBinding) v[1]);
                break;
            case R.layout.benefit_access_error_layout:
                // Gathers five slots with the binding's id table: two TextViews at 1 and 2 and the
                // MaterialButton at 3.
                v = ViewDataBinding.mapBindings(component, view, 5, null, app.ui.binding.LabelPairButtonImplBinding.sViewsWithIds);
                binding = new app.ui.binding.LabelPairButtonImplBinding(component, view, (TextView) v[1], (TextView) v[2], (MaterialButton) v[3]);
                break;
            // The section content page's rows (SectionContentViewModel.itemMapper).
            case R.layout.claim_section_header:
                // Gathers two slots with no tables and passes the MaterialTextView at 1.
                v = ViewDataBinding.mapBindings(component, view, 2, null, null);
                binding = new app.ui.binding.SectionHeaderTextBinding(component, view, (MaterialTextView) v[1]);
                break;
            case R.layout.claim_section_list_content:
                // Gathers four slots: an ImageView at 1 and MaterialTextViews at 2 and 3.
                v = ViewDataBinding.mapBindings(component, view, 4, null, null);
                binding = new app.ui.binding.ContentListItemBinding(component, view, (ImageView) v[1], (MaterialTextView) v[2], (MaterialTextView) v[3]);
                break;
            case R.layout.claim_section_footer:
                // Same shape as the header: one MaterialTextView at slot 1.
                v = ViewDataBinding.mapBindings(component, view, 2, null, null);
                binding = new app.ui.binding.FooterTextBinding(component, view, (MaterialTextView) v[1]);
                break;
            case R.layout.claim_section_space:
                // The spacer row is built from the root alone and returned without the tail.
                return new app.ui.binding.SpaceDividerBinding(view);
            // Its cards: CardContentBinder binds them with variable id 0 (none), so they take no data; a view-only
            // binding, as the empty layouts have, is a guess.
            case R.layout.claim_section_card_text:
            case R.layout.claim_section_card_image_top:
            case R.layout.claim_section_card_image_bottom:
            case R.layout.claim_section_card_illustration:
            case R.layout.claim_section_card_image_gradient:
                // The five card layouts share one construction, and because they break, each still
                // gets the root tag and invalidateAll.
                binding = new StubBinding(0, view, component);
                break;
            case R.layout.contact_us_action_item:
                return new app.ui.binding.ActionItemBinding2(view);
            case R.layout.feed_illustration:
                return new app.ui.binding.CardIllustrationBinding(view);
            case R.layout.card_image_gradient_landscape:
                return new app.ui.binding.FeedCardBinding2(view);
            case R.layout.card_image_top_card_landscape:
                // CardImageTopBinding also serves feed_image_top, so both layouts return the same
                // class.
                return new app.ui.binding.CardImageTopBinding(view);
            case R.layout.card_illustration:
                return new app.ui.binding.CardIllustrationBinding2(view);
            case R.layout.card_image_top:
                return new app.ui.binding.CardImageTopBinding2(view);
            case R.layout.card_image_bottom:
                return new app.ui.binding.CardImageBottomBinding(view);
            case R.layout.card_image_gradient:
                return new app.ui.binding.CardImageGradientBinding(view);
            case R.layout.item_claim_upload_status:
            case R.layout.fragment_claim_upload:
                // The upload status row and the upload screen both return UploadItemBinding.
                return new app.ui.binding.UploadItemBinding(view);
            default:
                // Any id without a case, including one that getLayoutId knows, gives null.
                return null;
        }
        // Reached only from break cases. Storing the binding on the root lets a later binding
        // lookup for that view find it.
        binding.setRootTag(view);
        // Marks every field dirty and requests a rebind, so the first pending bindings run for the
        // freshly built binding.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Gives null for every id, so no layout with several root views is bound through this
        // mapper.
        return null;
    }

    /**
     * Resolves a root view's tag to its layout id by exact string match. Only listed tags resolve,
     * and anything else, including another suffix than _0, returns 0. For example,
     * layout/feed_text_0 gives R.layout.feed_text, which getDataBinder then turns into
     * FeedCardBinding3.
     */
    @Override
    public int getLayoutId(String tag) {
        // Cases match by value, so their order here carries no meaning and need not follow
        // getDataBinder's order.
        switch (tag) {
            case "layout/single_tag_layout_0":
                return R.layout.single_tag_layout;
            case "layout/item_footer_0":
                return R.layout.item_footer;
            case "layout/feed_section_spacer_0":
                return R.layout.feed_section_spacer;
            case "layout/feed_text_0":
                return R.layout.feed_text;
            case "layout/contact_us_action_item_0":
                return R.layout.contact_us_action_item;
            case "layout/feed_illustration_0":
                return R.layout.feed_illustration;
            case "layout/card_image_gradient_landscape_0":
                return R.layout.card_image_gradient_landscape;
            case "layout/card_image_top_card_landscape_0":
                return R.layout.card_image_top_card_landscape;
            case "layout/card_illustration_0":
                return R.layout.card_illustration;
            case "layout/card_image_top_0":
                return R.layout.card_image_top;
            case "layout/card_image_bottom_0":
                return R.layout.card_image_bottom;
            case "layout/card_image_gradient_0":
                return R.layout.card_image_gradient;
            case "layout/item_claim_upload_status_0":
                return R.layout.item_claim_upload_status;
            case "layout/fragment_claim_upload_0":
                return R.layout.fragment_claim_upload;
            case "layout/feed_image_bottom_0":
                return R.layout.feed_image_bottom;
            case "layout/activity_nibby_container_0":
                return R.layout.activity_nibby_container;
            case "layout/dynamic_label_pair_container_0":
                return R.layout.dynamic_label_pair_container;
            case "layout/activity_drawer_0":
                return R.layout.activity_drawer;
            case "layout/scrollable_toolbar_0":
                return R.layout.scrollable_toolbar;
            case "layout/activity_switchboard_0":
                return R.layout.activity_switchboard;
            case "layout/single_view_0":
                return R.layout.single_view;
            case "layout/activity_marketing_prompt_0":
                return R.layout.activity_marketing_prompt;
            case "layout/activity_claim_submission_0":
                return R.layout.activity_claim_submission;
            case "layout/activity_new_order_card_0":
                return R.layout.activity_new_order_card;
            case "layout/card_container_0":
                return R.layout.card_container;
            case "layout/item_card_0":
                return R.layout.item_card;
            case "layout/item_spacer_large_0":
                return R.layout.item_spacer_large;
            case "layout/item_text_0":
                return R.layout.item_text;
            case "layout/item_small_divider_0":
                return R.layout.item_small_divider;
            case "layout/text_view_0":
                return R.layout.text_view;
            case "layout/document_item_0":
                return R.layout.document_item;
            case "layout/cover_item_0":
                return R.layout.cover_item;
            case "layout/image_text_pair_0":
                return R.layout.image_text_pair;
            case "layout/r2_text_triple_0":
                return R.layout.r2_text_triple;
            // For example, this id leads getDataBinder to CollapsingRecyclerBinding built from six
            // slots.
            case "layout/fragment_claim_categories_0":
                return R.layout.fragment_claim_categories;
            case "layout/error_layout_md3_0":
                return R.layout.error_layout_md3;
            case "layout/benefits_fragment_0":
                return R.layout.benefits_fragment;
            case "layout/benefit_layout_0":
                return R.layout.benefit_layout;
            case "layout/benefit_access_error_layout_0":
                return R.layout.benefit_access_error_layout;
            case "layout/fragment_base_0":
                return R.layout.fragment_base;
            case "layout/card_text_detail_0":
                return R.layout.card_text_detail;
            case "layout/activity_toolbar_screen_0":
                return R.layout.activity_toolbar_screen;
            case "layout/claim_category_header_list_item_0":
                return R.layout.claim_category_header_list_item;
            case "layout/claim_category_list_item_0":
                return R.layout.claim_category_list_item;
            case "layout/claim_category_list_item_loading_0":
                return R.layout.claim_category_list_item_loading;
            case "layout/fragment_additional_document_0":
                return R.layout.fragment_additional_document;
            case "layout/fragment_claim_submission_0":
                return R.layout.fragment_claim_submission;
            case "layout/fragment_claim_preview_0":
                return R.layout.fragment_claim_preview;
            case "layout/fragment_claim_details_0":
                return R.layout.fragment_claim_details;
            case "layout/fragment_claim_summary_0":
                return R.layout.fragment_claim_summary;
            case "layout/fragment_claim_disclaimer_0":
                return R.layout.fragment_claim_disclaimer;
            case "layout/claim_v2_loading_sheet_0":
                return R.layout.claim_v2_loading_sheet;
            case "layout/dialog_claim_loading_sheet_0":
                return R.layout.dialog_claim_loading_sheet;
            case "layout/fragment_claims_landing_0":
                return R.layout.fragment_claims_landing;
            case "layout/claim_help_layout_0":
                return R.layout.claim_help_layout;
            case "layout/scan_card_item_0":
                return R.layout.scan_card_item;
            case "layout/row_claim_field_item_0":
                return R.layout.row_claim_field_item;
            case "layout/activity_account_0":
                return R.layout.activity_account;
            case "layout/toolbar_list_0":
                return R.layout.toolbar_list;
            case "layout/list_screen_base_0":
                return R.layout.list_screen_base;
            case "layout/permission_item_0":
                return R.layout.permission_item;
            case "layout/fragment_important_info_0":
                return R.layout.fragment_important_info;
            case "layout/important_info_layout_0":
                return R.layout.important_info_layout;
            case "layout/r1_list_base_0":
                return R.layout.r1_list_base;
            case "layout/digital_card_0":
                return R.layout.digital_card;
            case "layout/benefit_card_layout_0":
                return R.layout.benefit_card_layout;
            case "layout/benefit_lifetime_card_0":
                return R.layout.benefit_lifetime_card;
            case "layout/benefit_inactive_layout_0":
                return R.layout.benefit_inactive_layout;
            case "layout/benefit_inactive_card_0":
                return R.layout.benefit_inactive_card;
            // For example, layout/pin_base_0 gives R.layout.pin_base, which getDataBinder binds as
            // PinEntryBindingImpl from slots 1 and 2.
            case "layout/pin_base_0":
                return R.layout.pin_base;
            case "layout/anchored_buttons_0":
                return R.layout.anchored_buttons;
            case "layout/item_feed_text_0":
                return R.layout.item_feed_text;
            case "layout/item_feed_footnote_0":
                return R.layout.item_feed_footnote;
            case "layout/item_feed_header_with_illustration_0":
                return R.layout.item_feed_header_with_illustration;
            case "layout/item_feed_tile_list_0":
                return R.layout.item_feed_tile_list;
            case "layout/item_feed_carousel_list_0":
                return R.layout.item_feed_carousel_list;
            case "layout/item_card_tile_claim_horizontal_list_0":
                return R.layout.item_card_tile_claim_horizontal_list;
            case "layout/item_card_tile_horizontal_list_0":
                return R.layout.item_card_tile_horizontal_list;
            case "layout/item_feed_tile_0":
                return R.layout.item_feed_tile;
            case "layout/item_feed_tile_button_0":
                return R.layout.item_feed_tile_button;
            case "layout/claim_summary_scan_item_0":
                return R.layout.claim_summary_scan_item;
            case "layout/fragment_claim_checklist_0":
                return R.layout.fragment_claim_checklist;
            case "layout/ocr_banner_layout_0":
                return R.layout.ocr_banner_layout;
            case "layout/claim_summary_default_item_0":
                return R.layout.claim_summary_default_item;
            case "layout/claim_summary_question_item_0":
                return R.layout.claim_summary_question_item;
            case "layout/claim_summary_disclaimer_item_0":
                return R.layout.claim_summary_disclaimer_item;
            case "layout/titled_radio_item_0":
                return R.layout.titled_radio_item;
            case "layout/single_text_item_0":
                return R.layout.single_text_item;
            case "layout/fragment_cover_extras_0":
                return R.layout.fragment_cover_extras;
            case "layout/fragment_cover_documents_0":
                return R.layout.fragment_cover_documents;
            case "layout/fragment_cover_and_extras_0":
                return R.layout.fragment_cover_and_extras;
            case "layout/cover_section_title_0":
                return R.layout.cover_section_title;
            case "layout/fragment_account_0":
                return R.layout.fragment_account;
            case "layout/fragment_feed_0":
                return R.layout.fragment_feed;
            case "layout/activity_authentication_0":
                return R.layout.activity_authentication;
            case "layout/app_locked_layout_0":
                return R.layout.app_locked_layout;
            case "layout/claim_onboarding_layout_0":
                return R.layout.claim_onboarding_layout;
            case "layout/claims_history_fragment_0":
                return R.layout.claims_history_fragment;
            case "layout/fragment_classic_login_0":
                return R.layout.fragment_classic_login;
            case "layout/fragment_check_credit_payment_0":
                return R.layout.fragment_check_credit_payment;
            case "layout/operation_result_container_0":
                return R.layout.operation_result_container;
            case "layout/fast_auth_start_0":
                return R.layout.fast_auth_start;
            case "layout/fast_auth_layout_0":
                return R.layout.fast_auth_layout;
            case "layout/operation_result_0":
                return R.layout.operation_result;
            case "layout/empty_layout_0":
                return R.layout.empty_layout;
            case "layout/caption_spanned_layout_0":
                return R.layout.caption_spanned_layout;
            case "layout/single_text_spanned_layout_0":
                return R.layout.single_text_spanned_layout;
            case "layout/item_benefits_0":
                return R.layout.item_benefits;
            case "layout/item_benefits_2_0":
                return R.layout.item_benefits_2;
            case "layout/item_benefits_3_0":
                return R.layout.item_benefits_3;
            // item_benefits_none and row_item_add_document resolve to two different ids, which
            // getDataBinder then sends to the same LabeledButtonBinding.
            case "layout/item_benefits_none_0":
                return R.layout.item_benefits_none;
            case "layout/item_benefits_unknown_0":
                return R.layout.item_benefits_unknown;
            case "layout/item_card_image_middle_0":
                return R.layout.item_card_image_middle;
            case "layout/item_card_illustration_middle_content_top_0":
                return R.layout.item_card_illustration_middle_content_top;
            case "layout/item_card_gradient_image_middle_content_top_0":
                return R.layout.item_card_gradient_image_middle_content_top;
            case "layout/item_card_text_0":
                return R.layout.item_card_text;
            case "layout/item_card_image_bottom_0":
                return R.layout.item_card_image_bottom;
            case "layout/item_card_illustration_0":
                return R.layout.item_card_illustration;
            case "layout/item_card_image_gradient_0":
                return R.layout.item_card_image_gradient;
            case "layout/item_card_image_top_0":
                return R.layout.item_card_image_top;
            case "layout/item_feed_alert_0":
                return R.layout.item_feed_alert;
            case "layout/fragment_switchboard_0":
                return R.layout.fragment_switchboard;
            case "layout/item_benefits_header_card_claim_0":
                return R.layout.item_benefits_header_card_claim;
            case "layout/listitem_material_spacer_0":
                return R.layout.listitem_material_spacer;
            case "layout/field_row_0":
                return R.layout.field_row;
            case "layout/claims_landing_date_item_0":
                return R.layout.claims_landing_date_item;
            case "layout/claims_landing_empty_item_0":
                return R.layout.claims_landing_empty_item;
            case "layout/claim_detail_alert_item_0":
                return R.layout.claim_detail_alert_item;
            case "layout/claim_detail_bold_text_item_0":
                return R.layout.claim_detail_bold_text_item;
            // The divider and spacer tags resolve to distinct ids that getDataBinder both turns
            // into EmptyBinding.
            case "layout/claim_detail_divider_item_0":
                return R.layout.claim_detail_divider_item;
            case "layout/claim_detail_header_item_0":
                return R.layout.claim_detail_header_item;
            case "layout/claim_detail_large_bold_text_item_0":
                return R.layout.claim_detail_large_bold_text_item;
            case "layout/claim_detail_regular_text_item_0":
                return R.layout.claim_detail_regular_text_item;
            case "layout/claim_detail_spacer_item_0":
                return R.layout.claim_detail_spacer_item;
            case "layout/claim_detail_summary_item_0":
                return R.layout.claim_detail_summary_item;
            case "layout/alert_layout_0":
                return R.layout.alert_layout;
            case "layout/activity_all_alerts_0":
                return R.layout.activity_all_alerts;
            case "layout/benefit_cards_0":
                return R.layout.benefit_cards;
            case "layout/benefit_card_basic_0":
                return R.layout.benefit_card_basic;
            case "layout/benefit_base_0":
                return R.layout.benefit_base;
            case "layout/benefit_active_card_0":
                return R.layout.benefit_active_card;
            case "layout/benefit_detail_limit_description_layout_0":
                return R.layout.benefit_detail_limit_description_layout;
            case "layout/alert_list_item_0":
                return R.layout.alert_list_item;
            case "layout/alert_list_description_0":
                return R.layout.alert_list_description;
            case "layout/support_document_item_view_0":
                return R.layout.support_document_item_view;
            case "layout/row_actions_layout_0":
                return R.layout.row_actions_layout;
            // Both account list tags resolve to ids that getDataBinder turns into
            // AccountMenuRowBinding.
            case "layout/account_list_item_0":
                return R.layout.account_list_item;
            case "layout/account_list_personal_item_0":
                return R.layout.account_list_personal_item;
            case "layout/item_account_header_0":
                return R.layout.item_account_header;
            case "layout/item_account_badge_0":
                return R.layout.item_account_badge;
            case "layout/item_account_spacer_0":
                return R.layout.item_account_spacer;
            case "layout/item_title_text_0":
                return R.layout.item_title_text;
            case "layout/row_item_add_document_0":
                return R.layout.row_item_add_document;
            case "layout/row_form_summary_0":
                return R.layout.row_form_summary;
            case "layout/screen_with_toolbar_0":
                return R.layout.screen_with_toolbar;
            case "layout/activity_inbox_message_0":
                return R.layout.activity_inbox_message;
            case "layout/full_screen_success_0":
                return R.layout.full_screen_success;
            case "layout/full_screen_success_layout_0":
                return R.layout.full_screen_success_layout;
            // result_screen_fragment and result_data resolve to distinct ids, but getDataBinder
            // builds ResultScreenBinding for each.
            case "layout/result_screen_fragment_0":
                return R.layout.result_screen_fragment;
            case "layout/feed_screen_0":
                return R.layout.feed_screen;
            case "layout/fragment_notifications_0":
                return R.layout.fragment_notifications;
            case "layout/result_screen_0":
                return R.layout.result_screen;
            case "layout/result_data_0":
                return R.layout.result_data;
            case "layout/activity_html_modal_0":
                return R.layout.activity_html_modal;
            case "layout/nibby_web_page_0":
                return R.layout.nibby_web_page;
            case "layout/web_page_0":
                return R.layout.web_page;
            case "layout/form_screen_0":
                return R.layout.form_screen;
            default:
                // A tag with no case gives 0, so no layout id is found for it.
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Gives null for every id, so no binding-variable name is resolved here.
        return null;
    }
}
