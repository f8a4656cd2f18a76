package com.alrilix.momo.home.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Another user: what a screen asks the server for (userid and the get* flags, "Y"/"N") and the
 * profile it answers. Travels between screens as a Parcelable.
 */
public class OtherUserInfoReqParam implements Parcelable {
    public String userid;
    public String nickname;
    public String memotext;
    public String headpho;
    /** "1" male, "2" female. */
    public String sex;
    /** "Y" when the logged-in user follows this user. */
    public String isfollow;
    public String msgvoiceupload;
    public String msgvideoupload;
    public String friendly;
    public String friendtitle;
    public String house_id;
    public FriendInfo friendInfo;
    public boolean contentLimitation;
    public String getphotoheader;
    public String gettrendheader;
    public String gethonorheader;
    public String getgiftheader;
    public String getfriendly;
    /** The voice signature's URL and its length in seconds. */
    public String memosound;
    public String memomemotime;
    /** "1" when online. */
    public String online;
    /** Prices of a minute of voice and of video call. */
    public String soundprice;
    public String videoprice;
    /** Worth of the gifts received (charm) and sent (wealth). */
    public String charmvalue;
    public String plutevalue;
    /** Rating out of 5. */
    public String assess;
    public String vip;
    public String verify;
    /** "Y" when the logged-in user likes this user. */
    public String islike;
    public String selfheadpho;
    /** Who took this user as concubine (userid, nickname, headpho), or null. */
    public OtherUserInfoReqParam concubine;

    /** Intimacy between the logged-in user and this user. */
    public static class FriendInfo {
        public String friendly;
        public String friendtitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<OtherUserInfoReqParam> CREATOR = new Creator<OtherUserInfoReqParam>() {
        @Override
        public OtherUserInfoReqParam createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), OtherUserInfoReqParam.class);
        }

        @Override
        public OtherUserInfoReqParam[] newArray(int size) {
            return new OtherUserInfoReqParam[size];
        }
    };
}
