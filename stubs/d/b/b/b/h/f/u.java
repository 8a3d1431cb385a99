// Stand-in for a Play Billing internal helper (obfuscated name): reads the response code and debug
// message of a service answer, and logs warnings.
package d.b.b.b.h.f;

import android.os.Bundle;
import android.util.Log;

public final class u {
    private u() {
    }

    public static int a(Bundle response, String tag) {
        if (response == null) {
            e(tag, "Unexpected null bundle received!");
            return 6;
        }
        return response.getInt("RESPONSE_CODE", 0);
    }

    public static String c(Bundle response, String tag) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
