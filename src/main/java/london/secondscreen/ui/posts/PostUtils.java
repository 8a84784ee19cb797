package london.secondscreen.ui.posts;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import london.secondscreen.R;
import london.secondscreen.model.Comment;
import london.secondscreen.model.Post;
import london.secondscreen.utils.CustomTypefaceSpan;
import london.secondscreen.utils.TouchableSpan;

/**
 * Texts of the post, comment, chat and event rows.
 */
public class PostUtils {

    /**
     * Told which #tag or @mention of a text was tapped (the name comes without its sign).
     */
    public interface OnTagClickListener {
        void onTagClick(String tag);
        void onMentionClick(String userName);
    }

    /**
     * A "#" or "@" at the start of the text or after a character that is no letter, digit or sign,
     * followed by the name; user names may hold inner dots and dashes.
     */
    private static final Pattern TAG_OR_MENTION = Pattern.compile(
            "(?<![\\p{L}\\p{N}_@#])([#@])([\\p{L}\\p{N}_]+(?:[.\\-][\\p{L}\\p{N}_]+)*)");

    /**
     * The text with each #tag and @mention as a link to the listener. The row's TextView needs
     * LinkTouchMovementMethod for the links to take taps. Null text gives null.
     */
    public static CharSequence getTextPreview(String text, final OnTagClickListener listener) {
        if (text == null) {
            return null;
        }

        SpannableString spannable = new SpannableString(text);
        Matcher matcher = TAG_OR_MENTION.matcher(text);
        while (matcher.find()) {
            final boolean isTag = "#".equals(matcher.group(1));
            final String name = matcher.group(2);
            spannable.setSpan(new TouchableSpan(0xFF0000EE, 0xFFEE0000, 0x99000000) {
                @Override
                public void onClick(View widget) {
                    if (listener == null) {
                        return;
                    }
                    if (isTag) {
                        listener.onTagClick(name);
                    } else {
                        listener.onMentionClick(name);
                    }
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * How long ago, e.g. "5 min. ago"; under a minute reads "0 min. ago".
     */
    public static CharSequence getRelativeDate(long date) {
        return DateUtils.getRelativeTimeSpanString(date, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
    }

    /**
     * The time of a chat message; with the date too when it is not from today.
     */
    public static CharSequence getDate(long date) {
        Date time = new Date(date);
        if (isSameDay(time, new Date())) {
            return DateFormat.getTimeInstance(DateFormat.SHORT).format(time);
        }
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(time);
    }

    /**
     * True when both fall on the same calendar day. A missing date counts as the same day, so a
     * one-day event without an end shows just its start.
     */
    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return true;
        }
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static SpannableStringBuilder getUserName(Post post, Context context) {
        return post == null ? null : getUserName(post.getFullName(), post.getUserName(), context);
    }

    public static SpannableStringBuilder getUserName(Comment comment, Context context) {
        return comment == null ? null : getUserName(comment.getFullName(), comment.getUserName(), context);
    }

    /**
     * The full name in the bold brand font, then "@userName"; just "@userName" without a full
     * name.
     */
    private static SpannableStringBuilder getUserName(String fullName, String userName, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(fullName)) {
            Typeface bold = Typeface.createFromAsset(context.getAssets(),
                    "fonts/" + context.getString(R.string.brandable_font_bold));
            builder.append(fullName);
            builder.setSpan(new CustomTypefaceSpan("", bold), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(' ');
        }
        builder.append('@').append(userName);
        return builder;
    }
}
