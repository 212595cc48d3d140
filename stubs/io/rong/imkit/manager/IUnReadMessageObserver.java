// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
