package com.alvotra.android.db.entity;

/**
 * A server static resource (key and value) cached in the database; see
 * com.alvotra.common.db.entity.Resources.
 */
public class Resources extends com.alvotra.common.db.entity.Resources {
}
