package london.secondscreen.ui.lineup;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

/**
 * The user's favourite sets, kept in their own preferences file: the key is the lineup id, the
 * value the LineupFavor as JSON.
 */
public class FavoritesModel {
    private static final String STORAGE_NAME = "favorites";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Adds the favourite when it is not stored yet and removes it otherwise; returns true when it
     * was added.
     */
    public static boolean toggleItem(Context context, LineupFavor item) {
        String id = String.valueOf(item.mLineup.getId());
        if (containsItem(context, id)) {
            removeItem(context, id);
            return false;
        }
        addItem(context, item);
        return true;
    }

    public static boolean containsItem(Context context, String id) {
        return preferences(context).contains(id);
    }

    /**
     * Stores the favourite, replacing one with the same lineup id.
     */
    public static void addItem(Context context, LineupFavor item) {
        preferences(context).edit()
                .putString(String.valueOf(item.mLineup.getId()), new Gson().toJson(item))
                .apply();
    }

    /**
     * A copy of the ids, so callers may remove items while they walk it.
     */
    public static Iterable<String> loadAllIds(Context context) {
        return new ArrayList<>(preferences(context).getAll().keySet());
    }

    /**
     * Null when the id is not stored or its value can't be read.
     */
    public static LineupFavor loadItem(Context context, String id) {
        String json = preferences(context).getString(id, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, LineupFavor.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static void removeItem(Context context, String id) {
        preferences(context).edit().remove(id).apply();
    }
}
