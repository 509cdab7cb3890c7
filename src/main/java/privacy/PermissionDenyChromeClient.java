/*
 * WebChromeClient that denies every web-content permission request, such as camera or microphone
 * access; all three mode branches call deny(), so the mode changes nothing here.
 */
package privacy;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

public final class PermissionDenyChromeClient extends WebChromeClient {
    public final int mode;

    public PermissionDenyChromeClient(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        switch (mode) {
            case 0:{
                request.deny();
                break;
            }
            case 1:{
                request.deny();
                break;
            }
            default:{
                request.deny();
                break;
            }
        }
    }
}
