/*
 * Wraps the application component as a generated component that implements three entry-point
 * interfaces; that reference is its only state.
 */
package app.di;

public final class AppEntryPoints implements app.refresh.D_2, app.claims.upload.j_2, f5.a_2, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;

    public AppEntryPoints(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
