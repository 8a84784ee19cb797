package london.secondscreen.ui.posts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.analytics.Analytics;
import london.secondscreen.api.IPostApi;
import london.secondscreen.model.Post;
import london.secondscreen.ui.BaseActivity;

/**
 * One post with its comments. The post is loaded by the "postId" extra, then shown by
 * PostDetailFragment. Opened from the feeds, a "?postId=" link and a "post" notification (whose
 * "pushLabel" and "pushValue" report the tap).
 */
public class PostDetailActivity extends BaseActivity {
    @Inject
    IPostApi mPostApi;

    private ProgressBar mProgressView;
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MyApplication) getApplication()).getAppComponent().inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posts);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }

        Intent intent = getIntent();
        if (savedInstanceState == null && intent.hasExtra("pushLabel")) {
            Analytics.reportEvent(this, "NONE", "PushNotification", "TAP", intent.getStringExtra("pushLabel"), intent.getLongExtra("pushValue", 0));
        }

        mCompositeDisposable = new CompositeDisposable();
        mProgressView = (ProgressBar) findViewById(R.id.progressBar);

        // After recreation the fragment manager restores PostDetailFragment itself.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            loadPost(intent.getLongExtra("postId", 0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mCompositeDisposable.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A post that can't be loaded (deleted, or no network) shows the error and closes the screen.
     */
    public void loadPost(long postId) {
        mProgressView.setVisibility(View.VISIBLE);

        mCompositeDisposable.add(mPostApi.post(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(post -> {
                    mProgressView.setVisibility(View.GONE);
                    createFragment(post);
                }, throwable -> {
                    mProgressView.setVisibility(View.GONE);
                    Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    finish();
                }));
    }

    /**
     * The post goes to the fragment as JSON, the form it came in.
     */
    public void createFragment(Post post) {
        Bundle args = new Bundle();
        args.putString("post", new Gson().toJson(post));

        PostDetailFragment fragment = new PostDetailFragment();
        fragment.setArguments(args);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content_frame, fragment)
                .commitAllowingStateLoss();
    }
}
