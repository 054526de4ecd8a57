/*
 * Runs a classic Bluetooth serial (RFCOMM) client: it filters discovery results, connects on a
 * background thread, writes commands and hands received bytes to the listener. connect starts a
 * ConnectThread, which builds the socket, connects, then starts a ConnectedThread. That thread
 * opens the streams, does a single timed read and posts the bytes to receiveHandler, whose looper
 * thread calls onDataReceived. sendCommand reuses the same socket and starts a fresh
 * ConnectedThread when the previous one has finished its read. The socket, streams and device
 * fields are shared and reassigned by the caller's thread and both inner thread classes.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.zalvevia.anypark.AnyParkCore;

import callback.BleEventListener;
import model.ReceivedData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * Bluetooth connection, disconnection, read and write functionality.
 */
public class BluetoothClient extends BluetoothController
{
	/**
	 * Opened by the ConnectedThread constructor and closed by closeSocket, which does not null
	 * them.
	 */
	private InputStream inputStream = null;
	private OutputStream outputStream = null;
	private ConnectThread connectThread;
	private ConnectedThread connectedThread;
	/**
	 * Created in the ConnectThread constructor and nulled by closeSocket; sendCommand treats null
	 * as not connected.
	 */
	private BluetoothSocket socket = null;
	private BleEventListener callback;
	private boolean paused = false;


	// devices at or below this RSSI are ignored
	private int rssiThreshold = -100;
	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the client must be
	 * built on a thread that has one, such as the main thread.
	 */
	private Handler mainHandler = null;
	private Handler receiveHandler = null;
	private BluetoothDevice device;
	private String pattern = "ANY";
	/**
	 * Stays null until startScan2 runs; onDeviceFound calls endsWith with it, so a scan must be
	 * started before results arrive.
	 */
	private String nameSuffix;
	private Context context;
	private final int readMessageWhat = 15945;// Handler message constant for read message
	private final int connectFailedWhat = 56745;// Handler message constant for connect failed
	private BluetoothAdapter bluetoothAdapter;
	private BluetoothDevice selectedDevice;
	/**
	 * Standard Serial Port Profile UUID used for the RFCOMM socket.
	 */
	private static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	/**
	 * Sizes the next ConnectedThread read buffer; sendCommand overwrites it, and ConnectThread
	 * sets it to 11 after connecting.
	 */
	private int readBufferSize=10;
	private boolean scanning=false;
	private BluetoothReceiver receiver;

	public BluetoothClient(BleEventListener callback,Context context) throws Exception{

		this.context = context;
		this.callback = callback;

		mainHandler = new Handler();

		// The adapter field has no initializer, so the default adapter is fetched here; it stays
		// null on hardware without Bluetooth.
		if (bluetoothAdapter == null){
			AnyParkCore.log(true,"Bluetooth null",1);
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		}
		receiver=new BluetoothReceiver(this.context, this,bluetoothAdapter,callback);

		// Turns on the adapter only when one exists and it is off.
		if ((bluetoothAdapter != null) && (!bluetoothAdapter.isEnabled()))
		{
			AnyParkCore.log(true,"Bluetooth not enable",1);
			bluetoothAdapter.enable();
		}
		setUpReceiver();
	}

