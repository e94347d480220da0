package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the lifecycle library's record of methods a generated adapter has called. */
public class MethodCallsLogger {
    public final Map<String, Integer> mCalledMethods = new HashMap<>();
}
