/* Stand-in for the device discovery and TV connection library (ConnectableDevice), written for this project: a discovered TV reached over a plain TCP line protocol (TV sends READY, app sends KEY <key>). */
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.DeviceService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import java.nio.charset.StandardCharsets;

import java.net.InetSocketAddress;
import java.net.Socket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class ConnectableDevice {

    private static final int TIMEOUT_MS = 5000;

    private final String name;
    private final String host;
    private final int port;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<ConnectableDeviceListener>();
    private final ThreadPoolExecutor executor;
    private volatile Socket socket;

    public ConnectableDevice(String name, String host, int port) {
        this.name = name;
        this.host = host;
        this.port = port;
        this.executor = new ThreadPoolExecutor(1, 1, 5, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread worker = new Thread(r, "tv-device");
                        worker.setDaemon(true);
                        return worker;
                    }
                });
        this.executor.allowCoreThreadTimeOut(true);
    }

    public String getFriendlyName() {
        return name;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Sets the pairing type; the stand-in TV pairs by key whatever the type. */
    public void setPairingType(DeviceService.PairingType type) {
    }

    /** Connects in the background; listeners hear onDeviceReady on the main thread once the TV says READY. */
    public void connect() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                closeSocket();
                Socket s = new Socket();
                try {
                    s.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
                    s.setSoTimeout(TIMEOUT_MS);
                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                    String first = in.readLine();
                    s.setSoTimeout(0);
                    // Any answer other than READY, a timeout or an I/O error closes the socket
                    // without telling listeners, unlike the library, which reports a failed
                    // connection through onConnectionFailed.
                    if (first != null && first.trim().equals("READY")) {
                        socket = s;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                for (ConnectableDeviceListener listener : listeners) {
                                    listener.onDeviceReady(ConnectableDevice.this);
                                }
                            }
                        });
                    } else {
                        s.close();
                    }
                } catch (IOException e) {
                    try {
                        s.close();
                    } catch (IOException ignored) {
                        // already closed
                    }
                }
            }
        });
    }

    /** Sends the pairing key as one line "KEY <key>". */
    public void sendPairingKey(final String key) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Socket s = socket;
                if (s == null) {
                    return;
                }
                String line = "KEY " + (key == null ? "" : key) + "\n";
                try {
                    OutputStream out = s.getOutputStream();
                    out.write(line.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (IOException e) {
                    closeSocket();
                }
            }
        });
    }

    public void disconnect() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Closes the socket without telling listeners, unlike the library, where a
                // disconnect leads to onDeviceDisconnected.
                closeSocket();
            }
        });
    }

    /** Whether a connection to the TV is open. */
    public boolean isConnected() {
        Socket s = socket;
        return s != null && !s.isClosed();
    }

    private void closeSocket() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
