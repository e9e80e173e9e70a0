/*
 * Stand-in for the WelriLor COM component, which exists only on Windows. It is registered for
 * welrilor.IWelriLor with the com4j stand-in and talks to SmsServer over TCP: each check or send
 * is one connection, and the message update listener keeps its own connection open.
 */
package welrilor.stub;

import com4j.Holder;
import welrilor.IWelriLor;
import welrilor.events.IWelriLorEvents;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WelriLor implements IWelriLor {
    private final List<IWelriLorEvents> sinks = new CopyOnWriteArrayList<>();
    private volatile String remoteServerHost = "127.0.0.1";
    private volatile int remoteServerPort = 5556;
    private volatile int readTimeout = 5000;
    private volatile boolean useFeedback;
    private volatile String apiParaphrase = "";
    private volatile String clientName = "";
    private volatile Thread listener;
    private volatile Socket listening;

    @Override
    public <T> void advise(Class<T> eventInterface, T receiver) {
        sinks.add((IWelriLorEvents) receiver);
    }

    @Override
    public String checkServer() {
        return call("CHECK", null);
    }

    @Override
    public String sendSms(String phoneNumber, String identifier, String text, Date ePeriodUpTo,
            int ePeriodUpToLength, int ePeriodUpToType, Holder<String> sMSID) {
        return call("SEND", sMSID, phoneNumber, text);
    }

    private String call(String command, Holder<String> trackingID, String... fields) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(remoteServerHost, remoteServerPort), readTimeout);
            socket.setSoTimeout(readTimeout);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeUTF(command);
            out.writeUTF(apiParaphrase);
            for (String field : fields)
                out.writeUTF(field);
            out.flush();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            String answer = in.readUTF();
            if (!answer.equals("OK"))
                feedback(answer);
            else if (trackingID != null)
                trackingID.value = in.readUTF();
            return answer;
        } catch (IOException e) {
            return feedback("Server " + remoteServerHost + ":" + remoteServerPort + " can't be reached: " + e);
        }
    }

    private String feedback(String message) {
        if (useFeedback)
            for (IWelriLorEvents sink : sinks)
                sink.debugLog(message);
        return message;
    }

    private void listen() {
        while (listener == Thread.currentThread()) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(remoteServerHost, remoteServerPort), readTimeout);
                listening = socket;
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                out.writeUTF("LISTEN");
                out.flush();
                for (IWelriLorEvents sink : sinks)
                    sink.connectedServer();
                try {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    while (true) {
                        String trackingID = in.readUTF();
                        int status = in.readInt();
                        int flow = in.readInt();
                        String phoneNumber = in.readUTF();
                        String text = in.readUTF();
                        Date dateTime = new Date(in.readLong());
                        for (IWelriLorEvents sink : sinks)
                            sink.messageUpdate(trackingID, status, flow, phoneNumber, "", text, "", "", dateTime, dateTime);
                    }
                } finally {
                    for (IWelriLorEvents sink : sinks)
                        sink.disconnectedServer();
                }
            } catch (IOException e) {
                if (listener == Thread.currentThread())
                    feedback("Message updates from " + remoteServerHost + ":" + remoteServerPort + " stopped: " + e);
            }
            try {
                Thread.sleep(readTimeout);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    public boolean receiveMessageUpdate() {
        return listener != null;
    }

    @Override
    public synchronized void receiveMessageUpdate(boolean rhs) {
        if (rhs && listener == null) {
            listener = new Thread(this::listen);
            listener.setDaemon(true);
            listener.start();
        } else if (!rhs && listener != null) {
            listener.interrupt();
            listener = null;
            try {
                if (listening != null)
                    listening.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void setError(String errorText) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String remoteServerHost() {
        return remoteServerHost;
    }

    @Override
    public void remoteServerHost(String rhs) {
        remoteServerHost = rhs;
    }

    @Override
    public int remoteServerPort() {
        return remoteServerPort;
    }

    @Override
    public void remoteServerPort(int rhs) {
        remoteServerPort = rhs;
    }

    @Override
    public int readTimeout() {
        return readTimeout;
    }

    @Override
    public void readTimeout(int rhs) {
        readTimeout = rhs;
    }

    @Override
    public boolean useFeedback() {
        return useFeedback;
    }

    @Override
    public void useFeedback(boolean rhs) {
        useFeedback = rhs;
    }

    @Override
    public String apiParaphrase() {
        return apiParaphrase;
    }

    @Override
    public void apiParaphrase(String rhs) {
        apiParaphrase = rhs;
    }

    @Override
    public String clientName() {
        return clientName;
    }

    @Override
    public void clientName(String rhs) {
        clientName = rhs;
    }
}
