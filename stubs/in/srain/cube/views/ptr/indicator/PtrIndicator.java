// Stand-in for ultra-ptr (load-more fork): the current and previous offset of the content, in pixels (negative while pulled up).
package in.srain.cube.views.ptr.indicator;

public class PtrIndicator {
    private int mCurrentPos;
    private int mLastPos;

    public void setCurrentPos(int current) {
        mLastPos = mCurrentPos;
        mCurrentPos = current;
    }

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public int getLastPosY() {
        return mLastPos;
    }
}
