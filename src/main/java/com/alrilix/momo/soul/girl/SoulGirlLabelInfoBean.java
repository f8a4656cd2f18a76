package com.alrilix.momo.soul.girl;

/** One girl's page in the watch banner; the banner shows no data of it. */
public class SoulGirlLabelInfoBean {

    public SoulGirlLabelInfoBean(String label) {
    }
}
