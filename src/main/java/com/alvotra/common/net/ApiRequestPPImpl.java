/*
 * Turns a completed body into either onResult or onFailed, and marks the request stopped in both
 * cases.
 */
package com.alvotra.common.net;

/**
 * Parses the JSON body into AlvoTraResponse<D> using the Type from getType().
 */
public abstract class ApiRequestPPImpl<D extends Data> extends
		AbstractApiRequestImpl {

	@Override
	public void onComplete(String json) {
		super.onComplete(json);
		if (this.isStop) {
			return;
		}
		try {
			// errorCode takes the server status before onResult runs. A null parse, or any
			// exception including one thrown inside onResult, becomes onFailed(-1, "").
			AlvoTraResponse<D> result = mapperJson(json);
			if (result != null) {
				this.errorCode = result.getStatus().getCode();
				this.onResult(result);
			} else {
				this.onFailed(-1, "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.onFailed(-1, "");
		} finally {
			this.isStop = true;
		}
	}

	public AlvoTraResponse<D> mapperJson(String json) {
		return mGson.fromJson(json, getType());
	}

	public abstract void onResult(AlvoTraResponse<D> result);
}
