/* Stand-in for Xiaomi's ad mediation SDK, which no registry here serves: plain placeholder ads, no network. */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends MMAdLoader {
    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }

    public MMAdBanner(Context context, String adId) {
        super(context, adId);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        deliver(() -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config))), listener::onBannerAdLoadError);
    }
}
