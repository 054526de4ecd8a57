// Stand-in for the Leanplum SDK (not served): named arguments of an in-app message.
package com.leanplum;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionArgs {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public ActionArgs with(String name, Object defaultValue) {
        values.put(name, defaultValue);
        return this;
    }
}
