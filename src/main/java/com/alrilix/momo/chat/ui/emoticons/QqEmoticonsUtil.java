/*
 * Supplies the emoji panel's adapter, the input's line limit and a backspace helper. A tapped cell
 * reports an EmojiBean to the EmoticonClickListener and flags whether it was the delete key.
 * delClick removes text before the cursor as a hardware delete key would.
 */
package com.alrilix.momo.chat.ui.emoticons;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alrilix.momo.chat.ui.keyboard.interfaces.EmoticonClickListener;
import com.alrilix.momo.chat.ui.keyboard.widget.EmoticonsEditText;

/** The chat's emoji: the panel's cells and the input's typing. */
public class QqEmoticonsUtil {
    /**
     * The last cell of the grid; the click handler compares against this string to tell the delete
     * key from an emoji.
     */
    private static final String DELETE = "⌫";
    private static final String[] EMOJI = {"😀", "😂", "😊", "😍", "😘", "😜", "😎", "😭", "😡", "😱", "😴", "🤔",
            "👍", "👏", "🙏", "💪", "❤", "💔", "🌹", "🎉", "🍺", "☕", "🌙", "☀", "🐶", "🐱", "👋", DELETE};

    /** The input grows to four lines. */
    public static void initEmoticonsEditText(EmoticonsEditText et) {
        et.setMaxLines(4);
    }

    /** The emoji cells and the delete key; a tap goes to the listener. */
    public static ListAdapter getCommonAdapter(Context context, final EmoticonClickListener listener) {
        return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, EMOJI) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The built-in layout is a single TextView, so the cast holds. The listener is set
                // again on every bind, so a recycled cell reports its current item.
                TextView cell = (TextView) super.getView(position, convertView, parent);
                final String emoji = getItem(position);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every tap, the delete key included, uses action type
                        // EMOTICON_CLICK_TEXT; only the third argument marks delete.
                        listener.onEmoticonClick(new EmojiBean(emoji), Constants.EMOTICON_CLICK_TEXT, DELETE.equals(emoji));
                    }
                });
                return cell;
            }
        };
    }

    /** Deletes before the cursor as the delete key does. */
    public static void delClick(EditText editText) {
        // A down and up pair is sent so the EditText handles one full key press, removing one
        // character or the selection.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}
