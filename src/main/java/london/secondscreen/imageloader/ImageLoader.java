package london.secondscreen.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import london.secondscreen.api.IDownloadApi;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Turns image URLs into bitmaps: from memory if decoded before, else from the disk cache, else
 * downloaded through the API client (which adds the session and domain headers) and stored on
 * disk first.
 */
public class ImageLoader {
    private final MemoryBitmapCache mMemoryCache;
    private final DiskBitmapCache mDiskCache;
    private final IDownloadApi mDownloadApi;

    public ImageLoader(MemoryBitmapCache memoryCache, DiskBitmapCache diskCache, IDownloadApi downloadApi) {
        mMemoryCache = memoryCache;
        mDiskCache = diskCache;
        mDownloadApi = downloadApi;
    }

    /**
     * Emits the image once, on the io scheduler. With a size the bitmap is scaled to that many
     * pixels wide, keeping its proportions; with null it keeps its own size.
     */
    public Observable<Bitmap> load(final String url, final Integer size) {
        return Observable.fromCallable(() -> {
            String key = size == null ? url : url + "#" + size;

            Bitmap bitmap = mMemoryCache.get(key);
            if (bitmap != null) {
                return bitmap;
            }

            File file = mDiskCache.get(url);
            if (file == null) {
                file = download(url);
            }

            bitmap = decode(file, size);
            if (bitmap == null) {
                // Stored data that is no image is dropped, so the next load fetches it again.
                mDiskCache.remove(url);
                throw new IOException("Cannot decode image " + url);
            }

            mMemoryCache.put(key, bitmap);
            return bitmap;
        }).subscribeOn(Schedulers.io());
    }

    private File download(String url) throws IOException {
        Response<ResponseBody> response = mDownloadApi.download(url).execute();
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new IOException("Cannot download image " + url + " (" + response.code() + ")");
        }
        try {
            return mDiskCache.put(url, body.byteStream());
        } finally {
            body.close();
        }
    }

    private static Bitmap decode(File file, Integer size) {
        if (size == null || size <= 0) {
            return BitmapFactory.decodeFile(file.getPath());
        }

        // Reads the dimensions first, then decodes at the largest power-of-two reduction that
        // still leaves the image at least size pixels wide.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }

        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= size) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null || bitmap.getWidth() == size) {
            return bitmap;
        }

        int height = Math.max(1, Math.round((float) bitmap.getHeight() * size / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, size, height, true);
    }
}
