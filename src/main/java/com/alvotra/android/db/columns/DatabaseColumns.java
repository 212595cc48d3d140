/*
 * Base for table descriptions: each subclass supplies a table name and a static map from column
 * name to declared type string, and this class turns that map into a CREATE TABLE statement and a
 * column-name array. SUB_CLASSES is filled once in a static block with nine subclasses, giving one
 * set to walk when creating tables. Both getTableCreateor and getColumns read the same map's key
 * set, so while the map is unchanged they list columns in the same HashMap order.
 */
package com.alvotra.android.db.columns;

import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class DatabaseColumns implements BaseColumns {

    public static final String DATE_ADD = "date_add";
    public static final String DATE_MODIFY = "date_modify";

    public static final String DATABASE_NAME = "alvotra.db";
    public static final int DATABASE_VERSION = 24;

    //这里要求所有继承DatabaseColumns并且有column的都加入新建表的序列
    public static final Set<Class<? extends DatabaseColumns>> SUB_CLASSES =
            new HashSet<Class<? extends DatabaseColumns>>();

    static {
        SUB_CLASSES.add(HistoryColumn.class);
        SUB_CLASSES.add(ResourcesColumn.class);
        SUB_CLASSES.add(UpdateColumn.class);
        SUB_CLASSES.add(RequestTimeColumn.class);
        SUB_CLASSES.add(SearchHistoryColumn.class);
        SUB_CLASSES.add(InsAgreeColumn.class);
        SUB_CLASSES.add(OwnerDialogColumn.class);
        SUB_CLASSES.add(UploadImageColumn.class);
        SUB_CLASSES.add(IMAssistColumn.class);
    }
    /**
     * Returns the live set itself, so a change made through it is seen by every later caller.
     */
    public static Set<Class<? extends DatabaseColumns>> getSubClasses() {
        return SUB_CLASSES;
    }

    public String getTableCreateor() {
        return getTableCreator(getTableName(), getTableMap());
    }

    public abstract String getTableName();

    protected abstract Map<String, String> getTableMap();

    /**
     * Returns the column names, read from the map's keys; the values are the types.
     */
    public String[] getColumns() {
        return getTableMap().keySet().toArray(new String[]{});
    }

    private final String getTableCreator(String tableName, Map<String, String> columnsMap) {
        String[] keys = columnsMap.keySet().toArray(new String[]{});
        StringBuilder result = new StringBuilder();
        result.append("CREATE TABLE ");
        result.append(tableName);
        result.append("( ");
        // Keys come in HashMap iteration order, not put order, and a comma follows every pair but
        // the last. For a map holding a=text then b=integer the result is CREATE TABLE t( a text,b
        // integer), and an empty map yields CREATE TABLE t( ).
        for (int i = 0, length = keys.length; i < length; i++) {
            String value = columnsMap.get(keys[i]);
            result.append(keys[i]);
            result.append(" ");
            result.append(value);
            if (i < length - 1) {
                result.append(",");
            }
        }
        result.append(")");

        return result.toString();
    }
}
