/*
 * Wraps a single ComponentProvider2 in a final field set only by construction.
 */
package app.di;

public final class ComponentProviderHolder {
    public final ComponentProvider2 provider;

    public ComponentProviderHolder(ComponentProvider2 componentProvider2) {
        this.provider = componentProvider2;
    }
}
