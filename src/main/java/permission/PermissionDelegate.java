/*
 * Base for hosts that request runtime permissions: requestPermissions chooses between a rationale
 * dialog and an immediate request, and subclasses supply the calls for their host.
 */
package permission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public abstract class PermissionDelegate {

  @NonNull public final Object host;

  public PermissionDelegate(@NonNull Object host) {
    this.host = host;
  }

  public void requestPermissions(
          @NonNull String rationaleMsg,
          @NonNull String positiveButton,
          @NonNull String negativeButtonText,
          @StyleRes int theme,
          int requestCode,
          @NonNull String... perms) {
    // One permission needing a rationale is enough: with perms {A, B} and only B needing one, the
    // dialog is shown for both and no request is made yet.
    for (String permission : perms) {
      if (shouldShowRationale(permission)) {
        showRationaleDialog(rationaleMsg, positiveButton, theme, requestCode, perms);
        return;
      }
    }
    // Also reached with an empty perms array, which is passed on unchanged.
    requestPermissionsNow(requestCode, perms);
  }

  /** Whether a rationale should be shown before requesting the permission. */
  public abstract boolean shouldShowRationale(String perm);

  /** Requests the permissions from the host. */
  public abstract void requestPermissionsNow(int requestCode, String... perms);

  /** Get the host context. */
  public abstract Context getContext();

  public abstract void showRationaleDialog(
          String rationaleMsg, String positiveButton, int theme, int requestCode, String... perms);

  @NonNull
  public Object getHost() {
    return host;
  }
}
