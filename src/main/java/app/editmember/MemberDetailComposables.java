/*
 * Holds eighteen shared composable bodies in one class, each a static instance whose index picks a
 * branch of invoke. Most branches draw a single text from a string resource; some also read
 * typography from LocalThemeSource.local and a colour token from ContentColorLocal.local, two draw
 * an icon and two draw ComponentDefaults content. Index 17 and any index outside 0 to 16 fall to
 * the default branch. Each branch first tests the changed flags and skips to the group end when it
 * may, then returns Unit either way. ComposableLambdaCache wraps each instance under the same
 * name.
 */
package app.editmember;

import app.adapter.text.GenericErrorToast;
import app.adapter.text.ImageVectorsKt;
import app.ui2.ExceptionMapper;

import material.ComponentDefaults;
import app.ui.compose.IconComposable;
import app.ui.compose.TextComposable;
import app.ui.compose.Typography;
import app.ui.compose.LocalThemeSource;
import app.ui.compose.ColorTokens;
import app.ui.compose.ContentColorLocal;

import text.TextLayoutState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import runtime.CompositionLocalKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Instances hold no state apart from index, so the shared statics can be reused by any
 * composition; a new instance built with 20 behaves exactly like suburbLostStateIcon because 20
 * reaches the default branch.
 */
public final class MemberDetailComposables implements Function2 {
    /**
     * Indexes rise by one per field from fundDetailsSuccessText at 0 down to suburbLostStateIcon
     * at 17, which the switch reaches through default.
     */
    public static final MemberDetailComposables fundDetailsSuccessText = new MemberDetailComposables(0);
    public static final MemberDetailComposables changeTitleText = new MemberDetailComposables(1);
    public static final MemberDetailComposables genericErrorIcon = new MemberDetailComposables(2);
    public static final MemberDetailComposables componentContent = new MemberDetailComposables(3);
    public static final MemberDetailComposables updateErrorTitle = new MemberDetailComposables(4);
    public static final MemberDetailComposables componentContent2 = new MemberDetailComposables(5);
    public static final MemberDetailComposables updateErrorTitle2 = new MemberDetailComposables(6);
    public static final MemberDetailComposables missingErrorTitle = new MemberDetailComposables(7);
    public static final MemberDetailComposables invalidErrorTitle = new MemberDetailComposables(8);
    public static final MemberDetailComposables contactAddressLabel = new MemberDetailComposables(9);
    public static final MemberDetailComposables emailLabel = new MemberDetailComposables(10);
    public static final MemberDetailComposables changeTitleLabel = new MemberDetailComposables(11);
    public static final MemberDetailComposables contactDetailsTitle = new MemberDetailComposables(12);
    public static final MemberDetailComposables contactDetailsSubtitle = new MemberDetailComposables(13);
    public static final MemberDetailComposables contactAddressSubtitle = new MemberDetailComposables(14);
    public static final MemberDetailComposables detailsHeader = new MemberDetailComposables(15);
    public static final MemberDetailComposables confirmAddressLabel = new MemberDetailComposables(16);
    public static final MemberDetailComposables suburbLostStateIcon = new MemberDetailComposables(17);
    public final int index;

