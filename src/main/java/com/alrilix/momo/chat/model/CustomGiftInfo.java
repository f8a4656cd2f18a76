/*
 * Holds the fields of one gift message; CustomMessage turns an instance into JSON with Gson and
 * adds userAction 801 before sending.
 */
package com.alrilix.momo.chat.model;

/** The payload of a gift message. */
public class CustomGiftInfo {
    public String gifturl;
    public String targetid;
    public int count;
    public String giftid;
    public String giftname;
    public String animal_type;

    /**
     * SendGiftsViewPager passes the peer as targetid and the count chosen in its dialog.
     */
    public CustomGiftInfo(String gifturl, String targetid, int count, String giftid, String giftname, String animal_type) {
        this.gifturl = gifturl;
        this.targetid = targetid;
        this.count = count;
        this.giftid = giftid;
        this.giftname = giftname;
        this.animal_type = animal_type;
    }
}
