package c.c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the in-app billing library's processor. No store is asked, and it answers
 * unpaid: a purchase fails with BILLING_UNPAID, unless a test has set paid, when it succeeds and
 * the product is owned from then on.
 */
public class c_2 {
    public static final int BILLING_UNPAID = 1;
    public static boolean paid = false;
    public static final Set<String> owned = new HashSet<>();

    public final c_3 handler;
    public final b_2 e = new b_2();

    public c_2(Context context, String licenseKey, c_3 handler) {
        this.handler = handler;
    }

    /** Initialises the processor. */
    public void c() {
    }

    /** Purchases a product; the handler hears the outcome on the main thread. */
    public boolean a(Activity activity, final String productId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    owned.add(productId);
                    handler.a(productId, new g_2());
                } else {
                    handler.a(BILLING_UNPAID, null);
                }
            }
        });
        return true;
    }

    /** Handles an activity result; this processor starts no activity, so it handles none. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** The purchase handler: a(id, details) purchased, a(code, error) failed, f() and g() the others. */
    public interface c_3 {
        void a(String productId, g_2 details);

        void f();

        void g();

        void a(int errorCode, Throwable error);
    }
}
