/*
 * Holds one user's profile as a mutable bean. Every field is private and is reached only through a
 * getter and setter named after it, including underscored names such as getPacket_user_tag. Most
 * scalar values, including counts and prices, are kept as String, and a handful of counters and
 * flags are int or boolean. Three static nested classes model the nested parts: one VipInfoBean
 * and lists of QuickGiftBean and BottomIconBean. No method validates, converts or copies anything,
 * so each getter returns exactly what the matching setter last stored.
 */
package com.quatetia.entity;

import java.util.List;

/**
 * 描述：用户资料
 */

public class UserDetailsInfo {

    /**
     * Like every String field here, this stays null until its setter runs. Nothing supplies a
     * default or rejects an empty value.
     */
    private String userid;
    private String usernum;
    private String nickname;
    private String birthday;
    /**
     * Age is a String rather than a number, so any arithmetic or ordering needs parsing first.
     * Compared as text, "9" sorts after "10" because '9' comes after '1'.
     */
    private String age;
    private String wc;
    private String sex;
    private String height;
    private String area;
    private String work;
    private String interest;
    /**
     * The underscore is kept in the accessor names, so the bean property derived from
     * getPacket_user_tag is packet_user_tag, not a camel-case form.
     */
    private String packet_user_tag;
    private String memotext;
    private String memosound;
    private String memomemotime;
    /**
     * headpho, smallheadpho and midleheadpho are three independent fields. Setting one never fills
     * in or clears the others.
     */
    private String headpho;
    private String smallheadpho;
    private String midleheadpho;
    private String face_value;
    private String videourl;
    private String verify;
    private String issystemuser;
    private String responseRate;
    private String canxxoo;
    private String married;
    private String pricedesc;
    private String assess;
    private String charmvalue;
    /**
     * Unlike the String counts around it, this is an int and starts at 0. An instance that was
     * never given a value therefore cannot be told apart from one explicitly set to 0.
     */
    private int packet_view_num;
    /**
     * Defaults to false. Its getter uses the is- prefix that boolean bean properties allow, so the
     * property name stays contentLimitation.
     */
    private boolean contentLimitation;
    private String is_msg_top;
    private String friendly;
    private String friendtitle;
    /**
     * isfollow and isblack hold flag-like values as Strings, not booleans. Tests must compare text
     * with equals, since == on Strings compares references.
     */
    private String isfollow;
    private String isblack;
    private String soundprice;
    private String videoprice;
    private String plutevalue;
    private String trendscount;
    private String short_video_num;
    /**
     * Null until setVip_info runs, so reading any of its values through getVip_info() needs a null
     * check first.
     */
    private VipInfoBean vip_info;
    /**
     * followNum, fansNum and friendNum are ints defaulting to 0. trendscount and short_video_num
     * above are Strings, so these counts cannot be mixed with them without conversion.
     */
    private int followNum;
    private int fansNum;
    private int friendNum;
    private int new_medal_count;
    /**
     * The is_hide_* and is_assess values are ints, not booleans. Nothing restricts them to 0 and
     * 1; callers decide which values count as set.
     */
    private int is_hide_all_gift;
    private int is_hide_red_packet;
    private int is_hide_harem;
    private int is_assess;
    private int assess_num;
    private String house_id;
    /**
     * Every list field starts as null, not empty. Iterating one before its setter runs throws
     * NullPointerException.
     */
    private List<QuickGiftBean> quickGift;
    /**
     * Declared as List<Object>, but getNew_medal() exposes it as List<?>. A caller using the
     * getter can only read elements as Object and cannot add anything except null.
     */
    private List<Object> new_medal;
    private List<BottomIconBean> bottom_icon;
    private List<Object> impressions;
    private String is_greet;
    private String msgvoiceupload;
    private String msgvideoupload;

    public String getUserid() {
        return userid;
    }

