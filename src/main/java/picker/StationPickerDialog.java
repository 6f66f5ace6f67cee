/*
 * Two-step picker: show opens a LinePickerDialog, and choosing a line opens a second list of that
 * line's station names. The listener gets the station name and its position within that line only.
 */
package picker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.welsatec.metrodongguan.model.TStation;

import java.util.List;

/**
 * Chooses a line of lineAry, then one of its stations ("list" of TStation).
 */
public class StationPickerDialog {
    public interface OnStationSelectListener {
        void onItem(String station, int index);
    }

    private final Context context;
    private final List<JSONObject> lineAry;
    private final OnStationSelectListener listener;

    public StationPickerDialog(Context context, List<JSONObject> lineAry, OnStationSelectListener listener) {
        this.context = context;
        this.lineAry = lineAry;
        this.listener = listener;
    }

    public void show() {
        // The line dialog's index selects the JSONObject from the same lineAry the dialog was
        // built from.
        new LinePickerDialog(context, lineAry, (line, index) -> showStations(lineAry.get(index))).show();
    }

    private void showStations(JSONObject line) {
        // The "list" value must hold TStation instances rather than JSON objects, because each
        // element is cast to TStation to read its name.
        List<?> stations = (List<?>) line.get("list");
        final String[] names = new String[stations.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TStation) stations.get(i)).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle(line.getString("line"))
                .setItems(names, (dialog, which) -> listener.onItem(names[which], which))
                .show();
    }
}
