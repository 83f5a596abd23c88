/*
 * Turns the SectionContentData given to the constructor into a screen state; kind 0 produces a
 * DirectDebitLandingState and any other kind produces an AgrDetailsState. Both branches keep only
 * sections whose content list is non-null and non-empty and convert each one with
 * toGenericDetailSectionType. They drop null results and wrap the rest with the title in
 * GenericDetailData. The analytics page name, or an empty string when it is null, goes into both
 * the detail data and a tracking event. The state argument of invoke is ignored, so the result
 * depends only on the constructor's values.
 */
package app.directdebit2;

import au.com.valdevan.common.composable.GenericDetailData;
import au.com.valdevan.domain.model.GenericContent;
import au.com.valdevan.domain.model.GenericSection;
import au.com.valdevan.domain.model.SectionContentData;
import au.com.valdevan.domain.model.SectionContentDataMapperKt;

import app.features.agrdetails.AgrDetailsState;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class ContentDetailMapper implements Function1 {
    /**
     * Chooses the output type: 0 gives the direct debit landing state and every other value gives
     * the agreement details state.
     */
    public final int kind;
    public final SectionContentData data;

    public ContentDetailMapper(SectionContentData data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.kind) {
            case 0: {
                SectionContentData sectionContentData = this.data;
                String title = sectionContentData.getTitle();
                Iterable<GenericSection> sections = (Iterable) sectionContentData.getSections();
                ArrayList arrayList = new ArrayList();
                for (GenericSection genericSection : sections) {
                    Collection<GenericContent> content = (Collection) genericSection.getContent();
                    Object sectionType;
                    // Sections with null or empty content are skipped before conversion; for
                    // sections A (two items), B (empty) and C (null content), only A reaches the
                    // converter.
                    if (content != null && !content.isEmpty()) {
                        sectionType = SectionContentDataMapperKt.toGenericDetailSectionType(genericSection);
                    } else {
                        sectionType = null;
                    }
                    // A null from the converter is dropped the same way as an empty section, so
                    // the list may end up empty, and GenericDetailData is still built with it.
                    if (sectionType != null) {
                        arrayList.add(sectionType);
                    }
                }
                GenericDetailData genericDetailData = new GenericDetailData(title, arrayList);
                // The page name is read twice, once for the detail data and once for the tracking
                // event; both fall back to "" when it is null.
                String analyticsPageName = sectionContentData.getAnalyticsPageName();
                String trackedPageName = sectionContentData.getAnalyticsPageName();
                // Both boolean arguments are false, and the tracking event is created on every
                // call, so the returned state carries a pending analytics event.
                return new DirectDebitLandingState(false, new DetailData(genericDetailData, analyticsPageName != null ? analyticsPageName : ""), false, new TrackAnalytics(trackedPageName != null ? trackedPageName : ""));
            }

            // Repeats the same filtering and conversion; only the state, data and event types
            // differ, and the third argument is the boxed Boolean.FALSE.
            default: {
                SectionContentData sectionContentData2 = this.data;
                String title2 = sectionContentData2.getTitle();
                Iterable<GenericSection> sections2 = (Iterable) sectionContentData2.getSections();
                ArrayList arrayList2 = new ArrayList();
                for (GenericSection genericSection2 : sections2) {
                    Collection<GenericContent> content2 = (Collection) genericSection2.getContent();
                    Object sectionType2;
                    if (content2 != null && !content2.isEmpty()) {
                        sectionType2 = SectionContentDataMapperKt.toGenericDetailSectionType(genericSection2);
                    } else {
                        sectionType2 = null;
                    }
                    if (sectionType2 != null) {
                        arrayList2.add(sectionType2);
                    }
                }
                GenericDetailData genericDetailData2 = new GenericDetailData(title2, arrayList2);
                String analyticsPageName2 = sectionContentData2.getAnalyticsPageName();
                String trackedPageName2 = sectionContentData2.getAnalyticsPageName();
                return new AgrDetailsState(false, new app.features.agrdetails.Data(genericDetailData2, analyticsPageName2 != null ? analyticsPageName2 : ""), Boolean.FALSE, new app.features.agrdetails.TrackAnalytics(trackedPageName2 != null ? trackedPageName2 : ""));
            }
        }
    }
}
