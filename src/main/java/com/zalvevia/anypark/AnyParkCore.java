/*
 * Drives one gate-access session over Bluetooth, from scan to gate acknowledgement, and reports
 * every outcome to an AnyParkListener as a (type, message, code) event. open stores the access
 * parameters, starts a timeout in minutes and a name-filtered scan. onDeviceFound connects to a
 * matching device, and onDeviceConnected or onReady send this phone's address. onDataReceived then
 * runs the handshake: ready, address ack, init command, random bytes, secure command, then ack or
 * refusal. The field action is the state machine every callback reads; connecting, scanRunning and
 * scanPending (with scanLock) coordinate scanning, and tiredWaitingAck with frameLock paces the
 * fragment-sending thread. When levelTracking is on, the gate level is kept in SharedPreferences
 * under "level".
 */
package com.zalvevia.anypark;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ble.BluetoothClient;
import app.ble.BluetoothController;
import app.ble.BluetoothLeClient;
import callback.BleEventListener;
import config.AccessParams;
import crypto.SecureCommand;
import listener.AnyParkListener;
import network.NetworkState;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Main layer between UI and Bluetooth communication
 * this class uses two other classes : BluetoothLeClient and BluetoothClient
 */
public class AnyParkCore implements BleEventListener {

    /**
     * Static, so one flag is shared by every instance; setDebugEnabled writes it, and log prints
     * nothing while it is false.
     */
    public static boolean debugEnabled;
    /**
     * Monitor for the fragment thread: waitForAck waits on it and onDataReceived calls notifyAll
     * on it when a fragment ack frame (87, -112) arrives.
     */
    private final Object frameLock = new Object();
    /**
     * connectDevice waits on this monitor until onScanFinished clears scanPending and calls
     * notifyAll.
     */
    private final Object scanLock = new Object();
    /**
     * Set true by startScan and false only by onScanFinished; stopScan leaves it true, so a scan
     * counts as running until the client reports its end.
     */
    private volatile boolean scanRunning = false;
    /**
     * Starts true and is set true again by every startScan; only onScanFinished clears it, which
     * releases a connectDevice waiting for the scan to stop.
     */
    private boolean scanPending = true;
    /**
     * When true, the gate level is loaded from and saved to preferences, and entry and exit
     * requests are accepted or refused by that level.
     */
    private boolean levelTracking = false;
    /**
     * Name of the last gate that acknowledged. onDeviceFound ignores a device with this exact
     * name, so the same gate is not opened twice in a session; open and the RTC cases reset it to
     * "".
     */
    private String lastDeviceName = "";
    /**
     * Fragments of the command being sent, built by ByteUtils.split in chunks of 17 bytes and read
     * by the send thread.
     */
    private List<byte[]> frames;
    private Thread sendThread;
    private WeakReference<Thread> sendThreadRef;
    /**
     * Replaced by the random bytes the device sends (sub-code 2) and passed into every
     * SecureCommand built afterwards.
     */
    private byte[] randomBytes = new byte[4];
    /**
     * Guards startWatchDog so only one watchdog timer runs; onDisconnected and the timer's own
     * onFinish clear it.
     */
    private boolean watchDogRunning = false;
    private CountDownTimer watchDogTimer;
    /**
     * -1 means no entrance recorded and 0 means the entrance gate acknowledged; the value is
     * mirrored under "level" in the "MyPrefsFile" preferences.
     */
    private int gateLevel = -1;
    /**
     * Set in init to either the low-energy or the classic client; the rest of the class only uses
     * the BluetoothController methods.
     */
    private BluetoothController bluetooth;
    /**
     * Current request; callbacks branch on it, and it is null until open or another setter first
     * writes it.
     */
    private ActionState action;
    private CountDownTimer openTimer;
    /**
     * Suffix a device name must end with to be used; while it is empty every named device passes
     * the endsWith checks.
     */
    private String parkId = "";
    private AnyParkListener listener;
    /**
     * Its first byte selects which parameter a GET_PARAM reply holds: 0 power, 1 name, 2 park id,
     * 3 entrance time; it is also the payload of the GET and SET param commands.
     */
    private byte[] paramRequest;
    /**
     * Set true when a connection starts and cleared by onDisconnected and onError; while true,
     * startScan refuses to scan and onDeviceFound returns false.
     */
    private boolean connecting = false;
    /**
     * Weakest signal, in dBm, that onDeviceFound accepts; it is also passed to the client's scan.
     * A device seen at -95 is ignored with the default of -90.
     */
    private int minRssi = -90;
    private Context context;
    private int sdkVersion = -1;
    /**
     * Timestamp frames gathered from 86/-112 frames. A non-empty buffer is what makes the -85
     * reply codes count as an open ack instead of a refusal.
     */
    private byte[] timestampBuffer = new byte[0];
    /**
     * Sequence byte (index 2) of the last timestamp frame, used to drop a repeated frame.
     */
    private byte timestampSeq;
    /**
     * Volatile because the send thread reads it while the Bluetooth callback thread clears it. It
     * is true while a fragment waits for its ack.
     */
    private volatile boolean tiredWaitingAck = true;
    /**
     * Overwritten by open; sendAddress turns it into six bytes by reading two hex digits at a
     * time.
     */
    private String deviceAddress = "55:66:77:88:00:00";
    /**
     * Parsed from the status string in open; supplies the key, IV and id to every SecureCommand,
     * so it must be set before any secure command is built.
     */
    private AccessParams params;
    /**
     * Read by getReceiver so the connectivity receiver is registered at most once and unregistered
     * only while registered.
     */
    private boolean receiverRegistered = false;
    /**
     * Current search pattern (by device name) this allow to resume research after
     * a SET or GET PARAM command.
     */
    private static String currentPattern;

    /**
     * While true, disconnect keeps the link and sets action back to GET_PARAM, and each GET_PARAM
     * reply requests the next parameter (0, 1, 2, 3).
     */
    private boolean readingAllParams = false;

    /**
     * Ensures the address is sent once per connection by the classic paths; onDeviceConnected
     * resets it, and the delayed post and sub-code 8 both check it.
     */
    private boolean addressSet = false;


    /**
     * Created with no arguments in the constructor, so it posts to the constructor thread's
     * Looper; notifyEvent delivers listener events through it on API 21 and above.
     */
    private Handler handler;


    /**
     * On each connectivity change, passes the mobile data status text from NetworkState to the
     * listener with code 800.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                String mobileMsg = NetworkState.getMobileDataStatus(context);
                boolean isEnabled = mobileMsg.equals("Mobile data not enabled");
                log(debugEnabled, " CONTROLE DATA ENABLED = " + isEnabled, 1);
                listener.onAnyParkEvent("", mobileMsg, 800);
            }
        }
    };


    /**
     * The handler is created first, before init, so the constructing thread must have a Looper;
     * init then picks the client, registers the receiver and loads the level.
     */
    public AnyParkCore(AnyParkListener pListener, Context context) {
        handler = new Handler();
        this.context = context;
        listener = pListener;
        init();

    }

