/*
 * Runs the Bluetooth LE central side on Android. A timed scan runs on a worker thread with two
 * service-UUID filters, and each result is matched by name prefix, suffix and signal strength. A
 * chosen device is connected through GATT, its services are discovered, and then notifications are
 * enabled or one characteristic is read. Events reach a BleEventListener either straight from the
 * GATT and scan callbacks or through a main-looper handler keyed by message codes. The expected
 * call order is startScan2, then connect, then release once connected, then sendCommand after
 * onReady; close only unregisters the adapter-state receiver.
 */
package app.ble;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;

import com.zalvevia.anypark.AnyParkCore;

import callback.BleEventListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * TargetApi only tells lint that the class targets API 21, the level that added
 * BluetoothLeScanner, ScanFilter and ScanSettings; it does not stop calls on older releases.
 */
@TargetApi(21)
public class BluetoothLeClient extends BluetoothController {

    /**
     * Primary service: one of the two scan filters, and the service whose write and notify
     * characteristics onServicesDiscovered picks out.
     */
    private static final UUID SERVICE_UUID = UUID
            .fromString("0bd51666-e7cb-469b-8e4d-2742f1ba77cc");
    /**
     * Looked up only inside SERVICE_UUID and compared case-insensitively on its string form.
     */
    private static final UUID WRITE_CHAR_UUID = UUID
            .fromString("e7add780-b042-4876-aae1-112855353cc1");
    /**
     * Also looked up only inside SERVICE_UUID; if it is missing, the notification path is not
     * taken.
     */
    private static final UUID NOTIFY_CHAR_UUID = UUID
            .fromString("e7add780-b042-4876-aae1-112855353cc2");
    /**
     * Second scan filter and the service that holds the characteristic read when the notification
     * path is not taken.
     */
    private static final UUID SECOND_SERVICE_UUID = UUID
            .fromString("d6083b00-ea7e-11e4-8384-21e5a5d5c51b");
    /**
     * Searched for only under SECOND_SERVICE_UUID; a match becomes readCharacteristic.
     */
    private static final UUID SECOND_CHAR_UUID = UUID
            .fromString("e7add780-b042-4876-aae1-212855353cc2");
    /**
     * Standard client characteristic configuration descriptor; enableNotification writes it to
     * switch notify or indicate on at the remote side.
     */
    private static final UUID CLIENT_CONFIG_UUID = UUID
            .fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Set by startTimedScan before the scan thread runs and cleared only in stopScan2; while it is
     * true, a new timed scan is refused.
     */
    private boolean scanning=false;
    /**
     * Used for the adapter service lookup, the dialog, the receiver registration and connectGatt.
     */
    private Context context;
    /**
     * Set by connect; release does nothing while it is null.
     */
    private BluetoothDevice device;
    /**
     * The three characteristics are reset to null at the start of every service discovery, then
     * filled from the services found.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private BluetoothGattCharacteristic readCharacteristic;
    /**
     * Taken from BluetoothManager in the constructor and used for every scan start, stop and
     * address lookup.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Built once in the constructor and passed to every startScan call.
     */
    private ScanSettings scanSettings;
    private List<ScanFilter> scanFilters;
    /**
     * The same callback object must be given to startScan and stopScan, so a single instance is
     * kept for the whole client.
     */
    private BluetoothLeClient.ScanResultHandler scanCallback;
    /**
     * A result must be strictly above this value: with -90, a device at -85 dBm is reported and
     * one at -90 dBm is not. startScan2 overwrites it.
     */
    private int minRssi =-90;
    private boolean adapterEnabled;
    /**
     * Local adapter address read once in the constructor and handed to onDeviceConnected and
     * onReady.
     */
    private String ownAddress;
    /**
     * Name prefix to match, or one of the words ALL or pedestrian, or in single-target mode the
     * exact name to connect to.
     */
    private String pattern;
    /**
     * In normal mode every reported name must end with this text.
     */
    private String suffix;
    /**
     * Bound to the Looper of the thread that runs the constructor; disconnect posts its work
     * there.
     */
    private Handler mainHandler;
    private BleEventListener listener;
    /**
     * While false, stateReceiver turns the adapter back on whenever it reports STATE_OFF.
     */
    private boolean adapterRequested = false;
    /**
     * Kept together with stateReceiver so that registration and unregistration each happen once.
     */
    private boolean receiverRegistered = false;
    //si true 1 seul device etoile renseigne dans pattern
    private boolean singleTargetMode=false;
    //si on connect qu'1 seul device on met a true
    private boolean waitingForTarget=true;
    /**
     * Built on first use and shared by every scan thread.
     */
    private Runnable scanRunnable;
    /**
     * Set from the GATT callbacks and cleared when the link drops; release and sendCommand do
     * nothing without it.
     */
    private BluetoothGatt gatt;
    /**
     * Created on each timed scan; stopScan2 only calls the scanner when it exists.
     */
    private Handler scanStopHandler;
    /**
     * Counts timed scans and appears only in log text.
     */
    private int scanCount=0;

