/*
 * Response data whose JSON "params" object Gson reads into a
 * ParamsStartNativeClass.StartNativeClass value, alongside whatever Data itself carries.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.old.model.ParamsStartNativeClass;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;

public class DataAppOpen extends Data implements Serializable {
    @SerializedName("params")
    private ParamsStartNativeClass.StartNativeClass nativeClass;//打开原生界面的参数

    public ParamsStartNativeClass.StartNativeClass getNativeClass() {
        return nativeClass;
    }

    public void setNativeClass(ParamsStartNativeClass.StartNativeClass nativeClass) {
        this.nativeClass = nativeClass;
    }
}
