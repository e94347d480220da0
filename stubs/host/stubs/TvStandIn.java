/* Stand-in for a TV on this machine, written for this project: answers SSDP M-SEARCH on a local UDP port and accepts the plain TCP line protocol (sends READY, records KEY <value> lines). */
package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class TvStandIn {

    private final String name;
    private final DatagramSocket udp;
    private final ServerSocket tcp;
    private final List<String> receivedKeys = new CopyOnWriteArrayList<String>();
    private final AtomicInteger openConnections = new AtomicInteger();
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();

    public TvStandIn(String name) throws IOException {
        this.name = name;
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        this.udp = new DatagramSocket(new InetSocketAddress(loopback, 0));
        try {
            this.tcp = new ServerSocket();
            this.tcp.bind(new InetSocketAddress(loopback, 0));
        } catch (IOException e) {
            udp.close();
            throw e;
        }
        startDaemon("tv-standin-udp", new Runnable() {
            @Override
            public void run() {
                serveUdp();
            }
        });
        startDaemon("tv-standin-tcp", new Runnable() {
            @Override
            public void run() {
                acceptTcp();
            }
        });
    }

    /** The UDP (SSDP) port. */
    public int port() {
        return udp.getLocalPort();
    }

    /** Value for the discovery.address system property. */
    public String address() {
        return "127.0.0.1:" + port();
    }

    /** Keys received so far (copy). */
    public List<String> keys() {
        return new ArrayList<String>(receivedKeys);
    }

    /** Whether a TCP connection is currently open. */
    public boolean connected() {
        return openConnections.get() > 0;
    }

    public void close() {
        udp.close();
        try {
            tcp.close();
        } catch (IOException e) {
            // ignore
        }
        for (Socket client : clients) {
            try {
                client.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    private static void startDaemon(String threadName, Runnable body) {
        Thread thread = new Thread(body, threadName);
        thread.setDaemon(true);
        thread.start();
    }

    private void serveUdp() {
        byte[] buf = new byte[4096];
        while (!udp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                udp.receive(packet);
                String text = new String(packet.getData(), packet.getOffset(), packet.getLength(),
                        StandardCharsets.UTF_8);
                // Any datagram starting with M-SEARCH is answered at once, without the ST match or
                // the random delay up to MX that UPnP devices apply.
                if (!text.startsWith("M-SEARCH")) {
                    continue;
                }
                // The reply has no USN, EXT or SERVER header, which UPnP search responses carry,
                // and LOCATION names the TCP line-protocol port rather than an HTTP device
                // description.
                String reply = "HTTP/1.1 200 OK\r\n"
                        + "CACHE-CONTROL: max-age=1800\r\n"
                        + "ST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n"
                        + "LOCATION: http://127.0.0.1:" + tcp.getLocalPort() + "/\r\n"
                        + "X-FRIENDLY-NAME: " + name + "\r\n"
                        + "\r\n";
                byte[] out = reply.getBytes(StandardCharsets.UTF_8);
                udp.send(new DatagramPacket(out, out.length, packet.getAddress(), packet.getPort()));
            } catch (IOException e) {
                if (udp.isClosed()) {
                    return;
                }
            }
        }
    }

    private void acceptTcp() {
        while (!tcp.isClosed()) {
            final Socket client;
            try {
                client = tcp.accept();
            } catch (IOException e) {
                if (tcp.isClosed()) {
                    return;
                }
                continue;
            }
            startDaemon("tv-standin-conn", new Runnable() {
                @Override
                public void run() {
                    serveClient(client);
                }
            });
        }
    }

    private void serveClient(Socket client) {
        clients.add(client);
        openConnections.incrementAndGet();
        try {
            OutputStream out = client.getOutputStream();
            out.write("READY\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("KEY ")) {
                    receivedKeys.add(line.substring(4));
                } else if (line.equals("KEY")) {
                    receivedKeys.add("");
                }
            }
        } catch (IOException e) {
            // connection dropped
        } finally {
            openConnections.decrementAndGet();
            clients.remove(client);
            try {
                client.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
