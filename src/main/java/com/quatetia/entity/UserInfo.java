/*
 * Holds a user's basic account data as a mutable bean. Each private field has a getter and setter
 * that store and return it unchanged. Almost every value is a String, including prices, their
 * limits and recharge amounts; price_interval is the only int. It shares names such as userid and
 * nickname with UserDetailsInfo, but neither type extends the other, so moving data between them
 * means copying each field by hand.
 */
package com.quatetia.entity;

/**
 * 描述：用户基本信息
 */

public class UserInfo {

    /**
     * Null until setUserid runs. equals is not overridden, so two instances holding the same
     * userid still compare unequal and behave as distinct keys in a HashSet.
     */
    private String userid;
    private String usernum;
    private String nickname;
    private String birthday;
    private String age;
    private String wc;
    private String sex;
    private String height;
    private String area;
    private String work;
    private String interest;
    private String memotext;
    private String memosound;
    private String memomemotime;
    private String headpho;
    private String smallheadpho;
    private String midleheadpho;
    private String videourl;
    private String verify;
    /**
     * checkheadpho and checkvideourl are separate fields beside headpho and videourl. Setting one
     * field of a pair leaves the other untouched.
     */
    private String checkheadpho;
    private String checkvideourl;
    private String soundprice;
    private String videoprice;
    /**
     * canvoice and canvideo are Strings with no fixed set of values, and nothing ties them to
     * soundprice or videoprice.
     */
    private String canvoice;
    private String canvideo;
    /**
     * soundpricestatus and videopricestatus are independent of the price fields. Changing a price
     * leaves its status as it was.
     */
    private String soundpricestatus;
    private String videopricestatus;
    private String canxxoo;
    private String married;
    /**
     * The level is a String, so ranking users by it needs parsing. Compared as text, "10" sorts
     * before "9".
     */
    private String userlevel;
    private String assess;
    private String charmvalue;
    /**
     * The min and max limits are independent Strings. Nothing keeps min at or below max, or the
     * current prices between them. Comparing them as text misorders values: "100" sorts before
     * "20" because '1' precedes '2'.
     */
    private String minsoundprice;
    private String maxsoundprice;
    private String minvideoprice;
    private String maxvideoprice;
    private String pricedesc;
    /**
     * The only int field, so it reads 0 rather than null when never set.
     */
    private int price_interval;
    /**
     * The recharge amount and its description are separate Strings. Updating one does not refresh
     * the other.
     */
    private String rechargemoney;
    private String rechargemoneydesc;
    /**
     * Each bind_*_nickname is its own String. The class does not tell null from an empty string,
     * so callers decide what an unbound account looks like.
     */
    private String bind_qq_nickname;   //绑定qq
    private String bind_wx_nickname;   //绑定微信
    private String bind_facebook_nickname; //绑定Facebook
    private String bind_google_nickname; //绑定google
    private String bind_twitter_nickname; //绑定推特
    private String bind_line_nickname; //绑定line
    private String qm; // 情感观

    /**
     * qm and the three fields below are reached only through these accessors, like every other
     * field in the class.
     */
    public String getQm() {
        return qm;
    }

    public void setQm(String qm) {
        this.qm = qm;
    }

    /**
     * Reads hy, which is declared further down. Inside methods, Java resolves instance fields
     * wherever they are declared, so this order has no effect.
     */
    public String getHy() {
        return hy;
    }

