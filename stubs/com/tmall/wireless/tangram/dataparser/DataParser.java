// Stand-in for Tangram 2.x's DataParser<T, C, L>, kept binary-compatible with the served Tangram 3.3.6 engine (same erased methods; the single-item and Rx transformer methods are built on parseGroup/parseComponent).
package com.tmall.wireless.tangram.dataparser;

import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.op.ParseComponentsOp;
import com.tmall.wireless.tangram.op.ParseGroupsOp;
import com.tmall.wireless.tangram.op.ParseSingleComponentOp;
import com.tmall.wireless.tangram.op.ParseSingleGroupOp;

import org.json.JSONArray;

import java.util.List;

import io.reactivex.ObservableTransformer;

public abstract class DataParser<T, C, L> {

    public abstract List<C> parseGroup(T data, ServiceManager serviceManager);

    public abstract List<L> parseComponent(T data, ServiceManager serviceManager);

    public List<L> parseComponent(T data, C parent, ServiceManager serviceManager) {
        return parseComponent(data, serviceManager);
    }

    /** One group from one JSON object, parsed as a one-element array. */
    @SuppressWarnings("unchecked")
    public C parseSingleGroup(Object data, ServiceManager serviceManager) {
        List<C> groups = parseGroup((T) new JSONArray().put(data), serviceManager);
        return groups == null || groups.isEmpty() ? null : groups.get(0);
    }

    @SuppressWarnings("unchecked")
    public L parseSingleComponent(Object data, C parent, ServiceManager serviceManager) {
        List<L> cells = parseComponent((T) new JSONArray().put(data), parent, serviceManager);
        return cells == null || cells.isEmpty() ? null : cells.get(0);
    }

    @SuppressWarnings("unchecked")
    public ObservableTransformer<ParseGroupsOp, List<C>> getGroupTransformer() {
        return upstream -> upstream.map(op -> parseGroup((T) op.getArg1(), op.getArg2()));
    }

    @SuppressWarnings("unchecked")
    public ObservableTransformer<ParseComponentsOp, List<L>> getComponentTransformer() {
        return upstream -> upstream.map(op -> parseComponent((T) op.getArg1(), (C) op.getArg2(), op.getArg3()));
    }

    @SuppressWarnings("unchecked")
    public ObservableTransformer<ParseSingleGroupOp, C> getSingleGroupTransformer() {
        return upstream -> upstream.map(op -> parseSingleGroup(op.getArg1(), op.getArg2()));
    }

    @SuppressWarnings("unchecked")
    public ObservableTransformer<ParseSingleComponentOp, L> getSingleComponentTransformer() {
        return upstream -> upstream.map(op -> parseSingleComponent(op.getArg1(), (C) op.getArg2(), op.getArg3()));
    }
}
