/*
 * Tests the console program end to end. One SmsServer is opened for the whole class, System.out is
 * redirected into a shared buffer, and System.in is replaced by a stream that reads from a queue.
 * Each test starts Main.main on its own thread, queues input with type, polls the buffer with
 * await, and then uses awaitEnd to check that the program returned. The buffer is cleared before
 * each test, but the queue and the server are shared, so any line a test leaves unread is read by
 * the next program.
 */
package sample;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import welrilor.ClassFactory;
import welrilor.IWelriLor;
import welrilor.stub.SmsServer;

import com4j.Holder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Runs sample.Main against the SMS server stand-in, typing one line per read of System.in. */
public class MainTest {
    /**
     * take blocks the program's reading thread until a test adds a line.
     */
    private static final BlockingQueue<String> typed = new LinkedBlockingQueue<>();
    private static final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private static SmsServer server;
    private Thread program;

    @BeforeClass
    public static void startServer() throws IOException {
        // The server is shared by every test, so all tests use the same listener list and the same
        // tracking-ID counter.
        server = new SmsServer(5556, "secret");
        // With autoflush on, each println reaches the buffer at once, so await can see it.
        System.setOut(new PrintStream(output, true));
        System.setIn(new InputStream() {
            @Override
            public int read() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                try {
                    // Each call blocks for one queued line and returns the whole line plus a
                    // newline, so "secret" gives 7 bytes. The buffer must have room for the line
                    // starting at offset.
                    byte[] line = (typed.take() + "\n").getBytes();
                    System.arraycopy(line, 0, buffer, offset, line.length);
                    return line.length;
                } catch (InterruptedException e) {
                    // If the program thread is interrupted while it waits, the reader gets an
                    // InterruptedIOException.
                    throw new InterruptedIOException();
                }
            }
        });
    }

    @Before
    public void startMain() {
        // This clears the previous test's output, so await matches only text from this run.
        output.reset();
        // Main runs off the test thread, so the test can keep typing and reading output while main
        // blocks on input.
        program = new Thread(() -> Main.main(new String[0]));
        program.start();
    }

    private static void type(String... lines) {
        Collections.addAll(typed, lines);
    }

    private static void await(String text) throws InterruptedException {
        // The loop polls every 100 ms up to 100 times, so a missing text fails after about 10
        // seconds with the whole output in the message.
        for (int i = 0; i < 100 && !output.toString().contains(text); i++)
            Thread.sleep(100);
        if (!output.toString().contains(text))
            fail("No \"" + text + "\" in:\n" + output);
    }

    private void awaitEnd() throws InterruptedException {
        program.join(10000);
        assertFalse("Main did not end", program.isAlive());
    }

    @Test
    public void sendMenuOpensAndCloses() throws InterruptedException {
        type("1");
        await("[3] - Set API Paraphrase");
        type("0");
        awaitEnd();
    }

    @Test
    public void otherNumberEnds() throws InterruptedException {
        // The test expects any menu number other than those used above to make main return by
        // itself.
        type("7");
        awaitEnd();
    }

    @Test
    public void sendChecksWithParaphraseAndSends() throws InterruptedException {
        type("1");
        await("Listener connected");
        // The paraphrase is not set yet, and the server was started with "secret", so the check is
        // rejected.
        type("1");
        await("<< Check Server Result: Error: wrong API paraphrase");
        // Option 3 sets the paraphrase to "secret", and option 1 then checks again and gets OK.
        type("3", "secret", "1");
        await("<< Check Server Result: OK");
        // The server prints "SMS <id> to +100: hello there" and pushes a Sent update to the
        // listener; the awaits below look for both.
        type("2", "+100", "hello there");
        await("to +100: hello there");
        await("<< New Message Status");
        // Other tests also advance the server's counter, so only the digits of the tracking ID are
        // matched.
        assertTrue(output.toString().matches("(?s).*<< Send Message Result: OK \\| TrackingID = \\d+\n.*"));
        type("0");
        awaitEnd();
    }

    @Test
    public void receivePrintsIncomingMessagesOnly() throws InterruptedException {
        type("2");
        await("<< Connected");
        // A second client sends an outgoing message, so the listener gets an Out update for +300
        // as well as the incoming one.
        IWelriLor sender = ClassFactory.createWelriLor();
        sender.apiParaphrase("secret");
        sender.sendSms("+300", "", "outgoing", new Date(), 2, 0, new Holder<>());
        server.receive("+200 hi there");
        await("<< New Incoming Message from +200 | Text: hi there");
        // Only incoming messages may be printed, so nothing about +300 should appear.
        assertFalse(output.toString().contains("+300 |"));
        type("0");
        awaitEnd();
    }
}
