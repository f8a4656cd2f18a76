package com.alrilix.momo.golden_house.entry;

import java.io.Serializable;

/** Golden houses and the users recommended for one. */
public class HouseList {

    public static class DataBean {

        /** A user a golden house can be opened for. */
        public static class RecommendBean implements Serializable {
            public String user_id;
            public String nickname;
            public String headpho;

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setHeadpho(String headpho) {
                this.headpho = headpho;
            }
        }

        /** One golden house. */
        public static class ListBean {
        }
    }
}
