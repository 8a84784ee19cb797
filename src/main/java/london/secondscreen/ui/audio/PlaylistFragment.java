/*
 * Owns a MediaBrowserCompat created with the view and connected between onStart and onStop. On
 * connection it builds a controller from the session token, registers for playback changes and
 * subscribes to the browser root. Loaded children replace the contents of mItems, which the
 * adapter shares. Each state or metadata change reruns updatePlaying, which sets the marked row
 * and the error card, and taps go back through the controller's playFromMediaId.
 */
package london.secondscreen.ui.audio;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.R;
import london.secondscreen.databinding.FragmentPlaylistBinding;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.ui.audio.service.MusicService;

/**
 * The festival playlist, browsed from MusicService. A tap plays the song; the song playing is
 * marked, and a failed load or playback shows its message in the error card.
 */
public class PlaylistFragment extends BaseFragment implements PlaylistAdapter.OnClickListener {
    private FragmentPlaylistBinding mBinding;
    private PlaylistAdapter mAdapter;
    /**
     * Filled only by onChildrenLoaded. The adapter holds this same instance, so it is cleared and
     * refilled in place rather than replaced.
     */
    private final List<MediaBrowserCompat.MediaItem> mItems = new ArrayList<>();
    private MediaBrowserCompat mMediaBrowser;
    private MediaControllerCompat mMediaController;

    private final MediaBrowserCompat.ConnectionCallback mConnectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            try {
                // A RemoteException leaves mMediaController null, so taps do nothing and no
                // controller callback is registered.
                mMediaController = new MediaControllerCompat(getContext(), mMediaBrowser.getSessionToken());
            } catch (RemoteException e) {
                showError(getString(R.string.playback_error));
                return;
            }
            mMediaController.registerCallback(mControllerCallback);
            // Shows the state the session already has before any change arrives.
            updatePlaying();

            String root = mMediaBrowser.getRoot();
            // Subscribing again after a reconnect loads the playlist anew.
            mMediaBrowser.unsubscribe(root);
            mMediaBrowser.subscribe(root, mSubscriptionCallback);
        }

        @Override
        public void onConnectionFailed() {
            showError(getString(R.string.playback_error));
        }
    };

    private final MediaBrowserCompat.SubscriptionCallback mSubscriptionCallback = new MediaBrowserCompat.SubscriptionCallback() {
        @Override
        public void onChildrenLoaded(@NonNull String parentId, @NonNull List<MediaBrowserCompat.MediaItem> children) {
            // Clearing and refilling keeps the list shared with the adapter; an empty children
            // list empties the screen.
            mItems.clear();
            mItems.addAll(children);
            mAdapter.notifyDataSetChanged();
            // A successful load also hides an earlier playback error.
            hideError();
        }

        @Override
        public void onError(@NonNull String parentId) {
            showError(getString(R.string.playlist_error));
        }
    };

    private final MediaControllerCompat.Callback mControllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            updatePlaying();
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            updatePlaying();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentPlaylistBinding.inflate(inflater, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), layoutManager.getOrientation()));
        mAdapter = new PlaylistAdapter(mItems, this);
        mBinding.recyclerView.setAdapter(mAdapter);

        // Built anew with each view; the null argument passes no root hints.
        mMediaBrowser = new MediaBrowserCompat(getContext(), new ComponentName(getContext(), MusicService.class),
                mConnectionCallback, null);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with disconnect in onStop. Each start reconnects, so onConnected runs again.
        mMediaBrowser.connect();
    }

    @Override
    public void onResume() {
        super.onResume();
        reportScreen("music");
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMediaController != null) {
            mMediaController.unregisterCallback(mControllerCallback);
            // Nulled so onAudioClick ignores taps while the fragment is stopped.
            mMediaController = null;
        }
        mMediaBrowser.disconnect();
    }

    @Override
    public void onAudioClick(MediaBrowserCompat.MediaItem item) {
        // Without a controller (not connected, or creation failed) the tap is dropped.
        if (mMediaController != null && item != null) {
            mMediaController.getTransportControls().playFromMediaId(item.getMediaId(), null);
        }
    }

    /**
     * Marks the song of the session's metadata while it is buffering or playing; an error state
     * shows its message.
     */
    private void updatePlaying() {
        // Reached only after mMediaController is set, either from onConnected or from callbacks
        // registered on it.
        PlaybackStateCompat state = mMediaController.getPlaybackState();
        MediaMetadataCompat metadata = mMediaController.getMetadata();
        // Example: PLAYING with metadata id "x" marks row "x"; PAUSED marks no row even though the
        // metadata still names the song.
        boolean active = state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING
                || state.getState() == PlaybackStateCompat.STATE_BUFFERING);
        mAdapter.setPlayingMediaId(active && metadata != null
                ? metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) : null);

        // An error shows the session's message or a generic one. Other inactive states leave the
        // card unchanged, so an earlier error stays until playback or a reload succeeds.
        if (state != null && state.getState() == PlaybackStateCompat.STATE_ERROR) {
            showError(state.getErrorMessage() != null ? state.getErrorMessage().toString() : getString(R.string.playback_error));
        } else if (active) {
            hideError();
        }
    }

    private void showError(String message) {
        // mBinding is set in onCreateView, and the callbacks that call this only arrive after
        // onStart.
        mBinding.errorMessage.setText(message);
        mBinding.playbackError.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        mBinding.playbackError.setVisibility(View.GONE);
    }
}
