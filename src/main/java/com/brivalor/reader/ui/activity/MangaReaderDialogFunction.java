package com.brivalor.reader.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.brivalor.reader.ui.dialog.AddBookmarkDialog;
import com.brivalor.reader.ui.dialog.BottomListDialog;
import com.brivalor.reader.ui.dialog.MessageDialog;

import kotlin.jvm.functions.Function1;

/**
 * Dialog result callback. Modes 0 and 1 need a MangaReaderActivity with a MessageDialog or a
 * BottomListDialog. Any other mode needs a WebActivity and an AddBookmarkDialog, even though the
 * field type is wider.
 */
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
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MessageDialog dialog = (MessageDialog) this.dialog;
                return MangaReaderActivity.onMessageResult((MangaReaderActivity) this.activity, dialog, booleanValue);
            case 1:
                int intValue = ((Integer) obj).intValue();
                BottomListDialog dialog2 = (BottomListDialog) this.dialog;
                return MangaReaderActivity.onItemSelected((MangaReaderActivity) this.activity, dialog2, intValue);
            default:
                // Unboxing throws NullPointerException if the result is null.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                return WebActivity.onBookmarkSaveResult((WebActivity) this.activity, (AddBookmarkDialog) this.dialog, booleanValue2);
        }
    }
}