    /**
     * Any int is accepted without a range check; negative or large values all end up in the
     * default branch.
     */
    public MemberDetailComposables(int i) {
        this.index = i;
    }
    @Override
    public final Object invoke(Object param, Object param1) {
        // Both arms of every branch assign Unit before returning, so invoke never yields null.
        Unit result;
        // Every branch casts the first argument to Composer and the second to Number. Passing
        // other types throws ClassCastException.
        switch(this.index) {
            // Case 0 shows the fund details success string in the bodyLarge style with the
            // emphasis colour, both read from the composition at this point.
            case 0:
                Composer composer = (Composer) param;
                // The body is skipped only when bits 0 and 1 of the flags equal 2 and the composer
                // is skipping: flags 2 or 6 (6 & 3 = 2) with a skipping composer jump to the group
                // end, while 0, 1 or 3 always draw. The ComposerImpl cast for getSkipping runs
                // only once the bits equal 2, and every branch below repeats this test.
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    String member_detail_fund_details_success = ExceptionMapper.getStringResources(composer, R.string.member_detail_fund_details_success);
                    CompositionLocalKey localTypography = LocalThemeSource.local;
                    // consume returns the Typography provided for LocalThemeSource.local nearest
                    // this call, so a different provider higher in the tree changes the style with
                    // no change here.
                    TextLayoutState bodyLarge = ((Typography) ((ComposerImpl) composer).consume(localTypography)).bodyLarge;
                    long emphasisColour = ((ColorTokens) ((ComposerImpl) composer).consume(ContentColorLocal.local)).emphasis;
                    // Only the string, colour and style are set and the other arguments are zeros
                    // and nulls; the trailing 65530 is the mask shared by every call here that
                    // passes both a colour and a style, namely cases 0, 1, 7 and 8.
                    TextComposable.text(member_detail_fund_details_success, null, emphasisColour, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 0, 0, 65530);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    // skipToGroupEnd keeps what the previous composition emitted for this group,
                    // so the text stays on screen unchanged.
                    result = Unit.INSTANCE;
                }
                // Every case returns from inside the switch, so no case falls through to the next
                // even without break statements.
                return result;
            // Case 1 uses the same change title resource as case 11, but here in bodyMedium with
            // the subText colour, whereas case 11 passes no style or colour.
            case 1:
                Composer composer1 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer1).getSkipping()) {
                    String member_detail_change_title = ExceptionMapper.getStringResources(composer1, R.string.member_detail_change_title);
                    CompositionLocalKey localTypography1 = LocalThemeSource.local;
                    TextLayoutState bodyMedium = ((Typography) ((ComposerImpl) composer1).consume(localTypography1)).bodyMedium;
                    long bodySubText = ((ColorTokens) ((ComposerImpl) composer1).consume(ContentColorLocal.local)).subText;
                    TextComposable.text(member_detail_change_title, null, bodySubText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer1, 0, 0, 65530);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer1).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            // Case 2 draws the GenericErrorToast icon with no content description, tinted with the
            // icon colour token, with flags 0x30 and mask 4.
            case 2:
                Composer composer2 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    IconComposable.icon(GenericErrorToast.getIcon(), null, null, ((ColorTokens) ((ComposerImpl) composer2).consume(ContentColorLocal.local)).icon, composer2, 0x30, 4);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            // Cases 3 and 5 are identical calls to ComponentDefaults.INSTANCE.content with false,
            // two nulls and 0xC06, so componentContent and componentContent2 draw the same thing
            // while staying separate instances.
            case 3:
                Composer composer3 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    ComponentDefaults.INSTANCE.content(false, null, null, composer3, 0xC06);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            // Cases 4 and 6 are identical: the update error title in bodyLarge with colour 0L and
            // mask 65534, so unlike case 0 no colour token is consumed.
            case 4:
                Composer composer4 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer4).getSkipping()) {
                    String member_update_error_title = ExceptionMapper.getStringResources(composer4, R.string.member_update_error_title);
                    CompositionLocalKey localTypography2 = LocalThemeSource.local;
                    // The style is read inline from the same typography key; nothing else comes
                    // from the composition here.
                    TextComposable.text(member_update_error_title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) ((ComposerImpl) composer4).consume(localTypography2)).bodyLarge, composer4, 0, 0, 65534);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            case 5:
                Composer composer5 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer5).getSkipping()) {
                    ComponentDefaults.INSTANCE.content(false, null, null, composer5, 0xC06);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            case 6:
                Composer composer6 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer6).getSkipping()) {
                    String member_update_error_title1 = ExceptionMapper.getStringResources(composer6, R.string.member_update_error_title);
                    CompositionLocalKey localTypography3 = LocalThemeSource.local;
                    TextComposable.text(member_update_error_title1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) ((ComposerImpl) composer6).consume(localTypography3)).bodyLarge, composer6, 0, 0, 65534);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            // Case 7 shows the missing error title and case 8 the invalid error title, each styled
            // exactly as case 0 with bodyLarge and the emphasis colour.
            case 7:
                Composer composer7 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer7).getSkipping()) {
                    String member_error_missing_title = ExceptionMapper.getStringResources(composer7, R.string.member_error_missing_title);
                    CompositionLocalKey localTypography4 = LocalThemeSource.local;
                    TextLayoutState bodyLarge1 = ((Typography) ((ComposerImpl) composer7).consume(localTypography4)).bodyLarge;
                    long emphasisColour1 = ((ColorTokens) ((ComposerImpl) composer7).consume(ContentColorLocal.local)).emphasis;
                    TextComposable.text(member_error_missing_title, null, emphasisColour1, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge1, composer7, 0, 0, 65530);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            case 8:
                Composer composer8 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer8).getSkipping()) {
                    String member_error_invalid_title = ExceptionMapper.getStringResources(composer8, R.string.member_error_invalid_title);
                    CompositionLocalKey localTypography5 = LocalThemeSource.local;
                    TextLayoutState bodyLarge2 = ((Typography) ((ComposerImpl) composer8).consume(localTypography5)).bodyLarge;
                    long emphasisColour2 = ((ColorTokens) ((ComposerImpl) composer8).consume(ContentColorLocal.local)).emphasis;
                    TextComposable.text(member_error_invalid_title, null, emphasisColour2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge2, composer8, 0, 0, 65530);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            // Cases 9 to 16 each draw one string with null style and 0L colour under mask 131070,
            // so they differ only in the resource they read; case 9 reads the contact address
            // label.
            case 9:
                Composer composer9 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer9).getSkipping()) {
                    TextComposable.text(ExceptionMapper.getStringResources(composer9, R.string.member_detail_contact_address_colon), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            // Case 10 backs emailLabel and case 11 backs changeTitleLabel in
            // ComposableLambdaCache, where each field is paired with the index of the same name
            // here.
            case 10:
                Composer composer10 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer10).getSkipping()) {
                    TextComposable.text(ExceptionMapper.getStringResources(composer10, R.string.CON_COMMS_EMAIL), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            case 11:
                Composer composer11 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer11).getSkipping()) {
                    TextComposable.text(ExceptionMapper.getStringResources(composer11, R.string.member_detail_change_title), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            case 12:
                Composer composer12 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer12).getSkipping()) {
                    TextComposable.text(ExceptionMapper.getStringResources(composer12, R.string.member_detail_contact_details_title), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer12).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            // Cases 12 to 14 read the contact details title and subtitle and the contact address
            // subtitle, matching contactDetailsTitle, contactDetailsSubtitle and
            // contactAddressSubtitle in the cache.
            case 13:
                Composer composer13 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer13).getSkipping()) {
                    TextComposable.text(ExceptionMapper.getStringResources(composer13, R.string.member_detail_contact_details_subtitle), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer13).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            case 14:
                Composer composer14 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer14).getSkipping()) {
                    TextComposable.text(ExceptionMapper.getStringResources(composer14, R.string.member_detail_contact_address_subtitle), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer14).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            // Case 15 reads HEADER_DETAILS for detailsHeader, and case 16 reads the confirm
            // address string for confirmAddressLabel.
            case 15:
                Composer composer15 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer15).getSkipping()) {
                    TextComposable.text(ExceptionMapper.getStringResources(composer15, R.string.HEADER_DETAILS), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer15).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            case 16:
                Composer composer16 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer16).getSkipping()) {
                    TextComposable.text(ExceptionMapper.getStringResources(composer16, R.string.member_detail_contact_details_confirm_address), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 131070);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer16).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
            // The default branch serves index 17 and any value not listed above, drawing the
            // ImageVectorsKt icon with the suburb lost state string as its description, flags 0
            // and mask 12.
            default:
                Composer composer17 = (Composer) param;
                if((((Number) param1).intValue() & 3) != 2 || !((ComposerImpl) composer17).getSkipping()) {
                    // Unlike case 2, no tint is consumed here: the colour argument is 0L and the
                    // description string is the second argument.
                    IconComposable.icon(ImageVectorsKt.getIcon(), ExceptionMapper.getStringResources(composer17, R.string.feat_memberdetail_edit_suburb_lost_state), null, 0L, composer17, 0, 12);
                    result = Unit.INSTANCE;
                } else {
                    ((ComposerImpl) composer17).skipToGroupEnd();
                    result = Unit.INSTANCE;
                }
                return result;
        }
    }
}
