/*
 * Plain stand-in for the SMS server that the WelriLor component talks to. It sends nothing: a
 * sent message is printed and reported back as Sent, and each line "<phone number> <text>" typed
 * on standard input is pushed to the listeners as an incoming message.
 * Usage: SmsServer <port> [API paraphrase]; with no paraphrase given, any is accepted.
 */
package welrilor.stub;

import welrilor.MessageFlow;
import welrilor.MessageStatus;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class SmsServer {
    private final String apiParaphrase;
    private final ServerSocket serverSocket;
    private final List<DataOutputStream> listeners = new CopyOnWriteArrayList<>();
    private final AtomicLong lastTrackingID = new AtomicLong();

    public SmsServer(int port, String apiParaphrase) throws IOException {
        this.apiParaphrase = apiParaphrase;
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept);
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static void main(String[] args) throws IOException {
        SmsServer server = new SmsServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null);
        System.out.println("SMS server on port " + args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; )
            server.receive(line);
    }

    /** Pushes "<phone number> <text>" to every listener as an incoming message. */
    public void receive(String line) {
        String[] parts = line.trim().split(" ", 2);
        push(String.valueOf(lastTrackingID.incrementAndGet()), MessageStatus.Received, MessageFlow.In,
                parts[0], parts.length > 1 ? parts[1] : "");
    }

    private void accept() {
        while (true) {
            try {
                Socket socket = serverSocket.accept();
                new Thread(() -> serve(socket)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            String command = in.readUTF();
            if (command.equals("LISTEN")) {
                listeners.add(out);
                System.out.println("Listener connected");
                return;
            }
            String paraphrase = in.readUTF();
            if (apiParaphrase != null && !apiParaphrase.equals(paraphrase)) {
                out.writeUTF("Error: wrong API paraphrase");
            } else if (command.equals("CHECK")) {
                out.writeUTF("OK");
            } else {
                String phoneNumber = in.readUTF();
                String text = in.readUTF();
                String trackingID = String.valueOf(lastTrackingID.incrementAndGet());
                System.out.println("SMS " + trackingID + " to " + phoneNumber + ": " + text);
                push(trackingID, MessageStatus.Sent, MessageFlow.Out, phoneNumber, text);
                out.writeUTF("OK");
                out.writeUTF(trackingID);
            }
            socket.close();
        } catch (IOException e) {
            System.out.println("Client dropped: " + e.getMessage());
        }
    }

    private void push(String trackingID, MessageStatus status, MessageFlow flow, String phoneNumber, String text) {
        for (DataOutputStream out : listeners) {
            try {
                synchronized (out) {
                    out.writeUTF(trackingID);
                    out.writeInt(status.ordinal());
                    out.writeInt(flow.ordinal());
                    out.writeUTF(phoneNumber);
                    out.writeUTF(text);
                    out.writeLong(System.currentTimeMillis());
                    out.flush();
                }
            } catch (IOException e) {
                listeners.remove(out);
            }
        }
    }
}
