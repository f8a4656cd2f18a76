/*
 * Stand-in for the IM service's client (stubs/android): where a message stands in its conversation.
 */
package com.tencent;

public class TIMMessageLocator {
}
