/*
 * Receives a request's result on the thread that ran it.
 */
package org.tellevo.ads.common.network;

/** The outcome of a request: the answer's text, or why it failed. */
public interface Callback {
    void onError(String error);

    void onSuccess(String response);
}