    /**
     * Stores the argument as given, null included. Every setter in this class does the same, with
     * no trimming or validation.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getWc() {
        return wc;
    }

    public void setWc(String wc) {
        this.wc = wc;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getPacket_user_tag() {
        return packet_user_tag;
    }

    public void setPacket_user_tag(String packet_user_tag) {
        this.packet_user_tag = packet_user_tag;
    }

    public String getMemotext() {
        return memotext;
    }

    public void setMemotext(String memotext) {
        this.memotext = memotext;
    }

    public String getMemosound() {
        return memosound;
    }

    public void setMemosound(String memosound) {
        this.memosound = memosound;
    }

    public String getMemomemotime() {
        return memomemotime;
    }

    public void setMemomemotime(String memomemotime) {
        this.memomemotime = memomemotime;
    }

    public String getHeadpho() {
        return headpho;
    }

    public void setHeadpho(String headpho) {
        this.headpho = headpho;
    }

    public String getSmallheadpho() {
        return smallheadpho;
    }

    public void setSmallheadpho(String smallheadpho) {
        this.smallheadpho = smallheadpho;
    }

    public String getMidleheadpho() {
        return midleheadpho;
    }

    public void setMidleheadpho(String midleheadpho) {
        this.midleheadpho = midleheadpho;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getFace_value() {
        return face_value;
    }

    public void setFace_value(String face_value) {
        this.face_value = face_value;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getIssystemuser() {
        return issystemuser;
    }

    public void setIssystemuser(String issystemuser) {
        this.issystemuser = issystemuser;
    }

    public String getResponseRate() {
        return responseRate;
    }

    public void setResponseRate(String responseRate) {
        this.responseRate = responseRate;
    }

    public String getCanxxoo() {
        return canxxoo;
    }

    public void setCanxxoo(String canxxoo) {
        this.canxxoo = canxxoo;
    }

    public String getMarried() {
        return married;
    }

    public void setMarried(String married) {
        this.married = married;
    }

    public String getMsgvoiceupload() {
        return msgvoiceupload;
    }

    public void setMsgvoiceupload(String msgvoiceupload) {
        this.msgvoiceupload = msgvoiceupload;
    }

    public String getMsgvideoupload() {
        return msgvideoupload;
    }

    public void setMsgvideoupload(String msgvideoupload) {
        this.msgvideoupload = msgvideoupload;
    }

    public int getPacket_view_num() {
        return packet_view_num;
    }

    public void setPacket_view_num(int packet_view_num) {
        this.packet_view_num = packet_view_num;
    }

    public boolean isContentLimitation() {
        return contentLimitation;
    }

    public void setContentLimitation(boolean contentLimitation) {
        this.contentLimitation = contentLimitation;
    }

    public String getAssess() {
        return assess;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public String getCharmvalue() {
        return charmvalue;
    }

    public void setCharmvalue(String charmvalue) {
        this.charmvalue = charmvalue;
    }

    public String getIs_msg_top() {
        return is_msg_top;
    }

    public void setIs_msg_top(String is_msg_top) {
        this.is_msg_top = is_msg_top;
    }

    public String getFriendly() {
        return friendly;
    }

    public void setFriendly(String friendly) {
        this.friendly = friendly;
    }

    public String getFriendtitle() {
        return friendtitle;
    }

    public void setFriendtitle(String friendtitle) {
        this.friendtitle = friendtitle;
    }

    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getIsblack() {
        return isblack;
    }

    public void setIsblack(String isblack) {
        this.isblack = isblack;
    }

    public String getSoundprice() {
        return soundprice;
    }

    public void setSoundprice(String soundprice) {
        this.soundprice = soundprice;
    }

    public String getVideoprice() {
        return videoprice;
    }

    public void setVideoprice(String videoprice) {
        this.videoprice = videoprice;
    }

    public String getPricedesc() {
        return pricedesc;
    }

    public void setPricedesc(String pricedesc) {
        this.pricedesc = pricedesc;
    }

    public String getPlutevalue() {
        return plutevalue;
    }

    public void setPlutevalue(String plutevalue) {
        this.plutevalue = plutevalue;
    }

    public String getTrendscount() {
        return trendscount;
    }

    public void setTrendscount(String trendscount) {
        this.trendscount = trendscount;
    }

    public String getShort_video_num() {
        return short_video_num;
    }

    public void setShort_video_num(String short_video_num) {
        this.short_video_num = short_video_num;
    }

    public String getIs_greet() {
        return is_greet;
    }

    public void setIs_greet(String is_greet) {
        this.is_greet = is_greet;
    }

    /**
     * Returns the stored VipInfoBean object itself, so changes made through it are seen by every
     * later call.
     */
    public VipInfoBean getVip_info() {
        return vip_info;
    }

