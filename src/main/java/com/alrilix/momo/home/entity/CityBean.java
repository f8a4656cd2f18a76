package com.alrilix.momo.home.entity;

import java.util.List;

/** A region of the city picker: a province with its cities (a city has none). */
public class CityBean {
    private String areaName;
    private List<CityBean> cities;

    public String getAreaName() {
        return areaName;
    }

    public List<CityBean> getCities() {
        return cities;
    }
}
