/*
 * Fixed lookup from int ids 0 to 63 to property names, filled once when the class loads. A caller
 * gets a name with idToName.get(id): get(61) gives "viewModel", and an id with no entry gives
 * null.
 */
package app.di;

import android.util.SparseArray;

public abstract class BindingIds {
    /**
     * Raw SparseArray, so get returns Object and callers must cast to String. 64 is the starting
     * capacity and fits every entry below; further puts would still work because the array grows.
     */
    public static final SparseArray idToName = new SparseArray(64);

    static {
        // Keys are added in ascending order, so each put lands at the end of SparseArray's sorted
        // key array and nothing has to shift. Ids are contiguous: a new name takes 64, while
        // renumbering would give an existing id to a different name.
        idToName.put(0, "_all");
        idToName.put(1, "actionItem");
        idToName.put(2, "actionListItems");
        idToName.put(3, "adapter");
        idToName.put(4, "alertItem");
        idToName.put(5, "alertItemBinding");
        idToName.put(6, "anchoredButtonData");
        idToName.put(7, "attachmentClickListener");
        idToName.put(8, "bodyMarkdown");
        idToName.put(9, "cardClickListener");
        idToName.put(10, "cardRadius");
        idToName.put(11, "category");
        idToName.put(12, "checkTextAlertItem");
        idToName.put(13, "claimCard");
        idToName.put(14, "claimSubmissionItem");
        idToName.put(15, "clickListener");
        idToName.put(16, "contextMenuListener");
        idToName.put(17, "data");
        idToName.put(18, "date");
        idToName.put(19, "dateItem");
        idToName.put(20, "description");
        idToName.put(21, "priteRixViewModel");
        idToName.put(22, "documentItem");
        idToName.put(23, "editMemberDetailsViewModel");
        idToName.put(24, "errorLayoutCopy");
        idToName.put(25, "errorText");
        idToName.put(26, "expanded");
        idToName.put(27, "field");
        idToName.put(28, "fieldIndex");
        idToName.put(29, "footer");
        idToName.put(30, "footnoteComponent");
        idToName.put(31, "header");
        idToName.put(32, "headerItem");
        idToName.put(33, "isVisible");
        idToName.put(34, "item");
        idToName.put(35, "itemBinding");
        idToName.put(36, "itemClicked");
        idToName.put(37, "itemDecoration");
        idToName.put(38, "layoutManager");
        idToName.put(39, "listener");
        idToName.put(40, "loadingAdapter");
        idToName.put(41, "memberDetailsViewModel");
        idToName.put(42, "model");
        idToName.put(43, "orderNewCardViewModel");
        idToName.put(44, "rejectedAlertItem");
        idToName.put(45, "resultData");
        idToName.put(46, "screenContentData");
        idToName.put(47, "sectionBackground");
        idToName.put(48, "shareViewModel");
        idToName.put(49, "sharedViewModel");
        idToName.put(50, "showActionBar");
        idToName.put(51, "showContent");
        idToName.put(52, "showContextMenu");
        idToName.put(53, "showSearchBarContainer");
        idToName.put(54, "showStackedLayout");
        idToName.put(55, "showTopPadding");
        idToName.put(56, "space");
        idToName.put(57, "successData");
        idToName.put(58, "summaryItem");
        idToName.put(59, "title");
        idToName.put(60, "titleText");
        idToName.put(61, "viewModel");
        idToName.put(62, "viewState");
        // Last entry; with it the table holds 64 names, exactly the starting capacity.
        idToName.put(63, "visibleOrGone");
    }
}
