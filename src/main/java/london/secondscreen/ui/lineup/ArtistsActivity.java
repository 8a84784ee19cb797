/*
 * Hosts ArtistsFragment for one stage's lineup. The lineup comes either straight from the Intent's
 * "stage" and "lineup" extras or, when only "lineupId" is given, from ILineupApi, whose Stage
 * result supplies its first lineup. Both paths end in createFragment, which hands the stage and
 * lineup to the fragment as arguments. showProgress swaps frame and spinner during the request,
 * showComingSoon replaces the list, and onDestroy clears the CompositeDisposable.
 */
package london.secondscreen.ui.lineup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.ILineupApi;
import london.secondscreen.model.Lineup;
import london.secondscreen.model.Stage;
import london.secondscreen.ui.BaseActivity;
import london.secondscreen.ui.ComingSoonFragment;
import london.secondscreen.viewmodel.IComingSoon;

public class ArtistsActivity extends BaseActivity implements IComingSoon
{
    private FrameLayout mFragmentView;
    private ProgressBar mProgressView;

    /**
     * Holds the lineup request so onDestroy can dispose it before the Activity's views go away.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Set by the app component's inject call before super.onCreate.
     */
    @Inject ILineupApi mLineupApi;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        ((MyApplication) getApplication()).getAppComponent().inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artists);

        // Create RxJava CompositeDisposable
        mCompositeDisposable = new CompositeDisposable();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();

        mFragmentView = (FrameLayout) findViewById(R.id.content_frame);
        mProgressView = (ProgressBar) findViewById(R.id.progressBar);

        // Without a "title" extra the Activity keeps its default title.
        if (getIntent().hasExtra("title"))
        {
            setTitle(getIntent().getStringExtra("title"));
        }

        // After recreation the fragment manager restores ArtistsFragment itself, so the fragment
        // is built only when none was restored to avoid adding a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null)
        {
            // When both extras are present, "lineup" wins and no request is made; with neither,
            // the frame stays empty.
            if (getIntent().hasExtra("lineup"))
            {
                // Build the UI directly
                Stage stage = getIntent().getParcelableExtra("stage");
                // getParcelableExtra returns null for a missing key, so a caller that passes only
                // "lineup" gives the fragment a null stage.
                Lineup lineup = getIntent().getParcelableExtra("lineup");
                createFragment(stage, lineup);
            }
            else if (getIntent().hasExtra("lineupId"))
            {
                // Query the API
                loadFragment(getIntent().getLongExtra("lineupId", 0));
            }
        }
    }

    /**
     * Builds ArtistsFragment with "lineup" and "stage" arguments, the keys the fragment reads in
     * its onCreate. commitAllowingStateLoss lets this run from the API callback even after state
     * was saved, at the risk of losing the transaction on restore.
     */
    public void createFragment(Stage stage, Lineup lineup)
    {
        Bundle args = new Bundle();
        args.putParcelable("lineup", lineup);
        args.putParcelable("stage", stage);

        // All artists layout
        Fragment fragment = new ArtistsFragment();
        fragment.setArguments(args);

        getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commitAllowingStateLoss();
    }

    /**
     * Shows the spinner, requests the lineup by id and builds the fragment on the main thread from
     * the returned Stage. On error the spinner is hidden and the message is toasted.
     */
    public void loadFragment(long lineupId)
    {
        showProgress(true);

        mCompositeDisposable.add(mLineupApi.lineup(lineupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Stage>()
                {
                    @Override
                    public void accept(Stage stage) throws Exception
                    {
                        showProgress(false);
                        // Only the first lineup of the returned stage is shown.
                        createFragment(stage, stage.getLineups().get(0));
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        showProgress(false);
                        Toast.makeText(ArtistsActivity.this, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            // The Up button closes this screen.
            case android.R.id.home:
            {
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupActionBar()
    {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            // Show the Up button in the action bar.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Dispose api subscribers
        mCompositeDisposable.clear();
    }

    @Override
    public void showComingSoon()
    {
        // replace removes whatever fragment is in content_frame, including ArtistsFragment.
        Fragment fragment = new ComingSoonFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Cross-fades the frame and spinner the same way as ArtistProfileActivity.showProgress:
     * visibility is set at once and again when each fade ends.
     */
    public void showProgress(final boolean show)
    {
        int mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mFragmentView.setVisibility(show ? View.GONE : View.VISIBLE);
        mFragmentView.animate().setDuration(mShortAnimationDuration).alpha(show ? 0 : 1).setListener(
                new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        mFragmentView.setVisibility(show ? View.GONE : View.VISIBLE);
                    }
                });

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(mShortAnimationDuration).alpha(show ? 1 : 0).setListener(
                new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
