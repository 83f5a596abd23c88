package app.ui;

import app.dispatch.BundleArgs;
import app.support.DateTimeUtils;
import app.base2.AuthScreenState;
import app.base2.ComponentProvider;
import app.palette.DirectDebitErrorType;
import app.pager.ItemInfo;
import app.model.card.AccountItem;
import app.feedback2.CampaignModel;
import app.inbox.CategoryItem;
import app.inbox.data.Message2;
import solver.SolverVariable;

import android.view.View;

import comparison.Comparisons;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import viewcompat.ViewDepth;
import viewcompat.ViewTags;

/**
 * One comparator for many element types. The kind value selects the case and its casts, so
 * elements of the wrong type throw ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 never compares; it always throws for the first argument.
                throw BundleArgs.unexpectedType(obj);
            case 1:
                // Higher z first.
                View firstView = (View) obj;
                View secondView = (View) obj2;
                WeakHashMap weakHashMap = ViewTags.tags;
                float firstZ = ViewDepth.getZ(firstView);
                float secondZ = ViewDepth.getZ(secondView);
                if (firstZ > secondZ) {
                    return -1;
                }
                if (firstZ < secondZ) {
                    return 1;
                }
                return 0;
            case 2:
                // Arguments are swapped, so higher priority sorts first.
                return ((DirectDebitErrorType) obj2).priority() - ((DirectDebitErrorType) obj).priority();
            case 3:
                return ((ComponentProvider) obj).order - ((ComponentProvider) obj2).order;
            case 4:
                AuthScreenState authScreenState = (AuthScreenState) obj;
                AuthScreenState authScreenState2 = (AuthScreenState) obj2;
                // Order: entries with a recyclerView first, then immediate ones, then higher
                // velocity, then shorter distance. Equal in all four gives 0.
                if ((authScreenState.recyclerView == null) != (authScreenState2.recyclerView == null)) {
                    return authScreenState.recyclerView == null ? 1 : -1;
                }
                if (authScreenState.immediate != authScreenState2.immediate) {
                    return authScreenState.immediate ? -1 : 1;
                }
                int i = authScreenState2.velocity - authScreenState.velocity;
                if (i != 0) {
                    return i;
                }
                int i2 = authScreenState.distance - authScreenState2.distance;
                if (i2 != 0) {
                    return i2;
                }
                return 0;
            case 5:
                // Ascending by Integer value; a null value throws NullPointerException.
                return ((Integer) ((Map.Entry) obj).getValue()).compareTo((Integer) ((Map.Entry) obj2).getValue());
            case 6:
                // Shorter arrays first. Subtracting two non-negative lengths cannot overflow.
                return ((byte[]) obj).length - ((byte[]) obj2).length;
            case 7:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 8:
                return ((ItemInfo) obj).position - ((ItemInfo) obj2).position;
            case 9:
                return Comparisons.compareValues(((components.ComponentProvider) obj).getName(), ((components.ComponentProvider) obj2).getName());
            case 10:
                // Orders by the first element only; an empty array throws
                // ArrayIndexOutOfBoundsException.
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
            case 11:
                // Compares two equal constants, so the result is always 0 and a stable sort keeps
                // the input order.
                return Comparisons.compareValues((Integer) 2, (Integer) 2);
            case 12:
                return Comparisons.compareValues(((AccountItem) obj).accountId, ((AccountItem) obj2).accountId);
            case 13:
                return Comparisons.compareValues(((io.sentry.android.replay.ReplayFrame) obj).getTimestamp(), ((io.sentry.android.replay.ReplayFrame) obj2).getTimestamp());
            case 14:
                return Comparisons.compareValues(((io.sentry.rrweb.RRWebEvent) obj).getTimestamp(), ((io.sentry.rrweb.RRWebEvent) obj2).getTimestamp());
            case 15:
                View topView = (View) obj;
                View otherView = (View) obj2;
                return topView.getTop() - otherView.getTop();
            case 16:
                return Comparisons.compareValues(((campaigns.Campaign) obj).rank, ((campaigns.Campaign) obj2).rank);
            case 17:
                return ((SolverVariable) obj).id - ((SolverVariable) obj2).id;
            case 18:
                return Comparisons.compareValues(DateTimeUtils.toEpochSeconds(((CampaignModel) obj).createdAt), DateTimeUtils.toEpochSeconds(((CampaignModel) obj2).createdAt));
            case 19:
                // Arguments are swapped, so the newest sentDate comes first. Cases 19 and 20
                // behave identically.
                return Comparisons.compareValues(DateFormatsKt.parseDate(((Message2) obj2).sentDate), DateFormatsKt.parseDate(((Message2) obj).sentDate));
            case 20:
                return Comparisons.compareValues(DateFormatsKt.parseDate(((Message2) obj2).sentDate), DateFormatsKt.parseDate(((Message2) obj).sentDate));
            case 21:
                return Comparisons.compareValues(((CategoryItem) obj).category, ((CategoryItem) obj2).category);
            case 22:
                return Comparisons.compareValues(((archive.ZipEntry) obj).name, ((archive.ZipEntry) obj2).name);
            default:
                return ((Comparable) obj).compareTo((Comparable) obj2);
        }
    }
}
