/*
 * Starts the real application window and checks it through its components, which are reached by
 * index: the text field at 0 and the status label at 1. Logging is checked through log.txt in the
 * working directory and through captured standard output.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
    private Gui gui;

    @Before
    public void start() {
        Main.main(new String[0]);
        // Frames from earlier tests are still listed but are not visible after disposal, so the
        // visibility check picks this test's window.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof Gui && f.isVisible()) {
                gui = (Gui) f;
            }
        }
    }

    @After
    public void close() {
        gui.dispose();
    }

    @Test
    public void startOpensWindow() {
        assertTrue(gui.getTitle().endsWith("\u2122 Activity Log"));
        assertEquals(300, gui.getWidth());
        assertEquals(200, gui.getHeight());
        assertEquals(JFrame.EXIT_ON_CLOSE, gui.getDefaultCloseOperation());
        assertEquals("Program is running", label().getText());
    }

    @Test
    public void enterAppendsTimestampedLines() throws Exception {
        File log = new File("log.txt");
        // Deleting the file first means the creation message should be printed once, on the first
        // entry only.
        log.delete();
        JTextField field = (JTextField) gui.getContentPane().getComponent(0);
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            // The empty entry still gets a stamped line, so blank input is logged rather than
            // skipped.
            for (String text : new String[] {"first", "", "last"}) {
                field.setText(text);
                field.postActionEvent();
            }
        } finally {
            System.setOut(console);
        }
        assertEquals("log.txt has been created", printed.toString().trim());
        // Each line expects a four-digit year, then two-digit month, day, hours, minutes and
        // seconds, then the entry and a CRLF ending.
        String stamp = "\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d: ";
        String content = Files.readString(log.toPath());
        assertTrue(content, content.matches(stamp + "first\r\n" + stamp + "\r\n" + stamp + "last\r\n"));
        assertEquals("", field.getText());
        assertEquals("Saved to log.txt", label().getText());

        // A full disk: the text stays in the field and the status tells of the failure.
        log.delete();
        Files.createSymbolicLink(log.toPath(), new File("/dev/full").toPath());
        field.setText("kept");
        field.postActionEvent();
        // The link is removed before the assertions, so a failing assertion leaves no link behind.
        log.delete();
        assertEquals("kept", field.getText());
        assertEquals("Could not log", label().getText());
    }

    private JLabel label() {
        return (JLabel) gui.getContentPane().getComponent(1);
    }
}
