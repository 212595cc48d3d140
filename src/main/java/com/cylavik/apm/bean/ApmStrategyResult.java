/*
 * Strategy reply bean; fastjson binds the JSON key "switch" to enable.
 */
package com.cylavik.apm.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ApmStrategyResult {
    @JSONField(name = "switch")
    public boolean enable;
    public String content;
    public String timestamp;
}
