/*
 * Forwards data-set change and invalidation events to a pager host, a dropdown list adapter, a
 * popup dropdown controller or a TabLayout. A DataSetObservable calls onChanged when data changes
 * and onInvalidated when the data is no longer valid. Each callback casts target to the class its
 * type expects.
 */
package app.pager;

import android.database.DataSetObserver;

import app.parcel3.DropdownListAdapter;
import app.parcel3.PopupDropdownController;

import com.google.android.material.tabs.TabLayout;

// One observer shared by several owners; type selects how the target reacts.
public final class DataSetObserverAdapter extends DataSetObserver {
    public final int type;
    /**
     * Must be an instance of the class that matches type, or the cast in each callback throws.
     */
    public final Object target;

    public DataSetObserverAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        switch (this.type) {
            case 0:
                ((ViewPagerHost) this.target).dataSetChanged();
                return;
            case 1:
                DropdownListAdapter dropdownListAdapter = (DropdownListAdapter) this.target;
                // dataValid is set before notifying, so the adapter's listeners already see valid
                // data.
                dropdownListAdapter.dataValid = true;
                dropdownListAdapter.notifyDataSetChanged();
                return;
            case 2:
                PopupDropdownController popupDropdownController = (PopupDropdownController) this.target;
                // A hidden popup is left alone; a data change does not open it.
                if (popupDropdownController.popup.isShowing()) {
                    popupDropdownController.update();
                    return;
                }
                return;
            default:
                ((TabLayout) this.target).populateFromPagerAdapter();
                return;
        }
    }

    @Override
    public final void onInvalidated() {
        switch (this.type) {
            // The pager host handles invalidation the same way as a change.
            case 0:
                ((ViewPagerHost) this.target).dataSetChanged();
                return;
            case 1:
                DropdownListAdapter dropdownListAdapter = (DropdownListAdapter) this.target;
                dropdownListAdapter.dataValid = false;
                dropdownListAdapter.notifyDataSetInvalidated();
                return;
            case 2:
                ((PopupDropdownController) this.target).dismiss();
                return;
            default:
                ((TabLayout) this.target).populateFromPagerAdapter();
                return;
        }
    }
}
