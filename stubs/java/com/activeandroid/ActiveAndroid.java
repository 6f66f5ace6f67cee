/*
 * Stand-in for ActiveAndroid (not served by any registry): a small working replacement over
 * Android's SQLite with only the members this app calls. Tables are made from a model's
 * @Table/@Column annotations the first time the model is used; columns are stored as text.
 */
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {
    private static SQLiteDatabase database;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Configuration configuration) {
        // Here a repeat call reopens the database, whereas the library ignores it.
        if (database != null) {
            database.close();
        }
        createdTables.clear();
        database = configuration.getContext().openOrCreateDatabase(configuration.getDatabaseName(), 0, null);
        database.setVersion(configuration.getDatabaseVersion());
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    /** The model's table name, creating the table on first use. */
    public static synchronized String tableOf(Class<?> type) {
        String table = type.getAnnotation(Table.class).name();
        if (createdTables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : type.getFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    // Every column is TEXT here, whereas the library types columns by field type.
                    sql.append(", ").append(column.name()).append(" TEXT");
                }
            }
            database.execSQL(sql.append(")").toString());
        }
        return table;
    }

    public static void beginTransaction() {
        database.beginTransaction();
    }

    public static void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public static void endTransaction() {
        database.endTransaction();
    }
}
