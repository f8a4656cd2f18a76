/*
 * Declares one callback, noMonkey, receiving an int type and a string from the caller.
 */
package com.alrilix.momo.new_message_db;

public interface ChatNoMoneyCallBack {
    void noMonkey(int type,String s);
}
