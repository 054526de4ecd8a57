/*
 * Signals missing coarse location permission, which can keep Bluetooth from working properly.
 */
package com.bravabex.domain.gates.mas

class NoCoarseLocationPermissionException :
    Exception("Coarse location is disabled. Bluetooth may not " + "work properly")
