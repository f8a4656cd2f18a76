package com.alrilix.momo.common.base;

/** Base of the screens that send gifts (the chat). */
public abstract class GiftBaseActivity extends MichatBaseActivity {
}
