/*
 * Creates a post or edits an existing one. onCreate reads the arguments into mPostId and mEventId
 * and seeds the view model with the media paths and text, which the layout then binds to. Picking
 * media runs pick, then onActivityResult, then copy on an IO thread, and hands the resulting path
 * back to the view model on the main thread. The send item's enabled state follows
 * mViewModel.mCanSend each time the menu is prepared. send hands the post to PostingService and
 * closes the activity.
 */
package london.secondscreen.ui.posts;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.databinding.FragmentCreatePostBinding;
import london.secondscreen.services.posting.PostingService;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.viewmodel.posts.CreatePostFragmentView;
import london.secondscreen.viewmodel.posts.CreatePostFragmentViewModel;

/**
 * Writes a new post, or changes mine when the "postId" argument is given ("text", "photo",
 * "video" and "videoThumbnail" then hold what it has). A new post may belong to the event of
 * "eventId". Sending queues the post with PostingService, which sends it in the background.
 */
public class CreatePostFragment extends BaseFragment<CreatePostFragmentViewModel> implements CreatePostFragmentView {
    /**
     * These codes tell onActivityResult which picker answered; any code other than REQUEST_PHOTO
     * is handled as a video.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;

    @Inject
    IUsersApi mUsersApi;
    @Inject
    Application mApplication;

    /**
     * Null means a new post; the boxed type keeps an absent id distinct from 0.
     */
    private Long mPostId;
    private Long mEventId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        // Without arguments an empty Bundle is used, so every key reads as absent: a new post with
        // no event, no media and null text.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // containsKey is checked first because getLong returns 0 for a missing key, which would
        // then look like a real id.
        mPostId = args.containsKey("postId") ? args.getLong("postId") : null;
        mEventId = args.containsKey("eventId") ? args.getLong("eventId") : null;

        mViewModel = new CreatePostFragmentViewModel(mApplication, args.getString("photo"), args.getString("video"), args.getString("videoThumbnail"));
        mViewModel.attach(this);
        mViewModel.mText.set(args.getString("text"));

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called, and the
        // send item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCreatePostBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_post, container, false);
        binding.setViewModel(mViewModel);
        // The remove button drops the photo or video.
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.removeMedia();
            }
        });
        // Suggests users after an "@".
        binding.txtPostText.setUsersApi(mUsersApi);

        binding.bottomNavigation.inflateMenu(R.menu.create_post_media);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.add_photo) {
                    pick("image/*", REQUEST_PHOTO);
                } else if (item.getItemId() == R.id.add_video) {
                    pick("video/*", REQUEST_VIDEO);
                }
                // The items are actions, not tabs: none stays selected.
                return false;
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("createPost");
    }

    /**
     * CATEGORY_OPENABLE limits the choices to content that openInputStream can read, which copy
     * depends on.
     */
    private void pick(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a result without a URI leaves the current photo or video unchanged.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }

        // Both values are captured as finals because the lambdas below run later, after the copy
        // finishes.
        final boolean photo = requestCode == REQUEST_PHOTO;
        final Uri uri = data.getData();

        // The picked file is copied into the app's own storage: the view model scales and the
        // service uploads from a path. The copy is deleted once sent.
        mViewModel.addSubscription(Observable.fromCallable(() -> copy(uri, photo ? ".jpg" : ".mp4"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    if (photo) {
                        mViewModel.setPhoto(path);
                    } else {
                        mViewModel.setVideo(path);
                    }
                }, this::error));
    }

    /**
     * The file name gets a unique random middle part, for example media_123.jpg. The suffix comes
     * from which picker was used, not from the content's own type. Returns the absolute path.
     */
    private String copy(Uri uri, String suffix) throws IOException {
        // Not under files/, where AppPreferences stores the feed as "posts".
        File dir = getContext().getDir("posts", Context.MODE_PRIVATE);
        File file = File.createTempFile("media_", suffix, dir);

        InputStream in = getContext().getContentResolver().openInputStream(uri);
        // openInputStream can return null. This turns that case into an IOException, so it reaches
        // error() like any other copy failure.
        if (in == null) {
            throw new IOException(uri.toString());
        }
        // try-with-resources closes both streams whether the copy completes or throws.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream. Only the bytes actually read are written,
            // so the last partial buffer is not padded.
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file.getAbsolutePath();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.create_post, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The enabled state is read again on every prepare, so the item only changes after the
        // menu is invalidated.
        menu.findItem(R.id.send_post).setEnabled(mViewModel.mCanSend);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.send_post) {
            send();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Queues the post and starts the service; the feed's state card shows it sending.
     */
    private void send() {
        // If validation fails, nothing is queued and the screen stays open.
        if (!mViewModel.validatePost()) {
            return;
        }

        String text = mViewModel.mText.get();
        // An edit keeps the post's id. Only a new post carries mEventId, which is null when the
        // post belongs to no event.
        if (mPostId != null) {
            PostingService.updatePost(getContext(), mPostId, mViewModel.getPhoto(), mViewModel.getVideo(),
                    mViewModel.getVideoThumbnail(), text, true);
        } else {
            PostingService.createPost(getContext(), mViewModel.getPhoto(), mViewModel.getVideo(),
                    mViewModel.getVideoThumbnail(), text, mEventId, true);
        }
        // The post is queued first and then the service is started, so this run of the service
        // already sees it.
        PostingService.sendPosts(getContext());

        // Closing the host activity does not stop the send, which continues in the service.
        getActivity().finish();
    }

    @Override
    public void invalidateOptionsMenu() {
        // getActivity() is null while the fragment is detached. The check keeps a refresh request
        // in that state from throwing.
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }
}
