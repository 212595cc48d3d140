package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.android.mine.model.Renter: a renter's order as the owner sees it.
 */
public class Renter extends com.alvotra.android.mine.model.Renter {
}
