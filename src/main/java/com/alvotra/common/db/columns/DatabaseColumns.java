/*
 * Gathers the common module's column classes into one shared static set, which the table-creating
 * code walks.
 */
package com.alvotra.common.db.columns;

import java.util.HashSet;
import java.util.Set;

/**
 * The common module's tables: com.alvotra.android.db.columns.DatabaseColumns builds them, this
 * package lists its own, which com.alvotra.common.db.DatabaseHelper creates.
 */
public abstract class DatabaseColumns extends com.alvotra.android.db.columns.DatabaseColumns {

    //这里要求所有继承DatabaseColumns并且有column的都加入新建表的序列
    public static final Set<Class<? extends com.alvotra.android.db.columns.DatabaseColumns>> SUB_CLASSES =
            new HashSet<Class<? extends com.alvotra.android.db.columns.DatabaseColumns>>();

    static {
        // HashSet does not keep insertion order, so tables are not visited in the order of these
        // lines, and adding a class twice has no effect.
        SUB_CLASSES.add(ResourcesColumn.class);
        SUB_CLASSES.add(RequestTimeColumn.class);
        SUB_CLASSES.add(SearchHistoryColumn.class);
        SUB_CLASSES.add(OwnerDialogColumn.class);
        SUB_CLASSES.add(UploadImageColumn.class);
        SUB_CLASSES.add(IMAssistColumn.class);
    }

    /**
     * Returns the live set itself, so anything added through it is seen by every later caller.
     */
    public static Set<Class<? extends com.alvotra.android.db.columns.DatabaseColumns>> getSubClasses() {
        return SUB_CLASSES;
    }
}
