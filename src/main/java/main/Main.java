/*
 * Builds a Swing window where typed text is encoded or decoded by a reversible character-to-hex
 * scheme, and the result is shown in a read-only area. Each button listener reads the input field
 * when clicked, passes the text through cripto or decripto, and writes the labeled result. Both
 * static methods share the altitude offset, and decripto can only invert strings shaped the way
 * cripto produces them.
 */
package main;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class Main extends JFrame {
    /**
     * Offset subtracted from each char code. Because it exceeds 65535, the value 80000 - c stays
     * between 14465 and 80000, and 80000 is 0x13880, so every value fits in five hex digits.
     */
    private static final int altitude = 80000;
    private JTextField inputField;
    private JTextArea outputArea;

    public Main() {
        setTitle("Criptografia OXCART");
        setSize(1200, 1100);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setLayout(new BorderLayout());

        JPanel topPanel = new JPanel(new GridBagLayout());
        // Replaces the GridBagLayout passed to the constructor, so this panel lays out its
        // components left to right, centered, with 200-pixel vertical gaps.
        topPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 200));

        inputField = new JTextField();
        inputField.setPreferredSize(new Dimension(800, 50));

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);

        // Texto de entrada
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        JLabel label = new JLabel("Digite o texto:");
        label.setFont(new Font("Arial", Font.BOLD, 18));
        topPanel.add(label, gbc);

        gbc.gridx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        inputField = new JTextField(30);
        inputField.setPreferredSize(new Dimension(700, 40));
        topPanel.add(inputField, gbc);

        // Botões criptografar e descriptografar
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));

        JButton encryptButton = new JButton("Criptografar");
        JButton decryptButton = new JButton("Descriptografar");

        Dimension buttonSize = new Dimension(500, 100);
        encryptButton.setMaximumSize(buttonSize);
        decryptButton.setMaximumSize(buttonSize);
        encryptButton.setAlignmentX(Component.CENTER_ALIGNMENT);
        decryptButton.setAlignmentX(Component.CENTER_ALIGNMENT);

        // The glue above the buttons absorbs spare vertical space, which pushes the buttons toward
        // the bottom of the center region.
        buttonPanel.add(Box.createVerticalGlue());
        buttonPanel.add(encryptButton);
        buttonPanel.add(Box.createVerticalStrut(20));
        buttonPanel.add(decryptButton);
        buttonPanel.add(Box.createVerticalStrut(20));
        buttonPanel.add(Box.createVerticalStrut(20));

        // Area de saída
        outputArea = new JTextArea(13, 38);
        outputArea.setEditable(false);
        JScrollPane scrollPane = new JScrollPane(outputArea);

        // Panels
        add(topPanel, BorderLayout.NORTH);
        add(buttonPanel, BorderLayout.CENTER);
        add(scrollPane, BorderLayout.SOUTH);

        encryptButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The field is read at click time, so this sees the text field that was added to
                // topPanel.
                String texto = inputField.getText();
                String criptografado = cripto(texto);
                outputArea.setText("Criptografado: " + criptografado);
            }
        });

        decryptButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                String textoCriptografado = inputField.getText();
                String descriptografado = decripto(textoCriptografado);
                outputArea.setText("Descriptografado: " + descriptografado);
            }
        });

    }

    /**
     * Turns each char c into 80000 - c as a zero-padded five-digit hex block, then reverses the
     * whole string. For example, 'A' (65) gives 79935, which is 1383f, and is emitted as f3831.
     * Empty input returns an empty string.
     */
    public static String cripto(String text) {
        StringBuilder hexString = new StringBuilder();

        for (char c : text.toCharArray()) {
            int valorTransformado = altitude - c;

            String hex = String.format("%05x", valorTransformado);

            hexString.append(hex);
        }

        return hexString.reverse().toString();
    }

    public static String decripto(String detext) {
        // Undoing the full reversal restores both the block order and the digit order, so fixed
        // five-character slices line up with cripto's blocks.
        StringBuilder hexString = new StringBuilder(detext).reverse();
        StringBuilder decrytext = new StringBuilder();

        for (int i = 0; i < hexString.length(); i += 5) {
            // If the length is not a multiple of 5, this throws StringIndexOutOfBoundsException.
            // Non-hex text makes parseInt throw NumberFormatException. Neither exception is caught
            // here.
            String hex = hexString.substring(i, i + 5);

            int valorTransformado = Integer.parseInt(hex, 16);

            // Values outside 14465 to 80000 give results outside the char range, and the cast
            // wraps them modulo 65536.
            char originalChar = (char) (altitude - valorTransformado);
            decrytext.append(originalChar);
        }

        return decrytext.toString();
    }

    public static void main(String[] args) {
        // Creates and shows the frame on the event dispatch thread, where Swing components are
        // meant to be built.
        SwingUtilities.invokeLater(() -> {
            Main frame = new Main();
            frame.setVisible(true);
        });
    }
}
