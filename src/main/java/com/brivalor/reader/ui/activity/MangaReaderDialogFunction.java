/*
 * Relays a dialog's result to a static handler chosen by mode, passing the stored activity and
 * dialog downcast to the types that handler expects. Modes 0 and 1 serve MangaReaderActivity with
 * a MessageDialog and Boolean or a BottomListDialog and Integer, while any other mode serves
 * WebActivity's bookmark save result. The fields are typed broadly as AppCompatActivity and
 * DialogFragment, so the pairing is checked only by the casts at call time.
 */
package com.brivalor.reader.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.brivalor.reader.ui.dialog.AddBookmarkDialog;
import com.brivalor.reader.ui.dialog.BottomListDialog;
import com.brivalor.reader.ui.dialog.MessageDialog;

import kotlin.jvm.functions.Function1;

public final class MangaReaderDialogFunction implements Function1 {
    public final int mode;
    public final AppCompatActivity activity;
    public final DialogFragment dialog;

    public MangaReaderDialogFunction(AppCompatActivity appCompatActivity, DialogFragment dialogFragment, int mode) {
        this.mode = mode;
        this.activity = appCompatActivity;
        this.dialog = dialogFragment;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.mode) {
            case 0:
                return MangaReaderActivity.onMessageResult((MangaReaderActivity) this.activity, (MessageDialog) this.dialog, (Boolean) result);
            case 1:
                return MangaReaderActivity.onItemSelected((MangaReaderActivity) this.activity, (BottomListDialog) this.dialog, (Integer) result);
            default:
                return WebActivity.onBookmarkSaveResult((WebActivity) this.activity, (AddBookmarkDialog) this.dialog, (Boolean) result);
        }
    }
}
