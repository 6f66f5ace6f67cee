/*
 * Each queryAll builds a fresh in-memory SQLite table, fills it from the asset's lines, reads it
 * back ordered by id as LineStation objects, then closes the database. Nothing is kept between
 * calls, so every call parses the whole file again.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.model.LineStation;

/**
 * The bundled station data (assets/stations.txt: one station a line, tab-separated, in
 * LineStation's column order) loaded into an SQLite table.
 */
public class LineStationDao {
    private static final String ASSET = "stations.txt";
    private static final String[] COLUMNS = {"id", "city", "line", "color", "name", "bdlng", "bdlat", "ext", "setime"};
    private final Context context;

    public LineStationDao(Context context) {
        this.context = context;
    }

    public List<LineStation> queryAll() {
        List<LineStation> stations = new ArrayList<>();
        // create(null) opens a database with no file behind it, which is gone once closed.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE line_station (id INTEGER PRIMARY KEY, city TEXT, line TEXT, color TEXT, name TEXT, bdlng TEXT, bdlat TEXT, ext TEXT, setime TEXT)");
            load(db);
            // Rows come back in id order whatever the file's line order; COLUMNS fixes the
            // cursor's column order that LineStation reads.
            try (Cursor cursor = db.query("line_station", COLUMNS, null, null, null, null, "id")) {
                while (cursor.moveToNext()) {
                    stations.add(new LineStation(cursor));
                }
            }
        } catch (IOException e) {
            // An unreadable asset stops load before the query runs, so the list returned is then
            // empty.
            e.printStackTrace();
        } finally {
            // Closing in finally also covers an SQLException from insertOrThrow, which is not
            // caught here and leaves queryAll.
            db.close();
        }
        return stations;
    }

    private void load(SQLiteDatabase db) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // split drops trailing empty fields, so a line whose last column is blank has
                // fewer than nine fields and is skipped below.
                String[] fields = line.split("\t");
                if (fields.length != COLUMNS.length) {
                    continue;
                }
                ContentValues values = new ContentValues();
                for (int i = 0; i < COLUMNS.length; i++) {
                    values.put(COLUMNS[i], fields[i]);
                }
                // id is the primary key, so a second line with the same id makes this throw.
                db.insertOrThrow("line_station", null, values);
            }
        }
    }
}
