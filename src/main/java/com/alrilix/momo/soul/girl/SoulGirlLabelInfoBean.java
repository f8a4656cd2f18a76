package com.alrilix.momo.soul.girl;

/** One girl's page in the watch banner, with her label text. */
public class SoulGirlLabelInfoBean {
    public final String label;

    public SoulGirlLabelInfoBean(String label) {
        this.label = label;
    }
}
