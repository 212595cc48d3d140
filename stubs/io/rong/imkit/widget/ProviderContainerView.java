// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import io.rong.imkit.widget.provider.IContainerItemProvider;

/** Holds the view of one provider; it is reused while the same provider asks again. */
public class ProviderContainerView extends FrameLayout {
    private Class<?> mProviderClass;

    public ProviderContainerView(Context context) {
        super(context);
    }

    public ProviderContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View inflate(IContainerItemProvider<?> provider) {
        if (getChildCount() > 0 && provider.getClass() == mProviderClass) {
            return getChildAt(0);
        }
        removeAllViews();
        View view = provider.newView(getContext(), this);
        addView(view);
        mProviderClass = provider.getClass();
        return view;
    }
}
