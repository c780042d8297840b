// Stand-in for the Pangle ad SDK's express ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd): render()
// reports onRenderSuccess with a plain view saying it is an ad, then onAdShow; a tap reports onAdClicked.
// It plays no video, so its video listener is kept but never called. destroy() drops both listeners.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class TTNativeExpressAd {

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final AdSlot slot;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private ExpressVideoAdListener videoAdListener;
    private ExpressAdInteractionListener interactionListener;
    private boolean canInterruptVideoPlay;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        mediaExtraInfo.put("request_id", UUID.randomUUID().toString());
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        videoAdListener = listener;
    }

    /**
     * The flag is stored and never read, since this stub plays no video.
     */
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void destroy() {
        videoAdListener = null;
        interactionListener = null;
    }

    public void render() {
        View view = TTAdNative.plainAdView(context, "广告");
        ExpressAdInteractionListener listener = interactionListener;
        if (listener == null) return;
        view.setOnClickListener(v -> listener.onAdClicked(v, 0));
        // onRenderSuccess reports the slot's accepted size as given, and onAdShow follows right
        // after whether or not the view is ever put on screen, unlike the real SDK, which reports
        // onAdShow when the ad is actually shown.
        TTAdNative.MAIN.post(() -> listener.onRenderSuccess(view, slot.expressViewWidth, slot.expressViewHeight));
        TTAdNative.MAIN.post(() -> listener.onAdShow(view, 0));
    }
}
