/*
 * Provides the base for a single filter control, holding the filter item it shows and its current
 * selection as a list of key-value pairs. Selections are deep-copied through serialization both
 * when stored and when read, so the control and its callers never share list or element objects.
 * Subclasses supply init and clearAllState.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.SiftEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseSiftView extends FrameLayout {
    protected Context mContext;
    protected SiftEntity.SiftItem mData;
    protected OnModifyChangedListener mOnModifyChangedListener;
    protected List<DataConfiguration.KeyValue> mSelectKvs = new ArrayList<>();


    public BaseSiftView(Context context) {
        this(context, null);
    }

    public BaseSiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // init runs inside this constructor, before a subclass's own field initializers, so
        // subclass fields assigned at declaration are not yet set when init runs.
        init();
    }

    public void setData(SiftEntity.SiftItem data) {
        mData = data;
    }

    /**
     * 设置之前存储的选中项
     */
    public void setSelectKvs(List<DataConfiguration.KeyValue> kvs) {
        // Clearing first means null or empty input leaves no selection.
        mSelectKvs.clear();
        if (null != kvs && !kvs.isEmpty()) {
            mSelectKvs.addAll(deepCopyList(kvs));
        }
    }

    /**
     * 获取选中配置列表
     */
    public List<DataConfiguration.KeyValue> getSelectKvs() {
        // Returns null rather than an empty list when nothing is selected, and a new copy on every
        // call.
        return (null != mSelectKvs && !mSelectKvs.isEmpty()) ? deepCopyList(mSelectKvs) : null;
    }


    public SiftEntity.SiftItem getData() {
        return mData;
    }

    public abstract void init();

    public abstract void clearAllState();

    public void setOnModifyChangedListener(OnModifyChangedListener onModifyChangedListener) {
        mOnModifyChangedListener = onModifyChangedListener;
    }

    public interface OnModifyChangedListener {
        void onModifyChanged();
    }

    /**
     * 返回深拷贝后的list
     */
    public static <T> List<T> deepCopyList(List<T> srcList) {
        // Copies by writing the list through Java serialization and reading it back, so the list
        // and every element must be Serializable; any IOException, including one for a
        // non-serializable element, or a ClassNotFoundException yields null.
        List<T> descList = null;
        ObjectOutputStream objectOutputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(srcList);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            objectInputStream = new ObjectInputStream(byteArrayInputStream);

            // Unchecked cast: the list read back has the same runtime class as the source.
            descList = (List<T>) objectInputStream.readObject();

        } catch (IOException | ClassNotFoundException e) {
        }
        return descList;
    }
}
