/*
 * ActiveAndroid table row for one station in table TStation: each public field maps to the column
 * named in its annotation, and saving and querying go through the Model base class.
 */
package com.welsatec.metrodongguan.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A station of a line, with its exits (ext) and timetable (setime) as JSON arrays.
 */
@Table(name = "TStation")
public class TStation extends Model {
    @Column(name = "city")
    public String city;
    @Column(name = "line")
    public String line;
    @Column(name = "color")
    public String color;
    @Column(name = "name")
    public String name;
    /**
     * Longitude and latitude are stored as text, so any arithmetic on them needs parsing first.
     */
    @Column(name = "bdlng")
    public String bdlng;
    @Column(name = "bdlat")
    public String bdlat;
    /**
     * ext and setime hold JSON text that is not parsed here; callers must parse it before use.
     */
    @Column(name = "ext")
    public String ext;
    @Column(name = "setime")
    public String setime;

    /**
     * Only line, name, ext and setime have getters; the other columns are read through the public
     * fields.
     */
    public String getLine() {
        return line;
    }

    public String getName() {
        return name;
    }

    public String getExt() {
        return ext;
    }

    public String getSetime() {
        return setime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBdlng(String bdlng) {
        this.bdlng = bdlng;
    }

    public void setBdlat(String bdlat) {
        this.bdlat = bdlat;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setSetime(String setime) {
        this.setime = setime;
    }
}
