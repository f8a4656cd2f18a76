package com.alrilix.momo.utils.dialog;

/**
 * The first-run notice's two answers.
 */
public class HideDialog {

    public interface HideClose {
        void close();

        void ok();
    }
}
