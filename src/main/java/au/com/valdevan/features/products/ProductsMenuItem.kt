package au.com.valdevan.features.products

/**
 * The products menu's items (ProductsFragment opens a page for each). No file gives their tracking names, so each
 * tracks under its own name.
 */
enum class ProductsMenuItem {
    SwitchProduct,
    RemoveProduct,
    AddLife,
    AddPet,
    AddAutoAndGeneralInsurance,
    AddHealth,
    NewEvent;

    val trackingName: String get() = name
}
