/* Stand-in for Xiaomi's ad mediation SDK, which no registry here serves: plain placeholder ads, no network. */
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }

    private final ViewGroup container;
    private View view;

    MMBannerAd(MMAdConfig config) {
        container = config.container;
    }

    public void show(AdBannerActionListener listener) {
        destroy();
        view = MMAdLoader.ad(container.getContext(), "Ad", 0xFF2E7D32, listener::onAdClicked);
        container.addView(view, new ViewGroup.LayoutParams(-1, 150));
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null) {
            container.removeView(view);
            view = null;
        }
    }
}
