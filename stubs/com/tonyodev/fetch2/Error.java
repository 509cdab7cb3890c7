package com.tonyodev.fetch2;

/** Stand-in for fetch2's download errors. */
public enum Error {
    NONE, UNKNOWN, REQUEST_NOT_SUCCESSFUL, EMPTY_RESPONSE_BODY
}
