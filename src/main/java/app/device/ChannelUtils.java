/*
 * Reads the app's distribution channel from a manifest meta-data entry in the package's
 * ApplicationInfo, giving back text or an empty string when the entry is absent, of another type,
 * or cannot be read.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {
    public static String getChannel(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = appInfo.metaData.get("UMENG_CHANNEL");
            // Integer values are read with getInt and turned into decimal text, e.g. 42 becomes
            // "42"; a missing metaData bundle throws above and ends in the empty result.
            if (value instanceof Integer) {
                return appInfo.metaData.getInt("UMENG_CHANNEL") + "";
            }

            if (value instanceof String) {
                return appInfo.metaData.getString("UMENG_CHANNEL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
