package com.bumptech.glide;

import android.app.Activity;

/**
 * Stand-in for the image loading library's entry point: the loader for an activity.
 */
public class Glide {
    public static RequestManager with(Activity activity) {
        // A new manager on each call, where Glide keeps one per activity, tied to its lifecycle.
        return new RequestManager(activity);
    }
}
