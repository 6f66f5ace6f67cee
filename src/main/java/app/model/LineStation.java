/*
 * Holds one metro station row read from a database Cursor by fixed column positions. Every field
 * has a getter and none has a setter, so the values stay as read; coordinates and times are kept
 * as the raw strings from the row.
 */
package app.model;

import android.database.Cursor;

import app.log.LogUtils;

public class LineStation {
    private String name;
    private String city;
    private String line;
    private String color;
    private String bdlng;
    private String bdlat;
    private String setime;
    private String ext;
    private int id;
    /**
     * No constructor or setter assigns this, so it keeps the boolean default false.
     */
    private boolean select;

    /**
     * Column order must be 0 id, 1 city, 2 line, 3 color, 4 name, 5 bdlng, 6 bdlat, 7 ext, 8
     * setime, so the query must select in exactly this order. The cursor must already sit on a
     * valid row, and this constructor neither moves nor closes it.
     */
    public LineStation(Cursor cursor){
        this.id = cursor.getInt(0);
        this.city = cursor.getString(1);
        this.line = cursor.getString(2);
        this.color = cursor.getString(3);
        this.name = cursor.getString(4);
        this.bdlng = cursor.getString(5);
        this.bdlat = cursor.getString(6);
        this.ext = cursor.getString(7);
        this.setime = cursor.getString(8);
        LogUtils.d("====setime"+this.setime);
    }

    public String getBdlat() {
        return bdlat;
    }

    public String getBdlng() {
        return bdlng;
    }

    public String getCity() {
        return city;
    }

    public String getColor() {
        return color;
    }

    public String getExt() {
        return ext;
    }

    public int getId() {
        return id;
    }

    public String getLine() {
        return line;
    }

    public String getName() {
        return name;
    }

    public String getSetime() {
        return setime;
    }

    public boolean isSelect() {
        return select;
    }

}
