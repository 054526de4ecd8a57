// Stand-in for the AnyPark SDK's received-data holder (its source is not in the app): bytes read from a device.
package model;

import android.bluetooth.BluetoothDevice;

public class ReceivedData {
    public byte[] bytes;
    public BluetoothDevice device;
}
