/*
 * Queues posts, new ones or edits with an optional photo or video and text, as JSON in a private
 * preferences file, and uploads them from a foreground service. sendPosts starts the service only
 * when the queue is not empty. Each start command puts the service in the foreground and launches
 * a PostingTask unless one is already running. The task sends each post as a multipart form on a
 * background thread. It removes a post from the queue unless the send threw an IOException other
 * than a ServerException, and it stops at once on a 401 or 403. Bound clients get the service
 * through LocalBinder and register Listener objects to hear when sending starts and ends.
 */
package london.secondscreen.services.posting;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.ServerException;
import london.secondscreen.api.response.ErrorResponse;
import london.secondscreen.services.alarm.AlarmReceiver;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class PostingService extends Service {
    /**
     * Local broadcast action sent once a batch has delivered at least one post.
     */
    public static final String REFRESH_NEWS_FEEDS = "refresh_news_feeds";

    /**
     * Private preferences file of queued posts. Each key is the creation time in milliseconds as
     * text, and each value is the PendingPost as JSON.
     */
    private static final String STORE_NAME = "pending_posts2";

    private final IBinder mBinder = new LocalBinder();
    /**
     * Non-null while a batch runs; isSending reports it and onPostExecute clears it.
     */
    private PostingTask mTask;
    @Inject
    IPostApi mPostService;
    /**
     * Notified from the task's main-thread callbacks.
     */
    private List<Listener> mListeners;

    public interface Listener {
        void onStartSending();
        void onFinishSending(String error);
    }

    public class LocalBinder extends Binder {
        public PostingService getService() {
            return PostingService.this;
        }
    }

    /**
     * An empty queue starts nothing, so the service never goes to the foreground without work.
     */
    public static void sendPosts(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        if (prefs.getAll().isEmpty()) {
            return;
        }

        Intent intent = new Intent(context, PostingService.class);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((MyApplication)getApplication()).getAppComponent().inject(this);
        mListeners = new ArrayList<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started with startForegroundService must call startForeground soon after
        // starting. This is done on every start command, even when a task is already running.
        // Its notification channel may not exist yet: only reminders and chat messages made it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                    .createNotificationChannel(AlarmReceiver.createNotificationChannel(this));
        }
        startForeground(100, buildNotification());

        // Only one task runs at a time. The task reads the queue once when it begins, so posts
        // queued while it runs wait for the next sendPosts.
        if (mTask == null) {
            mTask = new PostingTask(this);
            mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the worker thread, and the task checks for this only between
        // posts.
        stopForeground(true);

        if (mTask != null) {
            mTask.cancel(true);
            mTask = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Queues an edit of an existing post and returns its queue key. A post queued in the same
     * millisecond uses the same key and would replace this one.
     */
    public static String updatePost(Context context, long postId, String photoFile, String videoFile, String videoThumbFile, String text, boolean deleteFile) {
        PendingPost post = new PendingPost();
        post.timeStamp = (new Date()).getTime();
        post.photoFile = photoFile;
        post.videoPath = videoFile;
        post.videoThumbnailPath = videoThumbFile;
        post.text = text;
        post.deleteFile = deleteFile;
        post.postId = postId;

        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(post);

        SharedPreferences prefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(Long.toString(post.timeStamp), json).apply();

        return Long.toString(post.timeStamp);
    }

    /**
     * Queues a new post under its creation time and returns that key; unlike updatePost, it
     * records eventId and a random uid.
     */
    public static String createPost(Context context, String photoFile, String videoFile, String videoThumbFile, String text, Long eventId, boolean deleteFile) {
        PendingPost post = new PendingPost();
        post.timeStamp = (new Date()).getTime();
        post.photoFile = photoFile;
        post.videoPath = videoFile;
        post.videoThumbnailPath = videoThumbFile;
        post.text = text;
        post.eventId = eventId;
        post.deleteFile = deleteFile;
        post.uid = UUID.randomUUID().toString();

        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(post);

        SharedPreferences prefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(Long.toString(post.timeStamp), json).apply();

        return Long.toString(post.timeStamp);
    }

    /**
     * Every value in this file is a JSON string. The map gives no fixed order, so posts need not
     * be sent in creation order.
     */
    public List<PendingPost> getPendingPosts(SharedPreferences prefs) {
        Gson gson = new GsonBuilder().create();

        List<PendingPost> result = new ArrayList<PendingPost>();

        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            PendingPost post = gson.fromJson((String)entry.getValue(), PendingPost.class);
            result.add(post);
        }

        return result;
    }

    /**
     * True only for http or https URLs; a null or empty path gives false.
     */
    private boolean isUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    /**
     * Sends one queued post as a multipart form. A photo wins over a video, so at most one kind of
     * media goes out. A network URL is sent as a *_url field and a local path as a file part. A
     * null postId creates a post; otherwise the post is updated. Local media is deleted only after
     * a successful response.
     */
    private void createPost(PendingPost post) throws IOException {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if (!TextUtils.isEmpty(post.photoFile)) {
            if (isUrl(post.photoFile)) {
                builder.addFormDataPart("photo_url", post.photoFile);
            } else {
                builder.addFormDataPart("photo_file", "photo.jpg",
                        RequestBody.create(MediaType.parse("image/jpeg"), new File(post.photoFile)));
            }
        } else if (!TextUtils.isEmpty(post.videoPath)) {
            if (isUrl(post.videoPath)) {
                builder.addFormDataPart("video_url", post.videoPath);
            } else {
                File videoFile = new File(post.videoPath);
                builder.addFormDataPart("video_file", videoFile.getName(),
                        RequestBody.create(MediaType.parse("video/mp4"), videoFile));
            }

            // The thumbnail is sent whenever a video is, either as a URL or as a local file.
            if (isUrl(post.videoThumbnailPath)) {
                builder.addFormDataPart("thumbnail_url", post.videoThumbnailPath);
            } else {
                builder.addFormDataPart("thumbnail", "thumbnail.jpg",
                        RequestBody.create(MediaType.parse("image/jpeg"), new File(post.videoThumbnailPath)));
            }
        }

        if (!TextUtils.isEmpty(post.text)) {
            builder.addFormDataPart("text", post.text);
        }

        if (post.eventId != null) {
            builder.addFormDataPart("event_id", Long.toString(post.eventId));
        }

        Response<?> response;
        if (post.postId == null) {
            response = mPostService.create(builder.build()).execute();
        } else {
            response = mPostService.update(post.postId, builder.build()).execute();
        }

        // An error body that is empty or fails to parse gives an IOException such as HTTP 500. A
        // parsed one becomes a ServerException carrying its status, which PostingTask inspects.
        if (!response.isSuccessful()) {
            Gson gson = new GsonBuilder().create();
            ErrorResponse error = null;
            try {
                error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
            } catch (JsonParseException e) {
                error = null;
            }
            if (error == null) {
                throw new IOException("HTTP " + response.code());
            }

            throw new ServerException(error.status, error.error, error.message);
        }

        if (!TextUtils.isEmpty(post.photoFile) && !isUrl(post.photoFile) && post.deleteFile) {
            File photoFile = new File(post.photoFile);
            photoFile.delete();
        }

        if (!TextUtils.isEmpty(post.videoPath) && !isUrl(post.videoPath) && post.deleteFile) {
            File videoFile = new File(post.videoPath);
            videoFile.delete();
        }

        // The thumbnail is deleted after a successful send whenever it is a local file, regardless
        // of deleteFile.
        if (!TextUtils.isEmpty(post.videoThumbnailPath) && !isUrl(post.videoThumbnailPath)) {
            File videoThumbFile = new File(post.videoThumbnailPath);
            videoThumbFile.delete();
        }
    }

    public boolean isSending() {
        return mTask != null;
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    private void handleStartSending() {
        for (Listener listener : mListeners) {
            listener.onStartSending();
        }
    }

    private void handleFinishSending(String error) {
        for (Listener listener : mListeners) {
            listener.onFinishSending(error);
        }
    }

    /**
     * Ongoing notification with an indeterminate progress bar on the default channel. Tapping it
     * opens the launch intent of the named package.
     */
    private Notification buildNotification() {
        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage("london.secondscreen.handmade");

        return new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
            .setWhen(System.currentTimeMillis())
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.sending_posts))
            .setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT))
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
            .setColor(ContextCompat.getColor(this, R.color.notification_icon_color))
            .setGroup("posting")
            .setProgress(100, 0, true)
            .setOngoing(true)
            .build();
    }

    /**
     * Uploads the queue on a background thread. It holds the service only through a WeakReference,
     * and every callback does nothing once the service is gone.
     */
    private static class PostingTask extends AsyncTask<Void, Void, String> {
        private WeakReference<PostingService> mPostingService;
        /**
         * Count of posts sent in this run; it decides whether REFRESH_NEWS_FEEDS goes out.
         */
        private int mSendPosts;

        PostingTask(PostingService service) {
            mPostingService = new WeakReference<>(service);
        }

        @Override
        protected void onPreExecute() {
            PostingService service = mPostingService.get();
            if (service == null) {
                return;
            }

            service.handleStartSending();
        }

        @Override
        protected String doInBackground(Void... voids) {
            PostingService service = mPostingService.get();
            if (service == null) {
                return null;
            }

            SharedPreferences prefs = service.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
            String messageError = null;
            mSendPosts = 0;

            for (PendingPost post : service.getPendingPosts(prefs)) {
                // Set by cancel(true) from onDestroy; the remaining posts stay queued.
                if (Thread.interrupted()) {
                    break;
                }

                // The queue key is rebuilt from the timestamp, matching how createPost and
                // updatePost stored it.
                String uid = Long.toString(post.timeStamp);

                try {
                    service.createPost(post);
                    mSendPosts++;
                }
                catch (ServerException e) {
                    // An authorization failure stops the whole run at once, keeps this and later
                    // posts queued, and reports no error.
                    if (e.status == 401 || e.status == 403) {
                        return null;
                    }
                    // Other server errors fall through to removal, so a rejected post is dropped
                    // rather than retried.
                    messageError = e.getLocalizedMessage();
                } catch (IOException e) {
                    messageError = e.getLocalizedMessage();
                    // Skips removal, so the post is retried on the next run.
                    continue;
                } catch (Exception e) {
                    messageError = e.getLocalizedMessage();
                }

                // Reached after a success or after a failure that is not retried.
                prefs.edit().remove(uid).apply();
            }

            // Only the last error message survives. Null means every post went through or the run
            // stopped early.
            return messageError;
        }

        @Override
        protected void onPostExecute(String message) {
            PostingService service = mPostingService.get();
            if (service == null) {
                return;
            }

            // Cleared first so that a later start command launches a fresh task.
            service.mTask = null;

            if (mSendPosts > 0) {
                LocalBroadcastManager.getInstance(service).sendBroadcast(new Intent(REFRESH_NEWS_FEEDS));
            }

            service.handleFinishSending(message);
            service.stopForeground(true);
            // Stopping ends this batch; posts queued meanwhile wait for the next sendPosts call.
            service.stopSelf();
        }

        @Override
        protected void onCancelled() {
            // Cancellation only comes from onDestroy, which has already nulled mTask and is ending
            // the service, so only the notification and listeners are handled here.
            PostingService service = mPostingService.get();
            if (service == null) {
                return;
            }

            service.stopForeground(true);
            service.handleFinishSending(null);
        }
    }
}
