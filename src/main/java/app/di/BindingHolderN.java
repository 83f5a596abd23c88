package app.di;

/**
 * Keeps the ComponentProvider2 it was built with, for its interface.
 */
public final class BindingHolderN implements app.directdebit3.D_2 {
    public final ComponentProvider2 provider;

    public BindingHolderN(ComponentProvider2 componentProvider2) {
        this.provider = componentProvider2;
    }
}
