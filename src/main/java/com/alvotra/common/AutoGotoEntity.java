package com.alvotra.common;

/**
 * The library's name for the "goto" extra that says where to go after login. It is the app's
 * {@link com.alvotra.android.activity.entity.AutoGotoEntity}, so screens that read the extra as
 * that type still accept it.
 */
public class AutoGotoEntity extends com.alvotra.android.activity.entity.AutoGotoEntity {
}
