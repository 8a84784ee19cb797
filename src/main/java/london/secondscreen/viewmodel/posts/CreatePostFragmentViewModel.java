/*
 * Holds the state of a post being composed: its text, at most one attachment (a photo, or a video
 * with a generated thumbnail) and the preview image URL. Changes to the text or the preview
 * recompute mCanSend, and when it flips the view is asked to refresh its options menu. While no
 * media is attached, typed text is checked for a YouTube link after a one-second pause, and that
 * link's thumbnail becomes the preview. Local photos are downscaled and video thumbnails extracted
 * on the computation scheduler. showImage, createVideoThumbnail and removeMedia clear all
 * subscriptions first, which also cancels a pending link lookup.
 */
package london.secondscreen.viewmodel.posts;

import android.app.Application;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.URLUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import london.secondscreen.utils.Utils;
import london.secondscreen.viewmodel.BaseViewModel;

public class CreatePostFragmentViewModel extends BaseViewModel<CreatePostFragmentView> {

    public ObservableField<String> mText = new ObservableField<>();
    public ObservableField<String> mImageUrl = new ObservableField<>();
    public ObservableField<Boolean> mVideoFlag = new ObservableField<>();

    /**
     * Last result of validatePost(), compared on each change so the menu is invalidated only when
     * sendability flips.
     */
    public boolean mCanSend;

    /**
     * Path of the attached photo; for a local file it is replaced by the scaled copy's path once
     * scaling finishes.
     */
    private String mPhoto;
    private String mVideo;
    private String mVideoThumbnail;

    /**
     * Pending delayed YouTube lookup, replaced on every text change.
     */
    private Disposable mLinkLookup;

    protected final Application mApplication;

