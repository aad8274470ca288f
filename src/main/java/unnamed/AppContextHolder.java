package unnamed;

import android.content.Context;

public final class AppContextHolder {

    public static Context appContext;

    /**
     * The first non-null context wins, and only its application context is kept.
     */
    public static synchronized void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
