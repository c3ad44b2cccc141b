/*
 * Tests the Main window by starting it through main, locating its text field, buttons and output
 * area by walking the component tree, and driving them on the Swing event thread. Each test opens
 * its own window and the After method disposes it, so frames from earlier tests are no longer
 * visible when the next one searches. The last test calls the static encrypt and decrypt methods
 * directly.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class MainTest {
    private Main janela;

    // Abre a janela como o programa faz e espera que ela apareça
    private Main abrirJanela() throws Exception {
        Main.main(new String[0]);
        // Waiting on an empty task lets work already queued on the event thread run before the
        // frames are scanned.
        SwingUtilities.invokeAndWait(() -> { });
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof Main && frame.isVisible()) {
                janela = (Main) frame;
            }
        }
        assertNotNull("nenhuma janela visível", janela);
        return janela;
    }

    // Procura na janela o primeiro componente do tipo pedido (e com o texto, no caso dos botões)
    private static <T extends Component> T procurar(Container pai, Class<T> tipo, String texto) {
        for (Component filho : pai.getComponents()) {
            // The cast to JButton only happens when a text is given, so text must be null for
            // other component types.
            if (tipo.isInstance(filho) && (texto == null || texto.equals(((JButton) filho).getText()))) {
                return tipo.cast(filho);
            }
            if (filho instanceof Container) {
                T achado = procurar((Container) filho, tipo, texto);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    // Digita o texto no campo, clica no botão e devolve o que a área de saída mostra
    private String digitarEClicar(String texto, String botao) throws Exception {
        Container conteudo = abrirJanela().getContentPane();
        // A one-element array lets the lambda hand its result back, since it cannot assign a local
        // variable.
        String[] saida = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            procurar(conteudo, JTextField.class, null).setText(texto);
            // doClick runs the button's listeners synchronously, so the output area already holds
            // the result on the next line.
            procurar(conteudo, JButton.class, botao).doClick();
            saida[0] = procurar(conteudo, JTextArea.class, null).getText();
        });
        return saida[0];
    }

    @After
    public void fecharJanela() throws Exception {
        if (janela != null) {
            SwingUtilities.invokeAndWait(janela::dispose);
        }
    }

    @Test
    public void iniciarAbreAJanela() throws Exception {
        Main frame = abrirJanela();
        assertTrue(frame.isShowing());
        assertEquals("Criptografia OXCART", frame.getTitle());
    }

    @Test
    public void criptografarMostraOTextoCriptografado() throws Exception {
        assertEquals("Criptografado: e3831f3831", digitarEClicar("AB", "Criptografar"));
    }

    @Test
    public void descriptografarMostraOTextoOriginal() throws Exception {
        assertEquals("Descriptografado: AB", digitarEClicar("e3831f3831", "Descriptografar"));
    }

    @Test
    public void acentosEIdeogramasVoltamInteiros() {
        // Accented and non-Latin characters must survive the round trip unchanged.
        assertEquals("Olá 中", Main.decripto(Main.cripto("Olá 中")));
    }
}
