package com.brabevel.yysdk.callback;

/**
 * Handed with a GM store request to the channel that opens it.
 */
public interface IGmTopupCallback {
}
