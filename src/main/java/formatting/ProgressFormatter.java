package formatting;

/**
 * Turns a seek bar progress into the string that is stored for it.
 */
public final class ProgressFormatter {
    public static String concat(String prefix, int progress) {
        return prefix + progress;
    }
}
