/*
 * Single-choice dialog over line objects: show copies each object's "line" string into a title
 * array in list order, and the listener gets the tapped name with its position.
 */
package picker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Lists the lines of lineAry (JSONObjects with "line") to choose one.
 */
public class LinePickerDialog {
    public interface OnLineSelectListener {
        void onItem(String line, int index);
    }

    private final Context context;
    private final List<JSONObject> lineAry;
    private final OnLineSelectListener listener;

    public LinePickerDialog(Context context, List<JSONObject> lineAry, OnLineSelectListener listener) {
        this.context = context;
        this.lineAry = lineAry;
        this.listener = listener;
    }

    public void show() {
        // The array is rebuilt on every show, so changes to lineAry between shows appear.
        // Positions match lineAry, so callers can index back into it.
        final String[] names = new String[lineAry.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = lineAry.get(i).getString("line");
        }
        new AlertDialog.Builder(context)
                .setTitle("选择线路")
                .setItems(names, (dialog, which) -> listener.onItem(names[which], which))
                .show();
    }
}
