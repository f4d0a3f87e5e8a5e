/*
 * Main window of the form program. Static iniciar reads the configuration through CParseConfig,
 * creates each page class by reflection inside package fme, registers it in the shared Paginas,
 * and then creates and resets the data through CBData. The constructor builds the page list from
 * Paginas, so iniciar must run first; main does both on the event thread and exits with status 1
 * if startup throws. Picking a list entry shows that page and records its tag, which menu actions
 * then use as the current page. Each menu item sends its action key to executar, shows any
 * exception in a dialog, and refreshes the title with the current file name.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * Janela principal: a lista das páginas à esquerda, a página escolhida à direita, e os menus
 * do formulário. iniciar() cria as páginas e os dados sem precisar de ecrã.
 */
public class fmeFrame extends JFrame {
    private static final long serialVersionUID = 1L;

    public static Font letra = new Font("Dialog", Font.PLAIN, 10);
    public static Font letra_bold = new Font("Dialog", Font.BOLD, 10);
    public static Font letra_titulo = new Font("Dialog", Font.BOLD, 14);
    // sem imagens próprias: ícones em branco com o tamanho dos lugares onde se mostram
    public static ImageIcon logoPagina = icone(76, 35);
    public static ImageIcon novaLinha = icone(16, 16);
    public static ImageIcon inserirLinha = icone(16, 16);
    public static ImageIcon apagarLinha = icone(16, 16);
    /**
     * Set by iniciar from the configuration key "title". The constructor passes it to the frame,
     * and it is also used as the name of the validate-all group.
     */
    public static String title = "";
    /**
     * Replaced by iniciar. The initial instance only keeps static readers from seeing null before
     * then.
     */
    public static CPaginas Paginas = new CPaginas();

    /**
     * The file the current form belongs to. It is null for a new form and after a failed open, and
     * then "gravar" falls through to the save-as dialog. It is static so that abrir and the tests
     * can read and set it.
     */
    static File ficheiro = null;
    /**
     * Tag of the page last shown by mostrar. executar takes the current page from it, and the
     * setSelectedIndex(0) at the end of the constructor sets it first.
     */
    String tag_actual;
    JList jList_Paginas;
    JScrollPane jScrollPane_Pagina = new JScrollPane();

