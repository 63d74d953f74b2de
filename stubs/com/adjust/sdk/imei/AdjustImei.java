/* Stand-in for the Adjust SDK, which no registry here serves: events are logged under the tag "Adjust", not sent. */
package com.adjust.sdk.imei;

import android.util.Log;

public class AdjustImei {
    public static void readImei() {
        // Only logs, unlike Adjust's IMEI plug-in.
        Log.d("Adjust", "IMEI reading on");
    }
}
