/*
 * Lays out a fixed-size Swing internal frame for entering the beneficiary's identity and project
 * contact details, and gives it the page operations the rest of the program calls. set_params
 * stores the page tag, print_page and print drive printing through a CHPrint handler, clear_page
 * blanks the CBData records and refreshes dependent lists, and validar_pg gathers the Contacto
 * checks. The constructor builds the whole widget tree at once: initialize pulls in the content
 * pane, its getter pulls in each panel, and the panel getters create each widget. Every widget
 * getter builds its widget on the first call and hands back the same instance afterwards.
 * Positions are absolute pixel rectangles, because every container here uses a null layout.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Beneficiary identification page. The Promotor and Params records bind to the first panel and
 * the Contacto record to the second; the panels span y 50-200 and 210-443.
 */
public class Frame_IdProm_1 extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	/**
	 * Replaced by a new handler on each print_page call and read by print, so print_page has to
	 * run before the printing system calls print.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Promotor = null;
	private JLabel jLabel_Promotor = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_CaracJur = null;
	private SteppedComboBox jComboBox_CaracJur = null;
	private JLabel jLabel_DtInicioAct = null;
	private JTextField jTextField_DtInicioAct = null;
	private JLabel jLabel_AnoCand = null;
	private JTextField jTextField_AnoCand = null;
	private JLabel jLabel_Concelho = null;
	private SteppedComboBox jComboBox_Concelho = null;

	private JPanel jPanel_Contacto = null;
	private JLabel jLabel_Contacto = null;
	private JLabel jLabel_CPergunta = null;
	private JCheckBox jCheckBox_CSim = null;
	private JCheckBox jCheckBox_CNao = null;
	/**
	 * Created eagerly and public, but never added to a panel, so it is never shown; its only role
	 * is as the extra member of the Sim/Não button group.
	 */
	public JCheckBox jCheckBox_CContactoClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Contacto = null;
	private JLabel jLabel_CMorada = null;
	private JTextField jTextField_CMorada = null;
	private JLabel jLabel_CLocalidade = null;
	private JTextField jTextField_CLocalidade = null;
	private JLabel jLabel_CCodPostal = null;
	private JTextField jTextField_CCodPostal = null;
	private JTextField jTextField_CCodPostalLocal = null;
	private JLabel jLabel_CDistrito = null;
	private SteppedComboBox jComboBox_CDistrito = null;
	private JLabel jLabel_CConcelho = null;
	private SteppedComboBox jComboBox_CConcelho = null;
	private JLabel jLabel_CTelefone = null;
	private JTextField jTextField_CTelefone = null;
	private JLabel jLabel_CTelefax = null;
	private JTextField jTextField_CTelefax = null;
	private JLabel jLabel_CEmail = null;
	private JTextField jTextField_CEmail = null;
	private JLabel jLabel_CUrl = null;
	private JTextField jTextField_CUrl = null;

	/**
	 * Empty until set_params runs; print_page and validar_pg pass it to
	 * fmeFrame.Paginas.getCaption to get the page caption.
	 */
	String tag = "";

	public Frame_IdProm_1()
	{
		super();
		initialize();
	}

	/**
	 * Overrides the reported size, so callers of getSize get 660 by 453 regardless of the 670 by
	 * 700 bounds set in initialize.
	 */
	public Dimension getSize()
	{
		// Bottom of the Contacto panel (210 + 233) plus a 10 pixel gap.
		return new Dimension(660, 453);
	}

	/**
	 * Keeps only the tag; the params map is accepted but not read.
	 */
	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	private void initialize()
	{
		// The frame bounds are set before the content pane is installed; the panels, which end at
		// x 655 and y 443, fit inside them.
		this.setSize(670, 700);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// A null layout on the installed content pane keeps the setBounds rectangles of the title,
		// logo and panels exactly as given.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * Builds the title strip, logo and both panels once; thanks to the null check, later calls
	 * return the same pane without adding the children again.
	 */
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jLabel_Titulo = new JLabel();
			// The title spans x 15 to 570 and the 76 pixel logo starts at 578, leaving an 8 pixel
			// gap; both sit above the first panel at y 50.
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   IDENTIFICAÇÃO DO BENEFICIÁRIO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_Contacto(), null);
		}
		return jContentPane;
	}

	/**
	 * Rows sit on a 27 pixel pitch (y 38, 65, 92, 119) below the heading at y 10. Labels start at
	 * x 22 and inputs at x 190, and a 435 wide input ends at 625, 15 pixels short of the edge of
	 * the 640 wide panel.
	 */
	private JPanel getJPanel_Promotor()
	{
		if (jPanel_Promotor == null)
		{
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel_Promotor.setText("Identificação do Beneficiário");
			jLabel_Promotor.setFont(fmeFrame.letra_bold);
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new Rectangle(22, 38, 165, 18));
			jLabel_Nome.setText("Nome ou Designação Social");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_CaracJur = new JLabel();
			jLabel_CaracJur.setBounds(new Rectangle(22, 65, 150, 18));
			jLabel_CaracJur.setText("Natureza Jurídica");
			jLabel_CaracJur.setFont(fmeFrame.letra);
			jLabel_DtInicioAct = new JLabel();
			jLabel_DtInicioAct.setBounds(new Rectangle(22, 92, 240, 18));
			jLabel_DtInicioAct.setText("Data de Início de Atividade (aaaa-mm-dd)");
			jLabel_DtInicioAct.setFont(fmeFrame.letra);
			jLabel_AnoCand = new JLabel();
			// Right-aligned so its text ends at x 540, five pixels before the year field at 545 on
			// the same row as the start date.
			jLabel_AnoCand.setBounds(new Rectangle(400, 92, 140, 18));
			jLabel_AnoCand.setText("Ano de Referência");
			jLabel_AnoCand.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_AnoCand.setFont(fmeFrame.letra);
			jLabel_Concelho = new JLabel();
			jLabel_Concelho.setBounds(new Rectangle(22, 119, 150, 18));
			jLabel_Concelho.setText("Concelho da Sede");
			jLabel_Concelho.setFont(fmeFrame.letra);

			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			// Child rectangles are relative to this panel, so a row at y 38 lands at y 88 on the
			// page.
			jPanel_Promotor.setBounds(new Rectangle(15, 50, 640, 150));
			jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Promotor.add(jLabel_Promotor, null);
			jPanel_Promotor.add(jLabel_Nome, null);
			jPanel_Promotor.add(getJTextField_Nome(), null);
			jPanel_Promotor.add(jLabel_CaracJur, null);
			jPanel_Promotor.add(getJComboBox_CaracJur(), null);
			jPanel_Promotor.add(jLabel_DtInicioAct, null);
			jPanel_Promotor.add(getJTextField_DtInicioAct(), null);
			jPanel_Promotor.add(jLabel_AnoCand, null);
			jPanel_Promotor.add(getJTextField_AnoCand(), null);
			jPanel_Promotor.add(jLabel_Concelho, null);
			jPanel_Promotor.add(getJComboBox_Concelho(), null);
		}
		return jPanel_Promotor;
	}

	/**
	 * Created on the first call with a black line border and the shared fmeFrame.letra font.
	 * Repeated calls return that same field, and the getter is public so other code can read or
	 * fill the field.
	 */
	public JTextField getJTextField_Nome()
	{
		if (jTextField_Nome == null)
		{
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(new Rectangle(190, 38, 435, 18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}

	/**
	 * Declared as JComboBox but built as a SteppedComboBox; no items are added here, so the list
	 * stays empty until other code fills it.
	 */
	public JComboBox getJComboBox_CaracJur()
	{
		if (jComboBox_CaracJur == null)
		{
			jComboBox_CaracJur = new SteppedComboBox();
			jComboBox_CaracJur.setBounds(new Rectangle(190, 65, 435, 18));
			jComboBox_CaracJur.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_CaracJur.setFont(fmeFrame.letra);
			jComboBox_CaracJur.setBackground(Color.WHITE);
		}
		return jComboBox_CaracJur;
	}

	public JTextField getJTextField_DtInicioAct()
	{
		if (jTextField_DtInicioAct == null)
		{
			jTextField_DtInicioAct = new JTextField();
			// 80 wide from x 265, so it ends at 345, clear of the year label that begins at 400;
			// its text is centred like the year field.
			jTextField_DtInicioAct.setBounds(new Rectangle(265, 92, 80, 18));
			jTextField_DtInicioAct.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DtInicioAct.setHorizontalAlignment(SwingConstants.CENTER);
			jTextField_DtInicioAct.setFont(fmeFrame.letra);
		}
		return jTextField_DtInicioAct;
	}

	public JTextField getJTextField_AnoCand()
	{
		if (jTextField_AnoCand == null)
		{
			jTextField_AnoCand = new JTextField();
			jTextField_AnoCand.setBounds(new Rectangle(545, 92, 80, 18));
			jTextField_AnoCand.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_AnoCand.setHorizontalAlignment(SwingConstants.CENTER);
			jTextField_AnoCand.setFont(fmeFrame.letra);
		}
		return jTextField_AnoCand;
	}

	public JComboBox getJComboBox_Concelho()
	{
		if (jComboBox_Concelho == null)
		{
			jComboBox_Concelho = new SteppedComboBox();
			jComboBox_Concelho.setBounds(new Rectangle(190, 119, 435, 18));
			jComboBox_Concelho.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Concelho.setFont(fmeFrame.letra);
			jComboBox_Concelho.setBackground(Color.WHITE);
		}
		return jComboBox_Concelho;
	}

	/**
	 * Lays the rows out as a two-column grid on the same 27 pixel pitch from y 38 to 200.
	 * Full-width inputs run from x 125 to 625. Paired rows split into a left input from 125 to
	 * 325, then a right-aligned label from 335 to 405 and a second input from 410 to 625.
	 */
	private JPanel getJPanel_Contacto()
	{
		if (jPanel_Contacto == null)
		{
			jLabel_Contacto = new JLabel();
			jLabel_Contacto.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel_Contacto.setText("Contactos do Beneficiário para efeitos do projeto");
			jLabel_Contacto.setFont(fmeFrame.letra_bold);
			jLabel_CPergunta = new JLabel();
			jLabel_CPergunta.setBounds(new Rectangle(22, 38, 360, 18));
			jLabel_CPergunta.setText("Dados de contacto diferentes dos da Morada do Beneficiário?");
			jLabel_CPergunta.setFont(fmeFrame.letra);
			jLabel_CMorada = new JLabel();
			jLabel_CMorada.setBounds(new Rectangle(22, 65, 100, 18));
			jLabel_CMorada.setText("Morada");
			jLabel_CMorada.setFont(fmeFrame.letra);
			jLabel_CLocalidade = new JLabel();
			jLabel_CLocalidade.setBounds(new Rectangle(22, 92, 100, 18));
			jLabel_CLocalidade.setText("Localidade");
			jLabel_CLocalidade.setFont(fmeFrame.letra);
			jLabel_CCodPostal = new JLabel();
			jLabel_CCodPostal.setBounds(new Rectangle(22, 119, 100, 18));
			jLabel_CCodPostal.setText("Código Postal");
			jLabel_CCodPostal.setFont(fmeFrame.letra);
			jLabel_CDistrito = new JLabel();
			jLabel_CDistrito.setBounds(new Rectangle(22, 146, 100, 18));
			jLabel_CDistrito.setText("Distrito");
			jLabel_CDistrito.setFont(fmeFrame.letra);
			jLabel_CConcelho = new JLabel();
			jLabel_CConcelho.setBounds(new Rectangle(335, 146, 70, 18));
			jLabel_CConcelho.setText("Concelho");
			jLabel_CConcelho.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CConcelho.setFont(fmeFrame.letra);
			jLabel_CTelefone = new JLabel();
			jLabel_CTelefone.setBounds(new Rectangle(22, 173, 100, 18));
			jLabel_CTelefone.setText("Telefone(s)");
			jLabel_CTelefone.setFont(fmeFrame.letra);
			jLabel_CTelefax = new JLabel();
			jLabel_CTelefax.setBounds(new Rectangle(335, 173, 70, 18));
			jLabel_CTelefax.setText("Fax");
			jLabel_CTelefax.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CTelefax.setFont(fmeFrame.letra);
			jLabel_CEmail = new JLabel();
			jLabel_CEmail.setBounds(new Rectangle(22, 200, 100, 18));
			jLabel_CEmail.setText("E-mail");
			jLabel_CEmail.setFont(fmeFrame.letra);
			jLabel_CUrl = new JLabel();
			jLabel_CUrl.setBounds(new Rectangle(335, 200, 70, 18));
			jLabel_CUrl.setText("URL");
			jLabel_CUrl.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CUrl.setFont(fmeFrame.letra);

			jPanel_Contacto = new JPanel();
			jPanel_Contacto.setLayout(null);
			// Starts 10 pixels below the bottom edge of the Promotor panel at 200; its height of
			// 233 leaves 15 pixels under the last row, which ends at 218.
			jPanel_Contacto.setBounds(new Rectangle(15, 210, 640, 233));
			jPanel_Contacto.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Contacto.add(jLabel_Contacto, null);
			jPanel_Contacto.add(jLabel_CPergunta, null);
			jPanel_Contacto.add(getJCheckBox_CSim(), null);
			jPanel_Contacto.add(getJCheckBox_CNao(), null);
			// Called for its side effect only: a ButtonGroup is not a component, so it is not
			// added to the panel, but building it ties Sim, Não and the hidden box together.
			getJButtonGroup_Contacto();
			jPanel_Contacto.add(jLabel_CMorada, null);
			jPanel_Contacto.add(getJTextField_CMorada(), null);
			jPanel_Contacto.add(jLabel_CLocalidade, null);
			jPanel_Contacto.add(getJTextField_CLocalidade(), null);
			jPanel_Contacto.add(jLabel_CCodPostal, null);
			jPanel_Contacto.add(getJTextField_CCodPostal(), null);
			jPanel_Contacto.add(getJTextField_CCodPostalLocal(), null);
			jPanel_Contacto.add(jLabel_CDistrito, null);
			jPanel_Contacto.add(getJComboBox_CDistrito(), null);
			jPanel_Contacto.add(jLabel_CConcelho, null);
			jPanel_Contacto.add(getJComboBox_CConcelho(), null);
			jPanel_Contacto.add(jLabel_CTelefone, null);
			jPanel_Contacto.add(getJTextField_CTelefone(), null);
			jPanel_Contacto.add(jLabel_CTelefax, null);
			jPanel_Contacto.add(getJTextField_CTelefax(), null);
			jPanel_Contacto.add(jLabel_CEmail, null);
			jPanel_Contacto.add(getJTextField_CEmail(), null);
			jPanel_Contacto.add(jLabel_CUrl, null);
			jPanel_Contacto.add(getJTextField_CUrl(), null);
		}
		return jPanel_Contacto;
	}

	public JCheckBox getJCheckBox_CSim()
	{
		if (jCheckBox_CSim == null)
		{
			jCheckBox_CSim = new JCheckBox();
			// Both answer boxes share the question's row; Sim spans x 385 to 437 and Não starts
			// five pixels later at 442.
			jCheckBox_CSim.setBounds(new Rectangle(385, 38, 52, 18));
			jCheckBox_CSim.setText("Sim");
			jCheckBox_CSim.setFont(fmeFrame.letra);
		}
		return jCheckBox_CSim;
	}

	public JCheckBox getJCheckBox_CNao()
	{
		if (jCheckBox_CNao == null)
		{
			jCheckBox_CNao = new JCheckBox();
			jCheckBox_CNao.setBounds(new Rectangle(442, 38, 64, 18));
			jCheckBox_CNao.setText("Não");
			jCheckBox_CNao.setFont(fmeFrame.letra);
		}
		return jCheckBox_CNao;
	}

	/**
	 * The hidden jCheckBox_CContactoClear is the third member, so selecting it leaves both visible
	 * boxes unticked.
	 */
	private ButtonGroup getJButtonGroup_Contacto()
	{
		if (jButtonGroup_Contacto == null)
		{
			// Membership makes the three boxes mutually exclusive: ticking one unticks whichever
			// was ticked before.
			jButtonGroup_Contacto = new ButtonGroup();
			jButtonGroup_Contacto.add(getJCheckBox_CSim());
			jButtonGroup_Contacto.add(getJCheckBox_CNao());
			jButtonGroup_Contacto.add(jCheckBox_CContactoClear);
		}
		return jButtonGroup_Contacto;
	}

	public JTextField getJTextField_CMorada()
	{
		if (jTextField_CMorada == null)
		{
			jTextField_CMorada = new JTextField();
			jTextField_CMorada.setBounds(new Rectangle(125, 65, 500, 18));
			jTextField_CMorada.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CMorada.setFont(fmeFrame.letra);
		}
		return jTextField_CMorada;
	}

	public JTextField getJTextField_CLocalidade()
	{
		if (jTextField_CLocalidade == null)
		{
			jTextField_CLocalidade = new JTextField();
			jTextField_CLocalidade.setBounds(new Rectangle(125, 92, 500, 18));
			jTextField_CLocalidade.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CLocalidade.setFont(fmeFrame.letra);
		}
		return jTextField_CLocalidade;
	}

	public JTextField getJTextField_CCodPostal()
	{
		if (jTextField_CCodPostal == null)
		{
			jTextField_CCodPostal = new JTextField();
			// The postal code is split over two fields: the 70 wide code from 125 to 195, then a 5
			// pixel gap and the locality part from 200 to 625.
			jTextField_CCodPostal.setBounds(new Rectangle(125, 119, 70, 18));
			jTextField_CCodPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CCodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_CCodPostal;
	}

	public JTextField getJTextField_CCodPostalLocal()
	{
		if (jTextField_CCodPostalLocal == null)
		{
			jTextField_CCodPostalLocal = new JTextField();
			jTextField_CCodPostalLocal.setBounds(new Rectangle(200, 119, 425, 18));
			jTextField_CCodPostalLocal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CCodPostalLocal.setFont(fmeFrame.letra);
		}
		return jTextField_CCodPostalLocal;
	}

	public JComboBox getJComboBox_CDistrito()
	{
		if (jComboBox_CDistrito == null)
		{
			jComboBox_CDistrito = new SteppedComboBox();
			// District and municipality share a row, with the district from 125 to 325 on the left
			// and the municipality from 410 to 625 on the right.
			jComboBox_CDistrito.setBounds(new Rectangle(125, 146, 200, 18));
			jComboBox_CDistrito.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_CDistrito.setFont(fmeFrame.letra);
			jComboBox_CDistrito.setBackground(Color.WHITE);
		}
		return jComboBox_CDistrito;
	}

	public JComboBox getJComboBox_CConcelho()
	{
		if (jComboBox_CConcelho == null)
		{
			jComboBox_CConcelho = new SteppedComboBox();
			jComboBox_CConcelho.setBounds(new Rectangle(410, 146, 215, 18));
			jComboBox_CConcelho.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_CConcelho.setFont(fmeFrame.letra);
			jComboBox_CConcelho.setBackground(Color.WHITE);
		}
		return jComboBox_CConcelho;
	}

	public JTextField getJTextField_CTelefone()
	{
		if (jTextField_CTelefone == null)
		{
			jTextField_CTelefone = new JTextField();
			jTextField_CTelefone.setBounds(new Rectangle(125, 173, 200, 18));
			jTextField_CTelefone.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CTelefone.setFont(fmeFrame.letra);
		}
		return jTextField_CTelefone;
	}

	public JTextField getJTextField_CTelefax()
	{
		if (jTextField_CTelefax == null)
		{
			jTextField_CTelefax = new JTextField();
			jTextField_CTelefax.setBounds(new Rectangle(410, 173, 215, 18));
			jTextField_CTelefax.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CTelefax.setFont(fmeFrame.letra);
		}
		return jTextField_CTelefax;
	}

	public JTextField getJTextField_CEmail()
	{
		if (jTextField_CEmail == null)
		{
			jTextField_CEmail = new JTextField();
			jTextField_CEmail.setBounds(new Rectangle(125, 200, 200, 18));
			jTextField_CEmail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CEmail.setFont(fmeFrame.letra);
		}
		return jTextField_CEmail;
	}

	public JTextField getJTextField_CUrl()
	{
		if (jTextField_CUrl == null)
		{
			jTextField_CUrl = new JTextField();
			jTextField_CUrl.setBounds(new Rectangle(410, 200, 215, 18));
			jTextField_CUrl.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CUrl.setFont(fmeFrame.letra);
		}
		return jTextField_CUrl;
	}

	/**
	 * Builds a fresh CHPrint for this frame, sets its scale, top margin, header and footers, then
	 * prints. The header and the page footer both come from the caption looked up by tag, and the
	 * promoter footer comes from the 'nome' value of CBData.Promotor.
	 */
	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The width is scaled from the Contacto panel: (int)(1.05 × 640) gives 672.
		print_handler.scaleToWidth((int)(1.05 * this.jPanel_Contacto.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Forwards each page request to the handler made by the latest print_page; the frame itself
	 * keeps no other printing state.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Blanks the page's three records, then fires the updates that depend on them.
	 */
	public void clear_page()
	{
		// All three records are cleared before either on_update call, so both updates see blank
		// values rather than a mix of old and new ones.
		CBData.Promotor.Clear();
		CBData.Params.Clear();
		CBData.Contacto.Clear();
		// distrito em branco: a lista de concelhos volta a ter todos
		CBData.Contacto.on_update("distrito");
		// sem Ano de Referência: títulos por ano e valores por ano refeitos (Novo fá-lo no fim)
		if (!CBData.is_cleaning) CBData.Params.on_update("ano_cand");
	}

	/**
	 * Creates a group titled with this page's caption and merges into it the results of validating
	 * the Contacto record.
	 */
	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		grp.add_grp(CBData.Contacto.validar(null, ""));

		return grp;
	}
}
