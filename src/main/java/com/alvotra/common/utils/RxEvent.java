package com.alvotra.common.utils;

/**
 * One event on the RxBus: a code chosen from RxBusConstant (or a module's own codes) and an
 * optional payload.
 */
public class RxEvent {

    private final int eventCode;
    private final Object content;

    public RxEvent(int eventCode, Object content) {
        this.eventCode = eventCode;
        this.content = content;
    }

    public int getEventCode() {
        return eventCode;
    }

    /**
     * Receivers cast this to the type the sender posted; it may be null.
     */
    public Object getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "RxEvent{eventCode=" + eventCode + ", content=" + content + '}';
    }
}
