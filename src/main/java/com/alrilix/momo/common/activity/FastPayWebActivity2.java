package com.alrilix.momo.common.activity;

/**
 * The web page as the chat's call check opens it (extras "URI" and "title"); the same page as
 * FastPayWebActivity.
 */
public class FastPayWebActivity2 extends FastPayWebActivity {
}
