/*
 * Throttles uploads with Fibonacci back-off: each updateFibCount call raises how many isCanUpload
 * calls are refused before one passes, and reset returns to no skipping.
 */
package com.cylavik.apm;

public class UploadLimit {
    private volatile int mSkipCount = 0;
    private volatile int mFibCount = 0;
    private volatile int mIndex = 0;

    public boolean isCanUpload() {
        // With mFibCount 2, the first two calls return false and the third returns true and zeroes
        // the counter.
        if (mSkipCount++ < mFibCount) {
            // 跳过本次上报
            return false;
        } else {
            mSkipCount = 0;
            return true;
        }
    }

    public void updateFibCount() {
        //skip count = 0, 1, 1, 2, 3, 5, 8, 13 ...
        mFibCount = getFib(mIndex++);
    }

    public void reset() {
        mSkipCount = 0;
        mFibCount = 0;
        mIndex = 0;
    }

    private int getFib(int index) {
        if (index < 0) {
            return -1;
        }
        if (index == 0) {
            return 0;
        }
        if (index == 1 || index == 2) {
            return 1;
        }
        return getFib(index - 1) + getFib(index - 2);
    }
}
