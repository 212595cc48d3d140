// Stand-in for the kankan wheel widget: base for adapters whose rows are text.
package kankan.wheel.widget.adapters;

import android.content.Context;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public CharSequence getItemLabel(int index) {
        return getItemText(index);
    }
}
