package androidx.appcompat.graphics.drawable;

import java.util.HashMap;

public final class Maps {
    /** A map of the one given pair. */
    public static HashMap<String, String> of(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
