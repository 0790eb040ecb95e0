// Stand-in for the offerwall ad SDK's device helper: records the user agent and builds general event data.
package c.f.d.y1;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class h {
    private static String packageName;
    private static String userAgent;

    public static void E(Activity activity, String agent) {
        packageName = activity.getPackageName();
        userAgent = agent;
    }

    // Event data: the app's package name, and the user agent when asked for.
    public static JSONObject r(boolean withUserAgent) {
        JSONObject data = new JSONObject();
        try {
            if (packageName != null) {
                data.put("bundleId", packageName);
            }
            if (withUserAgent && userAgent != null) {
                data.put("userAgent", userAgent);
            }
        } catch (JSONException ex) {
            Log.w("DeviceInfo", "could not build event data", ex);
        }
        return data;
    }

    // Whether the androidx libraries are on the class path, as "true" or "false".
    public static String y() {
        try {
            Class.forName("androidx.core.content.ContextCompat", false, h.class.getClassLoader());
            return "true";
        } catch (ClassNotFoundException ex) {
            return "false";
        }
    }
}
