/*
 * Stand-in for ActiveAndroid's From (see com.activeandroid.ActiveAndroid): a select or a delete
 * on one model's table, its where-arguments bound as parameters.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String[] arguments;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        this.where = clause;
        this.arguments = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            arguments[i] = String.valueOf(args[i]);
        }
        return this;
    }

    /** The matching models of a select; a delete removes the matching rows and returns null. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        String table = ActiveAndroid.tableOf(type);
        if (delete) {
            ActiveAndroid.getDatabase().delete(table, where, arguments);
            return null;
        }
        List<T> result = new ArrayList<>();
        // Rows are always ordered by Id here, whereas the library adds no order unless asked.
        try (Cursor cursor = ActiveAndroid.getDatabase().query(table, null, where, arguments, null, null, "Id")) {
            while (cursor.moveToNext()) {
                Model model = type.getDeclaredConstructor().newInstance();
                model.loadFromCursor(cursor);
                result.add((T) model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    public <T extends Model> T executeSingle() {
        List<T> result = execute();
        return result.isEmpty() ? null : result.get(0);
    }
}
