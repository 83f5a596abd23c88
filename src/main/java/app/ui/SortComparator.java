/*
 * Comparator with many orderings, chosen by the kind value fixed at construction. Each case casts
 * both arguments to the type it expects, so passing another type throws ClassCastException. Kinds
 * not listed here (for example 2, 3, 4, 9, 16 or 22) fall to default and use natural Comparable
 * order.
 */
package app.ui;

import app.dispatch.BundleArgs;
import app.support.DateTimeUtils;
import app.pager.ItemInfo;
import app.model.card.AccountItem;
import app.feedback2.CampaignModel;
import app.inbox.CategoryItem;
import app.inbox.data.Message2;
import androidx.constraintlayout.core.SolverVariable;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 never compares; every call throws the exception that unexpectedType
                // builds for the first argument.
                throw BundleArgs.unexpectedType(obj);
            case 1:
                // Higher z first.
                View firstView = (View) obj;
                View secondView = (View) obj2;
                float firstZ = ViewCompat.getZ(firstView);
                float secondZ = ViewCompat.getZ(secondView);
                if (firstZ > secondZ) {
                    return -1;
                }
                if (firstZ < secondZ) {
                    return 1;
                }
                return 0;
            case 5:
                // Map entries are sorted by Integer value in ascending order; a null value throws
                // NullPointerException.
                return ((Integer) ((Map.Entry) obj).getValue()).compareTo((Integer) ((Map.Entry) obj2).getValue());
            case 6:
                // Shorter arrays come first. Lengths are never negative, so the subtraction cannot
                // overflow: lengths 3 and 5 give -2.
                return ((byte[]) obj).length - ((byte[]) obj2).length;
            case 7:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 8:
                // Items are sorted by ascending position, the difference giving the sign; for
                // example, positions 4 and 1 give 3.
                return ((ItemInfo) obj).position - ((ItemInfo) obj2).position;
            case 10:
                // Only the first element is compared, so each array needs at least one element;
                // for example, {2, 9} against {5} gives -3.
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
            case 11:
                // Both sides are the constant 2, so every pair returns 0 and a stable sort keeps
                // the input order.
                return ComparisonsKt.compareValues((Integer) 2, (Integer) 2);
            case 12:
                // compareValues puts null account ids before non-null ones and otherwise uses
                // natural order.
                return ComparisonsKt.compareValues(((AccountItem) obj).getAccountId(), ((AccountItem) obj2).getAccountId());
            case 13:
                return ComparisonsKt.compareValues(((io.sentry.android.replay.ReplayFrame) obj).getTimestamp(), ((io.sentry.android.replay.ReplayFrame) obj2).getTimestamp());
            case 14:
                return ComparisonsKt.compareValues(((io.sentry.rrweb.RRWebEvent) obj).getTimestamp(), ((io.sentry.rrweb.RRWebEvent) obj2).getTimestamp());
            case 15:
                View topView = (View) obj;
                View otherView = (View) obj2;
                return topView.getTop() - otherView.getTop();
            case 17:
                // Solver variables are sorted by ascending id.
                return ((SolverVariable) obj).id - ((SolverVariable) obj2).id;
            case 18:
                // Campaigns are sorted oldest first by createdAt, after it is parsed to epoch
                // millis.
                return ComparisonsKt.compareValues(DateTimeUtils.parseDateToEpochMillis(((CampaignModel) obj).getCreatedAt()), DateTimeUtils.parseDateToEpochMillis(((CampaignModel) obj2).getCreatedAt()));
            case 19:
                // The arguments are swapped, so later sent dates come first and the newest message
                // leads.
                return ComparisonsKt.compareValues(DateFormatsKtKt.parseDate(((Message2) obj2).getSentDate()), DateFormatsKtKt.parseDate(((Message2) obj).getSentDate()));
            case 20:
                return ComparisonsKt.compareValues(DateFormatsKtKt.parseDate(((Message2) obj2).getSentDate()), DateFormatsKtKt.parseDate(((Message2) obj).getSentDate()));
            case 21:
                // Category items are sorted by category in natural order, with nulls first.
                return ComparisonsKt.compareValues(((CategoryItem) obj).getCategory(), ((CategoryItem) obj2).getCategory());
            default:
                return ((Comparable) obj).compareTo((Comparable) obj2);
        }
    }
}
