/*
 * Serves a song playlist to media browsers and plays the chosen song through a media session.
 * onLoadChildren fetches the list on one background thread, keeps the songs in a locked map by id,
 * and posts the items back to the main thread. The session callback then looks a song up in that
 * map, and playSong streams it with a fresh MediaPlayer. The player's listeners and the transport
 * callbacks share mMediaPlayer and mPrepared, and they read the published state back from the
 * session controller to decide whether to start, hold or resume. Foreground mode and the
 * notification follow the playing, paused and stopped states.
 */
package london.secondscreen.ui.audio.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IMusicsApi;
import london.secondscreen.model.Song;
import london.secondscreen.services.alarm.AlarmReceiver;
import london.secondscreen.ui.MainActivity;

import retrofit2.Response;

/**
 * Plays the festival's songs. Browsers (MainActivity's mini player, PlaylistFragment) get the
 * server's playlist as playable items under one root and control playback through the media
 * session: play a song by its id, pause, resume, stop. The songs are streamed with MediaPlayer;
 * while one plays the service runs in the foreground with a media notification.
 */
public class MusicService extends MediaBrowserServiceCompat {
    /**
     * This is the only parent id that has children: every client gets it as root, and any other
     * parent id lists nothing.
     */
    private static final String MEDIA_ROOT_ID = "root";
    /**
     * startForeground and notify both use this id, so a later notify replaces the foreground
     * notification instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 412;

    @Inject
    IMusicsApi mMusicsApi;

    private MediaSessionCompat mSession;
    private MediaPlayer mMediaPlayer;
    /**
     * True only from onPrepared until the next releasePlayer. MediaPlayer may only be started or
     * paused after preparation, so the callbacks check this first.
     */
    private boolean mPrepared;
    /**
     * With a single thread, overlapping playlist loads run one after another, and the last one to
     * finish decides what mSongs holds.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Carries the load's result back to the main thread, where the session callbacks and the other
     * service callbacks run.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The songs of the last loaded playlist by media id, for playFromMediaId.
     */
    private final Map<String, Song> mSongs = new HashMap<>();
    /**
     * The song last handed to playSong. It supplies the notification text and lets onPlay resume,
     * and releasePlayer does not clear it.
     */
    private Song mCurrentSong;

