/*
 * Builds a fixed-layout form page inside an internal frame. It collects a project's designation,
 * scope, domain, linked applications and companies, contact person, investment and dates, economic
 * activities, locations, regional impact and complementary projects. Widgets are created lazily by
 * getters that build them on the first call and return the same instance afterwards, then placed
 * with absolute pixel bounds in null-layout panels that getJContentPane assembles once. Button
 * clicks reach the frame through small mouse-adapter classes, and they, like a few field actions,
 * are forwarded to CBData collections that add, insert, delete, renumber or check rows.
 * clear_page, validar_pg and print_page act on those same collections and use the tag stored by
 * set_params to look up the page caption.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * Page component whose constructor builds the whole widget tree. The widget fields are private, so
 * the public getters are how code outside the class reaches the fields, combos and tables.
 */
public class Frame_Proj_1 extends JInternalFrame implements Pagina_Base{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Assigned only by print_page, and print() delegates to it, so print_page must have run before
	 * print() is called or the handler is still null.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_P07 = null;
	private JLabel jLabel_QREN = null;
	private JLabel jLabel_Frame = null;
	private JPanel jPanel_Projecto = null;
	private JLabel jLabel_Projecto = null;
	private JLabel jLabel_Designacao = null;
	private JTextField jTextField_Designacao = null;
	private JLabel jLabel_Ambito = null;
	private JCheckBox jCheckBox_Individual = null;
	private JCheckBox jCheckBox_CoPromocao = null;
	/**
	 * Created eagerly at field initialisation, unlike the lazily built widgets, and public so code
	 * outside the class can reach it directly.
	 */
	public JCheckBox jCheckBox_AmbitoClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Ambito = null;
	private JLabel jLabel_Modalidade = null;
	private SteppedComboBox jComboBox_Modalidade = null;
	private JLabel jLabel_Dominio = null;
	private SteppedComboBox jComboBox_Dominio = null;
	private JLabel jLabel_Candidaturas = null;
	private JScrollPane jScrollPane_Candidaturas = null;
	private JTable_Tip jTable_Candidaturas = null;
	private JButton jButton_CandidaturasIns = null;
	private JButton jButton_CandidaturasDel = null;
	private JPanel jPanel_Projecto2 = null;
	private JLabel jLabel_Empresas = null;
	private JScrollPane jScrollPane_Empresas = null;
	private JTable_Tip jTable_Empresas = null;
	private JButton jButton_EmpresasIns = null;
	private JButton jButton_EmpresasDel = null;
	private JPanel jPanel_Responsavel = null;
	private JLabel jLabel_Responsavel = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_Funcao = null;
	private JTextField jTextField_Funcao = null;
	private JLabel jLabel_Telemovel = null;
	private JTextField jTextField_Telemovel = null;
	private JLabel jLabel_Email = null;
	private JTextField jTextField_Email = null;
	private JPanel jPanel_Calendar = null;
	private JLabel jLabel_Calendar = null;
	private JLabel jLabel_InvPessoal = null;
	private JLabel jLabel_InvQInv = null;
	private JFormattedTextField jTextField_InvQInv = null;
	private JLabel jLabel_InvTotal = null;
	private JFormattedTextField jTextField_InvTotal = null;
	private JLabel jLabel_Inicio = null;
	private JFormattedTextField jTextField_Inicio = null;
	private JLabel jLabel_Fim = null;
	private JFormattedTextField jTextField_Fim = null;
	private JLabel jLabel_Meses = null;
	private JFormattedTextField jTextField_Meses = null;
	private JLabel jLabel_nota = null;
	private JPanel jPanel_CAE = null;
	private JLabel jLabel_CAE = null;
	private JScrollPane jScrollPane_CAE = null;
	private JTable_Tip jTable_CAE = null;
	private JPanel jPanel_Formacao = null;
	private JLabel jLabel_Formacao = null;
	private JLabel jLabel_Formacao1 = null;
	private JCheckBox jCheckBox_Sim = null;
	private JCheckBox jCheckBox_Nao = null;
	/**
	 * Never placed on a panel. It is a member of the Formacao button group, so selecting it
	 * deselects both Sim and Não.
	 */
	public JCheckBox jCheckBox_FormacaoClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Formacao = null;
	private JButton jButton_ProjLocalAdd = null;
	private JPanel jPanel_ProjLocal = null;
	private JButton jButton_ProjLocalIns = null;
	private JButton jButton_ProjLocalDel = null;
	private JLabel jLabel_ProjLocal = null;
	private JTable_Tip jTable_ProjLocal = null;
	private JScrollPane jScrollPane_ProjLocal = null;
	private JFormattedTextField jTextField_InvPessoal = null;
	private JLabel jLabel_alin = null;
	private JPanel jPanel_ProjImpacto = null;
	private JLabel jLabel_ProjImpacto = null;
	private JLabel jLabel_ProjImpactoNuts = null;
	private JLabel jLabel_ProjImpactoImp = null;
	private JLabel jLabel_ProjImpactoConv = null;
	private JLabel jLabel_ProjImpactoNConv = null;
	private JLabel jLabel_ProjImpactoNorte = null;
	private SteppedComboBox jComboBox_ProjImpactoNorte = null;
	private JLabel jLabel_ProjImpactoCentro = null;
	private SteppedComboBox jComboBox_ProjImpactoCentro = null;
	private JLabel jLabel_ProjImpactoAlentejo = null;
	private SteppedComboBox jComboBox_ProjImpactoAlentejo = null;
	private JLabel jLabel_ProjImpactoLisboa = null;
	private SteppedComboBox jComboBox_ProjImpactoLisboa = null;
	private JLabel jLabel_ProjImpactoAlgarve = null;
	private SteppedComboBox jComboBox_ProjImpactoAlgarve = null;
	private JLabel jLabel_ProjImpactoObs = null;
	private JScrollPane jScrollPane_ProjImpactoObs = null;
	private JTextArea jTextArea_ProjImpactoObs = null;
	/**
	 * Light grey (215,215,215) used as the background of the five region name labels. cinza2, the
	 * darker (190,190,190), backs the column headers and the two group labels of the impact grid.
	 */
	Color cinza = new Color(215,215,215);
	Color cinza2 = new Color(190,190,190);
	private JPanel jPanel_ProjSIAC = null;
	private JLabel jLabel_ProjSIAC = null;
	private JScrollPane jScrollPane_ProjSIAC = null;
	private JTable_Tip jTable_ProjSIAC = null;
	private JButton jButton_ProjSIACAdd = null;
	private JButton jButton_ProjSIACIns = null;
	private JButton jButton_ProjSIACDel = null;
	private JPanel jPanel_OperacoesQCAIII = null;
	private JLabel jLabel_OperacoesQCAIII = null;
	private JScrollPane jScrollPane_OperacoesQCAIII = null;
	private JTable_Tip jTable_OperacoesQCAIII = null;
	private JButton jButton_OperacoesQCAIIIAdd = null;
	private JButton jButton_OperacoesQCAIIIIns = null;
	private JButton jButton_OperacoesQCAIIIDel = null;
	/**
	 * Page key stored by set_params and passed to fmeFrame.Paginas.getCaption in print_page and
	 * validar_pg to obtain the page caption.
	 */
	String tag = "";
	/**
	 * This is the default constructor
	 */
	public Frame_Proj_1() {
		// initialize builds and sizes the whole widget tree during construction, so every panel
		// exists as soon as the frame is created.
		super();
		initialize();
	}

	/**
	 * Always reports 660 x 1589, whatever setSize stored. 1589 lies 10 px below the bottom of the
	 * last panel, ProjSIAC (1404 + 175 = 1579), and 660 clears the right edges of the 640-wide
	 * panels placed at x 15 or 17 (655 or 657).
	 */
	@Override
	public Dimension getSize(){
	 	return new Dimension(660,1589);
	}

	/**
	 * Only the tag is stored. It later serves as the key for the caption lookups made in
	 * print_page and validar_pg.
	 */
	public void set_params(String _tag,HashMap params){
		this.tag = _tag;
	}

