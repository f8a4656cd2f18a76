/*
 * Values of MessageBean.status; history pages leave out rows with msg_has_delete.
 */
package com.alrilix.momo.new_message_db;

/** States of a chat message. */
public class MessageStatus {
    public static final int msg_sending = 1;
    public static final int msg_send_succ = 2;
    public static final int msg_send_fail = 3;
    public static final int msg_has_delete = 4;
    public static final int msg_has_revoke = 6;
}