    @Override
    public void onCreate() {
        super.onCreate();
        ((MyApplication) getApplication()).getAppComponent().inject(this);

        mSession = new MediaSessionCompat(this, "MusicService");
        mSession.setCallback(new SessionCallback());
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // The controls' tap opens the app.
        Intent intent = new Intent(this, MainActivity.class);
        mSession.setSessionActivity(PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        setSessionToken(mSession.getSessionToken());
        // The first published state offers only play-from-media-id, so controllers can start a
        // song before anything has played.
        setState(PlaybackStateCompat.STATE_NONE, null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started only to outlive the browsers while a song plays; not restarted when killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        mSession.release();
        // shutdownNow interrupts a running playlist load and drops any that are queued.
        mExecutor.shutdownNow();
        super.onDestroy();
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // The client's package and uid are not checked, so every caller gets the same root.
        return new BrowserRoot(MEDIA_ROOT_ID, null);
    }

    /**
     * The playlist is fetched off the main thread; a failed request sends null, which the
     * browser's subscription gets as an error.
     */
    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull final Result<List<MediaBrowserCompat.MediaItem>> result) {
        if (!MEDIA_ROOT_ID.equals(parentId)) {
            result.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>());
            return;
        }
        // detach lets onLoadChildren return now, so the result can be sent later from the posted
        // runnable.
        result.detach();
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<MediaBrowserCompat.MediaItem> items;
                try {
                    items = loadPlaylist();
                } catch (Exception e) {
                    items = null;
                }
                final List<MediaBrowserCompat.MediaItem> loaded = items;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        result.sendResult(loaded);
                    }
                });
            }
        });
    }

    /**
     * Fetches the songs from the server and keeps them for playback. Each becomes a playable item:
     * title, the artist as description (the rows show it under the album, which songs don't have)
     * and the cover as icon.
     */
    List<MediaBrowserCompat.MediaItem> loadPlaylist() throws IOException {
        Response<List<Song>> response = mMusicsApi.musicsWithCall().execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("The playlist could not be loaded (" + response.code() + ")");
        }

        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        // The new songs go into a local map first and replace mSongs in one locked step. A lookup
        // on the main thread therefore sees either the old playlist or the whole new one, and a
        // failed load leaves the previous songs in place.
        Map<String, Song> songs = new HashMap<>();
        for (Song song : response.body()) {
            // A song with id 7 gets media id "7", the same string playSong puts into the metadata.
            // Two songs with the same id both become items, but only the later one stays in the
            // map.
            String mediaId = String.valueOf(song.getId());
            songs.put(mediaId, song);
            MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                    .setMediaId(mediaId)
                    .setTitle(song.getTitle())
                    .setDescription(song.getSubTitle())
                    .setIconUri(TextUtils.isEmpty(song.getPhotoImage()) ? null : Uri.parse(song.getPhotoImage()))
                    .build();
            items.add(new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        synchronized (mSongs) {
            mSongs.clear();
            mSongs.putAll(songs);
        }
        return items;
    }

    private class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            Song song;
            synchronized (mSongs) {
                song = mSongs.get(mediaId);
            }
            // An unknown id (for example one from a playlist a later load replaced) or a song
            // without a stream URL publishes the error state; the current player is left as it is.
            if (song == null || TextUtils.isEmpty(song.getUrl())) {
                setState(PlaybackStateCompat.STATE_ERROR, getString(R.string.playback_error));
                return;
            }
            playSong(song);
        }

        @Override
        public void onPlay() {
            // Resumes only from the paused state with both a player and a song. If the pause came
            // before preparation finished, this switches to buffering instead, and onPrepared then
            // starts the song because the state is no longer paused.
            if (mMediaPlayer != null && mCurrentSong != null && mSession.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) {
                if (!mPrepared) {
                    setState(PlaybackStateCompat.STATE_BUFFERING, null);
                    return;
                }
                mMediaPlayer.start();
                setState(PlaybackStateCompat.STATE_PLAYING, null);
                startForegroundPlayback();
            }
        }

        @Override
        public void onPause() {
            // Acts while playing or while still preparing. A player that is still preparing is not
            // paused, since pause is only valid once prepared, but the published paused state
            // makes onPrepared hold the song.
            if (mMediaPlayer != null && (!mPrepared || mMediaPlayer.isPlaying())) {
                if (mPrepared) {
                    mMediaPlayer.pause();
                }
                setState(PlaybackStateCompat.STATE_PAUSED, null);
                // Passing false keeps the notification; updateNotification then posts it again
                // with the current song, so it stays after the service leaves the foreground.
                stopForeground(false);
                updateNotification();
            }
        }

        @Override
        public void onStop() {
            stopPlayback();
        }
    }

    private void playSong(Song song) {
        // Ends the previous song's player first, which also resets mPrepared.
        releasePlayer();
        mCurrentSong = song;
        mSession.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(song.getId()))
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.getTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.getSubTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, song.getPhotoImage())
                .build());

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                // A pause during preparation wins: the song stays prepared but silent until
                // onPlay, which now sees mPrepared true and starts it.
                if (mSession.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) {
                    return;
                }
                mp.start();
                setState(PlaybackStateCompat.STATE_PLAYING, null);
                startForegroundPlayback();
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The end of a song stops playback and the service, the same way a stop command
                // does.
                stopPlayback();
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The player is released before the state is set, so the error state carries an
                // unknown position. Returning true keeps the completion listener from being called
                // for this error.
                releasePlayer();
                stopForeground(true);
                setState(PlaybackStateCompat.STATE_ERROR, getString(R.string.playback_error));
                return true;
            }
        });
        try {
            // setDataSource and prepareAsync can throw IOException or runtime exceptions such as
            // IllegalArgumentException; both end in the error state below.
            mMediaPlayer.setDataSource(this, Uri.parse(song.getUrl()));
            mMediaPlayer.prepareAsync();
            // Buffering stays published until onPrepared replaces it with playing, or a pause
            // replaces it with paused.
            setState(PlaybackStateCompat.STATE_BUFFERING, null);
            mSession.setActive(true);
        } catch (IOException | RuntimeException e) {
            releasePlayer();
            setState(PlaybackStateCompat.STATE_ERROR, getString(R.string.playback_error));
        }
    }

    private void stopPlayback() {
        releasePlayer();
        setState(PlaybackStateCompat.STATE_STOPPED, null);
        mSession.setActive(false);
        stopForeground(true);
        // stopSelf ends the started state that startForegroundPlayback began; the service remains
        // alive while browsers stay bound.
        stopSelf();
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    /**
     * Publishes the state with the actions that fit it; an error carries its message.
     */
    private void setState(int state, String error) {
        long actions = PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID;
        // For example, paused allows play-from-media-id, play and stop, while stopped, error and
        // none allow play-from-media-id alone.
        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING) {
            actions |= PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP;
        } else if (state == PlaybackStateCompat.STATE_PAUSED) {
            actions |= PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_STOP;
        }
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder()
                .setActions(actions)
                .setState(state, mMediaPlayer != null && state != PlaybackStateCompat.STATE_BUFFERING
                        ? mMediaPlayer.getCurrentPosition() : PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f);
        if (error != null) {
            builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, error);
        }
        mSession.setPlaybackState(builder.build());
    }

    /**
     * The service is started, so it outlives its browsers while the song plays.
     */
    private void startForegroundPlayback() {
        // Starting the service keeps it alive after its browsers unbind, and startForeground
        // follows at once with the notification.
        ContextCompat.startForegroundService(this, new Intent(this, MusicService.class));
        startForeground(NOTIFICATION_ID, buildNotification());
    }

    private void updateNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, buildNotification());
    }

    private android.app.Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created before the builder below refers to its id.
            manager.createNotificationChannel(AlarmReceiver.createNotificationChannel(this));
        }
        return new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(mCurrentSong != null ? mCurrentSong.getTitle() : null)
                .setContentText(mCurrentSong != null ? mCurrentSong.getSubTitle() : null)
                .setContentIntent(mSession.getController().getSessionActivity())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mSession.getSessionToken()))
                .build();
    }
}
