/*
 * Stand-in for the phone's media session service and media player (compiled for tests and runs,
 * not into the app). Robolectric's session service drops what controllers send, and its
 * MediaController keeps state of its own. Here each session the app creates is kept in-process as
 * the system's service keeps it: the commands of its controllers (play, pause, play from a media
 * id...) reach the session's callback, and the playback state and metadata the session sets reach
 * its controllers' callbacks, its metadata and session activity their getters, through the
 * framework's own MediaSession and MediaController. The media player plays a stream for as long as the stream's
 * header says.
 */
package london.secondscreen.device;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.MediaPlayer;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.shadows.util.DataSource;

@Implements(MediaSessionManager.class)
public class DeviceMediaSession extends ShadowMediaSessionManager {

    @Implementation
    protected ISession createSession(MediaSession.CallbackStub callback, String tag, Bundle sessionInfo) {
        return new Record(callback).mSession;
    }

    /** The framework's own controller runs on the session the device keeps. */
    @Implements(MediaController.class)
    public static class Controller {
    }

    /** A media player that knows how long each stream plays from its header. */
    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {

        @Implementation
        @Override
        protected void setDataSource(Context context, Uri uri) throws IOException {
            DataSource source = DataSource.toDataSource(uri.toString());
            if (getMediaInfo(source) == null) {
                try {
                    AudioFileFormat format = AudioSystem.getAudioFileFormat(new URL(uri.toString()));
                    float millis = format.getFrameLength() * 1000f / format.getFormat().getFrameRate();
                    addMediaInfo(source, new MediaInfo(Math.round(millis), 0));
                } catch (UnsupportedAudioFileException | IOException e) {
                    addException(source, new IOException("Can't play " + uri, e));
                }
            }
            super.setDataSource(context, uri);
        }
    }

    /** A session as the system keeps it: what it has set, and its controllers' callbacks. */
    private static final class Record {
        final MediaSession.CallbackStub mCallback;
        final Map<String, Object> mValues = new HashMap<>();
        final List<ISessionControllerCallback> mControllers = new ArrayList<>();
        final ISession mSession = Aidl.of(ISession.class, this::session);
        final ISessionController mController = Aidl.of(ISessionController.class, this::controller);

        Record(MediaSession.CallbackStub callback) {
            mCallback = callback;
        }

        private Object session(String name, Object[] args) throws Exception {
            switch (name) {
                case "getController":
                    return mController;
                case "setMetadata":
                    mValues.put("Metadata", args[0]);
                    for (ISessionControllerCallback controller : new ArrayList<>(mControllers)) {
                        controller.onMetadataChanged((MediaMetadata) args[0]);
                    }
                    return null;
                case "setPlaybackState":
                    mValues.put("PlaybackState", args[0]);
                    for (ISessionControllerCallback controller : new ArrayList<>(mControllers)) {
                        controller.onPlaybackStateChanged((PlaybackState) args[0]);
                    }
                    return null;
                case "destroySession":
                    for (ISessionControllerCallback controller : new ArrayList<>(mControllers)) {
                        controller.onSessionDestroyed();
                    }
                    mControllers.clear();
                    return null;
                default:
                    if (name.startsWith("set") && args.length == 1) {
                        mValues.put(name.substring(3), args[0]);
                        return null;
                    }
                    throw Aidl.unanswered(ISession.class, name);
            }
        }

        private Object controller(String name, Object[] args) throws Exception {
            switch (name) {
                case "registerCallback":
                    mControllers.add((ISessionControllerCallback) args[1]);
                    return null;
                case "unregisterCallback":
                    mControllers.remove(args[0]);
                    return null;
                case "getMetadata":
                case "getLaunchPendingIntent":
                    return mValues.get(name.substring(3));
                default:
                    return command(name, args);
            }
        }

        /** A transport control (play, pause, playFromMediaId...) goes to the session's onX. */
        private Object command(String name, Object[] args) throws Exception {
            String on = "on" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            for (Method method : ISessionCallback.class.getMethods()) {
                if (method.getName().equals(on) && method.getParameterCount() == args.length + 2) {
                    Object[] call = new Object[args.length + 2];
                    call[0] = args[0];
                    call[1] = Process.myPid();
                    call[2] = Process.myUid();
                    System.arraycopy(args, 1, call, 3, args.length - 1);
                    method.invoke(mCallback, call);
                    return null;
                }
            }
            throw Aidl.unanswered(ISessionController.class, name);
        }
    }
}
