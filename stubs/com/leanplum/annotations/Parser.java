// Stand-in for the Leanplum SDK (not served): variable parsing, a no-op (there is no Leanplum dashboard to sync with).
package com.leanplum.annotations;

public class Parser {

    public static void parseVariables(Object... instances) {
    }
}
