package com.quatetia.entity;

/**
 * One row of the Me tab: id (its place in DebugData.getMeList), icon, name, and flag for the
 * row that ends a group.
 */
public class MeItem {
    private int id;
    private int icon;
    private String name;
    private boolean flag;

    public MeItem(int id, int icon, String name, boolean flag) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isFlag() {
        return flag;
    }
}
