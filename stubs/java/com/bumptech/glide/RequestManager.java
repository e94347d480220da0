package com.bumptech.glide;

import android.app.Activity;

/** Stand-in for the image loading library's request manager. */
public class RequestManager {
    public final Activity activity;

    public RequestManager(Activity activity) {
        this.activity = activity;
    }

    /** Starts a request for the image at a URL. */
    public RequestBuilder load(String url) {
        return new RequestBuilder(activity, url);
    }
}
