// Stand-in for the kankan wheel widget: what a WheelView reads, the row count and each row's text.
package kankan.wheel.widget.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemLabel(int index);
}
