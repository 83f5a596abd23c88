/*
 * A Runnable that adjusts MainActivity when run: with the welcome flag set it hides the activity
 * view, and otherwise it refreshes navigation when the nav rail is off.
 */
package app.navigation4;

import extensions.MainNavigatorExtensionsKt;

import au.com.valdevan.features.main.MainActivity;

public final class MainActivityStartupTask implements Runnable {
    public final MainActivity activity;
    public final boolean showWelcome;

    public MainActivityStartupTask(boolean showWelcome, MainActivity mainActivity) {
        this.showWelcome = showWelcome;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        boolean isActive = MainActivity.isActive;

        boolean showWelcome = this.showWelcome;
        MainActivity mainActivity = this.activity;
        // With the welcome flag clear and the nav rail enabled, run does nothing.
        if (showWelcome) {
            MainNavigatorExtensionsKt.hideActivityView(mainActivity);
        } else if (!mainActivity.isNavRailEnabled()) {
            mainActivity.getNavigation().refresh();
        }
    }
}
