/*
 * Stand-in for the IM service's client (stubs/android): a read receipt from a peer.
 */
package com.tencent;

public class TIMMessageReceipt {
}
