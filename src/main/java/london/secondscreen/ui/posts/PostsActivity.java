/*
 * Injects itself through the app component before super.onCreate, so the field is set before the
 * base class starts restoring fragments. It then sets up the toolbar with an up arrow and the
 * optional title. It adds the screen's fragment only on first creation, choosing it in
 * createFragment. Up and a finished report both close the activity. showComingSoon swaps whatever
 * is in the content frame for the coming-soon screen.
 */
package london.secondscreen.ui.posts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseActivity;
import london.secondscreen.ui.ComingSoonFragment;
import london.secondscreen.ui.users.UsersFragment;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.users.UsersFragmentViewModel;

/**
 * Hosts one screen about posts, chosen by the "type" extra: writing or changing a post
 * (TYPE_CREATE_POST, the extras go to CreatePostFragment), reporting one (TYPE_FLAG_POST with
 * "postId"), the posts with a #tag (TYPE_TAG with "tag") or who liked a post (TYPE_LIKES with
 * "postId"). The "title" extra titles it.
 */
public class PostsActivity extends BaseActivity implements IComingSoon, FlagPostFragment.OnListener {
    /**
     * These are the values of the "type" extra; createFragment compares them with equals, so any
     * other value, or none, falls through to ComingSoonFragment.
     */
    public static final String TYPE_CREATE_POST = "createPost";
    public static final String TYPE_FLAG_POST = "flagPost";
    public static final String TYPE_TAG = "tag";
    public static final String TYPE_LIKES = "likes";

    /**
     * Set by the app component's inject call at the start of onCreate.
     */
    @Inject
    UserPreferences mUserPreferences;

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

        // Without a "title" extra the activity keeps its default title.
        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame, createFragment())
                    .commit();
        }
    }

    private Fragment createFragment() {
        // A missing "type" gives null; the equals calls are made on the constants, so null reaches
        // the final else without an exception.
        String type = getIntent().getStringExtra("type");
        // getExtras() returns null for an intent without extras, and the empty Bundle keeps
        // CreatePostFragment's arguments non-null.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // A missing "postId" reads as 0 and is passed on unchanged to FlagPostFragment or to the
        // likes list.
        long postId = getIntent().getLongExtra("postId", 0);

        Fragment fragment;
        if (TYPE_CREATE_POST.equals(type)) {
            fragment = new CreatePostFragment();
            // All the extras, "type" and "title" included, become the fragment's arguments.
            fragment.setArguments(extras);
        } else if (TYPE_FLAG_POST.equals(type)) {
            // FlagPostFragment gets only the post id, in a fresh Bundle.
            Bundle args = new Bundle();
            args.putLong("postId", postId);
            fragment = new FlagPostFragment();
            fragment.setArguments(args);
        } else if (TYPE_TAG.equals(type)) {
            fragment = PostsFragment.newTagInstance(getIntent().getStringExtra("tag"));
        } else if (TYPE_LIKES.equals(type)) {
            fragment = UsersFragment.newInstance(UsersFragmentViewModel.MODE_LIKES, postId);
        } else {
            fragment = new ComingSoonFragment();
        }
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just finishes the activity, which returns to whatever started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showComingSoon() {
        // commitAllowingStateLoss lets the swap go through even after the state was saved, but the
        // swap may then be lost if the activity is recreated.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, new ComingSoonFragment())
                .commitAllowingStateLoss();
    }

    /**
     * The report was taken: back to the post.
     */
    @Override
    public void onReported() {
        finish();
    }
}
