/*
 * Maps an action-sheet style call onto an androidx AlertDialog: the destructive and other titles
 * are joined in that order, and the listener receives the index of the pressed button.
 */
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A title, a message, a cancel button and the destructive then the other buttons, on an androidx
 * AlertDialog (which holds two such buttons beside cancel).
 */
public class AlertDialogBuilder {
    public enum DialogStyle {
        Alert
    }

    private final AlertDialog.Builder builder;

    public AlertDialogBuilder(String title, String message, String cancel, String[] destructive, String[] others,
                              Context context, DialogStyle style, final OnDialogItemClickListener listener) {
        // Example: destructive {"删除"} and others {"a","b"} give the positive button 删除 as 0 and
        // the neutral button a as 1. b gets no button, because only two slots besides cancel are
        // filled.
        List<String> buttons = new ArrayList<>();
        if (destructive != null) {
            buttons.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            buttons.addAll(Arrays.asList(others));
        }
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (cancel != null) {
            // Cancel is reported as -1 and is added only when a cancel title is given.
            builder.setNegativeButton(cancel, (dialog, which) -> listener.onItemClick(this, -1));
        }
        if (buttons.size() > 0) {
            builder.setPositiveButton(buttons.get(0), (dialog, which) -> listener.onItemClick(this, 0));
        }
        if (buttons.size() > 1) {
            builder.setNeutralButton(buttons.get(1), (dialog, which) -> listener.onItemClick(this, 1));
        }
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
