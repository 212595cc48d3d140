package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.common.model.BaseListData, the base of paged list data.
 */
public class BaseListData extends com.alvotra.common.model.BaseListData {
}
