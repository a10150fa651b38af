/*
 * Opens the log window at a fixed size; closing it ends the program.
 */
import javax.swing.JFrame;

public class Main { //Runs the program
    public static void main(String[] args) {
        Gui myGui = new Gui();
        myGui.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        myGui.setSize(300, 200);
        myGui.setVisible(true);
    }
}
