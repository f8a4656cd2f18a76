/*
 * Stand-in for the IM service's client (stubs/android): hears read receipts from peers.
 */
package com.tencent;

import java.util.List;

public interface TIMMessageReceiptListener {
    void onRecvReceipt(List<TIMMessageReceipt> receipts);
}
