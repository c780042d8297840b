// Stand-in for the short-drama content SDK's widget (com.bytedance.sdk.dp.IDPWidget): a fragment the
// app hosts.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    /** Moves a drama widget to this episode (from 1). */
    void setCurrentDramaIndex(int index);

    /** Releases the widget: it calls its listener no more. */
    void destroy();
}