    public void setHy(String hy) {
        this.hy = hy;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public String getSg() {
        return sg;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    private String hy; //婚展
    private String zy;    //职业
    private String sg;    //身高

    public String getUserid() {
        return userid;
    }

    /**
     * Like every setter in this class, this assigns the argument directly without trimming or
     * validation, so passing null clears the value.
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

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getCheckheadpho() {
        return checkheadpho;
    }

    public void setCheckheadpho(String checkheadpho) {
        this.checkheadpho = checkheadpho;
    }

    public String getCheckvideourl() {
        return checkvideourl;
    }

    public void setCheckvideourl(String checkvideourl) {
        this.checkvideourl = checkvideourl;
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

    public String getCanvoice() {
        return canvoice;
    }

    public void setCanvoice(String canvoice) {
        this.canvoice = canvoice;
    }

    public String getCanvideo() {
        return canvideo;
    }

    public void setCanvideo(String canvideo) {
        this.canvideo = canvideo;
    }

    public String getSoundpricestatus() {
        return soundpricestatus;
    }

    public void setSoundpricestatus(String soundpricestatus) {
        this.soundpricestatus = soundpricestatus;
    }

    public String getVideopricestatus() {
        return videopricestatus;
    }

    public void setVideopricestatus(String videopricestatus) {
        this.videopricestatus = videopricestatus;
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

    public String getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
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

    /**
     * Returns the stored text unchanged. Callers that compare it with maxsoundprice must parse
     * both values first.
     */
    public String getMinsoundprice() {
        return minsoundprice;
    }

    public void setMinsoundprice(String minsoundprice) {
        this.minsoundprice = minsoundprice;
    }

    public String getMaxsoundprice() {
        return maxsoundprice;
    }

    public void setMaxsoundprice(String maxsoundprice) {
        this.maxsoundprice = maxsoundprice;
    }

    public String getMinvideoprice() {
        return minvideoprice;
    }

    public void setMinvideoprice(String minvideoprice) {
        this.minvideoprice = minvideoprice;
    }

    public String getMaxvideoprice() {
        return maxvideoprice;
    }

    public void setMaxvideoprice(String maxvideoprice) {
        this.maxvideoprice = maxvideoprice;
    }

    public String getPricedesc() {
        return pricedesc;
    }

    public void setPricedesc(String pricedesc) {
        this.pricedesc = pricedesc;
    }

    public int getPrice_interval() {
        return price_interval;
    }

    /**
     * Accepts any int, including 0 or negative values. No check relates it to the min and max
     * price fields.
     */
    public void setPrice_interval(int price_interval) {
        this.price_interval = price_interval;
    }

    public String getRechargemoney() {
        return rechargemoney;
    }

    /**
     * The amount is kept as text, so it must be parsed before any arithmetic.
     */
    public void setRechargemoney(String rechargemoney) {
        this.rechargemoney = rechargemoney;
    }

    public String getRechargemoneydesc() {
        return rechargemoneydesc;
    }

    public void setRechargemoneydesc(String rechargemoneydesc) {
        this.rechargemoneydesc = rechargemoneydesc;
    }

    public String getBind_qq_nickname() {
        return bind_qq_nickname;
    }

    public void setBind_qq_nickname(String bind_qq_nickname) {
        this.bind_qq_nickname = bind_qq_nickname;
    }

    public String getBind_wx_nickname() {
        return bind_wx_nickname;
    }

    public void setBind_wx_nickname(String bind_wx_nickname) {
        this.bind_wx_nickname = bind_wx_nickname;
    }

    public String getBind_facebook_nickname() {
        return bind_facebook_nickname;
    }

    public void setBind_facebook_nickname(String bind_facebook_nickname) {
        this.bind_facebook_nickname = bind_facebook_nickname;
    }

    public String getBind_google_nickname() {
        return bind_google_nickname;
    }

    public void setBind_google_nickname(String bind_google_nickname) {
        this.bind_google_nickname = bind_google_nickname;
    }

    public String getBind_twitter_nickname() {
        return bind_twitter_nickname;
    }

    public void setBind_twitter_nickname(String bind_twitter_nickname) {
        this.bind_twitter_nickname = bind_twitter_nickname;
    }

    public String getBind_line_nickname() {
        return bind_line_nickname;
    }

    /**
     * A null argument clears the stored nickname. The other bind_* fields are unaffected.
     */
    public void setBind_line_nickname(String bind_line_nickname) {
        this.bind_line_nickname = bind_line_nickname;
    }
}
