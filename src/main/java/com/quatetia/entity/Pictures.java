/*
 * One picture entry of a Release, holding only its converurl string.
 */
package com.quatetia.entity;

public class Pictures {
    private String converurl;

    public String getConverurl() {
        return converurl;
    }
}
