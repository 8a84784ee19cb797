/*
 * Shows a static placeholder screen. The layout is inflated through data binding with no variables
 * set and no view model is assigned, and each resume reports the "comingSoon" screen to analytics.
 */
package london.secondscreen.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import london.secondscreen.R;
import london.secondscreen.databinding.FragmentComingSoonBinding;

public class ComingSoonFragment extends BaseFragment
{


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentComingSoonBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coming_soon, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        reportScreen("comingSoon");
    }
}
