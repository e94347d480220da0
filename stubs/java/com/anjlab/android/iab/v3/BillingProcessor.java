package com.anjlab.android.iab.v3;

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
public class BillingProcessor {
    public static final int BILLING_UNPAID = 1;
    public static boolean paid = false;
    public static final Set<String> owned = new HashSet<>();

    public final IBillingHandler handler;
    public final BillingCache cachedProducts = new BillingCache();

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    public void initialize() {
    }

    /** Purchases a product; the handler hears the outcome on the main thread. */
    public boolean purchase(Activity activity, final String productId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    owned.add(productId);
                    handler.onProductPurchased(productId, new TransactionDetails());
                } else {
                    handler.onBillingError(BILLING_UNPAID, null);
                }
            }
        });
        return true;
    }

    /** Handles an activity result; this processor starts no activity, so it handles none. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** The purchase handler; f() and g() are the two callbacks whose use does not tell them apart. */
    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void f();

        void g();

        void onBillingError(int errorCode, Throwable error);
    }
}
