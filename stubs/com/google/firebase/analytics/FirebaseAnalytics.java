// Stand-in for Firebase Analytics: settings and events go to android.util.Log only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static class Event {
        public static final String SIGN_UP = "sign_up";
        public static final String LOGIN = "login";
    }

    /**
     * The context is ignored and one shared instance is returned, and event names are never
     * checked, while the real class builds its instance from the app context and rejects bad
     * names.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setMinimumSessionDuration(long milliseconds) {
        Log.d(TAG, "minimum session duration " + milliseconds + " ms");
    }

    public void setSessionTimeoutDuration(long milliseconds) {
        Log.d(TAG, "session timeout " + milliseconds + " ms");
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, name + " " + params);
    }
}
