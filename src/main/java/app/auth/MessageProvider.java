/*
 * Supplies the initial selection for the products screen as a Compose mutable state, taking one id
 * from the loaded ProductsData. Kind 0 prefers the preselected product id and otherwise falls back
 * to the sectionId of the first item in the first section. Any other kind prefers the preselected
 * party id and falls back to that same item's id. The value is wrapped with structural equality,
 * so setting an equal string later does not count as a change.
 */
package app.auth;

import androidx.compose.runtime.SnapshotStateKt;

import app.products.sync.ProductItem;
import app.products.sync.ProductSection;
import app.products.sync.ProductsData;
import app.products.sync.ProductsState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class MessageProvider implements Function0 {
    public final int kind;
    public final ProductsState source;

    public MessageProvider(ProductsState productsState, int kind) {
        this.kind = kind;
        source = productsState;
    }

    @Override
    public Object invoke() {
        Object selectedId;
        switch(kind) {
            case 0:
                ProductsData productsData = source.data;

                // With no loaded data, the selection starts as null.
                if(productsData != null) {
                    String preselectedProductId = productsData.preselectedProductId;
                    Object value = preselectedProductId;

                    if(value == null) {
                        // Example: with no preselected product and sections [[item with sectionId
                        // "s1", id "a"]], this gives "s1", while the other kind gives "a". An
                        // empty section list or an empty first section gives null.
                        ProductSection productSection = CollectionsKt.firstOrNull(productsData.sections);
                        if(productSection != null) {
                            ProductItem productItem = CollectionsKt.firstOrNull(productSection.items);
                            if(productItem != null) {
                                value = productItem.sectionId;
                            } else {
                                value = null;
                            }
                        } else {
                            value = null;
                        }
                    }
                    selectedId = value;
                } else {
                    selectedId = null;
                }
                break;

            default:
                ProductsData productsData2 = source.data;
                String partyId = null;
                if(productsData2 != null) {
                    partyId = productsData2.preselectedPartyId;
                    selectedId = partyId;
                    // Same fallback chain as kind 0, but it reads the item's id rather than its
                    // sectionId.
                    if(partyId == null) {
                        ProductSection productSection2 = CollectionsKt.firstOrNull(productsData2.sections);
                        if(productSection2 != null) {
                            ProductItem productItem2 = CollectionsKt.firstOrNull(productSection2.items);
                            if(productItem2 != null) {
                                selectedId = productItem2.id;
                            } else {
                                selectedId = null;
                            }
                        } else {
                            selectedId = null;
                        }
                    }
                } else {
                    selectedId = partyId;
                }
                break;
        }
        return SnapshotStateKt.mutableStateOf(selectedId, SnapshotStateKt.structuralEqualityPolicy());
    }
}
