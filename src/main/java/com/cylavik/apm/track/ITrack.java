/*
 * Contract for an uploadable event: its ID, its level, the network status and the event object it
 * builds.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;

public interface ITrack {
    EventID getEventId();

    BaseParams.EventLevel getEventLevel();

    Object createEvent();

    BaseParams.NetworkStatus getNetStatus();
}
