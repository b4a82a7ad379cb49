/*
 * Static entry points for one shared Logger and for building length-limited tags.
 */
package work;

import android.util.Log;

/**
 * Logger of the constraint part: tags carry one prefix and are cut to the 23 characters that
 * android.util.Log allows.
 */
public class Logger {
    private static final String TAG_PREFIX = "WM-";
    private static final int MAX_TAG_LENGTH = 23;
    private static final Logger INSTANCE = new Logger();

    public static String tagWithPrefix(String tag) {
        String prefixed = TAG_PREFIX + tag;
        // For example, a 30-character tag grows to 33 characters with the prefix, and only the
        // first 23 are kept: the prefix plus 20 characters of the tag.
        return prefixed.length() > MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }
}
