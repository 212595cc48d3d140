/*
 * Protocol with no payload fields; its data hook does nothing.
 */
package tech.cylavik.component.network.string;

import org.json.JSONObject;

public class SimpleProtocol extends BaseProtocol{
    @Override
    public void parseFromJSONObject(JSONObject data) {

    }
}
