package c.d.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the image loading library's request: the view shows the placeholder drawable at
 * once, the URL is loaded in the background, and the image replaces the placeholder when it
 * loads; when loading fails the placeholder stays.
 */
public class k {
    public final Activity activity;
    public final String url;
    public int placeholder;

    public k(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    /** Sets the placeholder drawable. */
    public k a(int placeholderResId) {
        placeholder = placeholderResId;
        return this;
    }

    /** Loads into a view. */
    public void a(final ImageView view) {
        view.setImageResource(placeholder);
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
