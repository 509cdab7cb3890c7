/*
 * Builds a full-window, non-focusable popup that explains the camera permission and reports
 * agreement through an AgreeListener. The constructor inflates the layout, writes the fixed
 * message, wires the click handlers and sets the size and animation; showing the popup is left to
 * the caller, and PermissionPopupManager holds a reference for later dismissal.
 */
package app.device;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenvivel.rateus.ratingBar.ViewClickDispatcher;
import com.brivalor.reader.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PermissionPopup extends PopupWindow {
    public final View contentView;
    @Nullable
    public final AgreeListener itemsOnClick;
    @NotNull
    public final String msg;

    public PermissionPopup(@NotNull final FragmentActivity context,
                           @Nullable final AgreeListener itemsOnClick) {
        super();
        // The message is a constant, so getMsg returns this same text for every instance and the
        // emptiness check below passes.
        this.msg = "相机权限：用于扫描二维码添加漫画，并进行阅读，为了保证功能正常运行，请在系统权限提示窗口选择同意或允许。";
        this.itemsOnClick = itemsOnClick;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.contentView = inflater.inflate(R.layout.layout_permission_popwin, null);
        // Each lookup is guarded, so a null inflation result leaves all three views null and every
        // wiring step below is skipped.
        TextView tvTitle = this.contentView != null ? (TextView) this.contentView.findViewById(R.id.tvTitle) : null;
        TextView tvMsg = this.contentView != null ? (TextView) this.contentView.findViewById(R.id.tvMsg) : null;
        RelativeLayout relative = this.contentView != null ? (RelativeLayout) this.contentView.findViewById(R.id.relative) : null;
        if (relative != null) {
            relative.setOnClickListener(new ViewClickDispatcher(this, 14));
        }

        if (!TextUtils.isEmpty(this.msg) && tvMsg != null) {
            tvMsg.setText(this.msg);
        }

        if (!TextUtils.isEmpty("") && tvTitle != null) {
            tvTitle.setText("");
        }

        if (tvTitle != null) {
            // The title click hands the agreement to the listener, which may be null.
            tvTitle.setOnClickListener(v -> {
                if (itemsOnClick != null) {
                    itemsOnClick.onClickAgree();
                }
            });
        }

        this.setContentView(this.contentView);
        // The popup fills the window.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Kept non-focusable so input focus and key events stay with the activity behind the
        // popup.
        this.setFocusable(false);
        this.setAnimationStyle(2131887276);
    }

    @Nullable
    public final AgreeListener getItemsOnClick() {
        return this.itemsOnClick;
    }

    @NotNull
    public final String getMsg() {
        return this.msg;
    }
}