    public void setVip_info(VipInfoBean vip_info) {
        this.vip_info = vip_info;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public int getNew_medal_count() {
        return new_medal_count;
    }

    public void setNew_medal_count(int new_medal_count) {
        this.new_medal_count = new_medal_count;
    }

    public int getIs_hide_all_gift() {
        return is_hide_all_gift;
    }

    public void setIs_hide_all_gift(int is_hide_all_gift) {
        this.is_hide_all_gift = is_hide_all_gift;
    }

    public int getIs_hide_red_packet() {
        return is_hide_red_packet;
    }

    public void setIs_hide_red_packet(int is_hide_red_packet) {
        this.is_hide_red_packet = is_hide_red_packet;
    }

    public int getIs_hide_harem() {
        return is_hide_harem;
    }

    public void setIs_hide_harem(int is_hide_harem) {
        this.is_hide_harem = is_hide_harem;
    }

    public int getIs_assess() {
        return is_assess;
    }

    public void setIs_assess(int is_assess) {
        this.is_assess = is_assess;
    }

    public int getAssess_num() {
        return assess_num;
    }

    public void setAssess_num(int assess_num) {
        this.assess_num = assess_num;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    /**
     * Returns the stored list reference, or null if setQuickGift was never called.
     */
    public List<QuickGiftBean> getQuickGift() {
        return quickGift;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later changes to that list show
     * through getQuickGift(), and changes made through the getter reach the caller's list.
     */
    public void setQuickGift(List<QuickGiftBean> quickGift) {
        this.quickGift = quickGift;
    }

    /**
     * Returns the same list object that setNew_medal stored, typed as List<?>. Elements come back
     * as Object and need a cast to a concrete type.
     */
    public List<?> getNew_medal() {
        return new_medal;
    }

    public List<BottomIconBean> getBottom_icon() {
        return bottom_icon;
    }

    /**
     * Keeps the given reference, so the bean and the caller share one list of BottomIconBean
     * entries.
     */
    public void setBottom_icon(List<BottomIconBean> bottom_icon) {
        this.bottom_icon = bottom_icon;
    }

    /**
     * Like getNew_medal(), this narrows the stored List<Object> to List<?>, so the returned list
     * is read-only at compile time apart from adding null.
     */
    public List<?> getImpressions() {
        return impressions;
    }

    /**
     * Accepts only a List<Object>. A List<String> must be copied into a List<Object> first, and a
     * List<?> obtained from getNew_medal() cannot be passed back without a cast.
     */
    public void setNew_medal(List<Object> new_medal) {
        this.new_medal = new_medal;
    }

    /**
     * Same parameter rule as setNew_medal: a List<?> from getImpressions() needs a cast before it
     * can be stored again.
     */
    public void setImpressions(List<Object> impressions) {
        this.impressions = impressions;
    }

    /**
     * Static, so it can be created with new UserDetailsInfo.VipInfoBean() without an enclosing
     * profile. Its four values are Strings that stay null until set.
     */
    public static class VipInfoBean {

        private String yellow;
        private String blue;
        private String purple;
        private String new_vip;

        public String getYellow() {
            return yellow;
        }

        public void setYellow(String yellow) {
            this.yellow = yellow;
        }

        public String getBlue() {
            return blue;
        }

        public void setBlue(String blue) {
            this.blue = blue;
        }

        public String getPurple() {
            return purple;
        }

        public void setPurple(String purple) {
            this.purple = purple;
        }

        public String getNew_vip() {
            return new_vip;
        }

        public void setNew_vip(String new_vip) {
            this.new_vip = new_vip;
        }
    }

    /**
     * Describes one entry of the quickGift list. price is kept as a String, while sort is an int
     * that starts at 0.
     */
    public static class QuickGiftBean {

        private String id;
        private String name;
        private String price;
        private String image;
        private String anim_type;
        /**
         * Nothing in this class orders the quickGift list by this value. The list keeps whatever
         * order its setter received.
         */
        private int sort;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAnim_type() {
            return anim_type;
        }

        public void setAnim_type(String anim_type) {
            this.anim_type = anim_type;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            // Any int is stored, negative ones included, and two entries may share the same value.
            this.sort = sort;
        }
    }

    /**
     * One entry of bottom_icon, pairing a text value and an icon value. Both are null until set,
     * and the nested class is static, so it needs no outer instance.
     */
    public static class BottomIconBean {

        private String txt;
        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

    }
}