	/**
	 * Setting the preferred size alone does not move anything. revalidate makes the parent lay out
	 * again with the new size, and repaint redraws the frame at that size.
	 */
	public void redimensionar(Dimension d){
		setPreferredSize(d);
		revalidate();
		repaint();
	}
	
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize(){
		// Sets the component size to 690 x 2650, but callers asking getSize still receive the
		// fixed 660 x 1589 from the override above.
		this.setSize(690, 2650);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With a null layout every child relies on its explicit setBounds. A child added without
		// bounds keeps a zero size and does not show.
		this.getContentPane().setLayout(null);
		// Option 0 turns DebugGraphics tracing off for this component.
		this.setDebugGraphicsOptions(0); 
		// Raising the maximum size to Integer.MAX_VALUE in both directions removes any cap a
		// container would otherwise respect when stretching the frame.
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * Builds the content pane on the first call only. Swing paints children with a lower index on
	 * top, so the order of the add calls decides which overlapping widget is drawn above the
	 * other.
	 */
	private JPanel getJContentPane(){
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			// The logo occupies x 578 to 654, just right of the title label, which ends at x 570.
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_Frame = new JLabel();
			// Border-only label spanning y 50 to 445, the joint area of jPanel_Projecto (y 50, 241
			// high) and jPanel_Projecto2 (y 290, 155 high). Neither panel draws a border of its
			// own, so this one etched outline frames both as a single block, and the label shows
			// only its border because a JLabel is transparent by default.
			jLabel_Frame.setBounds(new Rectangle(15, 50, 640, 395));
			jLabel_Frame.setBorder(BorderFactory.createEtchedBorder());
			jLabel_P07 = new JLabel();
			jLabel_P07.setBounds(new Rectangle(15,10,555,30));
			// The leading spaces indent the title text away from the left edge of its etched
			// border.
			jLabel_P07.setText("   CARACTERIZAÇÃO DO PROJETO");
			jLabel_P07.setFont(fmeFrame.letra_titulo);
			jLabel_P07.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P07, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(jLabel_Frame, null);
			// The blocks are added in a different order from their vertical order, which comes
			// only from their bounds: Projecto at 50, Projecto2 at 290, Responsavel at 458,
			// Calendar at 568, CAE at 708, ProjLocal at 869, ProjImpacto at 1044 and ProjSIAC at
			// 1404.
			jContentPane.add(getJPanel_Responsavel(), null);
			jContentPane.add(getJPanel_Projecto(), null);
			jContentPane.add(getJPanel_Projecto2(), null);
			jContentPane.add(getJPanel_Calendar(), null);
			jContentPane.add(getJPanel_ProjLocal(), null);
			jContentPane.add(getJPanel_ProjImpacto(), null);
			jContentPane.add(getJPanel_ProjSIAC(), null);
			jContentPane.add(getJPanel_CAE(), null);
		}
		return jContentPane;
	}

