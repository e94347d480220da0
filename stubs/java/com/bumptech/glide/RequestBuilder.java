package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.net.URL;

import java.io.InputStream;

/**
 * Stand-in for the image loading library's request: the view shows the placeholder drawable at
 * once, the URL is loaded in the background, and the image replaces the placeholder when it
 * loads; when loading fails the placeholder stays.
 */
public class RequestBuilder {
    public final Activity activity;
    public final String url;
    public int placeholder;

    public RequestBuilder(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public RequestBuilder placeholder(int placeholderResId) {
        placeholder = placeholderResId;
        return this;
    }

    public void into(final ImageView view) {
        view.setImageResource(placeholder);
        // One thread per request, with no cache or cancellation, unlike Glide: an older, slower
        // load on the same view can land last, and nothing is downsampled.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap image = BitmapFactory.decodeStream(in);
                    if (image != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(image);
                            }
                        });
                    }
                } catch (Exception e) {
                    // The placeholder stays.
                }
            }
        }).start();
    }
}
