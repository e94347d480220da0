/* Stand-in for the device discovery and TV connection library (DiscoveryManager), written for this project: finds TVs with an SSDP M-SEARCH over UDP and reports them to listeners and pickers on the main thread. */
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import java.nio.charset.StandardCharsets;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URI;

import java.io.IOException;

public class DiscoveryManager {

    /** Pairing level. */
    public enum PairingLevel { OFF, ON }

    private static final String DEFAULT_ADDRESS = "239.255.255.250:1900";
    private static final int SEARCH_WINDOW_MS = 3000;

    private static volatile DiscoveryManager current;

    public PairingLevel pairingLevel;

    private final Context appContext;
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<DiscoveryManagerListener>();
    private final List<ConnectableDevice> deviceList = new CopyOnWriteArrayList<ConnectableDevice>();
    private final List<ArrayAdapter<ConnectableDevice>> adapters = new CopyOnWriteArrayList<ArrayAdapter<ConnectableDevice>>();
    private final Set<String> seen = Collections.synchronizedSet(new HashSet<String>());

    private DiscoveryManager(Context context) {
        this.appContext = context;
    }

    /** Creates a new manager (replacing the previous one). */
    public static void init(Context ctx) {
        Context app = ctx == null ? null : ctx.getApplicationContext();
        current = new DiscoveryManager(app != null ? app : ctx);
    }

    public static DiscoveryManager getInstance() {
        // Returns null before init has been called, unlike the library, which throws an error in
        // that case.
        return current;
    }

    /** Registers a service type with its discovery provider; this stand-in knows one kind of TV. */
    public void registerDeviceService(Class<?> deviceService, Class<?> discoveryProvider) {
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /** The devices found so far (read-only snapshot view). */
    public List<ConnectableDevice> devices() {
        return Collections.unmodifiableList(new ArrayList<ConnectableDevice>(deviceList));
    }

    /** Registers a picker adapter; newly found devices are added to it on the main thread. */
    public void addAdapter(ArrayAdapter<ConnectableDevice> adapter) {
        if (adapter != null) {
            adapters.add(adapter);
        }
    }

    /** Starts a discovery round on a background thread. */
    public void start() {
        // Each call runs one three-second search round and then ends, unlike the library, which
        // keeps searching until it is stopped.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                search();
            }
        }, "ssdp-search");
        worker.setDaemon(true);
        worker.start();
    }

    private void search() {
        String target = System.getProperty("discovery.address", DEFAULT_ADDRESS);
        int colon = target.lastIndexOf(':');
        String host = colon > 0 ? target.substring(0, colon) : target;
        int port = 1900;
        if (colon > 0) {
            try {
                port = Integer.parseInt(target.substring(colon + 1).trim());
            } catch (NumberFormatException e) {
                port = 1900;
            }
        }
        String request = "M-SEARCH * HTTP/1.1\r\n"
                + "HOST: " + host + ":" + port + "\r\n"
                + "MAN: \"ssdp:discover\"\r\n"
                + "MX: 2\r\n"
                + "ST: ssdp:all\r\n"
                + "\r\n";
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            byte[] out = request.getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(out, out.length, InetAddress.getByName(host), port));
            long deadline = System.currentTimeMillis() + SEARCH_WINDOW_MS;
            byte[] buf = new byte[4096];
            while (true) {
                long remaining = deadline - System.currentTimeMillis();
                if (remaining <= 0) {
                    break;
                }
                socket.setSoTimeout((int) remaining);
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                handleAnswer(packet);
            }
        } catch (IOException e) {
            // discovery round failed; nothing more to do
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    private void handleAnswer(DatagramPacket packet) {
        String text = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8);
        if (!text.startsWith("HTTP/")) {
            return;
        }
        String location = null;
        String name = null;
        String[] lines = text.split("\r?\n");
        for (int n = 1; n < lines.length; n++) {
            String line = lines[n];
            int sep = line.indexOf(':');
            if (sep <= 0) {
                continue;
            }
            String key = line.substring(0, sep).trim().toUpperCase(Locale.ROOT);
            String value = line.substring(sep + 1).trim();
            if (key.equals("LOCATION")) {
                location = value;
            } else if (key.equals("X-FRIENDLY-NAME")) {
                name = value;
            }
        }
        String sourceHost = packet.getAddress().getHostAddress();
        String seenKey = location != null && !location.isEmpty()
                ? location : sourceHost + ":" + packet.getPort();
        if (!seen.add(seenKey)) {
            return;
        }
        String tvHost = null;
        int tvPort = -1;
        if (location != null) {
            try {
                URI uri = new URI(location);
                tvHost = uri.getHost();
                tvPort = uri.getPort();
            } catch (Exception e) {
                tvHost = null;
            }
        }
        if (tvHost == null || tvHost.isEmpty()) {
            tvHost = sourceHost;
        }
        if (tvPort < 0) {
            tvPort = location != null ? 80 : packet.getPort();
        }
        if (name == null || name.isEmpty()) {
            name = tvHost;
        }
        final ConnectableDevice device = new ConnectableDevice(name, tvHost, tvPort);
        deviceList.add(device);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                announce(device);
            }
        });
    }

    private void announce(ConnectableDevice device) {
        for (ArrayAdapter<ConnectableDevice> adapter : adapters) {
            if (adapter.getPosition(device) < 0) {
                adapter.add(device);
            }
        }
        // Only onDeviceAdded is ever called here: devices are never updated or removed and
        // failures are never reported, unlike the library.
        for (DiscoveryManagerListener listener : listeners) {
            listener.onDeviceAdded(this, device);
        }
    }
}
