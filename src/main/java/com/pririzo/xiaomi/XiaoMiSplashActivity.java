/*
 * Shows a splash ad in its own activity and finishes the activity once the ad is done. The ad id
 * comes from the config registered under the ad service's class name, and the timeout from the
 * launching intent. canJump, set by the lifecycle callbacks and the ad callbacks, makes sure the
 * activity finishes only while it is in the foreground.
 */
package com.pririzo.xiaomi;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.pririzo.config.BaseAdConfig;
import com.pririzo.util.YHConfigManager;

public class XiaoMiSplashActivity extends Activity {

    private MMAdSplash mAdSplash;
    private static String TAG = "XiaoMiSplashActivity";
    /**
     * Filled in onCreate from the BaseAdConfig stored under XiaoMiAdService's class name.
     */
    private static String AD_TAG_ID = "";

    // 离开页面（如打开广告落地页）后返回时才跳转
    private boolean canJump = false;
    /**
     * Overwritten from the "timeout" intent extra, with 1000 as the default when the extra is
     * absent.
     */
    private int timeout = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AD_TAG_ID = ((BaseAdConfig) YHConfigManager.getInstance().getConfig(XiaoMiAdService.class.getName())).getSplashAdId();
        Log.d(TAG, "onCreate ID:" + AD_TAG_ID);
        timeout = getIntent().getIntExtra("timeout", 1000);
        mAdSplash = new MMAdSplash(XiaoMiSplashActivity.this, AD_TAG_ID);
        mAdSplash.onCreate();
        requestAd();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Set to false while paused, so a skip or dismiss that arrives now only sets the flag; the
        // finish then happens in onResume.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume only sets canJump; later resumes finish if the ad has ended
        // meanwhile. For example: an ad is clicked, then dismissed while paused, which sets
        // canJump to true, and the return finishes the activity.
        if (canJump) {
            goDummyHomePage();
        }
        canJump = true;
    }
    /**
     * 拉取开屏广告。
     */
    private void requestAd() {
        Log.d(TAG, "requestAd: ");
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;

        mmAdConfig.splashAdTimeOut = timeout;
        mmAdConfig.setSplashActivity(XiaoMiSplashActivity.this);
        mmAdConfig.setSplashContainer(findViewById(R.id.splash_container));
        /*闪屏广告标语的颜色*/
        mmAdConfig.sloganColor = ((ColorDrawable)findViewById(R.id.slogan_view_group).getBackground()).getColor();
        mAdSplash.load(mmAdConfig, new MMAdSplash.SplashAdInteractionListener() {
            /*用户点击跳过*/
            @Override
            public void onAdSkip() {
                // While in the foreground canJump is already true and this finishes at once;
                // otherwise it only sets the flag for onResume.
                if (canJump) {
                    goDummyHomePage();
                } else {
                    canJump = true;
                }
            }

            /*加载广告失败的错误信息返回*/
            @Override
            public void onError(MMAdError mmAdError) {
                Log.d(TAG, "onError: " + mmAdError);
                // A load error finishes at once, whatever the value of canJump.
                goDummyHomePage();
            }

            /*广告展示*/
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow: ");
            }

            /*用户点击广告*/
            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked: ");
            }

            /*关闭广告*/
            @Override
            public void onAdDismissed() {
                if (canJump) {
                    goDummyHomePage();
                } else {
                    canJump = true;
                }
            }
        });
    }

    private void goDummyHomePage() {
        // Only finishes this activity, which returns to the activity that launched it.
        finish();
    }

    @Override
    public void onBackPressed() {
        // 禁用返回键
    }
}
