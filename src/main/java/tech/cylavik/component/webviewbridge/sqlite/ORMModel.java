/*
 * Base row type that gives every mapped table an _id column defaulting to 0.
 */
package tech.cylavik.component.webviewbridge.sqlite;

@SuppressWarnings("CanBeFinal")
public class ORMModel {
    @DBColumn(name = "_id") public long _id = 0;
}
