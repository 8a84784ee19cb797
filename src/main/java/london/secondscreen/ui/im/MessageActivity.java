/*
 * Shows one instant-message chat, with its content_frame hosting a MessageFragment built for a
 * chat id. The id comes straight from the "chatId" extra. Given only a "userName" extra, it comes
 * from an IIMApi create call whose result arrives asynchronously and then builds the fragment; if
 * that call fails, the frame stays empty and a toast appears. mCompositeDisposable holds that
 * pending call so onDestroy can drop it, and showProgress shows a spinner while it runs. Callers
 * can also swap in a coming-soon screen, and re-entry data is passed on to the hosted fragment.
 */
package london.secondscreen.ui.im;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IIMApi;
import london.secondscreen.model.IMChat;
import london.secondscreen.ui.BaseActivity;
import london.secondscreen.ui.ComingSoonFragment;
import london.secondscreen.ui.Reenter;
import london.secondscreen.viewmodel.IComingSoon;

public class MessageActivity
        extends BaseActivity
        implements IComingSoon {
    /**
     * Set by the injection at the start of onCreate; loadFragment depends on it being set.
     */
    @Inject
    IIMApi mImApi;
    private ProgressBar mProgressView;
    /**
     * Holds the subscription started by loadFragment; it is created in onCreate and cleared in
     * onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        ((MyApplication) getApplication()).getAppComponent().inject(this);

        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_messages);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setupActionBar();

        // Without a "title" extra the activity keeps its default title until loadFragment sets
        // one.
        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }

        mCompositeDisposable = new CompositeDisposable();

        mProgressView = (ProgressBar) findViewById(R.id.progressBar);

        // This runs only when no fragment was restored. After recreation the fragment manager
        // restores the existing MessageFragment, and adding another would stack a duplicate.
        // "chatId" wins over "userName". With neither extra, content_frame stays empty.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            if (getIntent().hasExtra("chatId")) {
                // hasExtra was checked just above, so the 0 default is never returned here.
                createFragment(getIntent().getLongExtra("chatId", 0));
            } else if (getIntent().hasExtra("userName")) {
                loadFragment(getIntent().getStringExtra("userName"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing disposes the pending create call, so its callbacks don't touch the views or
        // fragment manager of a destroyed activity.
        mCompositeDisposable.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow only finishes, returning to whatever screen lies below rather
        // than to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showComingSoon() {
        // Uses replace, not add, so the coming-soon screen takes the place of any chat fragment in
        // content_frame. commitAllowingStateLoss avoids the IllegalStateException that commit
        // throws when this runs after the state was saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, new ComingSoonFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);

        // Only a fragment implementing Reenter receives the returned data; otherwise nothing
        // beyond the base behaviour happens.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null && fragment instanceof Reenter) {
            ((Reenter) fragment).onReenter(data);
        }
    }

    /**
     * Looks up or creates the chat for userName off the main thread and delivers the result on the
     * main thread. On success, the title and id of the returned IMChat drive setTitle and
     * createFragment. On error, the title falls back to "@" plus the user name, the error's
     * localized message is toasted, and no fragment is added.
     */
    public void loadFragment(final String userName) {
        showProgress(true);
        mCompositeDisposable
                .add(mImApi.create(userName)
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(new Consumer<IMChat>() {
                                       @Override
                                       public void accept(IMChat imChat) throws Exception {
                                           showProgress(false);
                                           setTitle(imChat.getChatTitle());
                                           createFragment(imChat.getId());
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           showProgress(false);
                                           setTitle("@" + userName);
                                           Toast.makeText(MessageActivity.this, throwable
                                                   .getLocalizedMessage(), Toast.LENGTH_LONG)
                                                .show();
                                       }
                                   })

                );
    }

    /**
     * Adds a MessageFragment carrying chatId in its arguments, which the fragment reads in its own
     * onCreate. Because it uses add, calling it while content_frame already holds a fragment
     * stacks a second one. commitAllowingStateLoss lets it run from loadFragment's async callback
     * even after onSaveInstanceState, at the cost that the transaction may be lost on restore.
     */
    public void createFragment(long chatId) {
        Bundle arguments = new Bundle();
        arguments.putLong("chatId", chatId);

        MessageFragment messageFragment = new MessageFragment();
        messageFragment.setArguments(arguments);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content_frame, messageFragment)
                .commitAllowingStateLoss();
    }

    public void showProgress(final boolean show) {
        // Fade the progress spinner in or out.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate()
                     .setDuration(shortAnimTime)
                     .alpha(show ? 1 : 0)
                     .setListener(new AnimatorListenerAdapter() {
                         @Override
                         public void onAnimationEnd(Animator animation) {
                             // Re-applies the requested visibility when the fade ends, using the
                             // show value captured for this call.
                             mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                         }
                     });
    }
}