    public CreatePostFragmentViewModel(final Application application, String photoPath, String videoPath, String videoThumbnailPath) {
        mApplication = application;
        mPhoto = photoPath;
        mVideo = videoPath;
        mVideoThumbnail = videoThumbnailPath;

        mText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Cancels the pending link lookup so only the latest text is checked.
                if (mLinkLookup != null) {
                    removeSubscription(mLinkLookup);
                }

                boolean canSend = validatePost();

                if (canSend != mCanSend) {
                    mCanSend = canSend;

                    // mView can be null before a view is attached.
                    if (mView != null) {
                        mView.invalidateOptionsMenu();
                    }
                }

                // Look for a YouTube link once typing has paused for a second
                if (!TextUtils.isEmpty(mText.get())
                        && TextUtils.isEmpty(mPhoto)
                        && TextUtils.isEmpty(mVideoThumbnail)) {
                    // delaySubscription waits on RxJava's computation scheduler by default, so
                    // accept runs there rather than on the main thread.
                    mLinkLookup = io.reactivex.Observable.just(mText.get()).delaySubscription(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String text) throws Exception {
                            // Media may have been attached during the delay, and a YouTube preview
                            // must not replace it.
                            if (!TextUtils.isEmpty(mPhoto) || !TextUtils.isEmpty(mVideoThumbnail)) {
                                return;
                            }

                            String link = Utils.findYoutubeLink(text);

                            if (link != null) {
                                mImageUrl.set(Utils.getYoutubeThumbnail(Utils.findYoutubeId(link)));
                            } else {
                                // Clears a YouTube preview left from earlier text that no longer
                                // contains a link.
                                mImageUrl.set(null);
                            }
                        }
                    });
                    addSubscription(mLinkLookup);
                }
            }
        });

        // A preview alone makes a post sendable, so preview changes re-run the same check.
        mImageUrl.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean canSend = validatePost();

                if (canSend != mCanSend) {
                    mCanSend = canSend;

                    if (mView != null) {
                        mView.invalidateOptionsMenu();
                    }
                }
            }
        });

        // A photo path wins when both a photo and a video thumbnail path are passed in.
        if (!TextUtils.isEmpty(mPhoto)) {
            showImage(mPhoto);
        } else if (!TextUtils.isEmpty(mVideoThumbnail)) {
            mVideoFlag.set(true);
            showImage(mVideoThumbnail);
        }

        // A local image leaves mImageUrl empty here; the preview callback updates mCanSend once
        // scaling finishes.
        mCanSend = validatePost();
    }

    private void showImage(String path) {
        // Cancels an earlier scaling or thumbnail job so its late result cannot overwrite this
        // image.
        clearSubscriptions();

        if (TextUtils.isEmpty(path)) {
            mImageUrl.set(null);
        } else if (URLUtil.isNetworkUrl(path)) {
            mImageUrl.set(path);
        } else {
            // A local file shows no preview until its scaled copy exists.
            mImageUrl.set(null);

            addSubscription(io.reactivex.Observable.just(path)
                    .map(new Function<String, String>() {
                        @Override
                        public String apply(String imagePath) throws Exception {
                            return scaleImage(imagePath);
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String mPhoto) throws Exception {
                            if (!TextUtils.isEmpty(mPhoto)) {
                                // The parameter shadows the field, so the field is written through
                                // the outer instance; from here getPhoto() returns the scaled
                                // file's path.
                                CreatePostFragmentViewModel.this.mPhoto = mPhoto;
                                Uri uri = Uri.fromFile(new File(mPhoto));
                                mImageUrl.set(uri.toString());
                                mApplication.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(uri));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Scaling failed; the preview stays empty.
                        }
                    }));
        }
    }

    public void createVideoThumbnail(String videoPath) {
        clearSubscriptions();

        addSubscription(io.reactivex.Observable.just(videoPath)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String videoPath) throws Exception {
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);

                        if (bitmap != null) {
                            return Utils.saveBitmap(mApplication, bitmap);
                        }

                        // An empty string marks failure because an RxJava map may not return null;
                        // the subscriber skips it.
                        return "";
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String mVideoThumbnail) throws Exception {
                        if (!TextUtils.isEmpty(mVideoThumbnail)) {
                            CreatePostFragmentViewModel.this.mVideoThumbnail = mVideoThumbnail;
                            mVideoFlag.set(true);
                            mImageUrl.set(Uri.fromFile(new File(mVideoThumbnail)).toString());
                        }
                    }
                }));
    }

    /**
     * Either text or a preview is enough; an attachment whose preview is still being prepared does
     * not count.
     */
    public boolean validatePost() {
        return !TextUtils.isEmpty(mImageUrl.get()) || !TextUtils.isEmpty(mText.get());
    }

    public void setPhoto(String photo) {
        // All media is cleared first; for a network URL mPhoto stays null while the URL is shown,
        // and for a local file it is set only after scaling succeeds.
        mPhoto = null;
        mVideo = null;
        mVideoThumbnail = null;

        mVideoFlag.set(false);

        showImage(photo);
    }

    public void setVideo(String video) {
        mVideo = video;
        mVideoThumbnail = null;

        mPhoto = null;
        mVideoFlag.set(false);
        // The old preview is dropped at once; the new one appears only after the thumbnail is
        // created.
        mImageUrl.set(null);

        createVideoThumbnail(mVideo);
    }

    public void removeMedia() {
        // Cancels pending scaling or thumbnail work so a late result cannot reattach media after
        // removal.
        clearSubscriptions();

        mVideo = null;
        mVideoThumbnail = null;
        mPhoto = null;

        mVideoFlag.set(false);
        mImageUrl.set(null);
    }

    public String getPhoto() {
        return mPhoto;
    }

    public String getVideo() {
        return mVideo;
    }

    public String getVideoThumbnail() {
        return mVideoThumbnail;
    }

    // Downscales and rotates a large image into a new PNG next to it, deleting the original
    private String scaleImage(String path) throws IOException {
        ExifInterface exif = new ExifInterface(path);
        // Defaults to 1, the normal orientation, when the tag is missing; only the three rotation
        // values are handled, so mirrored orientations get no rotation.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

        int rotationAngle = 0;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the dimensions into options without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int scale = getScale(options);

        // Images under 2000 pixels on both sides come back unchanged: no rotation is applied and
        // the original file is kept.
        if (scale == 1) return path;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = scale;

        // inSampleSize makes the decoder skip pixels, so scale 4 turns 4032×3024 into about
        // 1008×756.
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);

        if (rotationAngle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);
            Bitmap tmp = bitmap;
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The rotated copy is a new bitmap, so the unrotated one is freed at once.
            tmp.recycle();
        }

        FileOutputStream out = null;
        try {
            File originFile = new File(path);
            // The copy goes into the original's directory under a millisecond-timestamp name.
            File file = new File(originFile.getParent(), "file_" + new Date().getTime() + ".png");
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);

            // The original is deleted only after the copy has been written; if writing throws, it
            // stays.
            originFile.delete();

            return file.getAbsolutePath();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }

            // Runs whether or not writing succeeded, releasing the decoded pixels.
            bitmap.recycle();
        }
    }

    /**
     * Halves both dimensions until each is below 2000, doubling the factor each time, so the
     * result is a power of two as inSampleSize expects. For 4032×3024, 2016×1512 still fails the
     * check and 1008×756 passes, giving 4. A failed bounds decode leaves negative sizes and yields
     * 1.
     */
    private int getScale(BitmapFactory.Options options) {
        int scale = 1;

        int width = options.outWidth;
        int height = options.outHeight;

        while (true) {
            if (width < 2000 && height < 2000) {
                break;
            }

            width /= 2;
            height /= 2;
            scale *= 2;
        }

        return scale;
    }
}
