// Stand-in for the short-drama content SDK's drama widget listener (com.bytedance.sdk.dp.IDPDramaListener).
// The maps carry index (Integer, from 1), title, drama_id (Long), total, status, cover_image, desc,
// script_name and script_author.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDramaListener {

    /** Handed to showAdIfNeeded: a reward unblocks the episode and plays it. */
    public interface Callback {
        void onDramaRewardArrived();
    }

    /** A page (position from 0) was entered. */
    public void onDPPageChange(int position, Map<String, Object> map) {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    /** Asked before an episode plays; true blocks it. */
    public boolean isNeedBlock(DPDrama drama, int index, Map<String, Object> map) {
        return false;
    }

    /** Called for a blocked episode. */
    public void showAdIfNeeded(DPDrama drama, Callback callback, Map<String, Object> map) {
    }
}
