package com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http;

/**
 * Result codes of the backend's JSON replies.
 */
public class HttpResponse {
    /** The "error" field of a reply that succeeded. */
    public static final int CODE_OK = 0;
}
