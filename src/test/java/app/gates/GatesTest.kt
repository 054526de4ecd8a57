package app.gates

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.pm.PackageManager
import android.location.LocationManager
import android.widget.TextView
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.touch
import com.bravabex.ui.misc.touchText
import com.bravabex.ui.misc.views
import com.bravabex.ui.session.unclosed.SessionFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Before
import org.junit.Test
import stubs.server.Backend
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import ui.gates.GateOpenSuccessFragment
import ui.gates.ChooseGateTypeFragment
import app.gates2.MasGatesBottomSheet
import app.ble.BluetoothClient
import callback.BleEventListener
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowBluetoothDevice

/** Job 18: a session's "Open the gate": a Connect car park opens through the server (the exit ends the session); a MAS one checks Bluetooth first. */
class GatesTest : AppTest() {

    private fun gates(): Pair<Long, SessionFlowActivity> {
        backend.carPark(1006).accessModes.add("CONNECT")
        val id = backend.enterCarPark(DEFAULT_EMAIL, "AB-123-CD", 1006)
        signedIn()
        val flow = launch(SessionFlowActivity::class.java, SessionFlowActivity.createIntent(app, id))
        waitUntil { flow.hasText("Parking Porte Maillot") && flow.hasText("Open the gate") }
        flow.touchText("Open the gate")
        waitUntil { flow.fragment(GatesBottomSheet::class.java)?.isResumed == true && flow.hasText("I am leaving the car park") }
        return id to flow
    }

    @Test
    fun opensAConnectExitGate() {
        val (id, flow) = gates()
        flow.clickText("I am leaving the car park")
        waitUntil { flow.fragment(GateOpenSuccessFragment::class.java)?.isResumed == true }
        assertNotNull(backend.session(id).closedAt)
        assertTrue(backend.requestLog().any { it.startsWith("POST") && it.contains("MAS/action/EXIT") })
        // The goodbye title sits above the Continue button; the problem hint below it stays empty.
        val texts = views(flow.fragment(GateOpenSuccessFragment::class.java)!!.requireView()).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertEquals(listOf(app.getString(R.string.a7_gate_entry_see_you_soon_text), app.getString(R.string.continue_flow), ""), texts)
    }

    /** Already inside: the server refuses an entrance for the running session, and the sheet offers a retry. */
    @Test
    fun aRefusedEntranceOffersARetry() {
        val (id, flow) = gates()
        flow.clickText("I am entering the car park")
        waitUntil { flow.fragment(OpenConnectGatesFragment::class.java)?.isResumed == true && flow.hasText("Retry") }
        assertNull(backend.session(id).closedAt)
    }

