// Stand-in for Facebook's analytics: events go to Logcat.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        // Context is ignored here.
        return new AppEventsLogger();
    }

    public void logEvent(String event) {
        Log.i("AppEvents", event);
    }
}
