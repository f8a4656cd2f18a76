/*
 * Stand-in for the IM service's client (stubs/android): hears that a peer recalled a message.
 */
package com.tencent;

public interface TIMMessageRevokedListener {
    void onMessageRevoked(TIMMessageLocator locator);
}
