/*
 * Defines a SQLite database named html5.db at version 1 with one table, LocalStorage, holding text
 * key/value pairs. The overridden getters report this name, version and table list to the Database
 * base class.
 */
package tech.cylavik.component.webviewbridge.sqlite;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Html5Database extends Database {

    /**
     * This is the row type for the table. TABLE_NAME and the column constants must match the
     * annotation names, because LocalStorage builds raw SQL from those constants.
     */
    @DBTable(name = "LocalStorage")
    public static class ORMStorageItem extends ORMModel {
        public static final String TABLE_NAME = "LocalStorage";
        public static final String COLUMN_KEY   = "key";
        public static final String COLUMN_VALUE = "value";

        @DBColumn(name = COLUMN_KEY  ) public String key;
        @DBColumn(name = COLUMN_VALUE) public String value;
    }

    public static final String DATABASE_NAME = "html5.db";

    public Html5Database(Context context) {
        super(context);
    }

    @Override
    protected int getDBVersion() {
        return 1;
    }

    @Override
    protected List<Class<? extends ORMModel>> getDBTables() {
        List<Class<? extends ORMModel>> dbTables = new ArrayList<>();
        dbTables.add(ORMStorageItem.class);
        return dbTables;
    }

    @Override
    protected String getDBName() {
        return DATABASE_NAME;
    }
}
