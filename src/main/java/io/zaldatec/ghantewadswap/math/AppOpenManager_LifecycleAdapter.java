/*
 * Forwards process lifecycle events to AppOpenManager without reflection. Only ON_START is passed
 * on, to onStart, and the catch-all onAny pass and every other event do nothing. A logger, when
 * given, prevents the same onStart from running twice in one dispatch.
 */
package io.zaldatec.ghantewadswap.math;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }


    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Dispatch onStart only once per logger.
                Integer previous = logger.mCalledMethods.get("onStart");
                int previousMask;
                if (previous != null) {
                    previousMask = previous;
                } else {
                    previousMask = 0;
                }
                // Bit 1 marks onStart. On the first call the map has no entry, so the mask is 0; 1
                // is stored and the call proceeds. A second call with the same logger reads 1 and
                // returns.
                boolean alreadyCalled = (previousMask & 1) != 0;
                logger.mCalledMethods.put("onStart", previousMask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            manager.onStart();
            return;
        }
    }
}
