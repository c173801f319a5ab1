/*
 * Starts the stub createMessage service once on a free local port, then checks CreateMessageWSStub
 * both by a direct call and by the text its main prints. Tests share the static port and one
 * settings file on disk. Each test that needs an endpoint writes that file first, and @After
 * deletes it after every test, so the no-settings test finds no file whatever order JUnit runs
 * them in.
 */
package proxy.portability;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import portability.service.CreateMessageService;

public class CreateMessageWSStubTest {

    private static final Path SETTINGS = Paths.get("D:\\javaConfig\\Ordenes\\portability.properties");
    private static int port;

    @BeforeClass
    public static void startService() throws Exception {
        // Port 0 asks the OS for a free port. The socket closes on leaving the block so that the
        // service can bind the same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // main returns once the server has started, and the server keeps answering on its own
        // thread for every test.
        CreateMessageService.main(new String[] {"" + port});
    }

    @After
    public void removeSettings() throws Exception {
        Files.deleteIfExists(SETTINGS);
    }

    private static void writeSettings() throws Exception {
        // The trailing '/' matches the service's "/" context.
        Files.write(SETTINGS, ("WSP_GetPortabilityNumber.url=http://localhost:" + port + "/").getBytes());
    }

    private static String printedByMain() {
        // Both streams go into one buffer, so the text a test checks holds normal output and error
        // output alike.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        System.setErr(new PrintStream(printed, true));
        try {
            CreateMessageWSStub.main(new String[0]);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString();
    }

    @Test
    public void createMessageReturnsTheFieldsInOrder() throws Exception {
        writeSettings();
        // The '&' and '<' and the non-ASCII letters check that the values come back unchanged
        // through XML escaping and UTF-8 in both directions.
        assertEquals("strPortabilityType=P;strOrderId=a&b<c;strCustomerId=ñandú;strMessageType=M;strLoginId=L",
                new CreateMessageWSStub().createMessage("P", "a&b<c", "ñandú", "M", "L"));
    }

    @Test
    public void mainPrintsTheReplyForEmptyFields() throws Exception {
        writeSettings();
        // trim drops the line ending that printing adds after the reply.
        assertEquals("message :strPortabilityType=;strOrderId=;strCustomerId=;strMessageType=;strLoginId=",
                printedByMain().trim());
    }

    @Test
    public void withoutSettingsCreateMessageThrowsAndMainPrintsIt() throws Exception {
        assertThrows(MalformedURLException.class, () -> new CreateMessageWSStub().createMessage("", "", "", "", ""));
        // printedByMain has no catch, so this test passes only if main prints the exception
        // instead of throwing it.
        assertTrue(printedByMain().contains("java.net.MalformedURLException"));
    }
}
