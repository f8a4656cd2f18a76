/*
 * Tracks whether any of the app's activities is in front by counting resumes minus pauses through
 * lifecycle callbacks registered on the Application. init must run first, because until then get
 * returns null.
 */
package com.alrilix.momo.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Whether one of the app's screens is in front (counts resumed screens). */
public class Foreground implements Application.ActivityLifecycleCallbacks {
    private static Foreground instance;
    /**
     * Each resume adds one and each pause subtracts one. When one screen replaces another, the old
     * one pauses before the new one resumes, so the count is briefly 0.
     */
    private int resumed;

    /** Starts counting the application's screens. */
    public static void init(Application application) {
        // A second call registers another counter starting at zero, and get returns only the
        // newest one.
        instance = new Foreground();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static Foreground get() {
        return instance;
    }

    public boolean isForeground() {
        return resumed > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
