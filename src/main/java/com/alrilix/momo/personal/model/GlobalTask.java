package com.alrilix.momo.personal.model;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Reads the region data that ships as assets/region.json off the main thread; the caller takes it in onPostExecute. */
public abstract class GlobalTask extends AsyncTask<Void, Void, GlobalBean> {
    private final Activity activity;

    public GlobalTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected GlobalBean doInBackground(Void... voids) {
        try (Reader in = new InputStreamReader(activity.getAssets().open("region.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, GlobalBean.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
