/*
 * Keeps one ComponentProvider2, fixed at construction, in a public field.
 */
package app.di;

public final class BindingHolderL {
    public final ComponentProvider2 provider;

    public BindingHolderL(ComponentProvider2 componentProvider2) {
        this.provider = componentProvider2;
    }
}
