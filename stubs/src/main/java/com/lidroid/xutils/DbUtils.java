// Stand-in for the xUtils library (com.lidroid.xutils) used by the app.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SQLite database "xUtils.db" with one table per bean class, named after the class's simple name.
 * Each non-static, non-transient String field declared by the bean class is a TEXT column. A table
 * is created on first use.
 */
public class DbUtils {
    private static final String DB_NAME = "xUtils.db";
    /** One open instance per database file. */
    private static final Map<String, DbUtils> OPEN = new HashMap<>();

    private final SQLiteDatabase db;
    private final Set<Class<?>> tablesReady = new HashSet<>();

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    /** Opens (or returns the already open) "xUtils.db" in the context's database directory. */
    public static synchronized DbUtils create(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        DbUtils open = OPEN.get(file.getAbsolutePath());
        if (open == null || !open.db.isOpen()) {
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            open = new DbUtils(SQLiteDatabase.openOrCreateDatabase(file, null));
            OPEN.put(file.getAbsolutePath(), open);
        }
        return open;
    }

    /** Inserts one row. */
    public synchronized void save(Object entity) throws DbException {
        try {
            Class<?> type = entity.getClass();
            ensureTable(type);
            ContentValues values = new ContentValues();
            for (Field f : columns(type)) {
                values.put(f.getName(), (String) f.get(entity));
            }
            db.insertOrThrow(quote(type.getSimpleName()), null, values);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** All rows in insertion order, each built with the no-arg constructor; empty when none. */
    public synchronized <T> List<T> findAll(Class<T> type) throws DbException {
        try {
            ensureTable(type);
            List<T> out = new ArrayList<>();
            List<Field> cols = columns(type);
            try (Cursor c = db.rawQuery("SELECT * FROM " + quote(type.getSimpleName())
                    + " ORDER BY rowid", null)) {
                while (c.moveToNext()) {
                    java.lang.reflect.Constructor<T> ctor = type.getDeclaredConstructor();
                    ctor.setAccessible(true);
                    T bean = ctor.newInstance();
                    for (Field f : cols) {
                        int i = c.getColumnIndex(f.getName());
                        if (i >= 0 && !c.isNull(i)) {
                            f.set(bean, c.getString(i));
                        }
                    }
                    out.add(bean);
                }
            }
            return out;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public synchronized void deleteAll(Class<?> type) throws DbException {
        try {
            ensureTable(type);
            db.delete(quote(type.getSimpleName()), null, null);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private void ensureTable(Class<?> type) {
        if (tablesReady.contains(type)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(quote(type.getSimpleName())).append(" (");
        List<Field> cols = columns(type);
        for (int i = 0; i < cols.size(); i++) {
            Field f = cols.get(i);
            sql.append(i == 0 ? "" : ", ").append(quote(f.getName())).append(" TEXT");
        }
        sql.append(')');
        db.execSQL(sql.toString());
        tablesReady.add(type);
    }

    /**
     * Only non-static, non-transient String fields declared by the class itself become TEXT
     * columns here, unlike xUtils, which also maps numeric and other supported field types to
     * columns through its converters.
     */
    private static List<Field> columns(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            int mod = f.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.getType() != String.class) {
                continue;
            }
            f.setAccessible(true);
            out.add(f);
        }
        return out;
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }
}
