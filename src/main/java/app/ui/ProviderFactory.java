/*
 * Returns one of many zero-argument values, chosen by caseIndex. The results include Unit for
 * no-op cases, an item-to-layout binding for support documents, kotlinx serializers, Compose
 * Boolean states, an empty MutableLiveData and the instance fields of several item classes. The
 * binding, ObjectSerializer, state and LiveData cases build a new object on each call.
 */
package app.ui;

import au.com.valdevan.domain.model.ActionV2;
import au.com.valdevan.domain.model.CapabilityResponse;
import au.com.valdevan.domain.model.feed.Greeting;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import app.coverlist.DocumentItem;
import app.coverlist.SupportDocumentItem;
import app.coverlist.ErrorStateSingleton;
import kotlinx.serialization.internal.ObjectSerializer;

import payments.model.UnknownPaymentOption;
import payments.model.DiscriminatorAnnotationKt;

import androidx.compose.runtime.SnapshotStateKt;

import items.AccountSection;
import items.ActionTypeMap;
import items.ButtonItem;
import items.ContactParcel;
import items.PlaceholderState;

import androidx.lifecycle.MutableLiveData;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int caseIndex;

    public ProviderFactory(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // caseIndex is fixed at construction. Cases 0, 1, 2, 4, 5, 9, 16, 17, 19 and 26 return
        // Unit, and any index above 28 or below 0 goes to default.
        switch (caseIndex) {
            case 0:
                return unit;
            case 1:
                return unit;
            case 2:
                return unit;
            case 3:
                // Both document item classes map to variable 22 and the same layout, so the
                // adapter shows either kind with one view.
                OnItemBindClass emptyStateModel = new OnItemBindClass();
                emptyStateModel.map(DocumentItem.class, 22, R.layout.support_document_item_view);
                emptyStateModel.map(SupportDocumentItem.class, 22, R.layout.support_document_item_view);
                // The error-state singleton binds through variable 34 and has its own layout,
                // distinct from the document rows.
                emptyStateModel.map(ErrorStateSingleton.class, 34, 2131558575);
                return emptyStateModel;
            case 4:
                return unit;
            case 5:
                return unit;
            case 6:
                // Serializer for a single object: decoding always yields
                // UnknownPaymentOption.INSTANCE, described by the given serial name and the
                // annotation built by DiscriminatorAnnotation(0).
                return new ObjectSerializer("au.com.valdevan.features.payments.data.model.AvailableMethodsResponse.PaymentOption.Unknown", UnknownPaymentOption.INSTANCE, new Annotation[]{DiscriminatorAnnotationKt.DiscriminatorAnnotation(0)});
            case 7:
                Boolean bool = Boolean.TRUE;
                // Only case 7 starts true. With structural equality, writing a value equal to the
                // current one does not count as a change.
                return SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                return Greeting.Type.Companion.serializer();
            case 9:
                return unit;
            case 10:
                Boolean bool2 = Boolean.FALSE;
                // Cases 10 to 15 and 25 each create a new, separate state that starts false, so
                // two calls never share one state.
                return SnapshotStateKt.mutableStateOf(bool2, SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                Boolean bool3 = Boolean.FALSE;
                return SnapshotStateKt.mutableStateOf(bool3, SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                Boolean bool4 = Boolean.FALSE;
                return SnapshotStateKt.mutableStateOf(bool4, SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                Boolean bool5 = Boolean.FALSE;
                return SnapshotStateKt.mutableStateOf(bool5, SnapshotStateKt.structuralEqualityPolicy());
            case 14:
                Boolean bool6 = Boolean.FALSE;
                return SnapshotStateKt.mutableStateOf(bool6, SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                Boolean bool7 = Boolean.FALSE;
                return SnapshotStateKt.mutableStateOf(bool7, SnapshotStateKt.structuralEqualityPolicy());
            case 16:
                return unit;
            case 17:
                return unit;
            case 18:
                // A new MutableLiveData with no value set yet, so its observers receive nothing
                // until the first set or post.
                return new MutableLiveData();
            case 19:
                return unit;
            case 20:
                // Cases 20 to 24 return existing instance fields instead of building new objects.
                return ButtonItem.instance;
            case 21:
                return ActionTypeMap.instance;
            case 22:
                return PlaceholderState.instance;
            case 23:
                return AccountSection.instance;
            case 24:
                return ContactParcel.instance;
            case 25:
                Boolean bool8 = Boolean.FALSE;
                return SnapshotStateKt.mutableStateOf(bool8, SnapshotStateKt.structuralEqualityPolicy());
            case 26:
                return unit;
            case 27:
                // Cases 27, 28 and default hand back serializers obtained from companion or object
                // declarations.
                return ActionV2.Target.Companion.serializer();
            case 28:
                return ActionV2.Type.Companion.serializer();
            default:
                return CapabilityResponse.Capabilities.AGR.Write.INSTANCE.serializer();
        }
    }
}
