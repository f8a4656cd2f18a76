/*
 * Wraps one emoji for a panel tap; its content and its emoji field hold the same string.
 */
package com.alrilix.momo.chat.ui.emoticons;

import com.alrilix.momo.chat.ui.keyboard.data.EmoticonEntity;

/** An emoji of the panel. */
public class EmojiBean extends EmoticonEntity {
    public final String emoji;

    public EmojiBean(String emoji) {
        super(emoji);
        this.emoji = emoji;
    }
}
