// Stand-in for the AnyPark SDK's Bluetooth event interface (its source is not in the app): what the Bluetooth clients report to AnyParkCore.
package callback;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

public interface BleEventListener {

    void onDeviceConnected(BluetoothDevice device, String address) throws InterruptedException;

    /** True when the device was taken (a connection is being made). */
    boolean onDeviceFound(BluetoothDevice device, int rssi);

    void onDataReceived(BluetoothDevice device, UUID characteristic, byte[] buffer);

    void onDisconnected(BluetoothDevice device);

    void onScanFinished();

    void onError(BluetoothDevice device, int errorCode);

    void onReady(BluetoothDevice device, String address);

    /** The classic Bluetooth client reports scan results here; they count as found devices. */
    default void onDeviceScanned(BluetoothDevice device, int rssi) {
        onDeviceFound(device, rssi);
    }
}