    //utiliser pour le retour vers activity
    private Handler handler=new Handler(Looper.getMainLooper()){
        // Runs on the main thread, so listener calls routed through
        // obtainMessage(...).sendToTarget() reach the UI thread. Code 1 carries a BluetoothDevice,
        // code 2 a byte array, code 3 a device, and code 4 nothing.
        public void handleMessage(Message msg) {
            Reference<Message> sogg = new WeakReference(msg);
            switch (msg.what) {
                case 1://disconnection
                    listener.onDisconnected((BluetoothDevice) msg.obj);
                    break;
                case 2://reception data
                     // The payload is reported against the stored field device, with null as the
                     // second argument, whichever device sent it.
                     listener.onDataReceived(device,null, (byte[]) msg.obj);
                    break;
                case 3://connect
                    try {
                        listener.onDeviceConnected((BluetoothDevice) msg.obj,ownAddress);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4://scan finished
                    AnyParkCore.log(AnyParkCore.debugEnabled,"BluetoothLe handle scanA finish event" ,0);
                    listener.onScanFinished();
                    break;
                default:
                    Log.d("apiclassic","handle default in bluetooth class" + msg.obj);
                    break;
            }
            sogg.clear();
        }
    };

    /**
     * Receives LE scan results. In normal mode it reports matching devices to the listener; in
     * single-target mode it connects to the first exact name match.
     */
    private final class ScanResultHandler extends ScanCallback {

        /**
         * Latest scanned device, also handed to onError; it is still null if the scan fails before
         * any result.
         */
        BluetoothDevice lastDevice=null;

        //handle scan exception
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // On a registration failure the adapter is switched off; stateReceiver then sees
            // STATE_OFF and, unless adapterRequested is set, switches it back on, cycling the
            // radio.
            if (errorCode== SCAN_FAILED_APPLICATION_REGISTRATION_FAILED){
                //disable bluetooth
                BluetoothAdapter.getDefaultAdapter().disable();
            }
            // Every failure code reaches the listener, not only the registration failure.
            listener.onError(lastDevice,errorCode);
        }
        @Override
        public void onScanResult(int callbackType, ScanResult result) {

            int rssi = result.getRssi();
            lastDevice=result.getDevice();
            //finish scanA si 1 etoile

            if (!singleTargetMode) {
                // Normal mode needs a name and an address before any matching.
                if (lastDevice!= null && lastDevice.getName() != null && lastDevice.getAddress() != null) {
                    AnyParkCore.log(AnyParkCore.debugEnabled, "device found in bluetooth class " + lastDevice.getName(), 0);
                    // Only LE-only devices pass, not dual-mode ones, and the name must end with
                    // suffix. With pattern AB, suffix X and minRssi -90, a device named AB12X at
                    // -70 dBm is reported.
                    if (lastDevice.getAddress() != null && lastDevice.getType() == BluetoothDevice.DEVICE_TYPE_LE && lastDevice.getName() != null && lastDevice.getName().endsWith(suffix)) {

                        //filtre dernier chiffre de la plaque
                        if (pattern.equals("ALL")) {
                            //si OUG et panoramic front grill
                            if (lastDevice.getName() != null && lastDevice.getName().startsWith("ING")) {
                                // With ALL, only names starting with one of three fixed prefixes
                                // are reported; other names are dropped even when they end with
                                // suffix.
                                if (rssi > minRssi){
                                    listener.onDeviceFound(lastDevice, rssi);
                                }
                            }
                            //si back grill
                            else if (lastDevice.getName() != null && lastDevice.getName().startsWith("OUG")) {
                                if (rssi > minRssi){
                                    listener.onDeviceFound(lastDevice, rssi);
                                }
                            }
                            //si grillard
                            else if (lastDevice.getName() != null && lastDevice.getName().startsWith("INP")) {
                                if (rssi > minRssi) {
                                    listener.onDeviceFound(lastDevice, rssi);
                                }
                            }

                        }
                        // si pieton
                        else if (pattern.equals("pedestrian") && lastDevice.getName() != null && lastDevice.getName().startsWith("INP")) {
                            // The pedestrian keyword keeps only a single prefix group, still gated
                            // by signal strength.
                            if (rssi > minRssi) {
                                listener.onDeviceFound(lastDevice, rssi);

                            }
                        } else if (lastDevice.getName() != null && lastDevice.getName().startsWith(pattern)) {
                            // Any other pattern acts as a name prefix: pattern AB reports AB7X at
                            // -80 dBm but not at -95 dBm when minRssi is -90.
                            if (rssi > minRssi){
                                listener.onDeviceFound(lastDevice, rssi);
                            }
                        } else if (lastDevice.getName() != null && lastDevice.getName().equals(pattern)) {
                            listener.onDeviceFound(lastDevice, rssi);
                        }
                    }
                }
            }
            else {
                // Single-target mode checks only the exact name, with no suffix or signal check.
                if (lastDevice.getName() != null && lastDevice.getName().equals(pattern)) {
                    // Only the first match connects; createScanTask sets the flag back to true at
                    // the next scan, so a device is connected at most once per scan.
                    if (waitingForTarget) {
                        waitingForTarget = false;
                        // Scanning goes on after this; the timed stop set up by startTimedScan
                        // still ends it.
                        connect(lastDevice);
                    }
                }
            }
        }
    }

