package com.alrilix.momo.utils;

import java.io.File;

public class FileUtil {

    /** The file at the path; null when there is none. */
    public static File getFileByPath(String path) {
        if (path == null) return null;
        File file = new File(path);
        return file.isFile() ? file : null;
    }
}
