// Stand-in for the AnyPark SDK's listener interface (its source is not in the app): what AnyParkCore reports to the app.
package listener;

import android.bluetooth.BluetoothDevice;

public interface AnyParkListener {

    /** An event of the gate opening flow: the gate type or device, a text, and the event code. */
    void onAnyParkEvent(String type, String message, int code);

    /** A gate found while scanning for parameter reading or writing. */
    void onDeviceFoundForParameter(BluetoothDevice device, int rssi);
}
