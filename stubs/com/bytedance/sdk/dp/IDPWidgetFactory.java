// Stand-in for the short-drama content SDK's factory (com.bytedance.sdk.dp.IDPWidgetFactory): drama
// requests and the drama and draw widgets.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPWidgetFactory {

    /** Answers on the main looper. */
    interface DramaCallback {
        void onError(int code, String msg);

        void onSuccess(List<DPDrama> dramaList, Map<String, Object> extra);
    }

    /** The dramas with these ids, in the order asked, each at episode 1; unknown ids are left out. */
    void requestDrama(List<Long> ids, DramaCallback callback);

    /** Page {@code page} (from 1) of {@code count} dramas; {@code order} true keeps the catalogue order, false reverses it. */
    void requestAllDrama(int page, int count, boolean order, DramaCallback callback);

    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);

    IDPWidget createDraw(DPWidgetDrawParams params);
}
