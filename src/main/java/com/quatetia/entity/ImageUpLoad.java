package com.quatetia.entity;

/**
 * Answer of the picture upload (/new_packet/up_file.php): the URL the file is served at.
 */
public class ImageUpLoad {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
