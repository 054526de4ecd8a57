package app.ble;

import android.bluetooth.BluetoothDevice;

/**
 * Bluetooth operations: scanning, connecting, disconnecting and sending commands; close
 * unregisters the client's broadcast receiver.
 */
public abstract class BluetoothController
{
	public abstract void disconnect() throws Exception;
	public abstract boolean sendCommand(BluetoothDevice device, byte[] command, int bufferSize);
	public abstract boolean connect(BluetoothDevice device);
	public abstract void startScan2(String pattern,String regionSuffix,int rssi);
	public abstract void release();
	public abstract void stopScan2();
	public abstract void close();
}
