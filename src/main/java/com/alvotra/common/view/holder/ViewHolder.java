/*
 * Serves both adapter styles. For list adapters, get() inflates a row only when the convert view
 * has no ViewHolder tag, and otherwise reuses the tagged holder with a new position. RecyclerView
 * adapters can construct it directly around an item view. Each holder tags its own root view,
 * which is how get() finds it again. getView fills a per-holder id cache on the first lookup, so
 * the setters avoid repeated findViewById calls.
 */
package com.alvotra.common.view.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for ListView/GridView adapters, and for RecyclerView ones through its base class:
 * inflates a layout once, keeps it as the convert view's tag and caches its child views by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps view ids to views. An id that is not found caches null, so it is looked up again next
     * time.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;
    /**
     * Zero when the holder is built through the public constructor, which has no layout id.
     */
    private final int mLayoutId;
    /**
     * Position of the row currently bound; overwritten each time the holder is reused.
     */
    private int mPosition;

    public ViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        this(context, itemView, parent, position, 0);
    }

    private ViewHolder(Context context, View itemView, ViewGroup parent, int position, int layoutId) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mPosition = position;
        mLayoutId = layoutId;
        // This tag is how get() recognises a convert view that can be reused.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A view tagged with anything else is not reused, and a fresh row is inflated instead.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            // attachToRoot is false because the adapter's parent adds the row itself; parent only
            // supplies the layout params.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolder(context, itemView, parent, position, layoutId);
        }
        // A reused holder keeps its layout id and its cached child views.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public int getItemPosition() {
        return mPosition;
    }

    public void updatePosition(int position) {
        mPosition = position;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // Throws NullPointerException if the id is not part of this row's layout.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setRating(int viewId, float rating) {
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }
}
