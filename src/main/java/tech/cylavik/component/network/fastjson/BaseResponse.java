/*
 * Generic response envelope with a numeric code, a message and a typed data payload; toString
 * serializes it back to JSON with fastjson.
 */
package tech.cylavik.component.network.fastjson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class BaseResponse<T> {

    public int code;
    public String message;
    @JSONField(name = "data")
    public T data;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

}
