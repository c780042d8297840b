// Stand-in for the Pangle ad SDK's splash ad (com.bytedance.sdk.openadsdk.CSJSplashAd): a plain view
// saying it is an ad. Once the app has put it on screen it reports onSplashAdShow, and SHOW_MILLIS later
// onSplashAdClose (both on the main looper; nothing more if the view leaves the screen first).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public final class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad);
    }

    static final long SHOW_MILLIS = 2000;

    private final View view;
    private SplashAdListener listener;
    private final Runnable close = () -> {
        if (listener != null) listener.onSplashAdClose(this);
    };
    private final Runnable show = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
            view.postDelayed(close, SHOW_MILLIS);
        }
    };

    CSJSplashAd(Context context) {
        view = TTAdNative.plainAdView(context, "开屏广告");
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.post(show);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(show);
                v.removeCallbacks(close);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
