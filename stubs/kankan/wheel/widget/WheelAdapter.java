// Stand-in for the kankan wheel widget: the older string adapter taken by WheelViewWithLabel.setAdapter.
package kankan.wheel.widget;

public interface WheelAdapter {
    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
