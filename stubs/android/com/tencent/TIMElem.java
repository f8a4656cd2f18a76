/*
 * Stand-in for the IM service's client (stubs/android): one part of a message.
 */
package com.tencent;

public abstract class TIMElem {
}
