/*
 * Base for handlers that take call parameters and return a JSON string; subclasses supply the
 * parameter type and the execute logic.
 */
package com.alvotra.android.jsb;

import com.alvotra.android.jsb.json.Result;
import com.alvotra.common.old.model.CallParams;

import java.lang.reflect.Type;

public abstract class JsFunctionCallBack<P extends CallParams> {
    public static final String EXTRA_ID = "id";

    public String exe(CallParams data, JsbFactory factory) {
    	try{
    		return execute((P) data, factory);
    	}catch(Exception e){
    		// Any exception thrown by execute yields a default Result's JSON instead.
    		return (new Result()).toJsonString();
    	}
    }

    public abstract Type getType();

    public abstract String execute(P params, JsbFactory factory);
}
