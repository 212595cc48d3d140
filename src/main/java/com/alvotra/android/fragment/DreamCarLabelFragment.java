/*
 * Adapts the create_order label panel to hosts that use net.json's DataConfiguration.KeyValue.
 * toModel copies a label passed in into the common.model KeyValue the parent expects. toOld copies
 * each label the parent reports back into the older type before the host's callback sees it. Both
 * converters carry key, value and object value, and both turn null into null.
 */
package com.alvotra.android.fragment;

import com.alvotra.android.net.json.DataConfiguration;

/**
 * Dream-car label panel for the older car lists. The panel itself is the create_order one; this
 * class only speaks the older DataConfiguration.KeyValue to its hosts.
 */
public class DreamCarLabelFragment extends com.alvotra.android.create_order.view.fragment.DreamCarLabelFragment {

    /**
     * Takes a different parameter type from the parent's method, so this is an overload. The
     * parent's setSelectLabel stays callable with a common.model KeyValue.
     */
    public void setSelectLabel(DataConfiguration.KeyValue selectLabel) {
        super.setSelectLabel(toModel(selectLabel));
    }

    public void setOnOperationCallback(final OnOperationCallback callback) {
        // A null callback is passed to the parent as null. Otherwise a wrapper forwards onSelect
        // with the label converted and passes onClose through unchanged.
        super.setOnOperationCallback(callback == null ? null
                : new com.alvotra.android.create_order.view.fragment.DreamCarLabelFragment.OnOperationCallback() {
            @Override
            public void onSelect(com.alvotra.common.model.DataConfiguration.KeyValue selectLabel) {
                callback.onSelect(toOld(selectLabel));
            }

            @Override
            public void onClose() {
                callback.onClose();
            }
        });
    }

    /**
     * Builds a new common.model KeyValue from key and value, then carries the object value over
     * with setObjectValue.
     */
    private static com.alvotra.common.model.DataConfiguration.KeyValue toModel(DataConfiguration.KeyValue label) {
        if (label == null) {
            return null;
        }
        com.alvotra.common.model.DataConfiguration.KeyValue kv =
                new com.alvotra.common.model.DataConfiguration.KeyValue(label.getKey(), label.getValue());
        kv.setObjectValue(label.getObjectValue());
        return kv;
    }

    /**
     * Mirrors toModel in the other direction, building the older KeyValue from the label's key,
     * value and object value.
     */
    private static DataConfiguration.KeyValue toOld(com.alvotra.common.model.DataConfiguration.KeyValue label) {
        if (label == null) {
            return null;
        }
        DataConfiguration.KeyValue kv = new DataConfiguration.KeyValue(label.getKey(), label.getValue());
        kv.setObjectValue(label.getObjectValue());
        return kv;
    }

    /**
     * The callback this class's hosts implement. It has the parent's two events, but onSelect
     * takes the older KeyValue.
     */
    public interface OnOperationCallback {
        void onSelect(DataConfiguration.KeyValue selectLabel);

        void onClose();
    }
}
