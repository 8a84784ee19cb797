/*
 * Persists lists of objects as JSON in the app's private files, one file per key, using Gson. save
 * overwrites the file for a key, load parses it back into an ArrayList of the given element class,
 * and isExist checks whether that file is present. Every method is static synchronized on the
 * class, so a save and a load from different threads never interleave. Errors are swallowed: a
 * failed save gives no signal, and loading a missing or unreadable file yields an empty list.
 */
package london.secondscreen.preferences;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppPreferences {

    public static synchronized boolean isExist(Context context, String key) {
        File file = context.getFileStreamPath(key);
        return file != null && file.exists();
    }

    public static synchronized <T> void save(Context context, List<T> list, String key) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = context.openFileOutput(key, Context.MODE_PRIVATE);
            Writer writer = new OutputStreamWriter(fileOutputStream);
            Gson gson = new GsonBuilder().create();
            gson.toJson(list, writer);
            // Closing the writer flushes its buffered characters to the stream. The finally block
            // closes the stream again in case writing threw before reaching this line.
            writer.close();
        } catch (IOException e) {
            // do nothing
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
    }

    public static synchronized <T> List<T> load(Context context, String key, Class<T> clazz) {
        FileInputStream fileInputStream = null;
        try {
            Gson gson = new GsonBuilder().create();
            fileInputStream = context.openFileInput(key);
            Reader reader = new InputStreamReader(fileInputStream);
            // Builds the type ArrayList<clazz> at runtime because T is erased. Gson needs the
            // element class to create real objects rather than maps.
            Type type = TypeToken.getParameterized(ArrayList.class, clazz).getType();
            List<T> result = gson.fromJson(reader, type);
            reader.close();
            // Gson returns null for an empty file, so callers still receive an empty list.
            if (result == null) {
                result = new ArrayList<>();
            }
            return result;
        } catch (Exception ex) {
            return new ArrayList<>();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
    }
}
