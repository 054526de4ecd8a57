/*
 * Acts as a Bluetooth LE gate inside Robolectric tests. The init block installs a connection
 * interceptor and starts a repeating task on the radio thread that feeds the gate's advertisement
 * to active scans. On connection, connected wraps the phone's GATT callback: each write is
 * forwarded to the phone and then answered on the radio thread by answer. Between frames, answer
 * keeps the last random and the partly received sealed command. open decrypts the joined command
 * with the certificate's key and IV. close stops the radio thread, which ends both advertising and
 * answers.
 */
package app.gates

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import config.AccessParams
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

/**
 * An AnyPark gate as the tests' phone meets it: a Bluetooth LE device (Robolectric's device, scanner
 * and GATT shadows) that advertises the gate service, and a plain stand-in for its firmware that
 * answers the frames AnyParkCore writes: the phone's address, the request for a random, then the
 * open command, which it opens for only when the command is sealed with [certificate]'s key and
 * carries the random it sent. An opening answers a timestamp and an open ack; a refusal answers a
 * nack (the phone then drops the link). Its GATT answers come on its own thread, as a phone's
 * Bluetooth stack delivers them.
 */
class MasGate(name: String, certificate: String) : AutoCloseable {
    /**
     * Parsed once; its id, key and IV are what answer and open check each command against.
     */
    private val access = AccessParams().apply { parse(certificate) }
    private val device: BluetoothDevice = ShadowBluetoothDevice.newInstance("C0:FF:EE:00:10:02").also {
        shadowOf(it).setName(name); shadowOf(it).setType(BluetoothDevice.DEVICE_TYPE_LE)
    }
    /**
     * One daemon thread runs the scan task and every answer, so frames are answered in the order
     * they were written. A gate left open does not keep the JVM alive.
     */
    private val radio = Executors.newSingleThreadScheduledExecutor { Thread(it, "gate radio").apply { isDaemon = true } }
    private val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val notifying = BluetoothGattCharacteristic(NOTIFYING, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        .apply { addDescriptor(BluetoothGattDescriptor(CCCD, PERMISSION_WRITE)) }
    private val commands = BluetoothGattCharacteristic(COMMANDS, BluetoothGattCharacteristic.PROPERTY_WRITE, PERMISSION_WRITE)
    /**
     * Overwritten by each request for a random; the open command must carry the latest one.
     */
    private val random = ByteArray(4)
    /**
     * Collects the bodies of OPEN_NEXT frames until OPEN_LAST completes the command. It is emptied
     * after every OPEN_LAST, whether that frame opens the gate or not.
     */
    private var sealed = ByteArray(0)
    /**
     * Volatile because the radio thread increments these counters while the test thread reads
     * them.
     */
    @Volatile var openings = 0
    @Volatile var refusals = 0

    init {
        service.addCharacteristic(notifying); service.addCharacteristic(commands)
        // The interceptor runs when the phone connects to this device and hands its BluetoothGatt
        // to connected.
        shadowOf(device).setGattConnectionInterceptor(::connected)
        // Advertises while the phone scans: each scan that has run one period gets the gate's
        // advertisement, on the main thread as the platform's scanner delivers results.
        val main = Handler(Looper.getMainLooper())
        val scanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        val result = ScanResult(device, ScanRecord.parseFromBytes(advertisement(name)), -60, 0)
        // Holds the scans seen at the previous tick, so a scan gets results from its second tick
        // on. For example, a scan started at 10 ms is first seen at the 50 ms tick and gets a
        // result at 100 ms. It is only touched on the radio thread.
        var seen = emptySet<Any>()
        radio.scheduleWithFixedDelay({
            // A failure reading the shadow's active scans counts as no scans for this tick.
            val scans = runCatching { shadowOf(scanner).activeScans.toList() }.getOrDefault(emptyList())
            // Only scans with a filter matching the gate's result get it. A scan with no filters
            // gets nothing, since any on an empty list is false.
            scans.filter { it in seen && it.scanFilters().any { f -> f.matches(result) } }
                .forEach { scan -> main.post { scan.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) } }
            seen = scans.toSet()
        }, 50, 50, TimeUnit.MILLISECONDS)
    }

