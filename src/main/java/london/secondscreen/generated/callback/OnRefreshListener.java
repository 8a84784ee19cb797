/*
 * Turns a swipe-to-refresh gesture into a call on a shared listener, passing back the fixed source
 * id given at construction so one listener can tell which view fired.
 */
package london.secondscreen.generated.callback;

import android.support.v4.widget.SwipeRefreshLayout;

public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final Listener mListener; final int mSourceId;
    public OnRefreshListener(Listener listener, int sourceId) {
        mListener = listener; mSourceId = sourceId;
    }
    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId);
    }
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
