/*
 * The base text view asks MentionTokenizer for the token before the cursor and hands it as the
 * constraint to the Filter of UsersAdapter. performFiltering runs a blocking search on the
 * filter's worker thread, and publishResults swaps the adapter's list and tells the dropdown. When
 * a user is picked, convertResultToString gives "@userName", terminateToken adds the space, and
 * that text replaces the token.
 */
package london.secondscreen.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.AppCompatMultiAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.MultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.databinding.UsersAutocompleteItemBinding;
import london.secondscreen.model.User;

import retrofit2.Response;

/**
 * A text field that suggests user names while a mention is typed: after "@" and at least one more
 * character it asks the server for matching users, and a picked user replaces the mention with
 * "@userName ". Suggestions need the API, set with setUsersApi; without it the field stays plain.
 */
public class UsersAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {
    /**
     * Size of the one search page asked for per constraint.
     */
    private static final int SUGGESTIONS = 10;

    /**
     * Copied into a local once per filtering, since filtering reads it off the main thread; null
     * until setUsersApi is called.
     */
    private IUsersApi mUsersApi;

    public UsersAutoCompleteTextView(Context context) {
        super(context);
        init();
    }

    public UsersAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UsersAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTokenizer(new MentionTokenizer());
        // "@" plus one character
        setThreshold(2);
        // The adapter reads mUsersApi only when filtering, so setUsersApi may come after
        // construction.
        setAdapter(new UsersAdapter());
    }

    public void setUsersApi(IUsersApi usersApi) {
        mUsersApi = usersApi;
    }

    /**
     * A token is a word starting with "@" at the start of the text or after a space, from the "@"
     * up to the cursor.
     */
    static class MentionTokenizer implements MultiAutoCompleteTextView.Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            // Example: text "hi @jo", cursor 6: i walks back to 4, char 3 is '@' and char 2 a
            // space, so the token starts at 3 and is "@jo". In "a@jo" the '@' follows a letter, so
            // no mention is found.
            int i = cursor;
            while (i > 0 && text.charAt(i - 1) != '@' && !Character.isWhitespace(text.charAt(i - 1))) {
                i--;
            }
            if (i > 0 && text.charAt(i - 1) == '@' && (i == 1 || Character.isWhitespace(text.charAt(i - 2)))) {
                return i - 1;
            }
            // No mention here: an empty token, which never reaches the threshold.
            return cursor;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            // Runs to the next whitespace or the end of the text, so a pick made inside a word
            // replaces the rest of that word too.
            int i = cursor;
            while (i < text.length() && !Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            // Example: "@jo" becomes "@jo "; text already ending in whitespace is kept as it is.
            if (text.length() > 0 && Character.isWhitespace(text.charAt(text.length() - 1))) {
                return text;
            }
            return text + " ";
        }
    }

    private class UsersAdapter extends BaseAdapter implements Filterable {
        private List<User> mUsers = new ArrayList<>();

        @Override
        public int getCount() {
            return mUsers.size();
        }

        @Override
        public User getItem(int position) {
            return mUsers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the user's id.
            return getItem(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            UsersAutocompleteItemBinding binding;
            // A recycled row carries its binding in its tag, so it is rebound without inflating
            // again.
            if (convertView == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                        R.layout.users_autocomplete_item, parent, false);
                v = binding.getRoot();
                v.setTag(binding);
            } else {
                v = convertView;
                binding = (UsersAutocompleteItemBinding) v.getTag();
            }
            binding.setUser(getItem(position));
            return v;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // The text the token is replaced with before terminateToken adds the space.
                    return "@" + ((User) resultValue).getUserName();
                }

                // Runs off the main thread, so the request is made synchronously. A failed request
                // suggests nobody.
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    IUsersApi usersApi = mUsersApi;
                    // Matches the threshold and the tokenizer's rule; substring(1) below relies on
                    // the leading '@'.
                    if (usersApi == null || constraint == null || constraint.length() < 2 || constraint.charAt(0) != '@') {
                        return results;
                    }

                    try {
                        // The '@' is dropped, so "@jo" searches for "jo", on page 0.
                        Response<PageResponse<User>> response = usersApi
                                .searchUsersWithCall(0, SUGGESTIONS, constraint.toString().substring(1))
                                .execute();
                        if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                            results.values = response.body().data;
                            results.count = response.body().data.size();
                        }
                    } catch (Exception e) {
                        // No suggestions
                    }
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    if (results != null && results.count > 0) {
                        // Runs on the main thread; the new list replaces the old one rather than
                        // adding to it.
                        mUsers = (List<User>) results.values;
                        notifyDataSetChanged();
                    } else {
                        mUsers = new ArrayList<>();
                        // No result, or a failed or skipped search, empties the list and reports
                        // it as invalidated rather than changed.
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
    }
}
