package io.zaldatec.ghantewadswap.math;

import b.p.d_2;
import b.p.g_2;
import b.p.k;
import b.p.p;

/**
 * Forwards only ON_START to manager.onStart. Other events and onAny calls are ignored.
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {
    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }


    @Override
    public void a(k source, g_2.a_2 event, boolean onAny, p logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == g_2.a_2.ON_START) {
            if (hasLogger) {
                // Dispatch onStart only once per logger.
                Integer previous = logger.a.get("onStart");
                int previousMask;
                if (previous != null) {
                    previousMask = previous;
                } else {
                    previousMask = 0;
                }
                // Bit 1 under "onStart" marks the dispatch. For example, a missing entry reads as
                // 0 and is then set to 1; the next call sees 1 & 1 != 0 and returns.
                boolean alreadyCalled = (previousMask & 1) != 0;
                logger.a.put("onStart", previousMask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            // Without a logger, every ON_START reaches the manager.
            manager.onStart();
            return;
        }
    }
}
