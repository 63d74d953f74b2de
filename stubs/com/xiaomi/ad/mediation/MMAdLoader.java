/* Stand-in for Xiaomi's ad mediation SDK, which no registry here serves: plain placeholder ads, no network. */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

/** What the stand-in's ad loaders share: a context, an ad id, and the placeholder they show. */
public abstract class MMAdLoader {
    protected static final String TAG = "MiMoAd";
    protected final Context context;
    protected final String adId;

    protected MMAdLoader(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void onCreate() {
        Log.d(TAG, getClass().getSimpleName() + " created for " + adId);
    }

    /** Reports on the main thread: loaded, or a load error for an empty ad id. */
    protected void deliver(Runnable loaded, Consumer<MMAdError> error) {
        Log.d(TAG, getClass().getSimpleName() + " load " + adId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adId == null || adId.isEmpty()) {
                error.accept(new MMAdError(-100, "empty ad id"));
            } else {
                loaded.run();
            }
        });
    }

    /** A solid coloured placeholder with a word; a tap on it is a click. */
    public static TextView ad(Context context, String word, int color, Runnable click) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setOnClickListener(v -> click.run());
        return view;
    }

    /** A full placeholder with a button in its corner. */
    public static FrameLayout screen(Context context, String word, int color, Runnable click, String button, Runnable pressed) {
        FrameLayout layout = new FrameLayout(context);
        layout.addView(ad(context, word, color, click), new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(context);
        close.setText(button);
        close.setOnClickListener(v -> pressed.run());
        layout.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return layout;
    }

    /** Shows a full-screen placeholder whose Close button dismisses it, then runs close. */
    public static void showDialog(Activity activity, String word, int color, Runnable click, Runnable close) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(screen(activity, word, color, click, "Close", () -> {
            dialog.dismiss();
            close.run();
        }));
        dialog.show();
    }
}
