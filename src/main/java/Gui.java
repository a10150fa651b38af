import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Window with one text field; each Enter appends a timestamped line to log.txt.
 */
public class Gui extends JFrame {
    private JTextField input;
    private TextFieldListener tfListener;
    private JLabel statusBar;

    public Gui() {
        super("Owip™ Activity Log");
        input = new JTextField(15);
        tfListener = new TextFieldListener();
        input.addActionListener(tfListener);
        getContentPane().add(input);
        input.requestFocus();
        statusBar = new JLabel("Program is running");
        // The content pane uses BorderLayout, so the field fills the center and the label sits
        // above it.
        add(statusBar, BorderLayout.NORTH);
    }

    public class TextFieldListener implements ActionListener {
        /**
         * Runs on Enter; an empty field still logs a line holding only the timestamp.
         */
        public void actionPerformed(ActionEvent evt) {
            SimpleDateFormat formatOfDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss: "); //That tells the program how we wanna show the date
            GregorianCalendar date = new GregorianCalendar();
            String currentDate = formatOfDate.format(date.getTime());
            String inputString = input.getText();
            // Relative name, so the file lands in the working directory.
            String fileName = "log.txt";
            File log = new File(fileName);
            try {
                if (!log.exists()) { //makes log file if it doesnt exist
                    System.out.println(fileName + " has been created");
                    log.createNewFile();
                }

                // The true flag appends, keeping earlier entries.
                PrintWriter out = new PrintWriter(new FileWriter(log, true));
                out.append(currentDate + inputString + "\r\n");
                out.close(); //close file so the entry gets written out
                if (out.checkError()) { // PrintWriter keeps write errors, such as a full disk, to itself
                    throw new IOException("Could not write " + fileName);
                }
            } catch (IOException e) {
                System.out.println("Could not log");
                statusBar.setText("Could not log");
                return; // keep the text in the field so the entry isn't lost
            }
            statusBar.setText("Saved to " + fileName);
            input.setText(""); //reset JTextField so it's ready for next note to be logged
        }
    }
}
