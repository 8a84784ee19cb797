/*
 * Shows one event's header and its posts, and handles the header's buttons. onCreate injects the
 * API, sets up the toolbar, inflates the detail row into the header container and calls load. load
 * fetches the event on an io thread and fills the binding on the main thread. The follow and
 * unfollow requests flip the event's flag on success. Every subscription joins one
 * CompositeDisposable, which is cleared in onDestroy.
 */
package london.secondscreen.ui.events;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IEventsApi;
import london.secondscreen.api.response.MessageResponse;
import london.secondscreen.databinding.EventDetailRowBinding;
import london.secondscreen.model.Event;
import london.secondscreen.ui.BaseActivity;
import london.secondscreen.ui.posts.PostsFragment;

/**
 * One event, loaded by the "eventId" extra: its detail row (follow, tickets, votes) above the
 * event's posts. The votes replace the posts until Back.
 */
public class EventDetailActivity extends BaseActivity implements EventDetailClickListener {
    @Inject
    IEventsApi mEventsApi;

    private EventDetailRowBinding mBinding;
    private ProgressBar mProgressView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Uses English day and month names and a 24-hour clock whatever the device locale, and is only
     * used from main-thread callbacks.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("EEE dd MMM yyyy, HH:mm", Locale.UK);

    /**
     * The event API is injected before super.onCreate, so it is set before any of the superclass's
     * creation work runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MyApplication) getApplication()).getAppComponent().inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The extra's title shows until the loaded event replaces it with the event's name.
        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }

        mCompositeDisposable = new CompositeDisposable();
        mProgressView = (ProgressBar) findViewById(R.id.progressBar);

        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.event_detail_row,
                (ViewGroup) findViewById(R.id.header_container), true);
        mBinding.setClick(this);

        // Without the extra the id is 0, and both the request and the posts fragment get 0.
        long eventId = getIntent().getLongExtra("eventId", 0);
        load(eventId);

        // After recreation the fragment manager restores the posts (or votes) itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, PostsFragment.newEventInstance(eventId))
                    .commit();
        }
    }

    public void load(long eventId) {
        mProgressView.setVisibility(View.VISIBLE);

        // The progress bar is hidden on both success and failure. The subscription joins the
        // others so onDestroy can dispose it.
        mCompositeDisposable.add(mEventsApi.event(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    mProgressView.setVisibility(View.GONE);
                    setTitle(event.getName());
                    // The formatter comes with the dates: the row formats the start date whenever
                    // it has a formatter.
                    mBinding.setDateFormatter(mDateFormat);
                    // The dates are taken as milliseconds since the epoch, as Date(long) expects,
                    // and a missing date stays null.
                    mBinding.setStartDate(event.getStartDate() != null ? new Date(event.getStartDate()) : null);
                    mBinding.setEndDate(event.getEndDate() != null ? new Date(event.getEndDate()) : null);
                    mBinding.setEvent(event);
                }, throwable -> {
                    mProgressView.setVisibility(View.GONE);
                    Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }));
    }

    @Override
    public void onTicketsClick(Event event) {
        // Without an event or a ticket link the tap does nothing.
        if (event == null || TextUtils.isEmpty(event.getTicketLink())) {
            return;
        }
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        builder.build().launchUrl(this, Uri.parse(event.getTicketLink()));
    }

    /**
     * Follows the event, or unfollows it when followed. The button is disabled while the request
     * runs.
     */
    @Override
    public void onTrackClick(final Event event) {
        // While mIsLoading is set, a second tap does nothing; it is cleared on both outcomes.
        if (event == null || event.mIsLoading.get()) {
            return;
        }
        event.mIsLoading.set(true);

        Observable<MessageResponse> request = event.isFollowing()
                ? mEventsApi.unFollowEvent(event.getId())
                : mEventsApi.followEvent(event.getId());
        mCompositeDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    event.mIsLoading.set(false);
                    // The flag flips only after the server answers; on failure it keeps its value
                    // and only the error shows.
                    event.setFollowing(!event.isFollowing());
                    // The button's label is bound to the whole event, not to its following flag.
                    event.notifyChange();
                }, throwable -> {
                    event.mIsLoading.set(false);
                    Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }));
    }

    @Override
    public void onVoteClick(Event event) {
        if (event == null) {
            return;
        }
        // The transaction is added to the back stack, so Back pops it and brings the posts back.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, VotesFragment.newInstance(event))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        reportScreen("eventDetail");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposes pending requests, so their callbacks no longer touch the views or show toasts
        // after destroy.
        mCompositeDisposable.clear();
    }
}
