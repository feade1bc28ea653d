package ratelookup;

import java.util.HashMap;

/**
 * Root tags of com.cyrilix's data-binding layouts: the module has none.
 */
public class RateBrLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
}
