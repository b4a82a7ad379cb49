/*
 * Decides once, when the class loads, whether the VM version string is 2.0 or higher. It also
 * routes installs to MultiDex.install, at most once per source apk. A set guarded by its own lock
 * records which apks have been seen.
 */
package multidex;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Multidex support as MyApp uses it: whether the VM loads secondary dex files itself (ART, VM
 * version 2 and up), and the install, handed on to androidx.multidex, once per apk.
 */
public final class MultiDexHelper {
    public static final HashSet<File> installedApks = new HashSet<>();
    public static final boolean vmSupportsMultidex = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexHelper() {
    }

    static boolean isVmMultidexCapable(String vmVersion) {
        // lookingAt matches only at the start of the string. For example, "2.1.0" gives major 2,
        // so the result is true; "1.6.0" gives false; and null or a non-numeric string gives
        // false.
        Matcher matcher = vmVersion == null ? null : Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(vmVersion);
        return matcher != null && matcher.lookingAt() && Integer.parseInt(matcher.group(1)) >= 2;
    }

    public static void install(Context context, File sourceApk, File dataDir) {
        synchronized (installedApks) {
            // Set.add returns false for an apk already present, so a repeat call returns before
            // MultiDex.install. The lock covers only the check, not the install.
            if (!installedApks.add(sourceApk)) {
                return;
            }
        }
        MultiDex.install(context);
    }
}