	/**
	 * Builds the contact-person block in two rows, at y 38 and y 65. Left labels at x 28 or 29
	 * precede 235-wide fields at x 128, and right labels at x 393 precede 165-wide fields at x
	 * 460.
	 */
	private JPanel getJPanel_Responsavel() {
		if (jPanel_Responsavel == null) {
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new Rectangle(29, 38, 98, 18));
			jLabel_Nome.setText("Nome");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_Funcao = new JLabel();
			jLabel_Funcao.setBounds(new Rectangle(28, 65, 98, 18));
			jLabel_Funcao.setText("Função na entidade");
			jLabel_Funcao.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_Funcao.setFont(fmeFrame.letra);
			jLabel_Telemovel = new JLabel();
			jLabel_Telemovel.setBounds(new Rectangle(393, 38, 59, 18));
			jLabel_Telemovel.setText("Telemóvel");
			// Right alignment pushes the text to the label's right edge at 393 + 59 = 452, leaving
			// an 8 px gap before the field that starts at 460.
			jLabel_Telemovel.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Telemovel.setFont(fmeFrame.letra);
			jLabel_Email = new JLabel();
			jLabel_Email.setBounds(new Rectangle(393, 65, 59, 18));
			jLabel_Email.setText("E-mail");
			jLabel_Email.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Email.setFont(fmeFrame.letra);
			jLabel_Responsavel = new JLabel();
			jLabel_Responsavel.setText("Responsável pelo Projeto - Pessoa a contactar");
			jLabel_Responsavel.setBounds(new Rectangle(12, 10, 301, 18));
			jLabel_Responsavel.setFont(fmeFrame.letra_bold);
			jPanel_Responsavel = new JPanel();
			jPanel_Responsavel.setLayout(null);
			// Occupies y 458 to 558, 13 px below the framed project block that ends at 445.
			jPanel_Responsavel.setBounds(new Rectangle(17, 458, 640, 100));
			jPanel_Responsavel.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Responsavel.add(jLabel_Responsavel);
			jPanel_Responsavel.add(jLabel_Nome);
			jPanel_Responsavel.add(getJTextField_Nome());
			jPanel_Responsavel.add(jLabel_Funcao);
			jPanel_Responsavel.add(getJTextField_Funcao());
			jPanel_Responsavel.add(jLabel_Telemovel);
			jPanel_Responsavel.add(getJTextField_Telemovel());
			jPanel_Responsavel.add(jLabel_Email);
			jPanel_Responsavel.add(getJTextField_Email());
		}
		return jPanel_Responsavel;
	}

	/**
	 * The four contact fields follow one pattern: built on the first call, given a black line
	 * border and the shared fmeFrame.letra font, and placed at the coordinates that match their
	 * labels.
	 */
	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(new Rectangle(128, 38, 235, 18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}

	public JTextField getJTextField_Funcao() {
		if (jTextField_Funcao == null) {
			jTextField_Funcao = new JTextField();
			jTextField_Funcao.setBounds(new Rectangle(128, 65, 235, 18));
			jTextField_Funcao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Funcao.setFont(fmeFrame.letra);
		}
		return jTextField_Funcao;
	}

	public JTextField getJTextField_Telemovel() {
		if (jTextField_Telemovel == null) {
			jTextField_Telemovel = new JTextField();
			jTextField_Telemovel.setBounds(new Rectangle(460, 38, 165, 18));
			jTextField_Telemovel.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Telemovel.setFont(fmeFrame.letra);
		}
		return jTextField_Telemovel;
	}

	public JTextField getJTextField_Email() {
		if (jTextField_Email == null) {
			jTextField_Email = new JTextField();
			jTextField_Email.setBounds(new Rectangle(460, 65, 165, 18));
			jTextField_Email.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Email.setFont(fmeFrame.letra);
		}
		return jTextField_Email;
	}

	/**
	 * Upper half of the project block, with no border of its own. Rows sit at y 37 (designation),
	 * 65 (scope and modality), 92 (domain) and 119 (applications caption), and the applications
	 * table fills y 136 to 236 inside the 241-high panel.
	 */
	public JPanel getJPanel_Projecto(){
		if (jPanel_Projecto == null) {
			jLabel_Designacao = new JLabel();
			jLabel_Designacao.setBounds(new Rectangle(22, 37, 115, 18));
			jLabel_Designacao.setText("Designação do Projeto");
			jLabel_Designacao.setFont(fmeFrame.letra);
			jLabel_Ambito = new JLabel();
			jLabel_Ambito.setBounds(new Rectangle(22, 65, 162, 18));
			jLabel_Ambito.setText("Âmbito de atuação do Projeto");
			jLabel_Ambito.setFont(fmeFrame.letra);
			jLabel_Modalidade = new JLabel();
			jLabel_Modalidade.setBounds(new Rectangle(416, 65, 67, 18));
			jLabel_Modalidade.setText("Modalidade");
			jLabel_Modalidade.setFont(fmeFrame.letra);
			jLabel_Dominio = new JLabel();
			jLabel_Dominio.setBounds(new Rectangle(22, 92, 118, 18));
			jLabel_Dominio.setText("Domínio de Intervenção");
			jLabel_Dominio.setFont(fmeFrame.letra);
			jLabel_Candidaturas = new JLabel();
			jLabel_Candidaturas.setBounds(new Rectangle(22, 119, 284, 18));
			jLabel_Candidaturas.setText("Candidatura(s) a integrar no presente projeto");
			jLabel_Candidaturas.setFont(fmeFrame.letra);
			// Despite its tooltip, this button leads to jButton_CandidaturasAdd_mouseClicked,
			// which appends a row with on_add_row rather than inserting one with on_ins_row.
			jButton_CandidaturasIns = new JButton(fmeFrame.novaLinha);
			jButton_CandidaturasIns.setBounds(new Rectangle(562, 114, 30, 22));
			jButton_CandidaturasIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_CandidaturasIns.setToolTipText("Inserir Linha");
			// The button is wired through a MouseListener, so only pointer clicks reach the
			// handler. Keyboard activation of a JButton fires action events, and no action
			// listener is registered here.
			jButton_CandidaturasIns.addMouseListener(new Frame_Proj_1_jButton_CandidaturasAdd_mouseAdapter(this));
			jButton_CandidaturasDel = new JButton(fmeFrame.apagarLinha);
			jButton_CandidaturasDel.setBounds(new Rectangle(594, 114, 30, 22));
			jButton_CandidaturasDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_CandidaturasDel.setToolTipText("Apagar Linha");
			jButton_CandidaturasDel.addMouseListener(new Frame_Proj_1_jButton_CandidaturasDel_mouseAdapter(this));
			jLabel_Projecto = new JLabel();
			jLabel_Projecto.setText("Descrição e Tipologia do Projeto");
			jLabel_Projecto.setBounds(new Rectangle(12, 10, 301, 18));
			jLabel_Projecto.setFont(fmeFrame.letra_bold);
			jPanel_Projecto = new JPanel();
			jPanel_Projecto.setLayout(null);
			jPanel_Projecto.setBounds(new Rectangle(15, 50, 640, 241));
			jPanel_Projecto.add(jLabel_Projecto);
			jPanel_Projecto.add(jLabel_Designacao);
			jPanel_Projecto.add(getJTextField_Designacao());
			jPanel_Projecto.add(jLabel_Ambito, null);
			jPanel_Projecto.add(getJCheckBox_Individual(), null);
			jPanel_Projecto.add(jLabel_Modalidade, null);
			jPanel_Projecto.add(getJComboBox_Modalidade(), null);
			jPanel_Projecto.add(jLabel_Dominio, null);
			jPanel_Projecto.add(getJComboBox_Dominio(), null);
			jPanel_Projecto.add(jLabel_Candidaturas, null);
			jPanel_Projecto.add(getJScrollPane_Candidaturas(), null);
			jPanel_Projecto.add(jButton_CandidaturasIns, null);
			jPanel_Projecto.add(jButton_CandidaturasDel, null);
		}
		return jPanel_Projecto;
	}

	public JTextField getJTextField_Designacao(){
		if (jTextField_Designacao == null) {
			jTextField_Designacao = new JTextField();
			jTextField_Designacao.setBounds(new Rectangle(143, 37, 482, 18));
			jTextField_Designacao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Designacao.setFont(fmeFrame.letra);
		}
		return jTextField_Designacao;
	}

	/**
	 * Every toggle reruns the online check of the DadosProjecto entry named "operacao". The empty
	 * catch discards any exception from the lookup or the check, so an error never escapes into
	 * the event dispatch.
	 */
	public JCheckBox getJCheckBox_Individual(){
		if (jCheckBox_Individual == null) {
			jCheckBox_Individual = new JCheckBox();
			jCheckBox_Individual.setBounds(new Rectangle(186, 65, 82, 18));
			jCheckBox_Individual.setText("Individual");
			jCheckBox_Individual.setFont(fmeFrame.letra);
			jCheckBox_Individual.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					try{
						CBData.DadosProjecto.getByName("operacao").vldOnline();
					}catch (Exception e1) {}
				}
			});
		}
		return jCheckBox_Individual;
	}


	/**
	 * Two-column block. Investment figures sit on the left, with labels at x 30 and fields at x
	 * 210 on rows 37, 63 and 89. Dates sit on the right, with labels at x 400 and fields at x 482:
	 * start at 37, months at 63 and end at 89.
	 */
	public JPanel getJPanel_Calendar() {
		if (jPanel_Calendar == null) {
			jLabel_InvQInv = new JLabel();
			jLabel_InvQInv.setBounds(new Rectangle(30, 37, 190, 18));
			jLabel_InvQInv.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_InvQInv.setText("Investimento");
			jLabel_InvQInv.setFont(fmeFrame.letra);
			jLabel_InvPessoal = new JLabel();
			jLabel_InvPessoal.setBounds(new Rectangle(30, 63, 190, 18));
			jLabel_InvPessoal.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_InvPessoal.setText("Custos c/ Pessoal do beneficiário");
			jLabel_InvPessoal.setFont(fmeFrame.letra);
			jLabel_InvTotal = new JLabel();
			jLabel_InvTotal.setBounds(new Rectangle(30, 89, 190, 18));
			jLabel_InvTotal.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_InvTotal.setText("Investimento Total");
			jLabel_InvTotal.setFont(fmeFrame.letra);
			jLabel_Meses = new JLabel();
			jLabel_Meses.setBounds(new Rectangle(400, 63, 73, 18));
			jLabel_Meses.setText("Nº meses");
			jLabel_Meses.setFont(fmeFrame.letra);
			jLabel_Meses.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_Inicio = new JLabel();
			jLabel_Inicio.setBounds(new Rectangle(400, 37, 74, 18));
			jLabel_Inicio.setText("Data de Início");
			jLabel_Inicio.setFont(fmeFrame.letra);
			jLabel_Inicio.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_Fim = new JLabel();
			jLabel_Fim.setBounds(new Rectangle(400, 89, 74, 18));
			jLabel_Fim.setText("Data de Fim");
			jLabel_Fim.setFont(fmeFrame.letra);
			jLabel_Fim.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_Calendar = new JLabel();
			jLabel_Calendar.setText("Investimento e Calendarização");
			jLabel_Calendar.setBounds(new Rectangle(12, 10, 238, 18));
			jLabel_Calendar.setFont(fmeFrame.letra_bold);
			jPanel_Calendar = new JPanel();
			jPanel_Calendar.setLayout(null);
			// Occupies y 568 to 693, 10 px below the contact block that ends at 558.
			jPanel_Calendar.setBounds(new Rectangle(17, 568, 640, 125));
			jPanel_Calendar.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Calendar.add(jLabel_Calendar);
			jPanel_Calendar.add(jLabel_Inicio);
			jPanel_Calendar.add(jLabel_Fim);
			jPanel_Calendar.add(getJTextField_Inicio());
			jPanel_Calendar.add(getJTextField_Fim());
			jPanel_Calendar.add(getJTextField_Meses(), null);
			jPanel_Calendar.add(jLabel_Meses, null);
			jPanel_Calendar.add(jLabel_InvQInv, null);
			jPanel_Calendar.add(getJTextField_InvQInv(), null);
			jPanel_Calendar.add(jLabel_InvPessoal, null);
			jPanel_Calendar.add(getJTextField_InvPessoal(), null);
			jPanel_Calendar.add(jLabel_InvTotal, null);
			jPanel_Calendar.add(getJTextField_InvTotal(), null);
		}
		return jPanel_Calendar;
	}

	/**
	 * Pressing Enter in the field fires its action event, which reruns the online check of
	 * "dt_inicio". Exceptions are swallowed the same way as in the other listeners.
	 */
	public JFormattedTextField getJTextField_Inicio() {
		if (jTextField_Inicio == null) {
			jTextField_Inicio = new JFormattedTextField();
			jTextField_Inicio.setBounds(new Rectangle(482, 37, 81, 18));
			jTextField_Inicio.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Inicio.setFont(fmeFrame.letra);
			jTextField_Inicio.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try{
						CBData.DadosProjecto.getByName("dt_inicio").vldOnline();
					}catch (Exception e1) {}
				}
			});
		}
		return jTextField_Inicio;
	}

	/**
	 * Unlike the start date, the end-date field gets no listener from this class, so editing it
	 * triggers no check here.
	 */
	public JFormattedTextField getJTextField_Fim() {
		if (jTextField_Fim == null) {
			jTextField_Fim = new JFormattedTextField();
			jTextField_Fim.setBounds(new Rectangle(482, 89, 81, 18));
			jTextField_Fim.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Fim.setFont(fmeFrame.letra);
		}
		return jTextField_Fim;
	}

	/**
	 * Lower half of the framed project block, starting at y 290 and ending at 445, holding the
	 * companies table. Its buttons at x 559 and 591 are 32 px apart, like the applications buttons
	 * at 562 and 594.
	 */
	public JPanel getJPanel_Projecto2() {
		if (jPanel_Projecto2 == null) {
			jLabel_Empresas = new JLabel();
			jLabel_Empresas.setBounds(new Rectangle(22, 11, 284, 18));
			jLabel_Empresas.setText("Empresas que participam na(s) Candidatura(s)");
			jLabel_Empresas.setFont(fmeFrame.letra);
			jButton_EmpresasIns = new JButton(fmeFrame.novaLinha);
			jButton_EmpresasIns.setBounds(new Rectangle(559, 6, 30, 22));
			jButton_EmpresasIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_EmpresasIns.setToolTipText("Inserir Linha");
			jButton_EmpresasIns.addMouseListener(new Frame_Proj_1_jButton_EmpresasAdd_mouseAdapter(this));
			jButton_EmpresasDel = new JButton(fmeFrame.apagarLinha);
			jButton_EmpresasDel.setBounds(new Rectangle(591, 6, 30, 22));
			jButton_EmpresasDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_EmpresasDel.setToolTipText("Apagar Linha");
			jButton_EmpresasDel.addMouseListener(new Frame_Proj_1_jButton_EmpresasDel_mouseAdapter(this));
			jPanel_Projecto2 = new JPanel();
			jPanel_Projecto2.setLayout(null);
			jPanel_Projecto2.setBounds(new Rectangle(15, 290, 640, 155));
			jPanel_Projecto2.add(jLabel_Empresas, null);
			jPanel_Projecto2.add(getJScrollPane_Empresas(), null);
			jPanel_Projecto2.add(jButton_EmpresasIns, null);
			jPanel_Projecto2.add(jButton_EmpresasDel, null);
			jPanel_Projecto2.add(getJScrollPane_Empresas(), null);
		}
		return jPanel_Projecto2;
	}

	/**
	 * Occupies y 708 to 858. The HTML label bolds only the heading part and leaves the bracketed
	 * remark in normal weight.
	 */
	public JPanel getJPanel_CAE(){
		if (jPanel_CAE == null) {
			jLabel_CAE = new JLabel();
			jLabel_CAE.setBounds(new Rectangle(12, 10, 408, 18));
			jLabel_CAE.setText("<html><strong>Atividade(s) Econ\u00f3mica(s) do Projeto</strong> (Impacto do Projeto)</html>");
			jLabel_CAE.setFont(fmeFrame.letra);
			jPanel_CAE = new JPanel();
			jPanel_CAE.setLayout(null);
			jPanel_CAE.setBounds(new Rectangle(17, 708, 640, 150));
			jPanel_CAE.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CAE.add(jLabel_CAE, null);
			jPanel_CAE.add(getJScrollPane_CAE(), null);
		}
		return jPanel_CAE;
	}

	/**
	 * Both scroll bars are set to never appear, so only rows that fit the 101 px viewport are
	 * visible. With 18 px rows that is at most five full rows (5 x 18 = 90, while 6 x 18 = 108
	 * exceeds 101).
	 */
	public JScrollPane getJScrollPane_CAE() {
		if (jScrollPane_CAE == null) {
			jScrollPane_CAE = new JScrollPane();
			jScrollPane_CAE.setBounds(new Rectangle(18, 36, 610, 101));
			jScrollPane_CAE.setViewportView(getJTable_CAE());
			jScrollPane_CAE.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_CAE;
	}

	/**
	 * Row height 18 matches the other tables on the page, so the rows line up with the 18 px text
	 * fields.
	 */
	public JTable_Tip getJTable_CAE() {
		if (jTable_CAE == null) {
			jTable_CAE = new JTable_Tip();
			jTable_CAE.setRowHeight(18);
			jTable_CAE.setBounds(new Rectangle(18, 26, 610, 101));
			jTable_CAE.setFont(fmeFrame.letra);
		}
		return jTable_CAE;
	}

	/**
	 * Question row with two answers. Both answers are placed at y 33, Sim at x 392 and Não at x
	 * 443, after the 362-wide question label starting at x 29.
	 */
	public JPanel getJPanel_Formacao() {
		if (jPanel_Formacao == null) {
			jLabel_Formacao1 = new JLabel();
			jLabel_Formacao1.setBounds(new Rectangle(29, 33, 362, 18));
			jLabel_Formacao1.setText("Pretende apresentar um Programa de Formação associado ao projeto?");
			jLabel_Formacao1.setFont(fmeFrame.letra);
			jLabel_Formacao = new JLabel();
			jLabel_Formacao.setText("Investimentos em Formação de Recursos Humanos");
			jLabel_Formacao.setBounds(new Rectangle(12, 10, 320, 18));
			jLabel_Formacao.setFont(fmeFrame.letra_bold);
			jPanel_Formacao = new JPanel();
			jPanel_Formacao.setLayout(null);
			jPanel_Formacao.setBounds(new Rectangle(15, 794, 640, 65));
			jPanel_Formacao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Formacao.add(jLabel_Formacao);
			jPanel_Formacao.add(jLabel_Formacao1);
			jPanel_Formacao.add(getJCheckBox_Sim(), null);
			jPanel_Formacao.add(getJCheckBox_Nao(), null);
			// The group adds the checkbox fields directly instead of calling their getters. It
			// must therefore be built after getJCheckBox_Sim and getJCheckBox_Nao have run, and
			// the two add calls just above ensure that.
			getJButtonGroup_Formacao();
		}
		return jPanel_Formacao;
	}

	public JCheckBox getJCheckBox_Sim(){
		if (jCheckBox_Sim == null){
			jCheckBox_Sim = new JCheckBox();
			jCheckBox_Sim.setBounds(new Rectangle(392, 33, 46, 18));
			jCheckBox_Sim.setText("Sim");
			jCheckBox_Sim.setFont(fmeFrame.letra);
		}
		return jCheckBox_Sim;
	}

	public JCheckBox getJCheckBox_Nao(){
		if (jCheckBox_Nao == null){
			jCheckBox_Nao = new JCheckBox();
			jCheckBox_Nao.setBounds(new Rectangle(443, 33, 64, 18));
			jCheckBox_Nao.setText("Não");
			jCheckBox_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_Nao;
	}

	/**
	 * A ButtonGroup keeps at most one member selected at a time. Because the hidden clear box is
	 * also a member, selecting it deselects both visible answers.
	 */
	private ButtonGroup getJButtonGroup_Formacao() {
		if (jButtonGroup_Formacao == null) {
			jButtonGroup_Formacao = new ButtonGroup();
			jButtonGroup_Formacao.add(jCheckBox_Sim);
			jButtonGroup_Formacao.add(jCheckBox_Nao);
			jButtonGroup_Formacao.add(jCheckBox_FormacaoClear);
		}
		return jButtonGroup_Formacao;
	}

	/**
	 * Builds the regional impact grid. Column headers sit at y 34 (NUTS II at x 235, Impacto at x
	 * 346), region labels sit in the x 235 column, and their combos sit in the x 346 column. Two
	 * tall group labels at x 97 bracket the rows, and the observations area fills the bottom of
	 * the panel.
	 */
	private JPanel getJPanel_ProjImpacto() {
		if (jPanel_ProjImpacto == null) {
			jLabel_ProjImpacto = new JLabel();
			jLabel_ProjImpacto.setBounds(new Rectangle(11, 9, 379, 16));
			jLabel_ProjImpacto.setText("Regiões de Impacto do Projeto");
			jLabel_ProjImpacto.setFont(fmeFrame.letra_bold);
			jLabel_ProjImpactoConv = new JLabel();
			// Spans y 82 to 144, covering the Norte, Centro and Alentejo rows, which start at 82,
			// 104 and 126 (126 + 18 = 144).
			jLabel_ProjImpactoConv.setBounds(new Rectangle(97, 82, 126, 62));
			jLabel_ProjImpactoConv.setText("Convergência");
			jLabel_ProjImpactoConv.setFont(fmeFrame.letra);
			// setOpaque(true) is needed for the grey background to paint, because a JLabel is
			// transparent by default. Every grid label repeats this step.
			jLabel_ProjImpactoConv.setOpaque(true);
			jLabel_ProjImpactoConv.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_ProjImpactoConv.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_ProjImpactoConv.setBackground(cinza2);			
			jLabel_ProjImpactoNConv = new JLabel();
			// Spans y 157 to 197, covering the Lisboa row at 157 and the Algarve row at 179 (179 +
			// 18 = 197). The 13 px gap after Alentejo separates the two groups visually.
			jLabel_ProjImpactoNConv.setBounds(new Rectangle(97, 157, 126, 40));
			jLabel_ProjImpactoNConv.setText("Não Convergência");
			jLabel_ProjImpactoNConv.setFont(fmeFrame.letra);
			jLabel_ProjImpactoNConv.setOpaque(true);
			jLabel_ProjImpactoNConv.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_ProjImpactoNConv.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_ProjImpactoNConv.setBackground(cinza2);			
			jLabel_ProjImpactoNuts = new JLabel();
			jLabel_ProjImpactoNuts.setBounds(new Rectangle(235, 34, 100, 37));
			jLabel_ProjImpactoNuts.setText("NUTS II");
			jLabel_ProjImpactoNuts.setFont(fmeFrame.letra);
			jLabel_ProjImpactoNuts.setOpaque(true);
			jLabel_ProjImpactoNuts.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_ProjImpactoNuts.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_ProjImpactoNuts.setBackground(cinza2);
			jLabel_ProjImpactoImp = new JLabel();
			jLabel_ProjImpactoImp.setBounds(new Rectangle(346, 34, 100, 37));
			jLabel_ProjImpactoImp.setText("Impacto");
			jLabel_ProjImpactoImp.setFont(fmeFrame.letra);
			jLabel_ProjImpactoImp.setOpaque(true);
			jLabel_ProjImpactoImp.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_ProjImpactoImp.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_ProjImpactoImp.setBackground(cinza2);
			jLabel_ProjImpactoNorte = new JLabel();
			jLabel_ProjImpactoNorte.setBounds(new Rectangle(235, 82, 100, 18));
			jLabel_ProjImpactoNorte.setText("Norte");
			jLabel_ProjImpactoNorte.setFont(fmeFrame.letra);
			jLabel_ProjImpactoNorte.setOpaque(true);
			jLabel_ProjImpactoNorte.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_ProjImpactoNorte.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_ProjImpactoNorte.setBackground(cinza);
			jLabel_ProjImpactoCentro = new JLabel();
			jLabel_ProjImpactoCentro.setBounds(new Rectangle(235, 104, 100, 18));
			jLabel_ProjImpactoCentro.setText("Centro");
			jLabel_ProjImpactoCentro.setFont(fmeFrame.letra);
			jLabel_ProjImpactoCentro.setOpaque(true);
			jLabel_ProjImpactoCentro.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_ProjImpactoCentro.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_ProjImpactoCentro.setBackground(cinza);
			jLabel_ProjImpactoAlentejo = new JLabel();
			jLabel_ProjImpactoAlentejo.setBounds(new Rectangle(235, 126, 100, 18));
			jLabel_ProjImpactoAlentejo.setText("Alentejo");
			jLabel_ProjImpactoAlentejo.setFont(fmeFrame.letra);
			jLabel_ProjImpactoAlentejo.setOpaque(true);
			jLabel_ProjImpactoAlentejo.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_ProjImpactoAlentejo.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_ProjImpactoAlentejo.setBackground(cinza);			
			jLabel_ProjImpactoLisboa = new JLabel();
			jLabel_ProjImpactoLisboa.setBounds(new Rectangle(235, 157, 100, 18));
			jLabel_ProjImpactoLisboa.setText("Lisboa");
			jLabel_ProjImpactoLisboa.setFont(fmeFrame.letra);
			jLabel_ProjImpactoLisboa.setOpaque(true);
			jLabel_ProjImpactoLisboa.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_ProjImpactoLisboa.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_ProjImpactoLisboa.setBackground(cinza);
			jLabel_ProjImpactoAlgarve = new JLabel();
			jLabel_ProjImpactoAlgarve.setBounds(new Rectangle(235, 179, 100, 18));
			jLabel_ProjImpactoAlgarve.setText("Algarve");
			jLabel_ProjImpactoAlgarve.setFont(fmeFrame.letra);
			jLabel_ProjImpactoAlgarve.setOpaque(true);
			jLabel_ProjImpactoAlgarve.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_ProjImpactoAlgarve.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_ProjImpactoAlgarve.setBackground(cinza);

			// Caption at y 220. Its text area follows at y 235 and is 100 high, ending at 335
			// inside the 350-high panel.
			jLabel_ProjImpactoObs = new JLabel();
			jLabel_ProjImpactoObs.setBounds(new Rectangle(11, 220, 379, 16));
			jLabel_ProjImpactoObs.setText("Observações");
			jLabel_ProjImpactoObs.setFont(fmeFrame.letra_bold);
			jPanel_ProjImpacto = new JPanel();
			jPanel_ProjImpacto.setLayout(null);
			// Occupies y 1044 to 1394, 10 px below the locations block that ends at 1034.
			jPanel_ProjImpacto.setBounds(new Rectangle(15, 1044, 640, 350));
			jPanel_ProjImpacto.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ProjImpacto.add(jLabel_ProjImpacto, null);
			jPanel_ProjImpacto.add(jLabel_ProjImpactoConv, null);
			jPanel_ProjImpacto.add(jLabel_ProjImpactoNConv, null);
			jPanel_ProjImpacto.add(jLabel_ProjImpactoNuts, null);
			jPanel_ProjImpacto.add(jLabel_ProjImpactoImp, null);
			jPanel_ProjImpacto.add(jLabel_ProjImpactoNorte, null);
			jPanel_ProjImpacto.add(getJComboBox_ProjImpactoNorte(), null);
			jPanel_ProjImpacto.add(jLabel_ProjImpactoCentro, null);
			jPanel_ProjImpacto.add(getJComboBox_ProjImpactoCentro(), null);
			jPanel_ProjImpacto.add(jLabel_ProjImpactoAlentejo, null);
			jPanel_ProjImpacto.add(getJComboBox_ProjImpactoAlentejo(), null);
			jPanel_ProjImpacto.add(jLabel_ProjImpactoLisboa, null);
			jPanel_ProjImpacto.add(getJComboBox_ProjImpactoLisboa(), null);
			jPanel_ProjImpacto.add(jLabel_ProjImpactoAlgarve, null);
			jPanel_ProjImpacto.add(getJComboBox_ProjImpactoAlgarve(), null);
			jPanel_ProjImpacto.add(jLabel_ProjImpactoObs, null);
			jPanel_ProjImpacto.add(getJScrollPane_ProjImpactoObs(), null);
		}
		return jPanel_ProjImpacto;
	}

	/**
	 * The five region combos are identical SteppedComboBox cells placed in the Impacto column on
	 * each region's row (y 82, 104, 126, 157, 179). No items are added by this class.
	 */
	public JComboBox getJComboBox_ProjImpactoNorte() {
		if (jComboBox_ProjImpactoNorte == null) {
			jComboBox_ProjImpactoNorte = new SteppedComboBox();
			jComboBox_ProjImpactoNorte.setBounds(new Rectangle(346, 82, 100, 18));
			jComboBox_ProjImpactoNorte.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_ProjImpactoNorte.setFont(fmeFrame.letra);
			jComboBox_ProjImpactoNorte.setBackground(Color.WHITE);
		}
		return jComboBox_ProjImpactoNorte;
	}

	public JComboBox getJComboBox_ProjImpactoCentro() {
		if (jComboBox_ProjImpactoCentro == null) {
			jComboBox_ProjImpactoCentro = new SteppedComboBox();
			jComboBox_ProjImpactoCentro.setBounds(new Rectangle(346, 104, 100, 18));
			jComboBox_ProjImpactoCentro.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_ProjImpactoCentro.setFont(fmeFrame.letra);
			jComboBox_ProjImpactoCentro.setBackground(Color.WHITE);
		}
		return jComboBox_ProjImpactoCentro;
	}

	public JComboBox getJComboBox_ProjImpactoAlentejo() {
		if (jComboBox_ProjImpactoAlentejo == null) {
			jComboBox_ProjImpactoAlentejo = new SteppedComboBox();
			jComboBox_ProjImpactoAlentejo.setBounds(new Rectangle(346, 126, 100, 18));
			jComboBox_ProjImpactoAlentejo.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_ProjImpactoAlentejo.setFont(fmeFrame.letra);
			jComboBox_ProjImpactoAlentejo.setBackground(Color.WHITE);
		}
		return jComboBox_ProjImpactoAlentejo;
	}

	public JComboBox getJComboBox_ProjImpactoLisboa() {
		if (jComboBox_ProjImpactoLisboa == null) {
			jComboBox_ProjImpactoLisboa = new SteppedComboBox();
			jComboBox_ProjImpactoLisboa.setBounds(new Rectangle(346, 157, 100, 18));
			jComboBox_ProjImpactoLisboa.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_ProjImpactoLisboa.setFont(fmeFrame.letra);
			jComboBox_ProjImpactoLisboa.setBackground(Color.WHITE);
		}
		return jComboBox_ProjImpactoLisboa;
	}

	public JComboBox getJComboBox_ProjImpactoAlgarve() {
		if (jComboBox_ProjImpactoAlgarve == null) {			
			jComboBox_ProjImpactoAlgarve = new SteppedComboBox();
			jComboBox_ProjImpactoAlgarve.setBounds(new Rectangle(346, 179, 100, 18));
			jComboBox_ProjImpactoAlgarve.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_ProjImpactoAlgarve.setFont(fmeFrame.letra);
			jComboBox_ProjImpactoAlgarve.setBackground(Color.WHITE);
		}
		return jComboBox_ProjImpactoAlgarve;
	}

	/**
	 * Under the panel's null layout, setBounds alone fixes the size, so the 250 x 250 preferred
	 * size has no effect on placement there.
	 */
	public JScrollPane getJScrollPane_ProjImpactoObs(){
		if (jScrollPane_ProjImpactoObs == null) {
			jScrollPane_ProjImpactoObs = new JScrollPane();
			jScrollPane_ProjImpactoObs.setBounds(new Rectangle(15, 235, 609, 100));
			jScrollPane_ProjImpactoObs.setPreferredSize(new Dimension(250, 250));
			jScrollPane_ProjImpactoObs.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_ProjImpactoObs.setBorder(BorderFactory.createLineBorder(Color.black));
			// With line wrap on, the text area tracks the viewport width. Long lines therefore
			// wrap, and only vertical scrolling is ever needed.
			jScrollPane_ProjImpactoObs.setViewportView(getJTextArea_ProjImpactoObs());
		}
		return jScrollPane_ProjImpactoObs;
	}

	public JTextArea getJTextArea_ProjImpactoObs() {
		if (jTextArea_ProjImpactoObs == null) {
			jTextArea_ProjImpactoObs = new JTextArea();
			jTextArea_ProjImpactoObs.setFont(fmeFrame.letra);
			jTextArea_ProjImpactoObs.setLineWrap(true);
			jTextArea_ProjImpactoObs.setWrapStyleWord(true);
			// The 5 px margin on every side keeps typed text off the black line border of the
			// scroll pane.
			jTextArea_ProjImpactoObs.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_ProjImpactoObs;
	}

	/**
	 * Locations block. Its add, insert and delete buttons sit at x 517, 557 and 597, each 30 wide
	 * with 10 px gaps, and the "a)" marker in the heading matches the note label placed at y 140,
	 * just under the table's 36 to 137 span.
	 */
	private JPanel getJPanel_ProjLocal() {
		if (jPanel_ProjLocal == null) {
			jButton_ProjLocalAdd = new JButton(fmeFrame.novaLinha);
			jButton_ProjLocalAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_ProjLocalAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjLocalAdd.setToolTipText("Nova Linha");
			jButton_ProjLocalAdd.addMouseListener(new Frame_Proj_1_jButton_ProjLocalAdd_mouseAdapter(this));
			jButton_ProjLocalIns = new JButton(fmeFrame.inserirLinha);
			jButton_ProjLocalIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_ProjLocalIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjLocalIns.setToolTipText("Inserir Linha");
			jButton_ProjLocalIns.addMouseListener(new Frame_Proj_1_jButton_ProjLocalIns_mouseAdapter(this));
			jButton_ProjLocalDel = new JButton(fmeFrame.apagarLinha);
			jButton_ProjLocalDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_ProjLocalDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjLocalDel.setToolTipText("Apagar Linha");
			jButton_ProjLocalDel.addMouseListener(new Frame_Proj_1_jButton_ProjLocalDel_mouseAdapter(this));
			jLabel_ProjLocal = new JLabel();
			jLabel_ProjLocal.setBounds(new Rectangle(11, 9, 379, 16));
			jLabel_ProjLocal.setText("<html><strong>Localização do Projeto</strong> a)");
			jLabel_ProjLocal.setFont(fmeFrame.letra);
			jLabel_alin = new JLabel();
			jLabel_alin.setBounds(new Rectangle(11, 140, 379, 16));
			jLabel_alin.setText("a) Pode ser Estrangeiro");			
			jLabel_alin.setFont(fmeFrame.letra);			
			jPanel_ProjLocal = new JPanel();
			jPanel_ProjLocal.setLayout(null);
			jPanel_ProjLocal.setBounds(new Rectangle(15, 869, 640, 165));
			jPanel_ProjLocal.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ProjLocal.add(jLabel_ProjLocal, null);
			jPanel_ProjLocal.add(jLabel_alin, null);
			jPanel_ProjLocal.add(jButton_ProjLocalAdd, null);
			jPanel_ProjLocal.add(jButton_ProjLocalDel, null);
			jPanel_ProjLocal.add(jButton_ProjLocalIns, null);
			jPanel_ProjLocal.add(getJScrollPane_ProjLocal(), null);
		}
		return jPanel_ProjLocal;
	}

	public JScrollPane getJScrollPane_ProjLocal(){
		if (jScrollPane_ProjLocal == null) {
			jScrollPane_ProjLocal = new JScrollPane();
			// Occupies y 36 to 137 inside the 165-high locations panel. The bounds are set before
			// the table is requested, which the table getter depends on.
			jScrollPane_ProjLocal.setBounds(new Rectangle(14, 36, 610, 101));
			jScrollPane_ProjLocal.setViewportView(getJTable_ProjLocal());
			jScrollPane_ProjLocal.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_ProjLocal.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ProjLocal;
	}

	/**
	 * Reads the scroll pane's width while constructing the table, so the scroll pane must already
	 * exist with its bounds set. getJScrollPane_ProjLocal assigns and sizes it before calling this
	 * getter, so the table receives 25 and a width of 610.
	 */
	public JTable getJTable_ProjLocal(){
		if (jTable_ProjLocal == null) {
			jTable_ProjLocal = new JTable_Tip(25,jScrollPane_ProjLocal.getWidth());
			jTable_ProjLocal.setRowHeight(18);
			jTable_ProjLocal.setFont(fmeFrame.letra);
			// With auto-resize off, columns keep their own widths and the table can grow wider
			// than the viewport, in which case the default as-needed horizontal bar appears.
			jTable_ProjLocal.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_ProjLocal.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Code that finds the table by component name must use this string.
			jTable_ProjLocal.setName("ProjLocal");
		}
		return jTable_ProjLocal;
	}
		
	/**
	 * Complementary-projects block at y 1404 to 1579, the lowest block and the basis of the 1589
	 * height reported by getSize. Its buttons use the same x 517, 557 and 597 layout as the
	 * locations block.
	 */
	private JPanel getJPanel_ProjSIAC() {
		if (jPanel_ProjSIAC == null) {
			jButton_ProjSIACAdd = new JButton(fmeFrame.novaLinha);
			jButton_ProjSIACAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_ProjSIACAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjSIACAdd.setToolTipText("Nova Linha");
			jButton_ProjSIACAdd.addMouseListener(new Frame_Proj_1_jButton_ProjSIACAdd_mouseAdapter(this));
			jButton_ProjSIACIns = new JButton(fmeFrame.inserirLinha);
			jButton_ProjSIACIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_ProjSIACIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjSIACIns.setToolTipText("Inserir Linha");
			jButton_ProjSIACIns.addMouseListener(new Frame_Proj_1_jButton_ProjSIACIns_mouseAdapter(this));
			jButton_ProjSIACDel = new JButton(fmeFrame.apagarLinha);
			jButton_ProjSIACDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_ProjSIACDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjSIACDel.setToolTipText("Apagar Linha");
			jButton_ProjSIACDel.addMouseListener(new Frame_Proj_1_jButton_ProjSIACDel_mouseAdapter(this));
			jLabel_ProjSIAC = new JLabel();
			jLabel_ProjSIAC.setBounds(new Rectangle(11, 9, 379, 16));
			jLabel_ProjSIAC.setText("Complementaridade com outros projetos no âmbito do SIAC");
			jLabel_ProjSIAC.setFont(fmeFrame.letra_bold);
			jPanel_ProjSIAC = new JPanel();
			jPanel_ProjSIAC.setLayout(null);
			jPanel_ProjSIAC.setBounds(new Rectangle(15, 1404, 640, 175));
			jPanel_ProjSIAC.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ProjSIAC.add(jLabel_ProjSIAC, null);
			jPanel_ProjSIAC.add(jButton_ProjSIACAdd, null);
			jPanel_ProjSIAC.add(jButton_ProjSIACDel, null);
			jPanel_ProjSIAC.add(jButton_ProjSIACIns, null);
			jPanel_ProjSIAC.add(getJScrollPane_ProjSIAC(), null);
		}
		return jPanel_ProjSIAC;
	}

	public JScrollPane getJScrollPane_ProjSIAC(){
		if (jScrollPane_ProjSIAC == null) {
			jScrollPane_ProjSIAC = new JScrollPane();
			// The horizontal bar never shows, and the table does not auto-resize, so columns
			// extending past the 610 px viewport are cut off on screen. print_page measures that
			// excess as dx_expand.
			jScrollPane_ProjSIAC.setBounds(new Rectangle(14, 36, 610, 126));
			jScrollPane_ProjSIAC.setViewportView(getJTable_ProjSIAC());
			jScrollPane_ProjSIAC.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ProjSIAC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_ProjSIAC.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ProjSIAC;
	}

	public JTable getJTable_ProjSIAC(){
		if (jTable_ProjSIAC == null) {
			// Same precondition as the locations table: the scroll pane must already exist with
			// its bounds set, so the values passed are 50 and 610.
			jTable_ProjSIAC = new JTable_Tip(50,jScrollPane_ProjSIAC.getWidth());
			jTable_ProjSIAC.setRowHeight(18);
			jTable_ProjSIAC.setFont(fmeFrame.letra);
			jTable_ProjSIAC.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_ProjSIAC.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// The component name differs from the panel heading, so any lookup by name must use
			// exactly this string.
			jTable_ProjSIAC.setName("OperacoesSAMA");
		}
		return jTable_ProjSIAC;
	}

	/**
	 * Prints the page through a fresh CHPrint each time, sizing the output from the
	 * complementary-projects block. The header and two footer texts come from the page caption
	 * found with tag. The promoter footer is the "nome" value from CBData.Promotor.
	 */
	public void print_page(){
		String caption =fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// First scaling targets the panel width alone: (int)(1.05 x 640) = 672.
		print_handler.scaleToWidth((int)(1.05*jPanel_ProjSIAC.getWidth()));
		print_handler.margem_y = 50;
		// dx_expand is how far the table extends past its viewport. For example, a 700 px table in
		// the 610 px viewport gives dx_expand 90, so w = 640 + 90 = 730, and the second scaling
		// call below targets (int)(1.05 x 730) = 766.
		print_handler.dx_expand = jTable_ProjSIAC.getWidth()-this.jScrollPane_ProjSIAC.getWidth();
		int w = jPanel_ProjSIAC.getWidth()+print_handler.dx_expand;
		print_handler.scaleToWidth((int)(1.05*w));
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}
	/**
	 * Delegates to the handler built by the latest print_page call. Called before any print_page,
	 * print_handler is still null.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}	
	
	/**
	 * Resets every CBData collection this page shows. DadosProjecto gets after_open right after
	 * its Clear. The two numbered tables are cleared, re-initialised through init_dados with 1,
	 * and have their Swing tables, reached through handler.j, revalidated and repainted so the
	 * display follows the new rows.
	 */
	public void clear_page(){
		CBData.Responsavel.Clear();
		CBData.DadosProjecto.Clear();
		CBData.DadosProjecto.after_open();
		CBData.Candidaturas.Clear();
		CBData.Candidaturas.init_dados(1);
		CBData.Candidaturas.handler.j.revalidate();
		CBData.Candidaturas.handler.j.repaint();
		// Only the applications collection receives after_open after being re-initialised; the
		// companies collection below skips that step.
		CBData.Candidaturas.after_open();
		CBData.Empresas.Clear();
		CBData.Empresas.init_dados(1);
		CBData.Empresas.handler.j.revalidate();
		CBData.Empresas.handler.j.repaint();
		// These three collections are only cleared, with no re-initialisation or repaint requested
		// here.
		CBData.ProjLocal.Clear();
		CBData.ProjSIAC.Clear();
		CBData.ProjCae.Clear();
	}
	
	/**
	 * Collects this page's checks into one group captioned with the page caption. The sub-results
	 * are added in this order, with the three DadosProjecto parts interleaved with the
	 * Responsavel, ProjCae, ProjLocal and ProjSIAC results. Each call receives null.
	 */
	public CHValid_Grp validar_pg(){
		CHValid_Grp grp = new	CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.DadosProjecto.validar_1(null));
		grp.add_grp(CBData.Responsavel.validar(null));
		grp.add_grp(CBData.DadosProjecto.validar_2(null));
		grp.add_grp(CBData.ProjCae.validar(null));
		grp.add_grp(CBData.ProjLocal.validar(null));
		grp.add_grp(CBData.DadosProjecto.validar_4(null));
		grp.add_grp(CBData.ProjSIAC.validar(null));
		return grp;
	}

	/**
	 * The months field is not editable, so the user cannot type a month count. The value shown
	 * must be written by other code.
	 */
	public JFormattedTextField getJTextField_Meses() {
		if (jTextField_Meses == null) {
			jTextField_Meses = new JFormattedTextField();
			jTextField_Meses.setBounds(new Rectangle(482, 63, 48, 18));
			jTextField_Meses.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Meses.setFont(fmeFrame.letra);
			jTextField_Meses.setEditable(false);
		}
		return jTextField_Meses;
	}

	/**
	 * Unlike the domain combo, the modality combo gets no listener from this class, so changing it
	 * runs no check here.
	 */
	public JComboBox getJComboBox_Modalidade(){
		if (jComboBox_Modalidade == null) {
			jComboBox_Modalidade = new SteppedComboBox();
			jComboBox_Modalidade.setBounds(new Rectangle(485, 65, 140, 18));
			jComboBox_Modalidade.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Modalidade.setFont(fmeFrame.letra);
			jComboBox_Modalidade.setBackground(Color.WHITE);
		}
		return jComboBox_Modalidade;
	}

	/**
	 * A JComboBox fires its action event whenever the selection changes, including changes made by
	 * code. The "dominio" check therefore also runs when a value is loaded programmatically, and
	 * any exception is discarded.
	 */
	public JComboBox getJComboBox_Dominio(){
		if (jComboBox_Dominio == null) {
			jComboBox_Dominio = new SteppedComboBox();
			jComboBox_Dominio.setBounds(new Rectangle(143, 92, 482, 18));
			jComboBox_Dominio.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Dominio.setFont(fmeFrame.letra);
			jComboBox_Dominio.setBackground(Color.WHITE);
			jComboBox_Dominio.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					try{
						CBData.DadosProjecto.getByName("dominio").vldOnline();
					}catch (Exception e1) {}
				}
			});
		}
		return jComboBox_Dominio;
	}

	/**
	 * Occupies y 136 to 236 inside the 241-high project panel. The vertical bar always shows, so
	 * the 602 px width stays the same however many rows exist.
	 */
	public JScrollPane getJScrollPane_Candidaturas(){
		if (jScrollPane_Candidaturas == null) {
			jScrollPane_Candidaturas = new JScrollPane();
			jScrollPane_Candidaturas.setBounds(new Rectangle(22, 136, 602, 100));
			jScrollPane_Candidaturas.setViewportView(getJTable_Candidaturas());
			jScrollPane_Candidaturas.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Candidaturas.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Candidaturas.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Candidaturas;
	}


	public JTable_Tip getJTable_Candidaturas(){
		if (jTable_Candidaturas == null) {
			jTable_Candidaturas = new JTable_Tip();
			jTable_Candidaturas.setRowHeight(18);
			jTable_Candidaturas.setFont(fmeFrame.letra);
		}
		return jTable_Candidaturas;
	}

	/**
	 * Occupies y 30 to 140 inside the 155-high continuation panel, with the same scroll-bar policy
	 * as the applications table.
	 */
	public JScrollPane getJScrollPane_Empresas(){
		if (jScrollPane_Empresas == null) {
			jScrollPane_Empresas = new JScrollPane();
			jScrollPane_Empresas.setBounds(new Rectangle(22, 30, 602, 110));
			jScrollPane_Empresas.setViewportView(getJTable_Empresas());
			jScrollPane_Empresas.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Empresas.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Empresas.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Empresas;
	}

	public JTable_Tip getJTable_Empresas(){
		if (jTable_Empresas == null) {
			// Unlike the CAE and applications tables, this table is built with the argument 30.
			jTable_Empresas = new JTable_Tip(30);
			jTable_Empresas.setRowHeight(18);
			jTable_Empresas.setFont(fmeFrame.letra);
		}
		return jTable_Empresas;
	}

	/**
	 * The three complementary-projects handlers call the collection directly, with no del_ins_ok
	 * check, unlike the locations handlers below.
	 */
	void jButton_ProjSIACAdd_mouseClicked(MouseEvent e){
		CBData.ProjSIAC.on_add_row();
	}

	void jButton_ProjSIACDel_mouseClicked(MouseEvent e){
		CBData.ProjSIAC.on_del_row();
	}

	void jButton_ProjSIACIns_mouseClicked(MouseEvent e){
		CBData.ProjSIAC.on_ins_row();
	}

	void jButton_ProjLocalAdd_mouseClicked(MouseEvent e) {
		CBData.ProjLocal.on_add_row();
	}

	/**
	 * Inserts only when del_ins_ok("Inserir") returns true. Otherwise the click does nothing
	 * further.
	 */
	void jButton_ProjLocalIns_mouseClicked(MouseEvent e) {
		if(CBData.ProjLocal.del_ins_ok("Inserir"))
			CBData.ProjLocal.on_ins_row();
	}

	/**
	 * Deletes only when del_ins_ok("Apagar") returns true. The plain add handler above has no such
	 * check.
	 */
	void jButton_ProjLocalDel_mouseClicked(MouseEvent e) {
		if(CBData.ProjLocal.del_ins_ok("Apagar"))
			CBData.ProjLocal.on_del_row();
	}

	/**
	 * Appends only while fewer than 10 rows exist. numerar(0) runs either way, so with 10 rows a
	 * click adds nothing and only renumbers the existing rows.
	 */
	void jButton_CandidaturasAdd_mouseClicked(MouseEvent e){
		if(CBData.Candidaturas.dados.size()< 10)
			CBData.Candidaturas.on_add_row();
		CBData.Candidaturas.numerar(0);
	}

	/**
	 * Deletes and renumbers only when del_ins_ok("Apagar") allows it, and passes true to
	 * on_del_row, unlike the other collections' delete calls.
	 */
	void jButton_CandidaturasDel_mouseClicked(MouseEvent e){
		if(CBData.Candidaturas.del_ins_ok("Apagar")){	
		CBData.Candidaturas.on_del_row(true);
		CBData.Candidaturas.numerar(0);
		}
	}

	/**
	 * No row limit here, unlike the applications table, and the rows are renumbered after every
	 * add.
	 */
	void jButton_EmpresasAdd_mouseClicked(MouseEvent e){
		CBData.Empresas.on_add_row();
		CBData.Empresas.numerar(0);
	}

	/**
	 * Deletes without a del_ins_ok check and then renumbers the remaining rows.
	 */
	void jButton_EmpresasDel_mouseClicked(MouseEvent e){
		CBData.Empresas.on_del_row();
		CBData.Empresas.numerar(0);
	}
	
	/**
	 * Not editable but kept enabled, so the field keeps its normal colours and its text can still
	 * be selected and copied, which a disabled field would not allow. Right alignment lines the
	 * amounts up on their digits.
	 */
	public JFormattedTextField getJTextField_InvQInv(){
		if (jTextField_InvQInv == null) {
			jTextField_InvQInv = new JFormattedTextField();
			jTextField_InvQInv.setBounds(new Rectangle(210, 37, 100, 18));
			jTextField_InvQInv.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_InvQInv.setEditable(false);
			jTextField_InvQInv.setEnabled(true);
			jTextField_InvQInv.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_InvQInv.setFont(fmeFrame.letra);
		}
		return jTextField_InvQInv;
	}

	/**
	 * Same read-only, right-aligned pattern as the investment field, on the bottom row at y 89.
	 */
	public JFormattedTextField getJTextField_InvTotal(){
		if (jTextField_InvTotal == null) {
			jTextField_InvTotal = new JFormattedTextField();
			jTextField_InvTotal.setBounds(new Rectangle(210, 89, 100, 18));
			jTextField_InvTotal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_InvTotal.setEditable(false);
			jTextField_InvTotal.setEnabled(true);
			jTextField_InvTotal.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_InvTotal.setFont(fmeFrame.letra);
		}	
		return jTextField_InvTotal;
	}

	/**
	 * Same read-only, right-aligned pattern on the middle row at y 63, between investment and
	 * total.
	 */
	public JFormattedTextField getJTextField_InvPessoal(){
		if (jTextField_InvPessoal == null) {
			jTextField_InvPessoal = new JFormattedTextField();
			jTextField_InvPessoal.setBounds(new Rectangle(210, 63, 100, 18));
			jTextField_InvPessoal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_InvPessoal.setEditable(false);
			jTextField_InvPessoal.setEnabled(true);
			jTextField_InvPessoal.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_InvPessoal.setFont(fmeFrame.letra);
		}	
		return jTextField_InvPessoal;
	}
}

/**
 * Mouse adapter for the applications "Inserir Linha" button. It forwards a completed click to the
 * frame's package-private handler, which this same-package class can call.
 */
class Frame_Proj_1_jButton_CandidaturasAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	/**
	 * Frame given to the constructor. Every click is forwarded to it.
	 */
	Frame_Proj_1 adaptee;

	Frame_Proj_1_jButton_CandidaturasAdd_mouseAdapter(Frame_Proj_1 adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * MouseAdapter leaves the other mouse events empty, so only a completed click, meaning a press
	 * and release without moving, reaches the handler.
	 */
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_CandidaturasAdd_mouseClicked(e);
	}
}

/**
 * Mouse adapter for the applications delete button. It forwards clicks to the guarded delete
 * handler.
 */
class Frame_Proj_1_jButton_CandidaturasDel_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Proj_1 adaptee;

	Frame_Proj_1_jButton_CandidaturasDel_mouseAdapter(Frame_Proj_1 adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_CandidaturasDel_mouseClicked(e);
	}
}

