/*
 * Inspects the running device: manufacturer checks against Build.MANUFACTURER, an OS probe by
 * class lookup, and version strings read from system properties. getHarmonyVersion reads a
 * property by reflection and getHarmonyVersionCode keeps its first dot-separated part, while
 * getHWRomVersionCode runs getprop in a child process and parses its first line. Failures are
 * printed and turned into an empty string or null rather than thrown.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class RomUtils {
    public static boolean isHuaWeiRom() {
        return Build.MANUFACTURER.equalsIgnoreCase("HUAWEI");
    }

    public static boolean isHonorRom() {
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    public static String getHarmonyVersion() {
        String harmonyVersion = "";

        try {
            // SystemProperties is not public API, so it is reached by reflection; passing the
            // class as the invoke receiver works because get is static.
            Class className = Class.forName("android.os.SystemProperties");
            Method getMethod = className.getDeclaredMethod("get", new Class[]{String.class});
            String value = (String) getMethod.invoke(className, new Object[]{"hw_sc.build.platform.version"});
            // A null or empty property keeps the empty default, and so does any failure, so this
            // method never returns null.
            if (!TextUtils.isEmpty(value)) {
                harmonyVersion = value;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return harmonyVersion;
    }

    public static String getHarmonyVersionCode() {
        try {
            String harmonyVersion = getHarmonyVersion();
            // Splits on a literal dot, e.g. "2.0.0" gives "2", and an empty version gives the
            // empty string.
            return harmonyVersion != null ? harmonyVersion.split("[.]")[0] : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Boolean isHarmonyOs() {
        try {
            // The result depends only on whether this class can be loaded; a
            // ClassNotFoundException gives false.
            Class.forName("ohos.utils.system.SystemCapability");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getHWRomVersionCode() {
        BufferedReader bufr = null;

        String currentNumber;
        try {
            try {
                // Only the first output line is read; an IOException leaves currentNumber null,
                // which the parse step returns as null.
                Process pro = Runtime.getRuntime().exec("getprop ro.build.version.emui");
                bufr = new BufferedReader(new InputStreamReader(pro.getInputStream()), 1024);
                currentNumber = bufr.readLine();
                bufr.close();
            } catch (IOException e) {
                currentNumber = null;
                if (null != bufr) {
                    try {
                        bufr.close();
                    } catch (IOException ignored) {
                    }
                }
            } finally {
                try {
                    if (null != bufr) {
                        bufr.close();
                    }
                } catch (IOException ignored) {
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        try {
            if (null == currentNumber) {
                return null;
            } else {
                // Major version: the part after '_' in the first dot-separated segment
                String[] numberList = currentNumber.split("[.]");
                // Example: "ROM_10.1.0" gives "ROM_10" and then "10"; a segment without '_' throws
                // and returns null.
                return numberList[0].split("[_]")[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
