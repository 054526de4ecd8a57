// Stand-in for the Leanplum SDK (not served): the context an in-app message runs in.
package com.leanplum;

public class ActionContext {

    private final String name;

    public ActionContext(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ActionContext{" + name + "}";
    }
}
