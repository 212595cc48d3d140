/*
 * Forces a fresh user sync on the fragment that owns the receiver.
 */
package com.alvotra.android.fragment

internal class SyncUserRunnable(private val receiver: MoreFragment.MoreReceiver) : Runnable {
    override fun run() {
        receiver.fragment.syncUserInfo(true)
    }
}
