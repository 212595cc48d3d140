/*
 * Wraps each app API reply as a status object plus data of the typed subclass D. isSuccess gives
 * the pass/fail test from the status code alone, and toString prints both parts for logs.
 */
package com.alvotra.common.net;

import java.io.Serializable;

/**
 * The app API envelope: {"status":{"code":0,"message":""},"data":{...}}. Code 0 or 7 means ok,
 * 1 stale data, 6 a deprecated API.
 */
public class AlvoTraResponse<D extends Data> implements Serializable {

    public static final int CODE_OK = 0;
    public static final int CODE_STALE = 1;
    public static final int CODE_DEPRECATED = 6;
    public static final int CODE_OK_2 = 7;

    /**
     * These fields are public as well as behind accessors, so code can reach them either way.
     */
    public Status status;
    public D data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public boolean isSuccess() {
        // A missing status object counts as failure. CODE_STALE and CODE_DEPRECATED are not
        // successes, so code 1 returns false even when data is present.
        return status != null && (status.code == CODE_OK || status.code == CODE_OK_2);
    }

    @Override
    public String toString() {
        return "AlvoTraResponse{status=" + status + ", data=" + data + '}';
    }

    /**
     * code is a primitive int, so a status object without a code key reads as 0 and counts as
     * success.
     */
    public static class Status implements Serializable {
        private int code;
        private String message;

        public Status() {
        }

        public Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "Status{code=" + code + ", message='" + message + "'}";
        }
    }
}
