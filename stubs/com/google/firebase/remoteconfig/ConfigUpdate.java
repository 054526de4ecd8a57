// Stand-in for Firebase Remote Config (not served): the keys changed by a config update.
package com.google.firebase.remoteconfig;

/**
 * This class declares no getUpdatedKeys(), which Firebase's ConfigUpdate has, so the changed keys
 * cannot be read from it.
 */
public abstract class ConfigUpdate {
}
