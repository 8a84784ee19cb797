package london.secondscreen.imageloader;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Downloaded image files, one per URL, in the app's cache directory, so images stay available
 * offline.
 */
public class DiskBitmapCache {
    private final File mDirectory;

    public DiskBitmapCache(Context context) {
        mDirectory = new File(context.getCacheDir(), "bitmaps");
    }

    /**
     * The stored file of the URL, or null when there is none.
     */
    public File get(String url) {
        File file = fileOf(url);
        return file.isFile() ? file : null;
    }

    /**
     * Stores the data read from the stream as the URL's file. It is written under another name and
     * renamed when complete, so a broken download never shows up as a stored file.
     */
    public File put(String url, InputStream data) throws IOException {
        if (!mDirectory.isDirectory() && !mDirectory.mkdirs()) {
            throw new IOException("Cannot create " + mDirectory);
        }

        File file = fileOf(url);
        File partial = File.createTempFile(file.getName(), ".part", mDirectory);
        try {
            try (OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = data.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!partial.renameTo(file)) {
                throw new IOException("Cannot store " + file);
            }
        } finally {
            partial.delete();
        }
        return file;
    }

    public void remove(String url) {
        fileOf(url).delete();
    }

    private File fileOf(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder name = new StringBuilder();
            for (byte b : digest.digest(url.getBytes(Charset.forName("UTF-8")))) {
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(mDirectory, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
