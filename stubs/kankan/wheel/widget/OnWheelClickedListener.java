// Stand-in for the kankan wheel widget: told when a row of a wheel is tapped.
package kankan.wheel.widget;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
