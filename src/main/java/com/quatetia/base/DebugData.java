/*
 * Supplies fixed lists for the profile menu and for two tab strips, built fresh on each call. The
 * menu items carry ids 0 to 8 in list order, so an item's id equals its position in the returned
 * list.
 */
package com.quatetia.base;

import com.quatetia.entity.MeItem;
import com.alrilix.momo.R;

import java.util.ArrayList;
import java.util.List;

public class DebugData {

    /**
     * Returns a new mutable list on each call. Only id 3 has the last argument set to true, and
     * ids 5 and 6 share the same icon.
     */
    public static List<MeItem> getMeList() {
        List<MeItem> meItems = new ArrayList<>();

        meItems.add(new MeItem(0, R.mipmap.debug_me_icon1,"我的动态", false));

        meItems.add(new MeItem(1, R.mipmap.debug_me_icon2, "通知管理",false));
        meItems.add(new MeItem(2, R.mipmap.debug_me_icon3, "意见反馈",false));
        meItems.add(new MeItem(3, R.mipmap.debug_me_icon4, "注销账号",true));
        meItems.add(new MeItem(4, R.mipmap.debug_me_icon5, "服务协议",false));
        meItems.add(new MeItem(5, R.mipmap.debug_me_icon6, "隐私政策",false));
        meItems.add(new MeItem(6, R.mipmap.debug_me_icon6, "第三方SDK使用说明",false));
        meItems.add(new MeItem(7, R.mipmap.debug_me_icon7, "退出登录",false));
        meItems.add(new MeItem(8, R.mipmap.debug_me_icon8, "退出平台",false));

        return meItems;
    }

    /**
     * The two titles are in fixed order, so index 0 is "推荐" and index 1 is "附近" for any tab code
     * using them.
     */
    public static List<String> getHomeFragmentTitleList(){
        List<String> mList = new ArrayList<>();
        mList.add("推荐");
        mList.add("附近");
        return mList;
    }

    /**
     * Index 0 is "资料" and index 1 is "动态"; callers that depend on tab order rely on this order.
     */
    public static List<String> getUserDetailsTabList(){
        List<String> mList = new ArrayList<>();
        mList.add("资料");
        mList.add("动态");
        return mList;
    }
}
