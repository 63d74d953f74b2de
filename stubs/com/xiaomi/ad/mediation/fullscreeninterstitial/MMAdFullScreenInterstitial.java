/* Stand-in for Xiaomi's ad mediation SDK, which no registry here serves: plain placeholder ads, no network. */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdFullScreenInterstitial extends MMAdLoader {
    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    public MMAdFullScreenInterstitial(Context context, String adId) {
        super(context, adId);
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        deliver(() -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd()), listener::onFullScreenInterstitialAdLoadError);
    }
}