    /**
     * Needs a thread with a Looper, because new Handler() binds to it, and a context that can show
     * a dialog.
     */
    public BluetoothLeClient(BleEventListener listener,Context context) {
        this.context = context;
        this.listener=listener;
        mainHandler = new Handler();
        if (bluetoothAdapter == null) {

            // If the Bluetooth system service is missing, the adapter stays null.
            final BluetoothManager bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                bluetoothAdapter = bluetoothManager.getAdapter();
            }
        }
        //demande activation bluetooth
        if (!bluetoothAdapter.isEnabled()) {
            adapterEnabled = false;
            // The dialog only asks; enable runs when the user taps yes, and construction goes on
            // at once, so the rest is set up while the adapter may still be off.
            new AlertDialog.Builder(this.context)
                    .setTitle("Bluetooth info")
                    .setMessage("This application requires Bluetooth activation")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            bluetoothAdapter.enable();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        } else {
            adapterEnabled = true;
        }

        //adresse de l'adaptateur local
        ownAddress=bluetoothAdapter.getAddress();


        // normalement rajoute les filtres et startScan les lance
        scanCallback=new ScanResultHandler();
        // The scanner passes a result that matches any filter in the list, so a device advertising
        // either service is delivered.
        scanFilters=new ArrayList<ScanFilter>();
        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(String.valueOf(SERVICE_UUID))).build();
        ScanFilter filter2 = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(String.valueOf(SECOND_SERVICE_UUID))).build();
        scanFilters.add(filter);
        scanFilters.add(filter2);
        // A report delay of 0 delivers each result at once through onScanResult instead of in
        // batches.
        scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).setReportDelay(0L).build();

        /** broadcast receiver to enable bluetooth again when it is turned off */
        IntentFilter stateFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The state receiver is registered at most once per instance, and close unregisters it.
        if (registeredReceiver() == null && !receiverRegistered) {
            // Registration on the given context stays in place until close is called.
            this.context.registerReceiver(stateReceiver, stateFilter);
            receiverRegistered = true;
        }

    }

    @Override
    public void close() {
        // Only the receiver is released here; a running scan and an open GATT link are left as
        // they are.
        if (registeredReceiver() != null) {
            context.unregisterReceiver(stateReceiver);
            receiverRegistered = false;
        }
    }

    private BroadcastReceiver registeredReceiver() {
        // Returns null once close has run, so a second close is a no-op.
        if (stateReceiver != null && receiverRegistered) return stateReceiver;
        return null;
    }


    /**
     * Registered without a handler, so onReceive runs on the main thread; the enable is posted to
     * that thread's queue.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra yields ERROR, which matches no case and is ignored.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:

                        // if we not manually require bluetooth activation
                        if (!adapterRequested) {
                            (new Handler()).post(new Runnable() {
                                public void run() {
                                    Log.d("apiclassic", "bluetooth adapter try to enable");
                                    BluetoothAdapter.getDefaultAdapter().enable();
                                }
                            });
                        }
                        break;
                }
            }
        }
    };



    /**
     * GATT events for the connection made by connect arrive here on a binder thread. Status and
     * newState go through two separate switches, so an error status is reported and the state
     * change is still handled.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt localBTGatt, int status, int newState) {

            // An event without a device leads only to a disconnect request.
            if(localBTGatt!=null && localBTGatt.getDevice()!=null) {
            gatt = localBTGatt;
            switch (status) {
               case BluetoothGatt.GATT_SUCCESS:
                   break;

               // A plain failure asks for a disconnect instead of reporting an error; the
               // disconnect callback later informs the listener.
               case BluetoothGatt.GATT_FAILURE:
                   disconnect();
                   break;

              // Each named error status sends the listener one fixed code; the default branch
              // sends another.
              case BluetoothGatt.GATT_CONNECTION_CONGESTED:

                   listener.onError(gatt.getDevice(), 103);
                   break;
                case BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION:

                    listener.onError(gatt.getDevice(), 103);

                    break;

                case BluetoothGatt.GATT_INVALID_OFFSET:

                    listener.onError(gatt.getDevice(), 103);

                    break;
                case BluetoothGatt.GATT_READ_NOT_PERMITTED:

                    listener.onError(gatt.getDevice(), 103);

                    break;
                case BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED:

                    listener.onError(gatt.getDevice(), 103);


                    break;

                default:
                    listener.onError(gatt.getDevice(), 133);
                    break;

            }
            //connected state
            switch (newState) {
                // In single-target mode, service discovery starts at once through release; in
                // normal mode it starts only when release is called.
                case BluetoothProfile.STATE_CONNECTED:
                    if(singleTargetMode){

                        release();

                    }
                    else {
                        try {
                            // Called directly on the binder thread, not through the main-thread
                            // handler.
                            listener.onDeviceConnected(localBTGatt.getDevice(), ownAddress);

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    // Closing and clearing gatt makes later release and sendCommand calls return
                    // without acting; the listener is told through handler code 1 on the main
                    // thread.
                    gatt.close();
                    gatt=null;
                    handler.obtainMessage(1, localBTGatt.getDevice()).sendToTarget();
        break;
            default:
                break;
          }
                super.onConnectionStateChange(localBTGatt, status, newState);
            }
            else{
                try {
                    disconnect();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt getGatt, int status) {

            // Clearing the three characteristics first means none from an earlier discovery can
            // survive a new one.
            gatt = getGatt;
            writeCharacteristic=null;
            notifyCharacteristic=null;
            readCharacteristic=null;
            switch (status) {
                case BluetoothGatt.GATT_SUCCESS:
                    List<BluetoothGattService> services = getGatt.getServices();
                    for (BluetoothGattService service : services) {
                        // UUID.toString gives lower case, so the exact comparison against the
                        // constant's string works for service UUIDs.
                        if (service.getUuid().toString().equals(String.valueOf(SERVICE_UUID))) {
                            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                                UUID uuid = characteristic.getUuid();
                                if (uuid.toString().equalsIgnoreCase(WRITE_CHAR_UUID.toString())) {
                                    writeCharacteristic = characteristic;
                                }
                                if (uuid.toString().equalsIgnoreCase(NOTIFY_CHAR_UUID.toString())) {
                                    notifyCharacteristic = characteristic;
                                }
                            }
                        } else if (service.getUuid().toString().equals(String.valueOf(SECOND_SERVICE_UUID))) {
                            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                                if (characteristic.getUuid().toString().equalsIgnoreCase(SECOND_CHAR_UUID.toString())) {
                                    readCharacteristic = characteristic;
                                }
                            }
                        }
                    }
                    // The notification path runs only in normal mode with both primary
                    // characteristics found. Every other case falls through to a read of
                    // readCharacteristic, which is skipped when it is null because the second
                    // service was not found.
                    if (writeCharacteristic != null && notifyCharacteristic != null && !singleTargetMode) {
                        AnyParkCore.log(AnyParkCore.debugEnabled , "bluetooth is ready to command" , 0);

                        boolean notificationEnabled = enableNotification(writeCharacteristic);
                        AnyParkCore.log(AnyParkCore.debugEnabled , "is enable notification read " + notificationEnabled , 0);
                    }
                    else if (readCharacteristic != null) {

                        // The value arrives in onCharacteristicRead.
                        gatt.readCharacteristic(readCharacteristic);
                    }

                    services.clear();
                    break;
                // A plain failure is only logged; the listener gets no call.
                case BluetoothGatt.GATT_FAILURE:

                    AnyParkCore.log(AnyParkCore.debugEnabled , "  GATT_FAILURE onServicesDiscovered " , 0);
                  break;
                case BluetoothGatt.GATT_CONNECTION_CONGESTED:

                    listener.onError(getGatt.getDevice(), 103);
                    AnyParkCore.log(AnyParkCore.debugEnabled , "  GATT_CONNECTION_CONGESTED onServicesDiscovered " , 0);
                    break;
                case BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION:
                    listener.onError(getGatt.getDevice(), 103);
                    AnyParkCore.log(AnyParkCore.debugEnabled , "  GATT_INSUFFICIENT_ENCRYPTION onServicesDiscovered " , 0);
                    break;

                case BluetoothGatt.GATT_INVALID_OFFSET:
                    listener.onError(getGatt.getDevice(), 106);

                    break;
                case BluetoothGatt.GATT_READ_NOT_PERMITTED:
                    listener.onError(getGatt.getDevice(), 103);
                    AnyParkCore.log(AnyParkCore.debugEnabled , "  GATT_REQUEST_NOT_SUPPORTED onServicesDiscovered " , 0);

                    break;
                case BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED:
                    listener.onError(getGatt.getDevice(), 103);
                    AnyParkCore.log(AnyParkCore.debugEnabled , "  GATT_FAILURE onServicesDiscovered " , 0);

                    break;
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic readCharacteristic, int status) {
            super.onCharacteristicRead(gatt, readCharacteristic, status);
            // process the returned value in read callback
           if( readCharacteristic!=null && readCharacteristic.getValue()!=null  && status==BluetoothGatt.GATT_SUCCESS) {
               handler.obtainMessage(2, readCharacteristic.getValue()).sendToTarget();
           }
           else{
               AnyParkCore.log(AnyParkCore.debugEnabled , "bad read value", 0);

               handler.obtainMessage(2, "error".getBytes()).sendToTarget();
           }
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            //if the BT stream is too fast we could create bad chunk
            try {
                // Each notification is held for 100 ms on the callback thread before it is
                // forwarded.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            //call activity for message
            handler.obtainMessage(2, characteristic.getValue()).sendToTarget();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

            // Success is only logged; any other status sends the error bytes on the data channel,
            // as a failed read does.
            switch (status) {
                case BluetoothGatt.GATT_SUCCESS:
                    AnyParkCore.log(AnyParkCore.debugEnabled , "oncharacteristicwrite gatt success", 0);

                    break;
                case BluetoothGatt.GATT_FAILURE:
                    AnyParkCore.log(AnyParkCore.debugEnabled , " onCharacteristicWrite gatt failure", 0);
                    handler.obtainMessage(2, "error".getBytes()).sendToTarget();

                    break;
                default:
                    AnyParkCore.log(AnyParkCore.debugEnabled , "  onCharacteristicWrite default : " + status, 0);
            handler.obtainMessage(2, "error".getBytes()).sendToTarget();

                    break;
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // onReady fires only after the descriptor write in enableNotification succeeds, on the
            // binder thread.
            if (status == BluetoothGatt.GATT_SUCCESS) {

                if (WRITE_CHAR_UUID != null && NOTIFY_CHAR_UUID != null) {
                    listener.onReady(gatt.getDevice(), ownAddress);
                }

            }

        }
    };

    //active notification ou indication via le descripteur de configuration client
    private boolean enableNotification(BluetoothGattCharacteristic characteristic) {
        // Returns true only when a descriptor write was queued. When the descriptor is missing,
        // onReady fires at once if both primary characteristics exist, and the method returns
        // false.
        Boolean result = false;

        if (characteristic != null) {
            // This turns on local delivery of changes; the remote side also needs the descriptor
            // write below.
            if (!gatt.setCharacteristicNotification(characteristic, true)) {
                Log.d("gatt->CharNotification", "FAILURE!");
                return false;
            } else {
                Log.d("gatt->CharNotification", "SUCCESS!");
            }

            BluetoothGattDescriptor cccd = characteristic.getDescriptor(CLIENT_CONFIG_UUID);

            // Indicate is chosen whenever the property is set, even if notify is supported too.
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                Log.d("onServicesDiscovered", "Characteristic (" + characteristic.getUuid() + ") is INDICATE");
                if (cccd != null) {
                    cccd.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    // writeDescriptor only queues the write; its result arrives in
                    // onDescriptorWrite.
                    if (gatt.writeDescriptor(cccd)) {
                        Log.d("onServicesDiscovered", "descriptor INDICATE set");
                        result = true;
                    }
                }
            } else {
                Log.d("onServicesDiscovered", "Characteristic (" + characteristic.getUuid() + ") is NOTIFY");
                if (cccd != null) {
                    cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    if (gatt.writeDescriptor(cccd)) {
                        Log.d("onServicesDiscovered", "descriptor NOTIFY set");
                        result = true;
                    }
                }
            }
            if (cccd == null) {
                // no descriptor to write: the device is ready right away
                if (writeCharacteristic != null && notifyCharacteristic != null) {
                    listener.onReady(gatt.getDevice(), ownAddress);
                }

            } else
                return (result == true);
        }
        return false;
    }



    //create runnable for thread to scan ble
    private Runnable createScanTask() {
        // Returns the cached runnable, so every scan thread runs the same object.
        if (scanRunnable != null) {
            return scanRunnable;
        }
        //initialize thread if not existing
        scanRunnable= new Runnable() {
            public void run() {
                // Each scan thread prepares a Looper and quits it before Looper.loop(), so the
                // thread handles any pending messages and ends after startScan returns.
                if (Looper.myLooper() == null) Looper.prepare();
                 // If the adapter is off, nothing starts, but scanning was already set by
                 // startTimedScan and the timed stop still clears it.
                 if(bluetoothAdapter.isEnabled()){
                     // Re-arms the single-target connect for this scan.
                     waitingForTarget=true;
                     scanning=true;
                     // Results from this scan go to scanCallback on a thread chosen by the
                     // platform.
                     bluetoothAdapter.getBluetoothLeScanner().startScan(scanFilters, scanSettings, scanCallback);
                     AnyParkCore.log(AnyParkCore.debugEnabled , "BluetoothLe startscana runnable in " + Thread.currentThread().getName(), 0);
                 }
                if (Looper.myLooper() != null) {
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            }
        };
        return scanRunnable;
    }

    /**
     * Stores the match settings and starts a 10-second scan. Single-target mode is chosen only
     * when pattern has 13 characters, suffix is empty and minRssi is 0; any other value, such as
     * minRssi -90, keeps normal mode, where pattern is a prefix.
     */
    @Override
    public void startScan2(String pattern, String suffix, int minRssi) {


        AnyParkCore.log(AnyParkCore.debugEnabled , "BluetoothLE start scana request in ble for pattern " +  pattern, 0);
        singleTargetMode=false;
        this.pattern=pattern;
        this.suffix=suffix;
        this.minRssi=minRssi;

        if(pattern!=null && pattern.length()==13 && suffix.equals("") && minRssi==0) {
            singleTargetMode=true;
        }
        startTimedScan(false,10000L);

    }

    //lance le scan dans un thread et programme son arret apres delay ms
    public void startTimedScan(boolean flag, long delay) {
        // A call while a scan is running is only logged.
        if (!scanning) {
            // A new thread is created on each call; it ends after startScan returns.
            Thread threadScanA = new Thread(createScanTask());
            final WeakReference<Thread> threadRef=new WeakReference<Thread>(threadScanA);
            threadScanA.start();
            scanCount++;
            // Set here as well as in the task, so a second call made right after this one is
            // refused before the thread has run.
            scanning = true;
            AnyParkCore.log(AnyParkCore.debugEnabled, "BluetoothLE start ble scanA n\u00b0 " + scanCount + "\nin " + Thread.currentThread().getName(), 0);

            // Binds to the caller's Looper, so the caller needs one; the stop runs on that thread
            // after delay milliseconds.
            scanStopHandler = new Handler();

            scanStopHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On the caller's looper thread a Looper already exists, so prepare and loop
                    // are both skipped.
                    final boolean preparedHere = Looper.myLooper() == null;
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }
                    try {
                        AnyParkCore.log(AnyParkCore.debugEnabled, "BluetoothLE delayed stop scana n\u00b0 "+scanCount, 3);
                        stopScan2();
                    } catch (Exception e) {
                        AnyParkCore.log(AnyParkCore.debugEnabled, "exception in stop scana", 0);

                    }
                    threadRef.clear();
                    if (preparedHere && Looper.myLooper() != null) {
                        Looper.loop();
                    }
                }
            }, delay);
        } else {
            AnyParkCore.log(AnyParkCore.debugEnabled ,"scana deja lance !!",3);

        }
    }

    //stop device scanA
    @Override
    public void stopScan2() {
        try {
            if (scanning) {
                // The scanner is only stopped when a timed scan has created scanStopHandler and
                // the adapter is enabled. Otherwise scanning is still cleared and the listener
                // is told the scan finished.
                if (scanStopHandler != null) {
                    if (bluetoothAdapter != null) {
                        if (bluetoothAdapter.getBluetoothLeScanner() != null){
                            if(bluetoothAdapter.isEnabled()){
                                if(scanCallback!=null) {
                                    // Hands any batched results to the callback before the scan
                                    // stops.
                                    bluetoothAdapter.getBluetoothLeScanner().flushPendingScanResults(scanCallback);

                                    // Drops the pending timed stop, so a manual stop is not
                                    // followed by a second one.
                                    scanStopHandler.removeCallbacksAndMessages(null);
                                AnyParkCore.log(AnyParkCore.debugEnabled, "BluetoothLe is scanning we stop scanA in thread " + Thread.currentThread().getName(), 0);
                                bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                                scanning = false;
                                // The listener is called on whatever thread runs stopScan2, not
                                // through the handler.
                                listener.onScanFinished();
                            }
                            }
                    }
                    }
                }
                // Covers the case where the scanner could not be reached; together with the branch
                // above, the listener gets onScanFinished once per stop.
                if (scanning) {
                    scanning = false;
                    listener.onScanFinished();
                }
            }
            else{
                AnyParkCore.log(AnyParkCore.debugEnabled, "BluetoothLe unnecessary stop scanA", 0);

            }

        } catch (Exception ex) {
            AnyParkCore.log(AnyParkCore.debugEnabled, "BluetoothLe EXCEPTION IN STOP scanA ", 0);

        }
    }

    //init device and send first command
    @Override
    public void release() {

        if (gatt != null && device != null) {
            AnyParkCore.log(AnyParkCore.debugEnabled, "discover services in ble", 0);

                if (!(gatt.discoverServices())) {
                    AnyParkCore.log(AnyParkCore.debugEnabled, "Services not discovered ! ", 0);

                    disconnect();

                }
        }

    }

    /**
     * Returns false for null or empty data, or when no characteristic or GATT link exists.
     * Otherwise it queues an acknowledged write of notifyCharacteristic, and true means queued
     * only; onCharacteristicWrite reports the outcome.
     */
    @Override
    public boolean sendCommand(BluetoothDevice device, byte[] data , int cmd_fromOut) {

        if ((data == null) || (data.length <= 0) || notifyCharacteristic == null || gatt==null) {
            return false;

        } else {
            notifyCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            notifyCharacteristic.setValue(data);
            return gatt.writeCharacteristic(notifyCharacteristic);
        }


    }

    /**
     * autoConnect false makes a direct connection attempt. True means only that the request was
     * made, and the returned BluetoothGatt is not kept: gatt is set when onConnectionStateChange
     * arrives.
     */
    @Override
    public boolean connect(BluetoothDevice btDevice) {

        if(btDevice!=null) {
            if (gattCallback != null) {
                AnyParkCore.log(AnyParkCore.debugEnabled, "scana not scanning before connect", 1);
                device = btDevice;
                btDevice.connectGatt(context, false, gattCallback);

                return true;
            } else {
                return false;
            }
        }
        else{
            return false;
        }
    }

    @Override
    public void disconnect() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // mainHandler's thread already has a Looper, so prepare and loop are skipped here.
                final boolean preparedHere = Looper.myLooper() == null;
                if (Looper.myLooper() == null) Looper.prepare();
                if(gatt!=null) {
                    gatt.disconnect();
                }
                if (preparedHere && Looper.myLooper() != null) Looper.loop();
            }
        });

    }
    }
