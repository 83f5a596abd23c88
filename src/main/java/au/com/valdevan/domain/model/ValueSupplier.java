/*
 * Maps a fixed integer to a value or object on each invoke call. Indexes 0 to 9 and 13 yield
 * kotlinx serializers from model classes' companions or objects. A few indexes build fresh state
 * holders, a bundle, a fragment or a binding map. Many indexes, plus any index outside 0 to 28,
 * yield Unit.
 */
package au.com.valdevan.domain.model;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import au.com.valdevan.R;
import au.com.valdevan.features.feed.AllAlertsViewModel;

import app.base3.PriteRixFragment;
import app.hops.ActionType;

import d0.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Produces the value selected by the index given at construction. */
public final class ValueSupplier implements Function0 {
    /**
     * Chosen once at construction and never changed, so one instance always yields the same kind
     * of value; negative or larger values fall to the default branch.
     */
    public final int index;

    public ValueSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return CapabilityResponse.Capabilities.Cover.INSTANCE.serializer();
            case 1:
                return CapabilityResponse.Capabilities.Payments.DirectDebit.PaymentMethod.Companion.serializer();
            case 2:
                return ConfigResponse.Data.Config.Auth.MultiIdentity.INSTANCE.serializer();
            case 3:
                return ConfigResponse.Data.Config.Notifications.Alert.AlertLevel.Companion.serializer();
            case 4:
                return ConfigResponse.Data.Config.UpdateConfiguration.Rules.AlertType.Companion.serializer();
            case 5:
                return GenericSection.RenderingType.Companion.serializer();
            case 6:
                return GenericSection.Unknown.INSTANCE.serializer();
            case 7:
                return PermissionType.Companion.serializer();
            case 8:
                return ResultComponent.Unknown.INSTANCE.serializer();
            case 9:
                return ResultSeverity.Companion.serializer();
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                // A new Compose state holding false with structural equality is made on each call,
                // so callers never share it.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                return ActionType.Companion.serializer();
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                // Also created on each call, starting at 0.0.
                return androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
            case 22:
                // An empty Bundle with initial capacity 0, new on each call.
                return new Bundle(0);
            case 23:
                return new PriteRixFragment();
            case 24:
                // Builds a fresh item binding that maps each of the two AllAlertsItems subtypes to
                // its layout, both with variable id 0; an item of any other class has no mapping
                // here.
                me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass emptyStateModel = new me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass();
                emptyStateModel.map(AllAlertsViewModel.AllAlertsItems.DescriptionText.class, 0, R.layout.alert_list_description);
                emptyStateModel.map(AllAlertsViewModel.AllAlertsItems.AlertItem.class, 0, R.layout.alert_list_item);
                return emptyStateModel;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                // A new instance with no initial value set, on each call.
                return new MutableLiveData();
            case 28:
                // A boxed constant, so every call returns the same Boolean.TRUE object.
                return Boolean.TRUE;
            default:
                return Unit.INSTANCE;
        }
    }
}
