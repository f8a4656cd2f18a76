/*
 * Stand-in for the IM service's client (stubs/android): hears messages that arrive; true stops the listeners after it.
 */
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
