package b.p;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the lifecycle library's record of methods a generated adapter has called. */
public class p {
    public final Map<String, Integer> a = new HashMap<>();
}