    /**
     * New TYPE_INT_ARGB pixels are all zero, which means fully transparent, so each icon is a
     * blank image of the given size.
     */
    static ImageIcon icone(int w, int h) {
        return new ImageIcon(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB));
    }

    /** Lê a configuração, cria as páginas pela ordem do menu, depois os dados, e começa um formulário novo. */
    static void iniciar() throws Exception {
        // ler must run before hconfig and paginas are read.
        CParseConfig.ler();
        title = (String) CParseConfig.hconfig.get("title");
        Paginas = new CPaginas();
        for (int i = 0; i < CParseConfig.paginas.size(); i++) {
            // Each entry is an Object[]. p[0] is the page tag, p[1] the class name looked up in
            // package fme, p[2] is handed to Paginas.add with the page, and p[3] is the HashMap of
            // parameters given to set_params.
            Object[] p = (Object[]) CParseConfig.paginas.elementAt(i);
            // The class needs a public no-argument constructor and must extend Pagina_Base.
            // Otherwise the exception reaches main's error dialog and the program exits.
            Pagina_Base pag = (Pagina_Base) Class.forName("fme." + p[1]).newInstance();
            pag.set_params((String) p[0], (HashMap) p[3]);
            Paginas.add((String) p[0], pag, (String) p[2]);
        }
        CBData.criar();
        CBData.Novo();
    }

    public static void main(String[] args) {
        // Startup and window creation both run on the Swing event thread, because iniciar already
        // builds the page components.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    iniciar();
                } catch (Exception e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(null, e.toString(), "Erro ao iniciar", JOptionPane.ERROR_MESSAGE);
                    // Exits so the window is never built from a partial set of pages.
                    System.exit(1);
                }
                new fmeFrame().setVisible(true);
            }
        });
    }

    public fmeFrame() {
        super(title);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Captions follow the order of Paginas.tags, so list index i stands for tags.elementAt(i).
        // The selection listener relies on this.
        String[] captions = new String[Paginas.tags.size()];
        for (int i = 0; i < captions.length; i++)
            captions[i] = Paginas.getCaption((String) Paginas.tags.elementAt(i));
        jList_Paginas = new JList(captions);
        jList_Paginas.setFont(letra);
        jList_Paginas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList_Paginas.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // The index is -1 when the selection is cleared, and then no page is shown.
                if (jList_Paginas.getSelectedIndex() >= 0)
                    mostrar((String) Paginas.tags.elementAt(jList_Paginas.getSelectedIndex()));
            }
        });
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(jList_Paginas), jScrollPane_Pagina);
        split.setDividerLocation(260);
        getContentPane().add(split, BorderLayout.CENTER);
        jScrollPane_Pagina.getVerticalScrollBar().setUnitIncrement(18);

        JMenuBar mb = new JMenuBar();
        JMenu f = new JMenu("Ficheiro");
        item(f, "Novo", "novo");
        item(f, "Abrir…", "abrir");
        item(f, "Gravar", "gravar");
        item(f, "Gravar como…", "gravar_como");
        f.addSeparator();
        item(f, "Sair", "sair");
        JMenu p = new JMenu("Página");
        item(p, "Imprimir página", "imprimir");
        item(p, "Limpar página", "limpar");
        item(p, "Validar página", "validar");
        item(p, "Validar tudo", "validar_tudo");
        mb.add(f);
        mb.add(p);
        setJMenuBar(mb);
        setSize(980, 720);
        setLocationRelativeTo(null);
        // Selecting the first entry fires the listener, which shows that page and sets tag_actual
        // before any menu action can run.
        jList_Paginas.setSelectedIndex(0);
    }

    /**
     * accao is the key that executar dispatches on. The title refresh and repaint run after every
     * action, whether it succeeded or failed.
     */
    void item(JMenu m, String texto, final String accao) {
        JMenuItem i = new JMenuItem(texto);
        i.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    executar(accao);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // The dialog title comes from the action key, so "gravar_como" gives "Gravar
                    // como".
                    JOptionPane.showMessageDialog(fmeFrame.this, ex.toString(), texto(accao), JOptionPane.ERROR_MESSAGE);
                }
                // After a failed abrir, ficheiro is null, so the title drops the file name.
                setTitle(title + (ficheiro == null ? "" : " - " + ficheiro.getName()));
                repaint();
            }
        });
        m.add(i);
    }

    static String texto(String accao) {
        // Upper-cases the first letter and turns underscores into spaces, so "validar_tudo" gives
        // "Validar tudo".
        return accao.substring(0, 1).toUpperCase() + accao.substring(1).replace('_', ' ');
    }

    void mostrar(String tag) {
        tag_actual = tag;
        // Each page is an internal frame. Removing its north pane hides the frame's title bar, so
        // the page shows as a plain panel inside the scroll pane.
        JInternalFrame f = (JInternalFrame) Paginas.getPage(tag);
        ((BasicInternalFrameUI) f.getUI()).setNorthPane(null);
        // Fixing the preferred size at the frame's current size lets the scroll pane scroll over
        // the whole page.
        f.setPreferredSize(new Dimension(f.getSize()));
        f.setVisible(true);
        jScrollPane_Pagina.setViewportView(f);
    }

    void executar(String accao) throws Exception {
        Pagina_Base p = Paginas.getPage(tag_actual);
        if (accao.equals("novo")) {
            CBData.Novo();
            ficheiro = null;
        } else if (accao.equals("abrir")) {
            JFileChooser fc = escolher();
            if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
                abrir(fc.getSelectedFile());
        } else if (accao.equals("gravar") && ficheiro != null) {
            CBData.Gravar(ficheiro);
        } else if (accao.startsWith("gravar")) {
            JFileChooser fc = escolher();
            if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                File f = fc.getSelectedFile();
                // The check ignores case, so "DADOS.XML" is kept and "dados" becomes "dados.xml".
                if (!f.getName().toLowerCase().endsWith(".xml"))
                    f = new File(f.getPath() + ".xml");
                CBData.Gravar(f);
                // ficheiro changes only after Gravar returns. If the save throws, the previous
                // file stays current.
                ficheiro = f;
            }
        } else if (accao.equals("sair")) {
            System.exit(0);
        } else if (accao.equals("imprimir")) {
            p.print_page();
        } else if (accao.equals("limpar")) {
            p.clear_page();
        } else if (accao.equals("validar")) {
            mostrar_validacao(p.validar_pg());
        } else if (accao.equals("validar_tudo")) {
            // Validates every page in list order and collects the results into one group named
            // after the window title.
            CHValid_Grp g = new CHValid_Grp(title);
            for (int i = 0; i < Paginas.tags.size(); i++)
                g.add_grp(Paginas.getPage((String) Paginas.tags.elementAt(i)).validar_pg());
            mostrar_validacao(g);
        }
    }

    /** O formulário só passa a ser de f depois de lido; se a leitura falha a meio, fica sem ficheiro. */
    static void abrir(File f) throws Exception {
        ficheiro = null;
        CBData.Abrir(f);
        ficheiro = f;
    }

    JFileChooser escolher() {
        // The chooser starts from the current file's location, or from the default directory when
        // no file is set.
        JFileChooser fc = new JFileChooser(ficheiro);
        fc.setFileFilter(new FileNameExtensionFilter("Formulário (*.xml)", "xml"));
        return fc;
    }

    /** A janela de validação: grupos e mensagens, com os avisos assinalados. */
    void mostrar_validacao(CHValid_Grp g) {
        JTextArea t = new JTextArea(g.relatorio());
        t.setFont(letra);
        t.setEditable(false);
        JScrollPane sp = new JScrollPane(t);
        sp.setPreferredSize(new Dimension(640, 420));
        // The error icon is used only when contar(false) is above zero. In the tests that is the
        // count that must be zero for a valid page.
        JOptionPane.showMessageDialog(this, sp, "Validação", g.contar(false) > 0 ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
    }
}
