/*
 * Holds the region data that Gson reads from the bundled JSON: a list of cities under the key
 * cityBean and, under earth, a list of countries.
 */
package com.alrilix.momo.personal.model;

import com.alrilix.momo.home.entity.CityBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The region data of the city picker (assets/region.json): provinces with their cities, and the countries abroad. */
public class GlobalBean {
    private EarthBean earth;
    /**
     * Gson maps these fields by their own names, so the JSON keys must read earth and cityBean.
     */
    private List<CityBean> cityBean;

    public EarthBean getEarth() {
        return earth;
    }

    public List<CityBean> getCityBean() {
        return cityBean;
    }

    public static class EarthBean {
        private List<CountryBean> country;

        public List<CountryBean> getCountry() {
            return country;
        }

        public static class CountryBean {
            /**
             * The JSON key is capitalised, so SerializedName maps CountryName onto this field.
             */
            @SerializedName("CountryName")
            private String countryName;

            public String getCountryName() {
                return countryName;
            }
        }
    }
}
