package com.pririzo;

import android.app.Application;

/**
 * The Application base of the channel plug-ins; each channel starts its own SDK in onCreate.
 */
public class BaseApplication extends Application {
}
