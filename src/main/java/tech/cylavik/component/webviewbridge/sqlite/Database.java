/*
 * Subclasses supply a name, a version and the model classes; the constructor hands them to a
 * SQLiteOpenHelper, which opens or creates the file on the first getWritableDatabase or
 * getReadableDatabase call. onCreate builds each table from createTableSql, and any version
 * upgrade drops every listed table and rebuilds it, losing its rows. insert and query both map
 * rows through the field list from columns, so the schema and the mapping come from the same
 * annotated fields. getDBName and getDBVersion run inside this constructor, before a subclass's
 * own fields are set, so they must not depend on those fields.
 */
package tech.cylavik.component.webviewbridge.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import tech.cylavik.component.webviewbridge.sqlite.utils.DLog;

/**
 * A small reflection ORM over SQLite: each ORMModel subclass with @DBTable is a table whose
 * columns are its @DBColumn fields ("_id" is the row id). A version change drops and recreates
 * the tables.
 */
public abstract class Database {
    private static final String TAG = "Database";
    private final SQLiteOpenHelper mHelper;

    public Database(Context context) {
        // Only the name and version are read here; getDBTables is read later, when the helper
        // creates or upgrades the database.
        mHelper = new SQLiteOpenHelper(context, getDBName(), null, getDBVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<? extends ORMModel> table : getDBTables()) {
                    db.execSQL(createTableSql(table));
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (Class<? extends ORMModel> table : getDBTables()) {
                    // Only tables still returned by getDBTables are dropped; tables left out of
                    // the list stay in the file.
                    db.execSQL("DROP TABLE IF EXISTS " + tableName(table));
                }
                onCreate(db);
            }
        };
    }

    protected abstract int getDBVersion();

    protected abstract List<Class<? extends ORMModel>> getDBTables();

    protected abstract String getDBName();

    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mHelper;
    }

    /**
     * Errors are logged and swallowed, so a caller cannot tell whether the statement ran.
     */
    public void execSql(String sql) {
        try {
            mHelper.getWritableDatabase().execSQL(sql);
        } catch (RuntimeException e) {
            DLog.e(TAG, e);
        }
    }

    /** Inserts the rows in one transaction; false when it failed. */
    public boolean insert(List<? extends ORMModel> items) {
        // Opening the database sits outside the try, so a failure to open reaches the caller
        // instead of returning false.
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (ORMModel item : items) {
                ContentValues values = new ContentValues();
                for (Field field : columns(item.getClass())) {
                    String name = field.getAnnotation(DBColumn.class).name();
                    // _id is never written, so SQLite assigns it; the new id is stored back into
                    // the model after the insert.
                    if ("_id".equals(name)) {
                        continue;
                    }
                    Object value = field.get(item);
                    if (value == null) {
                        values.putNull(name);
                    } else if (value instanceof Double || value instanceof Float) {
                        // Float is widened to double; every other Number goes through longValue,
                        // so any fraction is dropped.
                        values.put(name, ((Number) value).doubleValue());
                    } else if (value instanceof Number) {
                        values.put(name, ((Number) value).longValue());
                    } else if (value instanceof Boolean) {
                        // Booleans are stored as 1 or 0, which matches the INTEGER column and the
                        // != 0 test in query.
                        values.put(name, (Boolean) value ? 1 : 0);
                    } else {
                        // Anything else is stored as its toString text; for an enum without an
                        // override, that is its name.
                        values.put(name, value.toString());
                    }
                }
                // SQLiteDatabase.insert returns the new row id, or -1 for a row it could not
                // insert.
                item._id = db.insert(tableName(item.getClass()), null, values);
            }
            // The transaction is marked successful only after every item is inserted; any
            // exception skips this line, so endTransaction rolls back the whole batch.
            db.setTransactionSuccessful();
            return true;
        } catch (IllegalAccessException | RuntimeException e) {
            DLog.e(TAG, e);
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /** The rows of the query as models of the given class, or null when it failed. */
    public <T extends ORMModel> List<T> query(String sql, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        // try-with-resources closes the cursor on every path; null on failure is kept distinct
        // from an empty list for a query with no rows.
        try (Cursor cursor = mHelper.getReadableDatabase().rawQuery(sql, null)) {
            List<Field> fields = columns(clazz);
            while (cursor.moveToNext()) {
                // Requires an accessible no-argument constructor; without one, the reflective
                // exception makes the whole query return null.
                T item = clazz.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getAnnotation(DBColumn.class).name());
                    // A column missing from the result or holding NULL leaves the field at the
                    // value the constructor gave it.
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    // Every other field type receives getString; a field that cannot hold a String
                    // makes set throw, and the query then returns null.
                    if (type == long.class || type == Long.class) {
                        field.set(item, cursor.getLong(index));
                    } else if (type == int.class || type == Integer.class) {
                        field.set(item, cursor.getInt(index));
                    } else if (type == boolean.class || type == Boolean.class) {
                        field.set(item, cursor.getInt(index) != 0);
                    } else if (type == double.class || type == Double.class) {
                        field.set(item, cursor.getDouble(index));
                    } else {
                        field.set(item, cursor.getString(index));
                    }
                }
                result.add(item);
            }
            return result;
        } catch (ReflectiveOperationException | RuntimeException e) {
            DLog.e(TAG, e);
            return null;
        }
    }

    static String tableName(Class<?> clazz) {
        DBTable table = clazz.getAnnotation(DBTable.class);
        // Falls back to the simple class name when the class has no @DBTable.
        return table != null ? table.name() : clazz.getSimpleName();
    }

    static String createTableSql(Class<? extends ORMModel> clazz) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(clazz)).append(" (");
        boolean first = true;
        for (Field field : columns(clazz)) {
            String name = field.getAnnotation(DBColumn.class).name();
            if (!first) {
                sb.append(", ");
            }
            first = false;
            // A column named _id becomes the autoincrement primary key, whatever the field's Java
            // type.
            if ("_id".equals(name)) {
                sb.append("_id INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                Class<?> type = field.getType();
                // Only long, int and boolean fields, boxed or not, get INTEGER columns; every
                // other type, double included, is declared TEXT.
                boolean integer = type == long.class || type == Long.class || type == int.class
                        || type == Integer.class || type == boolean.class || type == Boolean.class;
                // Column names are backquoted, so a reserved word can be used as a name; the table
                // name is not quoted.
                sb.append('`').append(name).append("` ").append(integer ? "INTEGER" : "TEXT");
            }
        }
        return sb.append(")").toString();
    }

    /** The @DBColumn fields of the class and its supers, super first. */
    static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Recursion stops at Object or at a null superclass, so a class hierarchy ends in an empty
        // list.
        if (clazz == null || clazz == Object.class) {
            return fields;
        }
        // Superclass columns come first; within one class, getDeclaredFields gives no guaranteed
        // order.
        fields.addAll(columns(clazz.getSuperclass()));
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(DBColumn.class) && !Modifier.isStatic(field.getModifiers())) {
                // setAccessible lets insert and query read and write private fields.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
