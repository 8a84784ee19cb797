/*
 * Supplies the shared base for the app's fragments. It holds an optional view model of type T and
 * releases it in onDestroy, and it reports errors and messages as long toasts. It also exposes
 * boolean resources through IResources and forwards screen names to Analytics. Subclasses assign
 * mViewModel themselves; when they leave it null, teardown skips it.
 */
package london.secondscreen.ui;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import java.net.UnknownHostException;

import london.secondscreen.R;
import london.secondscreen.analytics.Analytics;
import london.secondscreen.viewmodel.BaseViewModel;
import london.secondscreen.viewmodel.IResources;
import london.secondscreen.viewmodel.IView;

public class BaseFragment<T extends BaseViewModel> extends Fragment implements IView, IResources
{
    protected T mViewModel;

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (mViewModel != null)
        {
            // Subscriptions are cleared first and the view model is detached second; both steps
            // are skipped when no view model was set.
            mViewModel.clearSubscriptions();
            mViewModel.detach();
        }
    }

    @Override
    public void error(Throwable throwable)
    {
        // getContext() is null once the fragment is detached, so a late error is dropped rather
        // than toasted.
        if (getContext() == null) return;

        // Unknown-host failures show a fixed connection string resource; any other throwable shows
        // its localized message, which may be null.
        if (throwable instanceof UnknownHostException)
        {
            Toast.makeText(getContext(), R.string.internet_connection, Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(getContext(), throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMessage(String message)
    {
        // Like error, a message arriving while detached is silently dropped.
        if (getContext() == null) return;

        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean getBoolean(int key)
    {
        return getResources().getBoolean(key);
    }

    public void reportScreen(String screenName)
    {
        Analytics.reportScreen(this, screenName);
    }
}