	/*
	 * Starts a background handler thread that passes data read from the
	 * connected device to the callback.
	 */
	private void setUpReceiver(){
		AnyParkCore.log(true,"init in bluetooth class",1);
		final HandlerThread handlerThread=new HandlerThread("receiverData", 5);
		handlerThread.start();
		Looper looper = handlerThread.getLooper();
		// Bound to the background looper, so listener data callbacks run off the main thread.
		receiveHandler = new Handler(looper)
		{
			@Override
			public void handleMessage (Message msg)
			{		
				// Only read messages are handled; obj is the trimmed array from readFully.
				if (msg != null && msg.what==readMessageWhat)
					try {
						// Reads the device field when the message is handled, so a closeSocket in
						// between delivers a null device.
						callback.onDataReceived(device,null, (byte[])msg.obj);
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
		};
	}


	public void release(){
	}

	public void close(){
		// Unregisters the broadcast receiver; Android throws IllegalArgumentException if it is not
		// registered, so call this once.
		context.unregisterReceiver(receiver);
	}


	/*
	 * this method will disconnect device.
	 * 
	 */
	public void disconnect() throws Exception{

		// Throws when connect was never called; otherwise closes the streams and socket and clears
		// the device.
		if(connectThread!=null){
			connectThread.closeSocket();
		}else{
			throw new Exception("Exception in disconnect");
		}
	}

	/*
	 * reads up to readBufferSize bytes from the input stream,
	 * waiting at most waitingTimeOutMs milliseconds, and returns the bytes read;
	 * none read in that time is a read error.
	 */
	private byte [] readFully (InputStream in, byte [] b, int waitingTimeOutMs,int readBufferSize) throws IOException
	{
		int bytesRead =0;
		final long startTime = System.currentTimeMillis();
		final long endTime = startTime + waitingTimeOutMs;
		while (System.currentTimeMillis() < endTime && bytesRead < readBufferSize)
			bytesRead += in.read (b, bytesRead, Math.min (in.available (), b.length-bytesRead));
		if (bytesRead == 0)
			throw new IOException("nothing received in " + waitingTimeOutMs + " ms");
		// Trims to the bytes actually received.
		return Arrays.copyOf(b, bytesRead);
	}


	public void startScan2(String pattern,String deviceShortName,int rssi){

		// rssi is only logged here; onDeviceFound filters with the rssiThreshold field.
		AnyParkCore.log(true,"scan request for pattern : "+pattern+" and RSSI : "+rssi,1);
		this.pattern=pattern;
		this.nameSuffix=deviceShortName;
		// Leaves an ongoing discovery alone; the flag is set first and cleared if startDiscovery
		// reports false.
		if(!bluetoothAdapter.isDiscovering()){
			AnyParkCore.log(true,"isScanning "+isScanActive()+" request startdiscovery "+Thread.currentThread().getName(),1);
			boolean temp = bluetoothAdapter.startDiscovery();
			scanning=true;
			if(!temp){
				AnyParkCore.log(true,"start discovery status: false"+rssi,0);
				scanning=false;
			}
		}
	}
	

	public void stopScan2(){

		if(isScanning()){
			try{
				bluetoothAdapter.cancelDiscovery();
				scanning=false;
				AnyParkCore.log(true,"is scanning we stop scan",1);
			}catch(Exception e){
				// Error 101 reports a failed cancel.
				callback.onError(null,101);
			}
		}
	}

	
	/**
	 * Returns false for empty content or a null socket. Otherwise it returns true once the write
	 * step is reached, because write reports its own failures through onError code 78 instead of
	 * throwing.
	 */
	public synchronized boolean sendCommand(BluetoothDevice device, byte[] content, int readBufferSize) {

		// Stored before any reader is built, since ConnectedThread.run sizes its buffer from this
		// field.
		this.readBufferSize = readBufferSize;

		if(content.length>0){
			if(socket!=null){
				if (connectedThread != null) {
					// A reader ends after one read, so a finished one is replaced; its constructor
					// reopens the streams on the same socket.
					if(!connectedThread.isAlive()){
						AnyParkCore.log(AnyParkCore.debugEnabled,"com is not alive make new com",1);
						try {
							connectedThread = new ConnectedThread(socket);
							connectedThread.start();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				else{
					AnyParkCore.log(AnyParkCore.debugEnabled,"com is not alive make new com",1);
					try {
						connectedThread = new ConnectedThread(socket);
						connectedThread.start();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				try{
					// The write is skipped when no live reader exists, yet the method still
					// returns true.
					if ( (connectedThread != null) && (connectedThread.isAlive()) ){
						AnyParkCore.log(AnyParkCore.debugEnabled,"write bluetooth command",0);
						connectedThread.write(content); //main channel
					}
					return true;
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			AnyParkCore.log(AnyParkCore.debugEnabled,"socket null command not done",0);
			return false;
		}else{
			AnyParkCore.log(true,"Exception in send command",0);
			return false;
		}
	}
	


	/*
	 * connect thread class that create clients side socket object and will try to connect to server.
	 * 
	 */
	private class ConnectThread extends Thread {

		/**
		 * Runs on the caller's thread and sets the shared device and socket; a creation failure
		 * reports error 131 and leaves the socket as it was.
		 */
		private ConnectThread(BluetoothDevice device) {
			BluetoothClient.this.device = device;
			try {
				if (BluetoothClient.this.device != null) {
					socket = BluetoothClient.this.device.createInsecureRfcommSocketToServiceRecord(sppUuid);
				}
			} catch (Exception e) {
				callback.onError(BluetoothClient.this.device,131);
			}


		}
		/**
		 * Nulling socket and device makes later sendCommand calls report no socket; error 79
		 * covers any close failure.
		 */
		private void closeSocket(){
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}

				if (socket != null) {
					socket.close();
					socket = null;
					BluetoothClient.this.device = null;
				}
			} catch (IOException e) {
				callback.onError(null,79); //Problem in disconnecting
			}
		}

		public void run() {
			// Discovery is cancelled first because Android advises that an active discovery slows
			// connections.
			if(bluetoothAdapter.isDiscovering()){
				bluetoothAdapter.cancelDiscovery();			
			}

			if (socket != null) {
				try {
					socket.connect();
				} catch (IOException e) {
					// A failed connect reports 133, closes everything and ends the thread without
					// starting a reader.
					callback.onError(BluetoothClient.this.device,133); //Problem in connecting
					closeSocket();
					return;
				}
			}
			else{
				// Execution continues here, and the ConnectedThread constructor then throws on the
				// null socket, which is caught below.
				callback.onError(device,133); //Problem in connecting
			}


			// The first read after connecting expects 11 bytes.
			readBufferSize=11;
			try {
				connectedThread = new ConnectedThread(socket);
				connectedThread.start();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	/*
	 * connected thread class that reads and writes data on the connected device socket.
	 */
	private class ConnectedThread extends Thread {

		/**
		 * Reassigns the shared socket; a null socket raises InterruptedException, which every
		 * caller catches.
		 */
		private ConnectedThread(BluetoothSocket socket) throws InterruptedException {
			BluetoothClient.this.socket = socket;
			if (BluetoothClient.this.socket != null) {
			} else {
				throw new InterruptedException("bluetooth socket is null");
			}
			try {
				BluetoothClient.this.inputStream = BluetoothClient.this.socket.getInputStream();
				BluetoothClient.this.outputStream = BluetoothClient.this.socket.getOutputStream();
			} catch (IOException e) {
				// Error 132 means the streams could not be obtained.
				callback.onError(null,132); //Connected thread exception
			}

		}
		private void write(byte[] buffer) throws Exception {
			// Checks the outer connectedThread field, which holds the most recently started
			// reader, rather than this instance.
			if ((outputStream != null) && (socket != null) && (connectedThread != null) && (connectedThread.isAlive())) {
				try {
					outputStream.write(buffer);
					outputStream.flush();
				}catch(Exception e){
					callback.onError(null,78); //Writing exception
				}
			} else {
				AnyParkCore.log(true,"Socket is null not write",0);
			}
		}

		public void run() {

			if (socket != null) {
				// The buffer size is read when the thread starts, so a later sendCommand change
				// affects only the next reader.
				byte[] buffer = new byte[readBufferSize];
				try {
					if (inputStream != null) {
						// Waits up to 5000 ms; receiving nothing raises IOException, reported as
						// error 77.
						buffer = readFully(inputStream, buffer, 5000,readBufferSize);
						ReceivedData data=new ReceivedData();
						data.bytes=buffer;
						data.device=device;
						// Passes the array to receiveHandler's background thread.
						receiveHandler.obtainMessage(readMessageWhat, buffer).sendToTarget();
					}
				} catch (IOException e) {
					callback.onError(null,77); //Reading exception
				}
			} else {
				AnyParkCore.log(true,"Socket is null not read",0);
			}
		}
	}

	/*
	 * method for getting selected device from other classes.
	 * 
	 */
	BluetoothDevice getDevice() {
		// Returns the device chosen by connect or setDevice, not the device field that closeSocket
		// clears.
		return selectedDevice;
	}

	/**
	 * @param scanning the scanning to set
	 */
	void setScanning(boolean scanning) {
		this.scanning = scanning;
	}
	/*
	 * method for the getting scanning status in active or not.
	 * 
	 */
	private boolean isScanning() {
		return scanning;
	}

	/*
	 * method to get current scanning status, scan active or not.
	 */
	private boolean isScanActive() {
		return scanning;
	}

	/*
	 * starts a thread that connects to the given device.
	 */
	public boolean connect(BluetoothDevice device) {

		// A null device makes getName throw, so the catch below returns false.
		selectedDevice = device;
		try {
			AnyParkCore.log(true,"connection request "+device.getName(),1);
			connectThread = new ConnectThread(device);
			connectThread.start();
		} catch (Exception e) {
			// Posts connectFailedWhat with arg1 131 to receiveHandler before returning false.
			receiveHandler.obtainMessage(connectFailedWhat, 131, -1).sendToTarget();
			return false;
		}
		return true;
	}

	/*
	 * sets the selected device.
	 */
	void setDevice(BluetoothDevice device) {
		selectedDevice = device;
	}

	
	/**
	 * Passes a found device and its RSSI to the callback on the main handler.
	 */	
	private void notifyScanResult(final BluetoothDevice device, final int rssi){
			// Posted again to mainHandler, so the callback runs as a later main-thread message.
			mainHandler.post(new Runnable(){
				public void run(){
					callback.onDeviceScanned(device, rssi);
				}
			});
		}

	/**
	 * Checks a found device against the address prefix, the name suffix and the
	 * selected name pattern and reports matching devices to the callback.
	 */
	void onDeviceFound(final BluetoothDevice device, final int rssi) {
		// Example: pattern "ALL", suffix "12", address starting "00:06:", name "ING12" and rssi
		// -70 pass every check, since -70 > -100, so the device is reported.
		mainHandler.post(new Runnable(){

			public void run(){
				// Devices with a null or empty name are dropped silently.
				if(device.getName()!=null){
					if(!device.getName().equals("")){
						AnyParkCore.log(AnyParkCore.debugEnabled,"device found in bluetooth class : "+device.getName(),1);
					}else return;
				}else return;
				// The address prefix and name suffix gate every pattern branch.
				if ( (device.getAddress() != null) && (device.getAddress().startsWith("00:06:")) && (device.getName() != null) && (device.getName().endsWith(nameSuffix)) ) {
					if( pattern.equals("ALL") ){
						if( (device.getName() != null) && (device.getName().startsWith("ING")) ){
							if(rssi > rssiThreshold){
								AnyParkCore.log(AnyParkCore.debugEnabled,"in pattern found in bluetooth",1);
								notifyScanResult(device,rssi);
							}
						} 
						else if( (device.getName() != null) && (device.getName().startsWith("OUG")) ){
							if(rssi > rssiThreshold){
								AnyParkCore.log(AnyParkCore.debugEnabled,"out pattern found in bluetooth",1);
								notifyScanResult(device,rssi);
							}
						} 
						else if( (device.getName() != null) && (device.getName().startsWith("INP")) ){
							if(rssi > rssiThreshold){
								AnyParkCore.log(AnyParkCore.debugEnabled,"pattern pattern found in bluetooth",1);
								notifyScanResult(device,rssi);
							}
						}
					}
					else if( (pattern.equals("pedestrian")) && (device.getName() != null) && (device.getName().startsWith("INP")) ){
						if(rssi > rssiThreshold){
							notifyScanResult(device,rssi);
						}
					} 
					else{
						// Any other pattern, including the default "ANY", matches by name prefix.
						if( (device.getName() != null) && (device.getName().startsWith(pattern)) ){
							if(rssi > rssiThreshold){
								notifyScanResult(device,rssi);
							}
						}
						else if( (device.getName() != null) && (device.getName().equals(pattern)) ){
							notifyScanResult(device,rssi);
						}
					}
				}
			}
		});
	}

}
