/*
 * Each instance parses into its own new SimpleProtocol, and both outcome hooks do nothing, so
 * failures are dropped without notice.
 */
package tech.cylavik.component.network.string;

/**
 * 当不需要回调结果时可以使用这个callback
 */
public class SimpleResponseCallback extends ResponseCallback<SimpleProtocol> {

    public SimpleResponseCallback() {
        super(new SimpleProtocol());
    }

    @Override
    public void onSuccess(SimpleProtocol protocol) {

    }

    @Override
    public void onFail(int code, String msg) {

    }


}
