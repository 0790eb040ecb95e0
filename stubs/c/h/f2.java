// Stand-in for the push notification SDK: records the init settings it is given.
package c.h;

import android.content.Context;
import android.util.Log;

public class f2 {
    // How a notification is displayed while the app is in front.
    public enum n {
        Notification
    }

    // Init settings.
    public static class g {
        public Context a;
        // Handler for opened notifications.
        public Object b;
        // Handler for received notifications.
        public Object c_4;
        // A flag the app turns on; only kept.
        public boolean d;
        public n e;

        public g(Context context, Object openedHandler) {
            this.a = context;
            this.b = openedHandler;
        }
    }

    // Current init settings.
    public static g G;

    // App id and sender id given at init.
    public static String appId;
    public static String senderId;

    public static void s(Context context, String sender, String app, Object openedHandler, Object receivedHandler) {
        appId = app;
        senderId = sender;
        Log.i("Push", "init for " + (context == null ? "no context" : context.getPackageName())
                + ": app id " + app + ", sender id " + sender
                + (openedHandler == null ? "" : ", opened handler set")
                + (receivedHandler == null ? "" : ", received handler set"));
    }
}
