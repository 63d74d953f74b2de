/* Stand-in for the Adjust SDK, which no registry here serves: events are logged under the tag "Adjust", not sent. */
package com.adjust.sdk.oaid;

import android.util.Log;

public class AdjustOaid {
    public static void readOaid() {
        // Only logs, unlike Adjust's OAID plug-in.
        Log.d("Adjust", "OAID reading on");
    }
}