    /** Bellecour opens by Bluetooth (MAS): the sheet checks the phone's Bluetooth before offering the gates. */
    private var sessionId = 0L
    private fun masSheet(bluetoothOn: Boolean): SessionFlowActivity {
        val id = backend.enterCarPark(DEFAULT_EMAIL, "AB-123-CD", 1002).also { sessionId = it }
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn)
        signedIn()
        val flow = launch(SessionFlowActivity::class.java, SessionFlowActivity.createIntent(app, id))
        waitUntil { flow.hasText("Parking Bellecour") && flow.hasText("Open the gate") }
        flow.touchText("Open the gate")
        waitUntil { flow.fragment(MasGatesBottomSheet::class.java)?.isResumed == true }
        return flow
    }

    @Test
    fun theMasSheetAsksToTurnBluetoothOn() {
        val flow = masSheet(bluetoothOn = false)
        waitUntil { flow.hasText(app.getString(R.string.error_bluetooth_disabled)) }
        flow.clickText(app.getString(R.string.bluetooth_activate))
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextStarted(flow).action)
    }

    @Test
    fun withBluetoothOnTheMasSheetOffersTheGates() {
        val flow = masSheet(bluetoothOn = true)
        waitUntil { flow.fragment(ChooseGateTypeFragment::class.java)?.isResumed == true && flow.hasText("I am entering the car park") }
        assertTrue(backend.requestLog().any { it.contains("MAS/session/") })
    }

    private var gate: MasGate? = null
    private val ioThreads = Executors.newCachedThreadPool()

    /**
     * These tests run io work on threads never reused busy, and leave them uninterrupted: an
     * interrupted Robolectric looper spins, starving later tests.
     */
    @Before fun ioOnFreshThreads() { RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(ioThreads) } }

    @After fun closeGate() {
        gate?.close()
        RxJavaPlugins.setIoSchedulerHandler(null)
        ioThreads.shutdown()
    }

    /** Leaving Bellecour: the app's AnyPark code opens the exit gate over Bluetooth LE, shows the success screen, then syncs the exit (the session closes, and its screen shows it terminated). */
    @Test
    fun opensAMasExitGateOverBluetooth() {
        val flow = masSheet(bluetoothOn = true)
        val exit = MasGate("OUG01-10021", Backend.masCertificate(1002, sessionId.toString())).also { gate = it }
        waitUntil { flow.hasText("I am leaving the car park") }
        flow.touchText("I am leaving the car park")
        waitUntil(60_000) { flow.fragment(GateOpenSuccessFragment::class.java)?.isResumed == true }
        assertEquals(1, exit.openings)
        waitUntil(60_000) { backend.session(sessionId).closedAt != null }
        // The sheet closed, the screen shows the session terminated: its end date, and no running content (the car park, the purchase).
        touch(flow.fragment(MasGatesBottomSheet::class.java)!!.requireView().findViewById(R.id.close))
        val end = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).format(ZonedDateTime.parse(backend.session(sessionId).closedAt.toString()))
        waitUntil { flow.fragment(MasGatesBottomSheet::class.java) == null && flow.hasText("Terminated") && flow.hasText(end) }
        assertFalse(flow.hasText("Parking Bellecour"))
    }

    /** The opening over Bluetooth done, the AnyPark core it made leaves none of its broadcast receivers (its own, its Bluetooth client's) registered. */
    @Test
    fun aMasOpeningLeavesNoAnyParkReceiverBehind() {
        val flow = masSheet(bluetoothOn = true)
        gate = MasGate("OUG01-10021", Backend.masCertificate(1002, sessionId.toString()))
        waitUntil { flow.hasText("I am leaving the car park") }
        flow.touchText("I am leaving the car park")
        waitUntil(60_000) { flow.fragment(GateOpenSuccessFragment::class.java)?.isResumed == true }
        val names = shadowOf(app).registeredReceivers.map { it.broadcastReceiver.javaClass.name }
        assertEquals(emptyList<String>(), names.filter { it.startsWith("com.zalvevia.anypark.") || it.startsWith("app.ble.") })
    }

    /** A gate refuses a command sealed with another certificate: the sheet shows the error and nothing is synced. */
    @Test
    fun aGateRefusesAForeignCertificate() {
        val flow = masSheet(bluetoothOn = true)
        val exit = MasGate("OUG01-10021", Backend.masCertificate(1002, "another session")).also { gate = it }
        waitUntil { flow.hasText("I am leaving the car park") }
        flow.clickText("I am leaving the car park")
        waitUntil(60_000) { flow.hasText(app.getString(R.string.generic_error)) }
        assertEquals(1, exit.refusals)
        assertNull(flow.fragment(GateOpenSuccessFragment::class.java))
        assertNull(backend.session(sessionId).closedAt)
    }

    /** A gate on classic Bluetooth answers fewer bytes than the client waits for, then nothing: the client passes on what came, then reports a read error, not a zero-filled buffer. */
    @Test
    fun aClassicGateShortOrSilentAnswerIsNotPaddedWithZeros() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val got = LinkedBlockingQueue<Any>()
        val client = BluetoothClient(object : BleEventListener {
            override fun onDeviceConnected(device: BluetoothDevice?, address: String?) {}
            override fun onDeviceFound(device: BluetoothDevice?, rssi: Int) = false
            override fun onDataReceived(device: BluetoothDevice?, characteristic: UUID?, buffer: ByteArray) { got.put(buffer.toList()) }
            override fun onDisconnected(device: BluetoothDevice?) {}
            override fun onScanFinished() {}
            override fun onError(device: BluetoothDevice?, errorCode: Int) { got.put(errorCode) }
            override fun onReady(device: BluetoothDevice?, address: String?) {}
        }, app)
        val device = ShadowBluetoothDevice.newInstance("00:06:66:00:10:02")
        client.connect(device)
        val socket = BluetoothClient::class.java.getDeclaredField("socket").apply { isAccessible = true }
        waitUntil { (socket.get(client) as BluetoothSocket?)?.isConnected == true }
        // The device's "ready" answer: 4 bytes where the client reads up to 11.
        val ready = listOf(0xAB, 0x90, 8, 0).map { it.toByte() }
        shadowOf(socket.get(client) as BluetoothSocket).inputStreamFeeder.write(ready.toByteArray())
        assertEquals(ready, got.poll(10, TimeUnit.SECONDS))
        // Once that read has ended, the init command gets no answer within the client's 5 s: a read error (77).
        val reader = BluetoothClient::class.java.getDeclaredField("connectedThread").apply { isAccessible = true }
        waitUntil { !(reader.get(client) as Thread).isAlive }
        client.sendCommand(device, byteArrayOf(0xAA.toByte(), 2, 1, 0), 8)
        assertEquals(77, got.poll(10, TimeUnit.SECONDS))
    }
}
