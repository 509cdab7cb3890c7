/*
 * Reads a parcelable Subscription or Bitmap out of a dialog's argument Bundle under fixed string
 * keys.
 */
package com.brivalor.reader.ui.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.brivalor.reader.bean.Subscription;

public abstract class DialogArgumentReader {
    public static Object getSubscriptionArgument(Bundle bundle) {
        // Uses the typed getParcelable overload from API level 33, which returns null when no
        // value of the requested class is stored under the key.
        return bundle.getParcelable("com.brivalor.reader.ParseDialog.KRY_DATA", Subscription.class);
    }

    public static Object getCollectBitmapArgument(Bundle bundle) {
        return bundle.getParcelable("com.brivalor.reader.ui.dialog.AddCollectDialog.key_bitmap", Bitmap.class);
    }
}
