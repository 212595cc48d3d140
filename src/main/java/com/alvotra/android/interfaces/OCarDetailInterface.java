/*
 * Callback a car detail view uses to ask its host to refresh.
 */
package com.alvotra.android.interfaces;

public interface OCarDetailInterface {
    public abstract void onActionRefresh();
}
