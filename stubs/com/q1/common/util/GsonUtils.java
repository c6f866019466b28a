// Stand-in for the Q1 common library (com.q1.common): JSON through Gson.
package com.q1.common.util;

import com.google.gson.Gson;

public class GsonUtils {
    public static String toJson(Object o) {
        return new Gson().toJson(o);
    }
}