    /**
     * Stops the fragment thread first, because otherwise it could go on writing to a dropped link.
     * During a read-all sequence the link is kept and action becomes GET_PARAM, so the next random
     * reply sends the next parameter request.
     */
    private void disconnect() {
        interruptSendThread();
        if (!readingAllParams) {
            try {
                bluetooth.disconnect();
                log(debugEnabled, "disconnect in core", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            action = ActionState.GET_PARAM;
        }
    }

    /**
     * Accepts a timestamp frame only when it is at least 16 bytes long and its length byte (index
     * 3) is at most 16. For a new sequence it moves the last 16 bytes, trimmed to that length, to
     * the front of the same array, then returns the old buffer with the whole frame appended.
     * Example: a 20-byte frame with length 10 has bytes 4 to 13 copied to 0 to 9, and the result
     * is the old buffer plus 20 bytes. The input array is changed in place.
     */
    private byte[] bufferTimestamp(byte[] buffer) {

        if (buffer.length < 16 || (buffer[3] & 0xff) > 16) {
            return null;
        }
        // Byte 2 carries the frame sequence; a resend with the same value returns null, so it is
        // not buffered twice.
        byte seq = buffer[2];
        byte[] tmpBuffer = null;
        if (seq != timestampSeq) {
            timestampSeq = seq;

            // déplace les 16 derniers octets au début du buffer
            System.arraycopy(buffer, (buffer.length - 16), buffer, 0, (buffer[3] & 0xff));

            // concatène les timestamps déjà reçus et la trame reçue (header + data).
            byte[] tmpBuffer2 = new byte[timestampBuffer.length + buffer.length];
            // Copies the earlier timestamps first, so the result keeps frames in the order they
            // arrived.
            System.arraycopy(timestampBuffer, 0, tmpBuffer2, 0, timestampBuffer.length);
            System.arraycopy(buffer, 0, tmpBuffer2, timestampBuffer.length, buffer.length);
            tmpBuffer = tmpBuffer2;

        } else {
            // When the sequence equals the stored one, only timestampSeq is set and null is
            // returned. The onDataReceived caller then keeps timestampBuffer as it is.
            timestampSeq = seq;


            log(debugEnabled, "timestamp buffer " + Arrays.toString(timestampBuffer), 0);

        }
        // Null both for a rejected frame and for a repeated sequence; the caller treats the two
        // cases the same way.
        return tmpBuffer;

    }

    /**
     * Does nothing unless level tracking is on; with tracking, a missing key yields -1.
     */
    private void loadLevel() {

        if (levelTracking) {
            SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            gateLevel = settings.getInt("level", -1);
            log(debugEnabled, " CURRENT LEVEL READ IN MEMORY ==> " + gateLevel, 1);
        }


    }

    /**
     * Handles a -85 reply that arrives while timestamps are buffered. It records the gate name so
     * onDeviceFound skips it, updates the stored level (exit gate -1, entrance gate 0), reports
     * the buffered timestamps and always ends by calling disconnect. The OPEN ACK event goes out
     * before the name is checked for null.
     */
    private void handleOpenAck(BluetoothDevice device, String gateType, byte[] buffer) {
        lastDeviceName = device.getName();
        listener.onAnyParkEvent(gateType, "OPEN ACK ON : " + device.getName(), 2);

        if (device.getName() != null) {
            if (device.getName().startsWith("OUG0")) // exit gate
            {
                log(debugEnabled, " ACK ON EXIT GATE ", 0);
                if (levelTracking) {
                    gateLevel = -1;
                    SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                    settings.edit().putInt("level", -1).apply();

                }
                // On API 21 and above this reports and clears timestampBuffer, so a later -85
                // reply with an empty buffer is treated as a refusal.
                sendTimestamp(device.getName(), gateType, buffer);
            }
            if (device.getName().startsWith("ING0")) {
                if (levelTracking) {
                    gateLevel = 0;
                    log(debugEnabled, " ACK ON ENTRANCE GATE ", 0);
                    SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                    settings.edit().putInt("level", 0).apply();

                }
                sendTimestamp(device.getName(), gateType, buffer);
            }
        }
        // Runs for every name, including a null name, so the session always ends here.
        disconnect();
    }


    /**
     * interrupt the fragment sending thread, return false if it was still running
     */
    private boolean interruptSendThread() {
        // Below API 21 sendFragments never creates a thread, so the method always returns true
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (sendThread != null && sendThread.isAlive()) {
                // A thread blocked in waitForAck wakes at once with InterruptedException; clearing
                // the field lets the next sendFragments start a new thread.
                sendThread.interrupt();
                sendThread = null;
                if (sendThreadRef != null) {
                    sendThreadRef.clear();
                    sendThreadRef = null;
                }
                // onDeviceFound returns false on this result, so the device that triggered the
                // interrupt is not used.
                return false;
            }
        }
        return true;
    }

    /**
     * Sets connecting before anything else so that onDeviceFound and startScan reject new work,
     * then stops the scan and starts the 15-second watchdog that drops a connection that never
     * finishes. On API 21 and above it blocks until onScanFinished clears scanPending, and an
     * interrupt ends that wait early.
     */
    private void connectDevice(BluetoothDevice device) {
        connecting = true;
        stopScan();
        startWatchDog();
        log(debugEnabled, "time to connect", 0);
        /**
        * waiting for scan stopping correctly
        */
        if (Build.VERSION.SDK_INT >= 21) {

            synchronized (scanLock) {
                while (scanPending) {
                    try {
                        scanLock.wait();
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        }


        log(debugEnabled, "AnyParkCore scana time to connect suite", 0);

        // Connecting starts only after the wait above, or right away below API 21, where no wait
        // is done.
        bluetooth.connect(device);
    }

    /**
     * Type 1 logs as error, 0 as debug, 2 as info and 3 as verbose, all under tag "apiclassic" and
     * lowercased; other types, or debug false, log nothing.
     */
    public static void log(boolean debug, String message, int type) {
        if (debug && type == 1) {
            Log.e("apiclassic", "================ " + message.toLowerCase());
        } else if (debug && type == 0) {
            Log.d("apiclassic", "================ " + message.toLowerCase());
        } else if (debug && type == 2) {
            Log.i("apiclassic", "================ " + message.toLowerCase());
        } else if (debug && type == 3) {
            Log.v("apiclassic", "================ " + message.toLowerCase());
        }
    }

    /**
     * Handles an open ack (sub-code 1). For an exit gate (name containing OUG0) with tracking, it
     * acts only if the level is not already -1: it resets the level, stops the open timer and
     * returns to STANDBY. For an entrance gate (ING0) with tracking, it acts only if the level is
     * not 0. Any other name longer than three characters whose fourth character is not '0' gets an
     * OPEN ACK event; "ING1…" does, "ABC0…" does not.
     */
    private void handleGateAck(BluetoothDevice device, String gateType, byte[] refBytes) {
        if (device.getName() != null && device.getName().contains("OUG0")) {
            if (!levelTracking) {
                /**
                 * only send timestamps for old devices (sdk < 5.0)
                 */
                if (Build.VERSION.SDK_INT < 21) {
                    // On API 21 and above timestamps are reported from the 86/-112 path in
                    // onDataReceived instead, so only older systems send them here.
                    sendTimestamp(device.getName(), gateType, refBytes);

                }
            } else if (gateLevel != -1) {
                log(debugEnabled, "Ack on exit gate", 0);
                gateLevel = -1;
                SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                settings.edit().putInt("level", -1).apply();
                /**
                 * only send timestamps for old devices (sdk < 5.0)
                 */
                if (Build.VERSION.SDK_INT < 21) {
                    sendTimestamp(device.getName(), gateType, refBytes);

                }
                // With pStart false, startOpenTimer cancels the timer and sends TIME OUT STOPPED
                // (135); STANDBY then stops onScanFinished from restarting the scan.
                startOpenTimer(false, 0);
                action = ActionState.STANDBY;

            }

        } else if (device.getName() != null && device.getName().contains("ING0")) {
            if (!levelTracking) {
                /**
                 * only send timestamps for old devices (sdk < 5.0)
                 */
                if (Build.VERSION.SDK_INT < 21) {
                    sendTimestamp(device.getName(), gateType, refBytes);

                }
            } else if (gateLevel != 0) {
                gateLevel = 0;
                log(debugEnabled, "Ack on entrance gate", 0);
                SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                settings.edit().putInt("level", 0).apply();
                /**
                 * only send timestamps for old devices (sdk < 5.0)
                 */
                if (Build.VERSION.SDK_INT < 21) {
                    sendTimestamp(device.getName(), gateType, refBytes);
                }
            }
        } else {
            if (device.getName() != null && device.getName().length() > 3 && !device.getName().substring(3, 4).equals("0")) {// user device ack
                listener.onAnyParkEvent(gateType, "OPEN ACK ON : " + device.getName(), 2);
            }

        }
    }


    /**
     * On API 21 and above the listener runs on the handler's thread, whatever thread the Bluetooth
     * callback arrived on; below 21 it is called directly on the calling thread. Nothing happens
     * while the listener is null.
     */
    private void notifyEvent(final String pType, final String pMessage, final int pCode) {
        if (listener != null && Build.VERSION.SDK_INT >= 21) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Looper.loop() does not return while the looper runs. The loop is only
                    // entered when this runnable prepared the looper itself.
                    boolean prepared = false;
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                        prepared = true;
                    }
                    listener.onAnyParkEvent(pType, pMessage, pCode);
                    if (prepared) {
                        Looper.loop();
                    }
                }
            });


        } else if (listener != null && Build.VERSION.SDK_INT < 21) {
            listener.onAnyParkEvent(pType, pMessage, pCode);
        }
    }

    /**
     * Creates one 15-second timer with 1-second ticks that are ignored. If no onDisconnected has
     * cancelled it by then, it forces a disconnect; the watchDogRunning check avoids a second
     * timer.
     */
    private void startWatchDog() {
        log(debugEnabled, "watch dog is barking ? " + watchDogRunning, 1);
        if (!watchDogRunning) {
            log(debugEnabled, "start watch dog", 1);
            watchDogRunning = true;
            watchDogTimer = new CountDownTimer(15000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {


                }

                @Override
                public void onFinish() {
                    if (watchDogRunning) {
                        try {
                            bluetooth.disconnect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        watchDogRunning = false;
                    }
                }
            }.start();
        }

    }

    /**
     * Sleeps 550 ms on the calling thread, then sends the fixed 4-byte init frame and expects an
     * 8-byte response. It is sent after the address ack (sub-code 9) and before each read-all
     * request. Send failures are printed and swallowed, but an interrupt during the sleep is
     * thrown to the caller.
     */
    private void sendInitCommand(BluetoothDevice device) throws InterruptedException {

        Thread.sleep(550);
        byte[] rb = {-86, 2, 1, 0};
        try {
            bluetooth.sendCommand(device, rb, 8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Picks the low-energy client only when the device reports the BLE feature and runs API 21 or
     * above. Otherwise it builds the classic client, and if that constructor throws, bluetooth
     * stays null. It then registers the connectivity receiver unless getReceiver shows it already
     * is, and loads the saved level.
     */
    private void init() {
        sdkVersion = Build.VERSION.SDK_INT;
        if (context.getPackageManager().hasSystemFeature(
                "android.hardware.bluetooth_le") && context != null && Build.VERSION.SDK_INT >= 21) {
            bluetooth = new BluetoothLeClient(this, context);
            log(debugEnabled, "APP START API 21 LIB LOW ENERGY ", 1);
        } else {
            try {
                bluetooth = new BluetoothClient(this, context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            log(debugEnabled, "APP START API LIB CLASSIC BLUETOOTH ", 1);
        }

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        // getReceiver is null until the first registration, so a repeated init does not register
        // twice.
        if (getReceiver() == null) {
            this.context.registerReceiver(connectivityReceiver, intentFilter);
            receiverRegistered = true;
        }


        loadLevel();


    }

    /**
     * Both cases use code 135: pStart true means the open timer ran out, false means it was
     * cancelled.
     */
    private void notifyTimeout(boolean pStart) {
        if (pStart) {
            listener.onAnyParkEvent("", " TIME OUT REACHED ", 135);
            log(debugEnabled, " TIME OUT REACHED  ", 1);
        } else {
            listener.onAnyParkEvent("", " TIME OUT STOPPED ", 135);
            log(debugEnabled, " TIME OUT STOPPED  ", 1);
        }
    }

    /**
     * send fragments for low energy devices
     */
    private void sendFragments(byte[] refBytes, SecureCommand pCip, byte pCmd, int pResponseLength, BluetoothDevice pDevice) {
        // Fragmented sending is for the low-energy path only; older systems get the command in one
        // piece from the callers.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;

        // Drops the first three bytes of the built command before splitting, so a 40-byte command
        // yields 37 bytes of fragment data.
        final byte[] rb = Arrays.copyOfRange(refBytes, 3, refBytes.length);
        if (pCip != null) {
            frames = ByteUtils.split(rb, 17);
            if (frames != null && frames.size() > 0) {
                // Only one send thread at a time: while one exists, a new call splits frames again
                // but starts no thread. open sets sendThread to null, and so does the thread
                // itself after its last fragment.
                if (sendThread == null) {
                    sendThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // lastIndex and i track fragment order: fragment i may only follow
                            // lastIndex + 1, and a break in order or a failed send aborts the
                            // command with a disconnect.
                            int lastIndex = -1;
                            int i = 0;
                            for (byte[] fragment : frames) {

                                // Raised before the send, because setting it after the send could
                                // overwrite an ack that had already arrived and leave the thread
                                // waiting forever.
                                tiredWaitingAck = true;
                                if (i == frames.size() - 1) {
                                    try {
                                        // The last fragment is built with buildLastFragment; the
                                        // thread then interrupts itself through
                                        // interruptSendThread, which clears sendThread, and the
                                        // pending interrupt makes the waitForAck below return at
                                        // once.
                                        byte[] reb = pCip.buildLastFragment(fragment, pCmd, i);
                                        bluetooth.sendCommand(pDevice, reb, pResponseLength);
                                        i = 0;

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    interruptSendThread();

                                } else {
                                    try {
                                        boolean sendStatus;
                                        byte[] reb = pCip.buildFragment(fragment, pCmd, i);
                                        if ((i != lastIndex + 1)) {
                                            i = 0;
                                            lastIndex = 0;
                                            disconnect();
                                            break;
                                        } else {
                                            sendStatus = bluetooth.sendCommand(pDevice, reb, pResponseLength);
                                        }

                                        // A false return from sendCommand means the write was
                                        // refused, so the link is dropped instead of sending later
                                        // fragments out of order.
                                        if (!sendStatus) {
                                            i = 0;
                                            lastIndex = 0;
                                            disconnect();
                                            break;
                                        }
                                        lastIndex = i;
                                        i++;
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                // Blocks after each fragment until the device acks it (87, -112),
                                // or until an interrupt.
                                waitForAck();

                            }
                        }
                    });


                    sendThreadRef = new WeakReference<Thread>(sendThread);
                    // Runs at maximum priority so the fragments follow each ack quickly.
                    sendThread.setPriority(Thread.MAX_PRIORITY);
                    sendThread.start();
                }

            }

        }
    }

    /**
     * Builds and sends the secure command for the current action, using the random bytes last
     * received from the device. RTC_WRITE sends command 6 with the UTC clock. OPEN, EXIT,
     * PEDESTRIAN and any other action send command 1. GET_PARAM and SET_PARAM wrap the incoming
     * bytes as payload and send command 11 or 10. RTC_READ sends command 7. Any exception, a null
     * name included, is printed and the command is dropped.
     */
    private void sendSecureCommand(BluetoothDevice device, byte[] secureCIP) {
        int responseLength = 4;
        try {

            if (action == ActionState.RTC_WRITE) {
                log(debugEnabled, "sendSecuCmd RTC WRITE  ", 0);
                /**
                 * Update date and time
                 */
                Calendar cal;
                cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));//Update Date and Time to bluetooth
                // Seven bytes: year modulo 100, month 1 to 12, day of month, weekday 0 to 6 with
                // Sunday as 0, hour, minute and second, all in UTC.
                byte[] rtc = {(byte) (cal.get(Calendar.YEAR) - (cal.get(Calendar.YEAR) / 100) * 100), (byte) (cal.get(Calendar.MONTH) + 1), (byte) cal.get(Calendar.DAY_OF_MONTH), (byte) (cal.get(Calendar.DAY_OF_WEEK) - 1), (byte) cal.get(Calendar.HOUR_OF_DAY), (byte) cal.get(Calendar.MINUTE), (byte) cal.get(Calendar.SECOND)};

                // The RTC bytes go in as the payload, with the parameter flag false.
                SecureCommand cip = new SecureCommand(params.getKey(), params.getIv(), randomBytes, rtc, params.getId(), false);
                secureCIP = cip.buildCommand((byte) 6);
                /**
                 * version avant LE
                 */
                if (Build.VERSION.SDK_INT < 21) {
                    log(debugEnabled, " RTC WRITE CLASSIC ", 0);
                    bluetooth.sendCommand(device, secureCIP, 4);
                }
                /**
                 * version LE
                 */
                else {
                    log(debugEnabled, " RTC WRITE LE ", 0);
                    sendFragments(secureCIP, cip, (byte) 6, 4, device);
                }
            } else {
                SecureCommand cip = new SecureCommand(params.getKey(), params.getIv(), randomBytes, null, params.getId(), false);
                byte cmd = 0;
                switch (action) {
                    case OPEN:
                    case EXIT:
                        log(debugEnabled, "sendSecuCmd CASE OPEN EXIT", 0);
                        cmd = 1;
                        secureCIP = cip.buildCommand(cmd);


                        responseLength = 4;
                        break;
                    case PEDESTRIAN:
                    default:

                        cmd = 1;
                        secureCIP = cip.buildCommand(cmd);
                        responseLength = 4;
                        break;
                    case SET_PARAM:
                    case GET_PARAM:
                        log(debugEnabled, " GET SET PARAM ", 0);
                        // The parameter flag is true, and the bytes passed in (paramRequest)
                        // become the payload of the parameter command.
                        SecureCommand cip2 = new SecureCommand(params.getKey(), params.getIv(), randomBytes, secureCIP, params.getId(), true);
                        switch (action) {
                            case GET_PARAM:
                                secureCIP = cip2.buildParamCommand((byte) 11);
                                cmd = 11;
                                responseLength = 17;
                                // On API 21 and above the fragments are sent here, and the action
                                // check further down leaves these two actions out, so they are not
                                // sent a second time.
                                sendFragments(secureCIP, cip2, (byte) 11, 17, device);
                                break;
                            case SET_PARAM:
                                secureCIP = cip2.buildParamCommand((byte) 10);
                                cmd = 10;
                                responseLength = 4;
                                sendFragments(secureCIP, cip2, (byte) 10, 4, device);
                                break;
                        }
                        if (Build.VERSION.SDK_INT < 21) {
                            /**
                             * pre Ble 4.0 devices just send one frame !!!
                             */
                            bluetooth.sendCommand(device, secureCIP, responseLength);
                        }
                        secureCIP = null;
                        break;
                    case RTC_READ:
                        // Clock read: command 7 with an 11-byte response.
                        secureCIP = cip.buildCommand((byte) 7);
                        cmd = 7;
                        responseLength = 11;
                        break;
                }
                // Gate names ING0 and OUG0 expect a 142-byte response, except RTC_READ, which is
                // put back to 11 just below.
                if (device.getName().contains("ING0") || device.getName().contains("OUG0")) {
                    responseLength = 142;
                }


                if (action == ActionState.RTC_READ) {
                    responseLength = 11;
                }
                if (Build.VERSION.SDK_INT < 21) {
                    log(debugEnabled, "send secure command classic", 0);
                    bluetooth.sendCommand(device, secureCIP, responseLength);
                } else if (action == ActionState.OPEN || action == ActionState.EXIT || action == ActionState.PEDESTRIAN || action == ActionState.RTC_READ || action == ActionState.RTC_WRITE) {
                    sendFragments(secureCIP, cip, cmd, responseLength, device);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * get stamp and send to userUI
     */
    private void sendTimestamp(final String deviceName, final String gateType, byte[] refBuffer) {
        // Reports timestamps with event code 130, with the device name as the type.
        log(debugEnabled, " send timestamp ", 0);
        // On API 21 and above it reports a copy of timestampBuffer, then clears the buffer and the
        // sequence so the next session starts empty. new Handler() needs a Looper on the calling
        // thread.
        if (Build.VERSION.SDK_INT >= 21) {
            final byte[] snapshot = Arrays.copyOfRange(timestampBuffer, 0, timestampBuffer.length);
            timestampBuffer = new byte[0];
            timestampSeq = 0;
            log(debugEnabled, "send timestamp for LE " + ByteUtils.toHexString(snapshot), 1);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onAnyParkEvent(deviceName, String.valueOf(ByteUtils.toHexString(snapshot)), 130);
                }
            });
        } else {
            // Below API 21 it reports a slice of the ack frame itself: bytes from index 4 up to
            // the value of the length byte. A length byte of 10 gives bytes 4 to 9, six bytes.
            if (refBuffer != null && refBuffer.length > 3) {
                log(debugEnabled, "send timestamp " + gateType + " length is " + (refBuffer[3] & 0xff), 1);
                final byte[] snapshot = copyFrameRange(refBuffer, 4, refBuffer[3] & 0xff);
                log(debugEnabled, "send timestamp for All classic and LE " + ByteUtils.toHexString(snapshot), 1);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAnyParkEvent(deviceName, ByteUtils.toHexString(snapshot), 130);
                    }
                });
            }
        }
    }

    /**
     * Returns an empty array when from is past the end or when to is less than from. Otherwise
     * Arrays.copyOfRange pads with zeros past the end: a 10-byte buffer with (4, 12) gives 8
     * bytes, the last 2 of them zero.
     */
    private static byte[] copyFrameRange(byte[] buffer, int from, int to) {
        if (from > buffer.length || to < from) {
            return new byte[0];
        }
        return Arrays.copyOfRange(buffer, from, to);
    }

    /**
     * send bluetooth address
     */
    private void sendAddress(BluetoothDevice pDevice, String pAddress) {
        // Header of the address frame; the six address bytes follow, giving a 9-byte frame.
        byte[] add = {-86, 9, 6};
        StringBuilder str = new StringBuilder(12);
        str.append(pAddress);
        // Pads the address with zeros on the left to 12 characters, so "1A2B" becomes
        // "000000001A2B" and yields bytes 00 00 00 00 1A 2B.
        while (str.toString().length() < 12) {
            str.insert(0, '0');
        }
        byte[] bes = new byte[6];
        int i = 0;
        while (i < str.toString().length()) {
            // Each pair of characters is read as one hex byte; Integer.valueOf with radix 16
            // throws NumberFormatException on a pair that is not hex.
            bes[i / 2] = Integer.valueOf(str.toString().substring(i, i + 2), 16).byteValue();
            i += 2;
        }
        byte[] bytes = new byte[9];
        System.arraycopy(add, 0, bytes, 0, add.length);
        System.arraycopy(bes, 0, bytes, add.length, bes.length);
        final byte[] advertisement = bytes;
        log(debugEnabled, "before send command ", 0);
        try {
            if (bluetooth != null) {
                // Expects a 4-byte response; the device answers with sub-code 9 when it accepts
                // the address.
                bluetooth.sendCommand(pDevice, advertisement, 4);
            }
        } catch (Exception ex) {
            log(debugEnabled, "blue man is null  ???!!", 0);
            ex.printStackTrace();
        }
    }


    /**
     * start scan for target
     */
    private boolean startScan(String niv, String targetSuffix, int minRssi) {

        // No scan while a connection is in progress; the caller sees false.
        if (connecting)
            return false;
        Log.d("timestampCheck", "start scan for " + niv);
        // Raised before the stop request, so a connectDevice that starts afterwards waits for this
        // scan's finish event.
        scanPending = true;
        // stopScan leaves scanRunning true, so if a scan was still running this call returns
        // false, and onScanFinished starts the new scan from the current action.
        stopScan();
        log(debugEnabled, "AnyParkCore start scanA request is running " + scanRunning, 0);
        if (!scanRunning) {
            bluetooth.startScan2(niv, targetSuffix, minRssi);
            scanRunning = true;
            return true;
        }
        return false;
    }

    /**
     * Asks the client to stop only while a scan is marked running; errors are logged and ignored,
     * and the flags are left to onScanFinished.
     */
    private void stopScan() {
        log(debugEnabled, "AnyParkCore stop scanA request ", 0);
        if (scanRunning) {
            log(debugEnabled, "AnyParkCore scanA is running " + scanRunning + " we stop it", 0);
            try {
                bluetooth.stopScan2();
            } catch (Exception e) {
                log(debugEnabled, "AnyParkCore exception in stop scanA", 0);

            }
        }
    }

    /**
     * block any bluetooth call during wait ack time
     */
    private void waitForAck() {

        // The loop rechecks the flag after every wake, so a spurious wakeup does not end the wait
        // early, and an interrupt ends it at once. The flag is cleared before notifyAll runs under
        // the same lock, so no ack is missed.
        synchronized (frameLock) {
            while (tiredWaitingAck) {
                try {
                    frameLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * Only one open timer exists: any previous one is cancelled first. pDuration is in minutes, so
     * 2 gives 120000 ms. If it runs out, it stops the scan, sets STANDBY so onScanFinished does
     * not restart, and sends TIME OUT REACHED (135).
     */
    private void startOpenTimer(boolean pStart, long pDuration) {
        log(debugEnabled, " ASK TIMEOUT WITH  " + pDuration + " minute(s)", 1);
        if (openTimer != null) {
            openTimer.cancel();
        }
        if (!pStart) {
            notifyTimeout(false);
            return;
        }
        openTimer = new CountDownTimer(pDuration * 60 * 1000, 1000) {

            @Override
            public void onTick(long arg0) {


            }

            @Override
            public void onFinish() {
                log(debugEnabled, " TIME OUT END ", 1);
                action = ActionState.STANDBY;
                log(debugEnabled, "AnyParkCore scana stop on finish timeout", 1);
                stopScan();
                notifyTimeout(true);

            }
        }.start();

    }


    /**
     * Takes effect on the next onDeviceFound and the next scan start; a scan already running keeps
     * the threshold it was started with.
     */
    public void setRssi(int rssi) {
        log(debugEnabled, "  RSSI  received in  set_rssi " + rssi, 0);
        this.minRssi = rssi;
        log(debugEnabled, " config RSSI RANGE  " + minRssi, 0);
    }

    @Override
    public void onDeviceConnected(final BluetoothDevice pDevice, String pAddress) throws InterruptedException {
        addressSet = false;
        Log.d("apiclassic", "device connected " + pDevice.getName());
        connecting = true;
        if (Build.VERSION.SDK_INT >= 23) {
            log(debugEnabled, "android version >= M wait", 0);
            Thread.sleep(1000);
        } else {
            Thread.sleep(150);
        }
        String type = "";
        Log.d("", "device connected " + pDevice.getName() + " last Device used " + lastDeviceName + " park ID " + parkId + "current action" + action);
        if (pDevice.getName() != null) {
            if (pDevice.getName().startsWith("ING")) {
                type = "ENTRANCE";
            }
            if (pDevice.getName().startsWith("OUG")) {
                type = "EXIT";
            }
            if (pDevice.getName().startsWith("pedestrian")) {
                type = "PEDESTRIAN";
            }
        }


        // A device whose name does not end with parkId is dropped at once; a match gets event 108
        // with its type.
        if (pDevice.getName() != null && pDevice.getName().endsWith(parkId)) {
            listener.onAnyParkEvent(type, pDevice.getName(), 108);
            if (pDevice.getName() != null && Build.VERSION.SDK_INT < 21) {
                // Below API 21 the address is sent after 5 seconds, unless sub-code 8 already sent
                // it; addressSet stops a second send.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!addressSet) {
                            log(debugEnabled, "set address after delay", 0);
                            addressSet = true;
                            sendAddress(pDevice, deviceAddress);
                        } else {
                            log(debugEnabled, "set address has been done", 0);
                        }
                    }
                }, 5000);

            } else {
                /**
                 * Discovering service for LE version
                 */
                log(debugEnabled, " AnyParkCore discovering services ", 0);
                // On the low-energy path the address is sent later, from onReady.
                bluetooth.release();
            }
        } else {
            log(debugEnabled, "DISCONNECT BAD DEVICE", 0);
            try {
                bluetooth.disconnect();
            } catch (Exception e) {
                log(true, "ca c vraiment toi connected", 1);
                e.printStackTrace();

            }
        }
    }

    /**
     * Decides whether a scanned device is used. In SCANNING every device goes to
     * onDeviceFoundForParameter. Otherwise it returns false while connecting or when a send thread
     * had to be interrupted, and true in every other case, whether or not it connected. Devices
     * below minRssi, with no name, with the last acked name, or not ending with parkId are
     * skipped.
     */
    @Override
    public boolean onDeviceFound(final BluetoothDevice device, int pRssi) {

        if (action == ActionState.SCANNING) {
            listener.onDeviceFoundForParameter(device, pRssi);
        } else {
            if (connecting)
                return false;

            if (!interruptSendThread())
                return false;
            if (pRssi >= minRssi) {
                if (device == null || device.getName() == null) {

                } else if (!lastDeviceName.equals(device.getName())) {

                    if (device.getName().endsWith(parkId)) {

                        switch (action) {
                            case OPEN:
                                // With tracking, ING0 is used only while the level is -1; without
                                // tracking any ING0 is used. Other ING names are used when the
                                // level is not -1 or tracking is off.
                                if (device.getName().contains("ING0") && levelTracking) {
                                    if (gateLevel == -1) {
                                        log(debugEnabled, "entry gate found ", 0);
                                        connectDevice(device);
                                    } else {
                                        log(debugEnabled, "entry gate done ", 0);
                                    }
                                } else if (device.getName().contains("ING0") && !levelTracking) {
                                    connectDevice(device);
                                } else if (device.getName().contains("ING")) {
                                    if (gateLevel != -1) {
                                        connectDevice(device);
                                    } else if (!levelTracking) {
                                        connectDevice(device);
                                    }

                                }

                                break;
                            case EXIT:
                                log(debugEnabled, "exit device found " + device.getName(), 0);
                                if (device.getName().contains("OUG")) {
                                    connectDevice(device);
                                }
                                break;
                            case PEDESTRIAN:
                                log(debugEnabled, "pedestrian device found ", 0);
                                // Pedestrian gates are picked by INP in the name.
                                if (device.getName().contains("INP")) {
                                    connectDevice(device);
                                }
                                break;
                            case GET_PARAM:
                            case SET_PARAM:

                                connectDevice(device);
                                break;
                            case RTC_WRITE:
                            case RTC_READ:
                                connectDevice(device);
                                // Clearing the name lets the same device be found again after a
                                // clock read or write.
                                lastDeviceName = "";
                                break;
                            default:
                                log(debugEnabled, "default DEVICE FOUND ", 0);
                                break;
                        }
                    }
                }
            }

        }
        return true;
    }


    @Override
    public void onDataReceived(BluetoothDevice device, UUID characteristic, byte[] buffer) {
        log(debugEnabled, "bytes received " + Arrays.toString(buffer), 0);
        String type = "";
        if (device.getName() != null) {
            if (device.getName().startsWith("ING")) {
                type = "ENTRANCE";
            }
            if (device.getName().startsWith("OUG")) {
                type = "EXIT";
            }
            if (device.getName().startsWith("pedestrian")) {
                type = "PEDESTRIAN";
            }
        }
        if (action == ActionState.INFO_HARDWARE) {
            action = ActionState.STANDBY;
            if (device.getName() != null) {
                if (!device.getName().contains("ANY") && buffer != null && buffer.length == 16) {
                    int hw1 = 0, hw2 = 0, sw1 = 0, sw2 = 0;
                    try {
                        // Each 4-byte group is parsed on its own, so one failure leaves that
                        // number at 0 and the others intact.
                        hw1 = ByteUtils.toInt(Arrays.copyOfRange(buffer, 0, 4), 4);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        hw2 = ByteUtils.toInt(Arrays.copyOfRange(buffer, 4, 8), 4);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        sw1 = ByteUtils.toInt(Arrays.copyOfRange(buffer, 8, 12), 4);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        sw2 = ByteUtils.toInt(Arrays.copyOfRange(buffer, 12, 16), 4);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    notifyEvent(type, device.getName() + "\nhardware version : " + String.valueOf(hw1) + " . " + String.valueOf(hw2) + "\nSoftware version : " + String.valueOf(sw1) + " . " + String.valueOf(sw2), 2);
                    disconnect();

                }
            }

        } else if (buffer != null && buffer.length > 1) {
            switch (buffer[0]) {
                case -85:
                    switch (buffer[1]) {
                        // This and the other second-byte codes below work the same way: with
                        // timestamps buffered the frame is an open ack; with none, it is a
                        // refusal, which sets STANDBY, disconnects and sends event 501 with the
                        // code in the text.
                        case 111:

                            final byte[] tmp2 = timestampBuffer;
                            if (tmp2 != null && tmp2.length > 0) {
                                handleOpenAck(device, type, buffer);
                            } else {
                                log(debugEnabled, "NACK RECEIVED ", 0);
                                action = ActionState.STANDBY;
                                disconnect();

                                notifyEvent(type, "NOT ACK ACCESS DENIED 201", 501);
                            }
                            break;
                        case 104:


                            final byte[] tmp3 = timestampBuffer;
                            if (tmp3 != null && tmp3.length > 0) {
                                handleOpenAck(device, type, buffer);
                            } else {
                                log(debugEnabled, "NACK RECEIVED 202", 0);
                                action = ActionState.STANDBY;
                                disconnect();
                                notifyEvent(type, "NOT ACK ACCESS DENIED 202", 501);
                            }
                            break;
                        case 98:
                            final byte[] tmp4 = timestampBuffer;
                            if (tmp4 != null && tmp4.length > 0) {
                                handleOpenAck(device, type, buffer);
                            } else {
                                log(debugEnabled, "NACK RECEIVED 204", 0);
                                action = ActionState.STANDBY;
                                disconnect();
                                notifyEvent(type, "NOT ACK ACCESS DENIED 204", 501);
                            }
                            break;
                        case 101:
                            final byte[] tmp5 = timestampBuffer;
                            if (tmp5 != null && tmp5.length > 0) {
                                handleOpenAck(device, type, buffer);
                            } else {
                                log(debugEnabled, "NACK RECEIVED 205", 0);
                                action = ActionState.STANDBY;
                                disconnect();
                                notifyEvent(type, "NOT ACK ACCESS DENIED 205", 501);
                            }
                            break;
                        case 97:
                            final byte[] tmp7 = timestampBuffer;
                            if (tmp7 != null && tmp7.length > 0) {
                                handleOpenAck(device, type, buffer);
                            } else {
                                action = ActionState.STANDBY;
                                disconnect();
                                notifyEvent(type, "NOT ACK ACCESS DENIED 207", 501);
                            }
                            break;
                        case 108:

                            final byte[] tmp9 = timestampBuffer;
                            if (tmp9 != null && tmp9.length > 0) {
                                handleOpenAck(device, type, buffer);
                            } else {
                                log(debugEnabled, "NACK RECEIVED 209", 0);
                                action = ActionState.STANDBY;
                                disconnect();
                                notifyEvent(type, "NOT ACK ACCESS DENIED 209", 501);
                            }
                            break;
                        case 109:

                            final byte[] tmp10 = timestampBuffer;
                            if (tmp10 != null && tmp10.length > 0) {
                                handleOpenAck(device, type, buffer);
                            } else {
                                log(debugEnabled, "NACK RECEIVED 210", 0);
                                action = ActionState.STANDBY;
                                disconnect();
                                notifyEvent(type, "NOT ACK ACCESS DENIED 210", 501);
                            }

                            break;
                        case 110:
                            final byte[] tmp11 = timestampBuffer;
                            if (tmp11 != null && tmp11.length > 0) {
                                handleOpenAck(device, type, buffer);
                            } else {
                                log(debugEnabled, "NACK RECEIVED 211", 0);
                                action = ActionState.STANDBY;
                                disconnect();
                                notifyEvent(type, "NOT ACK ACCESS DENIED 211", 501);
                            }
                            break;
                        case 107:
                            final byte[] tmp12 = timestampBuffer;
                            if (tmp12 != null && tmp12.length > 0) {
                                handleOpenAck(device, type, buffer);
                            } else {
                                log(debugEnabled, "NACK RECEIVED 212", 0);
                                action = ActionState.STANDBY;
                                disconnect();
                                notifyEvent(type, "NOT ACK ACCESS DENIED 212", 501);
                            }
                            break;
                        case 102:

                            final byte[] tmp6 = timestampBuffer;
                            // The same rule applies to code 102: buffered timestamps make it an
                            // open ack.
                            if (tmp6 != null && tmp6.length > 0) {// ACK OPEN BUT NOT COMPCLETE PACKET
                                handleOpenAck(device, type, buffer);
                            } else {
                                log(debugEnabled, "NACK RECEIVED 301", 0);
                                action = ActionState.STANDBY;
                                disconnect();
                                notifyEvent(type, "NOT ACK ACCESS DENIED 301", 501);
                            }
                            break;
                        case 103:
                            final byte[] tmp8 = timestampBuffer;
                            if (tmp8 != null && tmp8.length > 0) {
                                handleOpenAck(device, type, buffer);
                            } else {
                                log(debugEnabled, "NACK RECEIVED 302", 0);
                                action = ActionState.STANDBY;
                                disconnect();
                                notifyEvent(type, "NOT ACK ACCESS DENIED 302", 501);
                            }
                            break;
                        // Handshake replies: buffer[2] & 0x0F gives the sub-code, so a frame
                        // shorter than 3 bytes is dropped with a disconnect.
                        case -112:
                            if (buffer.length < 3) {
                                disconnect();
                                return;
                            }

                            switch (buffer[2] & 0x0F) {
                                case -127:
                                case 1:
                                    // Stores the name before handleGateAck, so onDeviceFound will
                                    // not reconnect to this gate.
                                    lastDeviceName = device.getName();
                                    log(debugEnabled, "open ack received", 0);
                                    disconnect();
                                    handleGateAck(device, type, buffer);
                                    return;
                                case -122:
                                    action = ActionState.STANDBY;
                                    disconnect();
                                    log(debugEnabled, "ACK RECEIVED CLOCK UPDATED ", 0);
                                    notifyEvent(type, device.getName() + " clock updated", 2);
                                    return;
                                case 4:
                                    disconnect();
                                    notifyEvent(type, "ACK RESET PARAM", 2);
                                    return;

                                // Device ready: after 200 ms the address is sent, unless the
                                // delayed post in onDeviceConnected already sent it.
                                case 8: {
                                    /**
                                     * device ready, send the address
                                     */
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException ex) {
                                        ex.printStackTrace();
                                    }

                                    log(debugEnabled, "receive bluetooth classic ready ", 1);
                                    if (!addressSet) {
                                        addressSet = true;
                                        sendAddress(device, deviceAddress);
                                    }
                                    return;

                                }
                                case 9: {
                                    /**
                                     * received after the address has been set, ask advertising params
                                     */
                                    log(debugEnabled, "set address received", 0);
                                    try {
                                        // Address accepted: the init command continues the
                                        // handshake, and the random-bytes reply (sub-code 2) leads
                                        // to the secure command.
                                        sendInitCommand(device);
                                    } catch (InterruptedException ex) {
                                        ex.printStackTrace();
                                    }
                                    return;
                                }
                                case 10: {
                                    log(debugEnabled, "ACK SET PARAM COMMAND", 0);
                                    action = ActionState.STANDBY;
                                    disconnect();
                                    notifyEvent(type, " SET PARAM ACK OK", 2);
                                    return;
                                }
                                case 11: {
                                    byte[] wb;
                                    log(debugEnabled, " GET_PARAMS RECEIVED", 0);
                                    // A missing or empty paramRequest gives -1 and the "Data
                                    // reception problem" event.
                                    byte request = (paramRequest != null && paramRequest.length > 0) ? paramRequest[0] : -1;
                                    switch (request) {
                                        case 0:
                                            if (Build.VERSION.SDK_INT >= 21) {
                                                log(debugEnabled, " GET_PARAMS LOW ENERGY POWER RECEIVED", 0);
                                                // On the low-energy path the value runs from byte 4
                                                // to 15 bytes before the end: a 20-byte reply gives
                                                // one byte, read as an unsigned number by
                                                // BigInteger.
                                                wb = copyFrameRange(buffer, 4, buffer.length - 15);
                                            } else {
                                                log(debugEnabled, " GET_PARAMS classic POWER RECEIVED", 0);
                                                wb = copyFrameRange(buffer, 4, buffer.length - 12);
                                            }
                                            notifyEvent(type, " Power : " + new BigInteger(1, wb), 2);
                                            /**
                                             * read all action
                                             */
                                            if (readingAllParams == true) {
                                                log(debugEnabled, "is read all suite 1", 0);
                                                // Read-all sequence: each reply sets the next
                                                // request and sends the init command. disconnect
                                                // below keeps the link and puts action back to
                                                // GET_PARAM, so the next random reply sends this
                                                // request.
                                                paramRequest = new byte[]{1};
                                                try {
                                                    sendInitCommand(device);
                                                } catch (InterruptedException ex) {
                                                    ex.printStackTrace();
                                                }
                                                log(debugEnabled, " GET ALL PARAM name request", 0);

                                            }
                                            break;
                                        case 1:
                                            if (Build.VERSION.SDK_INT >= 21) {
                                                log(debugEnabled, " GET_PARAMS LOW ENERGY NAME RECEIVED", 0);
                                                wb = copyFrameRange(buffer, 4, buffer.length - 3);
                                            } else {
                                                log(debugEnabled, " GET_PARAMS classic NAME RECEIVED", 0);
                                                wb = copyFrameRange(buffer, 4, buffer.length);

                                            }
                                            notifyEvent(type, " Device name : " + new String(wb), 2);
                                            /**
                                             * read all action
                                             */
                                            if (readingAllParams == true) {
                                                log(debugEnabled, "is read all suite 2", 0);
                                                paramRequest = new byte[]{2};
                                                action = ActionState.GET_PARAM;
                                                try {
                                                    sendInitCommand(device);
                                                } catch (InterruptedException ex) {
                                                    ex.printStackTrace();
                                                }
                                                log(debugEnabled, " GET ALL PARAM park id request", 0);

                                            }
                                            break;
                                        case 2:
                                            if (Build.VERSION.SDK_INT >= 21) {
                                                log(debugEnabled, " GET_PARAMS LOW ENERGY PARK ID RECEIVED", 0);
                                                // The park id length comes from byte 3: a value of 6
                                                // gives bytes 4 to 9, shown in hex.
                                                wb = copyFrameRange(buffer, 4, buffer.length > 3 ? buffer[3] + 4 : 0);
                                            } else {
                                                log(debugEnabled, " GET_PARAMS classic PARK ID RECEIVED", 0);
                                                wb = copyFrameRange(buffer, 4, buffer.length - 9);
                                            }
                                            notifyEvent(type, " Numero de serie : " + ByteUtils.toHexString(wb), 2);
                                            /**
                                             * read all action
                                             */
                                            if (readingAllParams == true) {
                                                log(debugEnabled, "is read all suite 3", 0);
                                                paramRequest = new byte[]{3};
                                                try {
                                                    sendInitCommand(device);
                                                } catch (InterruptedException ex) {
                                                    ex.printStackTrace();
                                                }

                                                log(debugEnabled, " GET ALL PARAM opening duration request", 0);

                                            }
                                            break;
                                        case 3:
                                            if (Build.VERSION.SDK_INT >= 21) {
                                                log(debugEnabled, " GET_PARAMS LOW ENERGY TIME ENTRANCE RECEIVED", 0);
                                                wb = copyFrameRange(buffer, 4, buffer.length - 15);
                                            } else {
                                                log(debugEnabled, " GET_PARAMS classic TIME ENTRANCE RECEIVED", 0);
                                                wb = copyFrameRange(buffer, 4, buffer.length - 12);
                                            }
                                            notifyEvent(type, "Time entrance " + ByteUtils.toHexString(wb) + " seconds", 2);
                                            if (readingAllParams == true) {
                                                log(debugEnabled, " READ ALL PARAMS COMPLETE ", 0);
                                                // The last parameter ends the sequence, so the
                                                // disconnect below really closes the link.
                                                readingAllParams = false;
                                            }
                                            break;
                                        default:
                                            notifyEvent(type, "Data reception problem", 2);
                                            break;
                                    }
                                }
                                // Every GET_PARAM reply ends here, after the request byte's case
                                // has run.
                                action = ActionState.STANDBY;
                                disconnect();

                                return;
                                case 2:
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        // On the low-energy path the random is the four bytes 4 to
                                        // 7; on classic links it is everything from byte 4 on.
                                        randomBytes = copyFrameRange(buffer, 4, 8);
                                    } else {
                                        randomBytes = copyFrameRange(buffer, 4, buffer.length);
                                    }
                                    log(debugEnabled, "random received", 0);
                                    switch (action) {
                                        case GET_PARAM:
                                        case SET_PARAM:
                                            // For parameter actions paramRequest becomes the
                                            // command payload; any other action builds its command
                                            // from the action alone.
                                            sendSecureCommand(device, paramRequest);
                                            log(debugEnabled, "SEND SET GET PARAM COMMAND", 0);
                                            break;
                                        default:
                                            log(debugEnabled, "open command ", 0);
                                            sendSecureCommand(device, null);
                                            break;
                                    }
                                    return;
                                case 6:
                                    action = ActionState.STANDBY;
                                    disconnect();
                                    log(debugEnabled, " ACK RECEIVED CMD_SET_RTC ", 0);
                                    notifyEvent(type, device.getName() + "clock updated", 2);
                                    return;
                                case 7:
                                    action = ActionState.STANDBY;
                                    disconnect();
                                    log(debugEnabled, " ACK RECEIVED CMD_GET_RTC ", 0);
                                    // Clock read reply: bytes from index 4 are reported in hex
                                    // with code 5.
                                    notifyEvent(type, ByteUtils.toHexString(copyFrameRange(buffer, 4, buffer.length)), 5);
                                    return;
                                default:
                                    disconnect();
                                    return;
                            }
                        default:
                            disconnect();
                            break;
                    }
                    break;
                case 87:
                    // Fragment acknowledgements for the send thread; a NACK (111) is only logged,
                    // so the thread keeps waiting until an ack, an interrupt or a disconnect.
                    switch (buffer[1]) {
                        case 111: {
                            log(debugEnabled, "SOF_REMAINING_FRAME NACK received", 0);
                            break;
                        }
                        case -112:
                            log(debugEnabled, "SOF_REMAINING_FRAME ACK received", 0);
                            // Cleared before notifyAll so the woken thread sees false and leaves
                            // its wait loop.
                            tiredWaitingAck = false;
                            synchronized (frameLock) {
                                frameLock.notifyAll();
                            }
                            break;
                    }
                    break;


                case 86:
                    switch (buffer[1]) {
                        case -112:
                            log(debugEnabled, "timestamp ack received", 0);
                            // A non-null result of bufferTimestamp replaces the buffer. A null
                            // result keeps it and skips both the timestamp report and the gate ack.
                            byte[] appended = bufferTimestamp(buffer);
                            if (appended != null) {
                                timestampBuffer = appended;
                                sendTimestamp(device.getName(), type, buffer);
                                handleGateAck(device, type, buffer);
                            }

                            break;
                    }
                    break;
                default:
                    disconnect();
                    break;
            }
        } else if (buffer != null && buffer.length > 0) {
            disconnect();
        }
    }

    @Override
    public void onDisconnected(BluetoothDevice device) {
        interruptSendThread();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (watchDogRunning) {
            watchDogRunning = false;
            log(debugEnabled, "poor gigi canceled!", 1);
            watchDogTimer.cancel();
        }
        connecting = false;
        notifyEvent("", "", 108);
        startOpenTimer(false, 0);
        action = ActionState.STANDBY;
    }


    @Override
    public void onScanFinished() {
        // Cleared before notifyAll so a connectDevice waiting on scanLock leaves its loop.
        scanPending = false;
        if (Build.VERSION.SDK_INT >= 21) {
            synchronized (scanLock) {
                scanLock.notifyAll();
            }
        }
        scanRunning = false;
        String niv = "";
        log(debugEnabled, " on scan finish current action is : " + action + " buzy : " + connecting, 0);
        // Restarts the scan while a request is active and nothing is connecting; the name prefix
        // comes from the action, and an empty or null prefix means no restart.
        if (action != null && action != ActionState.STANDBY && !connecting) {
            switch (action) {
                case PEDESTRIAN:
                    niv = "pedestrian";
                    break;
                case OPEN:
                    niv = "ING";
                    break;
                case EXIT:
                    // An EXIT scan is restarted only while the level is not -1.
                    if (gateLevel != -1) {
                        niv = "OUG";
                    }
                    break;
                case RTC_READ:
                case RTC_WRITE:
                case SET_PARAM:
                    niv = currentPattern;
                    log(debugEnabled, " ON SET PARAM /current pattern " + currentPattern, 0);
                    break;
                case SCANNING:
                    niv = "";
                    log(debugEnabled, " ON SCAN FINISHED stop NOT RESTART " + niv, 0);
                    // A parameter scan is not restarted; the listener is told it ended.
                    listener.onAnyParkEvent("", "SCAN FINISHED", 2);
                    break;
                case GET_PARAM:
                    niv = currentPattern;
                    log(debugEnabled, " ON GET PARAM / current pattern : " + currentPattern, 0);
                    break;
            }
            if (niv != null && !niv.isEmpty()) {
                log(debugEnabled, "AnyParkCore scana restart on scan finish event ", 2);
                startScan(niv, parkId, minRssi);

            }
        }
    }

    /**
     * Indicate that device or peripheral has a problem
     */
    @Override
    public void onError(BluetoothDevice device, int pErrorCode) {
        // Clears connecting and forces a disconnect; action is left unchanged. The code is only
        // logged, and 2 and 89 produce nothing.
        connecting = false;
        try {
            bluetooth.disconnect();
        } catch (Exception e) {
            log(debugEnabled, " Exception in disconnect after Error  in core" + pErrorCode, 0);

        }
        switch (pErrorCode) {
            case 2:
            case 89:
                break;
            case 133:
                log(debugEnabled, "CONNECT_ERROR " + pErrorCode, 0);
                break;
            case 132:
                log(debugEnabled, "COMMUNICATION_ERROR " + pErrorCode, 0);
                break;
            case 131:
                log(debugEnabled, "CREATE_RFCOM_ERROR " + pErrorCode, 0);
                break;
            case 1:
                log(debugEnabled, " SCAN_ALREADY_STARTED " + pErrorCode, 0);
                break;
            case 100:
                log(debugEnabled, "START_SCAN_ERROR " + pErrorCode, 0);
                break;
            case 101:
                log(debugEnabled, "STOP_SCAN_ERROR " + pErrorCode, 0);
                break;
            case 102:
                log(debugEnabled, "SCAN_FAILED_ERROR " + pErrorCode, 0);
                break;
            case 103:
                log(debugEnabled, "SERVICES_ERROR " + pErrorCode, 0);
                break;
            case 104:
                log(debugEnabled, "SEND_COMMAND_ERROR " + pErrorCode, 0);
                break;
            case 77:
                log(debugEnabled, "READ_BLUETOOTH_ERROR " + pErrorCode, 0);
                break;
            case 78:
                log(debugEnabled, "WRITE_BLUETOOTH_ERROR " + pErrorCode, 0);
                break;
            case 79:
                log(debugEnabled, "CANCEL_BTCOM_ERROR " + pErrorCode, 0);
                break;
            case 105:
                log(debugEnabled, "INTERRUPTED_THREAD__ERROR " + pErrorCode, 0);
                break;
            case 99:
                log(debugEnabled, "CONNECTION_LOST " + pErrorCode, 0);
                break;
            case 88:
                log(debugEnabled, "CLOSE_ERROR " + pErrorCode, 0);
                break;
            default:
                log(debugEnabled, "default in DEVICE ERROR " + pErrorCode, 0);
                break;
        }
    }

    @Override
    public void onReady(BluetoothDevice pDevice, String pAddress) {
        log(debugEnabled, " BLUETOOTH LE READY !!! ", 0);
        sendAddress(pDevice, deviceAddress);
    }


    /**
     * Starts a request. It drops the reference to any old send thread without interrupting it,
     * reloads the level, stops the scan and parses pStatus into params. ENTRANCE scans for ING
     * names and EXIT for OUG names, each with a timeout of pDuration minutes. With tracking, EXIT
     * needs a level above -1, or the listener gets REQUEST NOT AUTHORIZED (500).
     */
    public void open(String pStatus, String pParkId, String pDeviceAddress, short pDuration, OPEN_MODE pOpenMode) {
        sendThread = null;
        log(debugEnabled, "OPEN ENTRANCE IN LIB pkid " + pParkId + " accountid" + pDeviceAddress, 1);

        loadLevel();

        log(debugEnabled, "AnyParkCore scana stop before Open function", 3);

        stopScan();
        // STANDBY while the parameters are replaced, so a late onScanFinished does not restart a
        // scan with the old settings.
        action = ActionState.STANDBY;
        AccessParams configParams = new AccessParams();
        configParams.parse(pStatus);
        deviceAddress = pDeviceAddress;
        lastDeviceName = "";
        params = configParams;
        parkId = pParkId;
        switch (pOpenMode) {
            case ENTRANCE:
                log(debugEnabled, " OPEN ENTRANCE IN LIB ", 1);
                action = ActionState.OPEN;
                startOpenTimer(true, pDuration);
                // startScan returns false if the previous scan has not reported its end; since
                // action is already OPEN, onScanFinished then starts the ING scan.
                boolean scanStart = startScan("ING", parkId, minRssi);
                log(debugEnabled, "entrance scan started " + scanStart, 1);
                break;
            case EXIT:
                log(debugEnabled, " OPEN EXIT IN LIB ", 1);
                action = ActionState.EXIT;
                if (levelTracking) {
                    if (gateLevel > -1) {
                        startOpenTimer(true, pDuration);
                        startScan("OUG", parkId, minRssi);
                    } else {
                        listener.onAnyParkEvent("", "REQUEST NOT AUTHORIZED", 500);
                    }
                } else {
                    startOpenTimer(true, pDuration);
                    boolean scanEnd = startScan("OUG", parkId, minRssi);
                    log(debugEnabled, "exit scan started " + scanEnd, 1);
                }
                break;
            default:
                startOpenTimer(false, pDuration);
                break;
        }


    }

    /**
     * Stops the scan, returns to STANDBY and sends event 150 to the listener.
     */
    public void abortOpen() {
        log(debugEnabled, "AnyParkCore scana stop open abort", 1);

        stopScan();
        action = ActionState.STANDBY;
        log(debugEnabled, " EXIT SEARCH " + action, 0);
        if (action == ActionState.OPEN) {
            listener.onAnyParkEvent("", "OPEN ABORT", 150);
        } else {
            listener.onAnyParkEvent("", "SEARCH ABORT", 150);
        }
    }


    /**
     * Unregisters the connectivity receiver that init registered, and the Bluetooth client's
     * receiver; the owner calls it once it is done with this core.
     */
    public void close() {
        // getReceiver is null once unregistered, so a second close does not unregister twice.
        if (getReceiver() != null) {
            context.unregisterReceiver(connectivityReceiver);
            receiverRegistered = false;
        }
        if (bluetooth != null) {
            bluetooth.close();
        }
    }

    /**
     * Returns the receiver only while receiverRegistered is true; otherwise null.
     */
    private BroadcastReceiver getReceiver() {
        return (connectivityReceiver != null && receiverRegistered == true) ? connectivityReceiver
                : null;
    }

    /**
     * Writes the static field, so the change applies to every instance.
     */
    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    /**
     * Values of action: onDeviceFound, onScanFinished, sendSecureCommand and onDataReceived each
     * branch on it, and STANDBY means no request is active.
     */
    enum ActionState {
        OPEN,
        EXIT,
        SCANNING,
        PEDESTRIAN,
        RTC_READ,
        RTC_WRITE,
        SET_PARAM,
        GET_PARAM,
        STANDBY,
        INFO_HARDWARE


    }

    /**
     * simple enum to define the two terminal mode
     */
    public enum OPEN_MODE {ENTRANCE, EXIT}


}
