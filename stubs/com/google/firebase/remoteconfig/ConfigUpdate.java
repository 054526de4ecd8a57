// Stand-in for Firebase Remote Config (not served): the keys changed by a config update.
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {

    /** The keys whose values changed. */
    public abstract Set<String> getUpdatedKeys();
}
