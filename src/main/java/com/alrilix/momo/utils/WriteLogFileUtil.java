package com.alrilix.momo.utils;

import com.alrilix.momo.app.MiChatApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app's debug log: lines in log.txt of its files. */
public class WriteLogFileUtil {

    public static void writeFileToSD(String tag, String msg) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        try (FileWriter out = new FileWriter(new File(MiChatApplication.getContext().getFilesDir(), "log.txt"), true)) {
            out.write(time + " " + tag + " " + msg + "\n");
        } catch (IOException ignored) {
            // the log is only for debugging
        }
    }
}
