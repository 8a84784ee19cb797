/*
 * Keeps the mini player in step with the activity's MediaControllerCompat. onStart, or a later
 * onConnected, reads the current metadata and state and registers one callback that feeds later
 * changes to showMetadata and showState; onStop unregisters it. The play/pause button reads the
 * controller's state on each tap rather than relying on the icon shown. mArtUrl remembers the
 * cover already loaded, so metadata changes with the same art do not reload the image.
 */
package london.secondscreen.ui.audio;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.ui.GlideApp;

/**
 * The mini player at the bottom of MainActivity: the song's cover, title and artist with a
 * play/pause button, driven by the activity's media controller (set once the activity has
 * connected to MusicService, which then calls onConnected). A tap elsewhere opens the playlist
 * through the host's OnListener.
 */
public class PlaybackControlsFragment extends Fragment {

    /**
     * If the host does not implement this, taps on the bar outside the button are ignored.
     */
    public interface OnListener {
        void onShowPlaylist();
    }

    private ImageButton mPlayPause;
    private TextView mTitle;
    private TextView mArtist;
    private ImageView mAlbumArt;
    /**
     * URL last handed to Glide, or null; showMetadata compares against it to skip reloading the
     * same cover.
     */
    private String mArtUrl;

    private final MediaControllerCompat.Callback mCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            showState(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            showMetadata(metadata);
        }
    };

    public PlaybackControlsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_playback_controls, container, false);

        mPlayPause = rootView.findViewById(R.id.play_pause);
        mTitle = rootView.findViewById(R.id.title);
        mArtist = rootView.findViewById(R.id.artist);
        mAlbumArt = rootView.findViewById(R.id.album_art);

        mPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
                // With no controller or no playback state yet, the tap does nothing.
                if (controller == null || controller.getPlaybackState() == null) {
                    return;
                }
                int state = controller.getPlaybackState().getState();
                // Buffering counts as playing, so a tap while buffering pauses. Every other state,
                // including stopped and error, asks to play.
                if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING) {
                    controller.getTransportControls().pause();
                } else {
                    controller.getTransportControls().play();
                }
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof OnListener) {
                    ((OnListener) getActivity()).onShowPlaylist();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before the activity's first connection there is no controller yet; onConnected follows.
        if (MediaControllerCompat.getMediaController(getActivity()) != null) {
            onConnected();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            // Pairs with the registration in onConnected, so a stopped fragment receives no
            // further updates.
            controller.unregisterCallback(mCallback);
        }
    }

    /**
     * Shows the controller's song and state and follows their changes. Called by the host once its
     * media controller is set.
     */
    public void onConnected() {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        // getView() is null before onCreateView, so an earlier call does nothing; onStart repeats
        // the work once the view exists.
        if (controller != null && getView() != null) {
            showMetadata(controller.getMetadata());
            showState(controller.getPlaybackState());
            // Unregistered first, so a second call leaves the callback registered once.
            controller.unregisterCallback(mCallback);
            controller.registerCallback(mCallback);
        }
    }

    private void showMetadata(MediaMetadataCompat metadata) {
        // After detach getActivity() is null, so late callbacks are dropped instead of touching
        // the views.
        if (getActivity() == null || metadata == null) {
            return;
        }
        MediaDescriptionCompat description = metadata.getDescription();
        mTitle.setText(description.getTitle());
        mArtist.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));

        String artUrl = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
        // Null-safe change check. For example, art "a" followed by "a" loads only once, while "a"
        // followed by null hands null to Glide.
        if (artUrl == null ? mArtUrl != null : !artUrl.equals(mArtUrl)) {
            mArtUrl = artUrl;
            GlideApp.with(this).load(artUrl).centerCrop().into(mAlbumArt);
        }
    }

    private void showState(PlaybackStateCompat state) {
        if (getActivity() == null || state == null) {
            return;
        }
        // Same rule as the button: buffering shows the pause icon.
        boolean playing = state.getState() == PlaybackStateCompat.STATE_PLAYING
                || state.getState() == PlaybackStateCompat.STATE_BUFFERING;
        // Non-null here because getActivity() was checked above.
        Context context = getContext();
        mPlayPause.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
        mPlayPause.setContentDescription(context.getString(playing ? R.string.pause : R.string.play));
    }
}