/**
 * Mouse adapter for the companies insert button. It forwards clicks to the handler that appends a
 * row and renumbers.
 */
class Frame_Proj_1_jButton_EmpresasAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Proj_1 adaptee;

	Frame_Proj_1_jButton_EmpresasAdd_mouseAdapter(Frame_Proj_1 adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_EmpresasAdd_mouseClicked(e);
	}
}

/**
 * Mouse adapter for the companies delete button. It forwards clicks to the handler that deletes
 * and renumbers.
 */
class Frame_Proj_1_jButton_EmpresasDel_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Proj_1 adaptee;

	Frame_Proj_1_jButton_EmpresasDel_mouseAdapter(Frame_Proj_1 adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_EmpresasDel_mouseClicked(e);
	}
}

/**
 * Mouse adapter for the locations "Nova Linha" button. It forwards clicks to the unguarded add
 * handler.
 */
class Frame_Proj_1_jButton_ProjLocalAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Proj_1 adaptee;

	Frame_Proj_1_jButton_ProjLocalAdd_mouseAdapter(Frame_Proj_1 adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_ProjLocalAdd_mouseClicked(e);
	}
}

/**
 * Mouse adapter for the locations insert button. The handler it calls inserts only when
 * del_ins_ok("Inserir") returns true.
 */
