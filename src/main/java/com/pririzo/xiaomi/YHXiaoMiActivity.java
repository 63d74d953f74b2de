/*
 * Game activity that opens the splash activity on top of itself at creation. Login records user
 * consent with the game-center SDK, starts its login and then notifies the SDK init. QuitApp runs
 * the SDK's exit flow.
 */
package com.pririzo.xiaomi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.pririzo.AppActivity;

public class YHXiaoMiActivity extends AppActivity {
    private static String TAG = "YHXiaoMiActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash starts on top of this activity and, when it finishes, returns here.
        startActivity(new Intent(this, XiaoMiSplashActivity.class));

    }

    @Override
    public void Login() {
        Log.d(TAG, "Login: notifySdkInit");
        // Consent is recorded before miLogin starts.
        MiCommplatform.getInstance().onUserAgreed(this);
        MiCommplatform.getInstance().miLogin(this, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // 根据返回的code，处理登录后续操作。
                switch (code) {
                    case 0:
                        Log.d(TAG, "登录成功: ");
                        break;
                    case -102:
                        Log.d(TAG, "登陆失败: ");
                        break;
                    case -12:
                        Log.d(TAG, "取消登录: ");
                        break;
                    case -18006:
                        break;
                    default:
                        Log.d(TAG, "登录失败default: ");
                        break;
                }

            }
        });
        // This runs as soon as login starts, without waiting for finishLoginProcess.
        notifySdkInit();
    }

    @Override
    public void QuitApp() {
        MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
            @Override
            public void onExit(int code) {
                //退出游戏
                if (10001 == code) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }
}
