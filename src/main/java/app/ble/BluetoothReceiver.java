/*
 * Listens for classic Bluetooth discovery broadcasts. It forwards each found device with its
 * signal strength, then the end of discovery, to a BleEventListener.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import callback.BleEventListener;

/**
 * Hands the devices found by a classic Bluetooth discovery, and the end of the discovery, to the
 * listener.
 */
class BluetoothReceiver extends BroadcastReceiver {
	private final BleEventListener callback;

	BluetoothReceiver(Context context, BluetoothClient client, BluetoothAdapter adapter, BleEventListener callback) {
		this.callback = callback;
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		// Registers itself in the constructor, so building the receiver starts delivery.
		context.registerReceiver(this, filter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// A broadcast without an RSSI extra reports Short.MIN_VALUE.
			callback.onDeviceScanned(device, intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE));
		} else {
			// Only the two filtered actions arrive here, so any other action is the
			// discovery-finished one.
			callback.onScanFinished();
		}
	}
}