class Frame_Proj_1_jButton_ProjLocalIns_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Proj_1 adaptee;

	Frame_Proj_1_jButton_ProjLocalIns_mouseAdapter(Frame_Proj_1 adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_ProjLocalIns_mouseClicked(e);
	}
}

/**
 * Mouse adapter for the locations delete button. The handler it calls deletes only when
 * del_ins_ok("Apagar") returns true.
 */
class Frame_Proj_1_jButton_ProjLocalDel_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Proj_1 adaptee;

	Frame_Proj_1_jButton_ProjLocalDel_mouseAdapter(Frame_Proj_1 adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_ProjLocalDel_mouseClicked(e);
	}
}

/**
 * Mouse adapter for the complementary-projects "Nova Linha" button. It forwards clicks to
 * on_add_row through the frame.
 */
class Frame_Proj_1_jButton_ProjSIACAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Proj_1 adaptee;

	Frame_Proj_1_jButton_ProjSIACAdd_mouseAdapter(Frame_Proj_1 adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_ProjSIACAdd_mouseClicked(e);
	}
}

/**
 * Mouse adapter for the complementary-projects insert button. It forwards clicks to on_ins_row
 * through the frame, with no guard.
 */
class Frame_Proj_1_jButton_ProjSIACIns_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Proj_1 adaptee;

	Frame_Proj_1_jButton_ProjSIACIns_mouseAdapter(Frame_Proj_1 adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_ProjSIACIns_mouseClicked(e);
	}
}

/**
 * Mouse adapter for the complementary-projects delete button. It forwards clicks to on_del_row
 * through the frame, with no guard.
 */
class Frame_Proj_1_jButton_ProjSIACDel_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Proj_1 adaptee;

	Frame_Proj_1_jButton_ProjSIACDel_mouseAdapter(Frame_Proj_1 adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_ProjSIACDel_mouseClicked(e);
	}
}
