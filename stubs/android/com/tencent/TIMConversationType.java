/*
 * Stand-in for the IM service's client (stubs/android): kinds of conversation.
 */
package com.tencent;

public enum TIMConversationType {
    C2C
}
