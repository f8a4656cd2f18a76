/*
 * Builds a two-pane picker in a plain Dialog. The left list holds the group names, and each left
 * tap fills the right list with that group's items from the map. Picking a right-side item
 * dismisses the dialog first, then reports the group and the item to the caller.
 */
package com.alrilix.momo.personal.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.HashMap;
import java.util.List;

/**
 * Two-level picker: the first-level names in one list, the choices of the one tapped beside it;
 * tapping a choice closes the picker and hands both names on.
 */
public class PopupView {

    public interface OnSelectItem {
        void selectItem(String group, String item);
    }

    public void showWindow(final Context context, final List<String> list, final HashMap<String, List<String>> map, final OnSelectItem onSelectItem) {
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        ListView first = new ListView(context);
        final ListView second = new ListView(context);
        // Width 0 with weight 1 on both lists splits the row into two equal halves.
        root.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        root.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        first.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        first.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, list));
        first.setOnItemClickListener((parent, view, position, id) -> {
            final String group = list.get(position);
            // Each left tap replaces the right list's adapter and click listener, so the group the
            // listener captured is always the last one tapped; the right list stays empty until
            // the first tap.
            second.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, map.get(group)));
            second.setOnItemClickListener((p, v, i, l) -> {
                dialog.dismiss();
                onSelectItem.selectItem(group, map.get(group).get(i));
            });
        });
        dialog.setContentView(root);
        dialog.show();
    }
}