    private fun connected(gatt: BluetoothGatt) {
        // Captured before the callback is replaced, because the wrapper forwards every event to
        // it.
        val phone = shadowOf(gatt).gattCallback
        // Makes the gate service discoverable and its notifications allowed, so the phone's
        // discovery and subscription succeed.
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).allowCharacteristicNotification(notifying)
        shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) = phone.onConnectionStateChange(g, status, state)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = phone.onServicesDiscovered(g, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = phone.onDescriptorWrite(g, d, status)
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                // Cloned before the phone's callback runs, so later changes to the
                // characteristic's value cannot alter the frame being answered.
                val frame = c.value.clone()
                phone.onCharacteristicWrite(g, c, status)
                // Each answer frame in turn becomes the notifying value and is reported to the
                // phone. A frame answer does not recognise produces no notification.
                radio.execute { answer(frame).forEach { notifying.value = it; phone.onCharacteristicChanged(g, notifying) } }
            }
        })
        // Reported on the radio thread rather than on the thread that connected.
        radio.execute { shadowOf(gatt).notifyConnection(device.address) }
    }

    /**
     * Dispatches on the first byte, and for 0xAA frames on the second byte too. OPEN_NEXT and
     * OPEN_LAST carry their payload from index 2, so a 20-byte OPEN_NEXT adds 18 bytes to sealed.
     */
    private fun answer(frame: ByteArray): List<ByteArray> = when {
        frame[0] == 0xAA.toByte() && frame[1] == 9.toByte() -> listOf(bytes(0xAB, 0x90, 9, 0)) // the phone's address is set
        frame[0] == 0xAA.toByte() && frame[1] == 2.toByte() -> {
            // Fills the shared random in place, so the open check compares against this latest
            // value.
            kotlin.random.Random.nextBytes(random)
            listOf(bytes(0xAB, 0x90, 2, 4) + random)
        }
        frame[0] == OPEN_NEXT -> { sealed += frame.copyOfRange(2, frame.size); listOf(bytes(0x57, 0x90)) }
        frame[0] == OPEN_LAST -> {
            val plain = open(sealed + frame.copyOfRange(2, frame.size)).also { sealed = ByteArray(0) }
            // The decrypted command must start with the certificate's 4-byte id, then the 4-byte
            // random, then byte 1 at index 8. A null from open counts as a refusal.
            if (plain != null && plain.copyOfRange(0, 4).contentEquals(access.id) && plain.copyOfRange(4, 8).contentEquals(random) && plain[8] == 1.toByte()) {
                openings++
                val stamp = ByteBuffer.allocate(16).putLong(System.currentTimeMillis() / 1000).array()
                // Two notifications go out in order: the timestamp frame, then the open ack.
                listOf(bytes(0x56, 0x90, 1, 16) + stamp, bytes(0xAB, 0x90, 1, 0))
            } else { refusals++; listOf(bytes(0xAB, 0x6F, 0, 0)) }
        }
        else -> emptyList()
    }

    private fun open(body: ByteArray) = runCatching {
        // With NoPadding the joined body must be a whole number of 16-byte blocks. Any failure,
        // such as a wrong length, gives null, which answer treats as a refusal.
        Cipher.getInstance("AES/CBC/NoPadding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(access.key, "AES"), IvParameterSpec(access.iv)) }.doFinal(body)
    }.getOrNull()

    /**
     * shutdownNow interrupts the radio thread and drops queued tasks, so no more scan results or
     * notifications are posted.
     */
    override fun close() { radio.shutdownNow() }

    companion object {
        // The gate service and characteristics BluetoothLeClient looks for (its "write" one notifies).
        private val SERVICE = UUID.fromString("0bd51666-e7cb-469b-8e4d-2742f1ba77cc")
        private val NOTIFYING = UUID.fromString("e7add780-b042-4876-aae1-112855353cc1")
        private val COMMANDS = UUID.fromString("e7add780-b042-4876-aae1-112855353cc2")
        private val CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        /**
         * First bytes of a non-final part and the final part of the sealed open command.
         */
        private const val OPEN_NEXT: Byte = 1
        private const val OPEN_LAST = 0x81.toByte()

        /**
         * Each Int keeps only its low 8 bits, so 0xAB becomes the byte -85.
         */
        private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

        /** Flags, the service's 128-bit UUID (little-endian) and the complete local name. */
        private fun advertisement(name: String): ByteArray {
            // ByteBuffer writes big-endian; reversing the 16 bytes gives the little-endian order
            // that the advertisement carries.
            val uuid = ByteBuffer.allocate(16).putLong(SERVICE.mostSignificantBits).putLong(SERVICE.leastSignificantBits).array().reversedArray()
            // Each structure starts with a length that counts its type byte: 2 for flags, 17 for
            // the type plus 16 UUID bytes, and the name length plus 1. name.length counts chars,
            // which equals bytes for ASCII names such as OUG01-10021.
            return bytes(2, 0x01, 0x06) + bytes(17, 0x07) + uuid + bytes(name.length + 1, 0x09) + name.toByteArray()
        }
    }
}
