/*
 * Builds a fixed-layout Swing page with a title and logo, an instructions box and five labelled
 * sections, each holding a word-wrapping text area inside a scroll pane. The constructor calls
 * initialize, which calls getJContentPane, and that in turn calls each section getter, so every
 * component exists once construction ends. set_params stores the tag that print_page and
 * validar_pg use to look up the page caption. print_page builds and configures a CHPrint handler,
 * and print then forwards page requests to it, so print_page must run before print. Clearing and
 * validation go to CBData.CaractBenef rather than to the text areas.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_CaractBenef extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until print_page runs, and print dereferences it without a check, so print
	 * depends on print_page having been called first.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Caract = null;
	/**
	 * The section labels are public while the panels that hold them are private, so outside code
	 * can reach the label text but not the layout.
	 */
	public JLabel jLabel_Caract = null;
	private JPanel jPanel_Missao = null;
	public JLabel jLabel_Missao = null;
	private JScrollPane jScrollPane_Missao = null;
	private JTextArea jTextArea_Missao = null;
	private JPanel jPanel_Atribuicoes = null;
	public JLabel jLabel_Atribuicoes = null;
	private JScrollPane jScrollPane_Atribuicoes = null;
	private JTextArea jTextArea_Atribuicoes = null;
	private JPanel jPanel_RecFisicos = null;
	public JLabel jLabel_RecFisicos = null;
	private JScrollPane jScrollPane_RecFisicos = null;
	private JTextArea jTextArea_RecFisicos = null;
	private JPanel jPanel_RecHumanos = null;
	public JLabel jLabel_RecHumanos = null;
	private JScrollPane jScrollPane_RecHumanos = null;
	private JTextArea jTextArea_RecHumanos = null;
	private JPanel jPanel_Outros = null;
	public JLabel jLabel_Outros = null;
	private JScrollPane jScrollPane_Outros = null;
	private JTextArea jTextArea_Outros = null;

	/**
	 * Empty until set_params is called; print_page and validar_pg both pass it to
	 * fmeFrame.Paginas.getCaption.
	 */
	String tag = "";
	/**
	 * Shared height for all five scroll panes: placed at y=35 with height 262, each pane ends at
	 * 297, which leaves 17 pixels inside its 314-pixel section panel.
	 */
	static final int area_height = 262;

	public Frame_CaractBenef()
	{
		super();
		initialize();
	}

	/**
	 * Every caller gets this fixed size instead of the 670x1000 set in initialize; the height of
	 * 1760 covers the last section, which ends at 1436+314=1750.
	 */
	@Override
	public Dimension getSize()
	{
		return new Dimension(630, 1760);
	}

	/**
	 * Moves a component up by n pixels and keeps its x, width and height; a negative n moves it
	 * down instead.
	 */
	void up_component(Component c, int n)
	{
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}

	/**
	 * Hides the title row and lifts all six panels by 40 pixels, so the instructions panel moves
	 * from y=50 to y=10, where the title label started. Nothing guards against a second call,
	 * which would lift them another 40, putting the instructions panel at y=-30.
	 */
	public void tirar_titulo()
	{
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);

		up_component(jPanel_Caract, 40);
		up_component(jPanel_Missao, 40);
		up_component(jPanel_Atribuicoes, 40);
		up_component(jPanel_RecFisicos, 40);
		up_component(jPanel_RecHumanos, 40);
		up_component(jPanel_Outros, 40);
	}

	/**
	 * Only the tag is kept; the params map is not read.
	 */
	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize()
	{
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// The same panel already has a null layout from getJContentPane, so every child keeps the
		// absolute bounds set in the getters.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		// The first call builds the title, the logo and all section panels; after that the same
		// panel is returned. The add order puts the title and logo first and then the sections
		// from top to bottom.
		if ( jContentPane == null )
		{
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   CARACTERIZAÇÃO DO BENEFICIÁRIO");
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
			jContentPane.add(getJPanel_Caract(), null);
			jContentPane.add(getJPanel_Missao(), null);
			jContentPane.add(getJPanel_Atribuicoes(), null);
			jContentPane.add(getJPanel_RecFisicos(), null);
			jContentPane.add(getJPanel_RecHumanos(), null);
			jContentPane.add(getJPanel_Outros(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Caract	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Caract()
	{
		if ( jPanel_Caract == null )
		{
			jLabel_Caract = new JLabel();
			jLabel_Caract.setBounds(new Rectangle(12, 10, 616, 60));
			// The HTML markup lets the JLabel wrap this long text across its 616x60 bounds; plain
			// text would stay on one line.
			jLabel_Caract.setText("<html><strong>Caracterização de Beneficiário</strong><br>Descrever o objeto, atribuições e competências do beneficiário (em particular as relacionadas com o 7º PQ I&DT), justificando a sua conformidade com a tipologia e os objetivos do projeto que pretende implementar, caracterizando igualmente os recursos físicos e humanos de que dispõe");
			jLabel_Caract.setFont(fmeFrame.letra);

			jPanel_Caract = new JPanel();
			jPanel_Caract.setLayout(null);
			jPanel_Caract.setBounds(new Rectangle(15, 50, 640, 80));
			jPanel_Caract.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Caract.add(jLabel_Caract, null);
		}
		return jPanel_Caract;
	}

	/**
	 * This method initializes jPanel_Missao	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Missao()
	{
		if ( jPanel_Missao == null )
		{
			jLabel_Missao = new JLabel();
			jLabel_Missao.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Missao.setText("Missão");
			jLabel_Missao.setFont(fmeFrame.letra);

			jPanel_Missao = new JPanel();
			jPanel_Missao.setLayout(null);
			// The sections are stacked with a 10-pixel gap, so each y is the previous y plus 314
			// plus 10: 140, 464, 788, 1112 and 1436.
			jPanel_Missao.setBounds(new Rectangle(15, 140, 640, 314));
			jPanel_Missao.setBorder(BorderFactory.createEtchedBorder());
			// Each section panel gets its own name string, and the other four set different ones.
			jPanel_Missao.setName("caract_inov_texto");
			jPanel_Missao.add(jLabel_Missao, null);
			jPanel_Missao.add(getJScrollPane_Missao(), null);
		}
		return jPanel_Missao;
	}

	/**
	 * This method initializes jScrollPane_Missao	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane_Missao()
	{
		if ( jScrollPane_Missao == null )
		{
			jScrollPane_Missao = new JScrollPane();
			jScrollPane_Missao.setBounds(new Rectangle(15, 35, 609, area_height));
			// Under the parent's null layout the setBounds call above sets the real size, so this
			// preferred size does not affect placement.
			jScrollPane_Missao.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Missao.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Missao.setBorder(BorderFactory.createLineBorder(Color.black));
			// The text area is created here through its getter, and the scroll pane takes
			// ownership of it as the viewport view.
			jScrollPane_Missao.setViewportView(getJTextArea_Missao());
		}
		return jScrollPane_Missao;
	}

	/**
	 * This method initializes jTextArea_Missao	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	public JTextArea getJTextArea_Missao()
	{
		if ( jTextArea_Missao == null )
		{
			jTextArea_Missao = new JTextArea();
			jTextArea_Missao.setFont(fmeFrame.letra);
			// Line wrap together with word wrap breaks lines at word boundaries to fit the
			// 609-pixel pane width, so long text grows only vertically and the vertical scrollbar
			// appears only when it exceeds 262 pixels.
			jTextArea_Missao.setLineWrap(true);
			jTextArea_Missao.setWrapStyleWord(true);
			jTextArea_Missao.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Missao;
	}

	/**
	 * This method initializes jPanel_Atribuicoes	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Atribuicoes()
	{
		if ( jPanel_Atribuicoes == null )
		{
			jLabel_Atribuicoes = new JLabel();
			jLabel_Atribuicoes.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Atribuicoes.setText("Atribuições e Competências");
			jLabel_Atribuicoes.setFont(fmeFrame.letra);

			jPanel_Atribuicoes = new JPanel();
			jPanel_Atribuicoes.setLayout(null);
			// Second section, placed at 140+314+10=464; it reuses the layout of the Missao
			// section.
			jPanel_Atribuicoes.setBounds(new Rectangle(15, 464, 640, 314));
			jPanel_Atribuicoes.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Atribuicoes.setName("atrib_compet_texto");
			jPanel_Atribuicoes.add(jLabel_Atribuicoes, null);
			jPanel_Atribuicoes.add(getJScrollPane_Atribuicoes(), null);
		}
		return jPanel_Atribuicoes;
	}

	/**
	 * This method initializes jScrollPane_Atribuicoes	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane_Atribuicoes()
	{
		if ( jScrollPane_Atribuicoes == null )
		{
			jScrollPane_Atribuicoes = new JScrollPane();
			jScrollPane_Atribuicoes.setBounds(new Rectangle(15, 35, 609, area_height));
			jScrollPane_Atribuicoes.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Atribuicoes.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Atribuicoes.setBorder(BorderFactory.createLineBorder(Color.black));
			// Builds the Atribuicoes text area through its getter, in the same way as the Missao
			// pane.
			jScrollPane_Atribuicoes.setViewportView(getJTextArea_Atribuicoes());
		}
		return jScrollPane_Atribuicoes;
	}

	/**
	 * This method initializes jTextArea_Atribuicoes	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	public JTextArea getJTextArea_Atribuicoes()
	{
		if ( jTextArea_Atribuicoes == null )
		{
			jTextArea_Atribuicoes = new JTextArea();
			jTextArea_Atribuicoes.setFont(fmeFrame.letra);
			jTextArea_Atribuicoes.setLineWrap(true);
			jTextArea_Atribuicoes.setWrapStyleWord(true);
			jTextArea_Atribuicoes.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Atribuicoes;
	}

	/**
	 * This method initializes jPanel_RecFisicos	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_RecFisicos()
	{
		if ( jPanel_RecFisicos == null )
		{
			jLabel_RecFisicos = new JLabel();
			jLabel_RecFisicos.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_RecFisicos.setText("Recursos Físicos e Meios Próprios");
			jLabel_RecFisicos.setFont(fmeFrame.letra);

			jPanel_RecFisicos = new JPanel();
			jPanel_RecFisicos.setLayout(null);
			// Fourth section in the stack at 464+314+10... corrected: third section, at
			// 464+314+10=788.
			jPanel_RecFisicos.setBounds(new Rectangle(15, 788, 640, 314));
			jPanel_RecFisicos.setBorder(BorderFactory.createEtchedBorder());
			jPanel_RecFisicos.setName("rec_fisicos_texto");
			jPanel_RecFisicos.add(jLabel_RecFisicos, null);
			jPanel_RecFisicos.add(getJScrollPane_RecFisicos(), null);
		}
		return jPanel_RecFisicos;
	}

	/**
	 * This method initializes jScrollPane_RecFisicos	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane_RecFisicos()
	{
		if ( jScrollPane_RecFisicos == null )
		{
			jScrollPane_RecFisicos = new JScrollPane();
			jScrollPane_RecFisicos.setBounds(new Rectangle(15, 35, 609, area_height));
			jScrollPane_RecFisicos.setPreferredSize(new Dimension(250, 250));
			jScrollPane_RecFisicos.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_RecFisicos.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_RecFisicos.setViewportView(getJTextArea_RecFisicos());
		}
		return jScrollPane_RecFisicos;
	}

	/**
	 * This method initializes jTextArea_RecFisicos	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	public JTextArea getJTextArea_RecFisicos()
	{
		if ( jTextArea_RecFisicos == null )
		{
			jTextArea_RecFisicos = new JTextArea();
			jTextArea_RecFisicos.setFont(fmeFrame.letra);
			jTextArea_RecFisicos.setLineWrap(true);
			jTextArea_RecFisicos.setWrapStyleWord(true);
			jTextArea_RecFisicos.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_RecFisicos;
	}

	/**
	 * This method initializes jPanel_RecHumanos	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_RecHumanos()
	{
		if ( jPanel_RecHumanos == null )
		{
			jLabel_RecHumanos = new JLabel();
			jLabel_RecHumanos.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_RecHumanos.setText("Recursos Humanos");
			jLabel_RecHumanos.setFont(fmeFrame.letra);

			jPanel_RecHumanos = new JPanel();
			jPanel_RecHumanos.setLayout(null);
			// Fourth section, at 788+314+10=1112.
			jPanel_RecHumanos.setBounds(new Rectangle(15, 1112, 640, 314));
			jPanel_RecHumanos.setBorder(BorderFactory.createEtchedBorder());
			jPanel_RecHumanos.setName("rec_humanos_texto");
			jPanel_RecHumanos.add(jLabel_RecHumanos, null);
			jPanel_RecHumanos.add(getJScrollPane_RecHumanos(), null);
		}
		return jPanel_RecHumanos;
	}

	/**
	 * This method initializes jScrollPane_RecHumanos	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane_RecHumanos()
	{
		if ( jScrollPane_RecHumanos == null )
		{
			jScrollPane_RecHumanos = new JScrollPane();
			jScrollPane_RecHumanos.setBounds(new Rectangle(15, 35, 609, area_height));
			jScrollPane_RecHumanos.setPreferredSize(new Dimension(250, 250));
			jScrollPane_RecHumanos.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_RecHumanos.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_RecHumanos.setViewportView(getJTextArea_RecHumanos());
		}
		return jScrollPane_RecHumanos;
	}

	/**
	 * This method initializes jTextArea_RecHumanos	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	public JTextArea getJTextArea_RecHumanos()
	{
		if ( jTextArea_RecHumanos == null )
		{
			jTextArea_RecHumanos = new JTextArea();
			jTextArea_RecHumanos.setFont(fmeFrame.letra);
			jTextArea_RecHumanos.setLineWrap(true);
			jTextArea_RecHumanos.setWrapStyleWord(true);
			jTextArea_RecHumanos.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_RecHumanos;
	}

	/**
	 * This method initializes jPanel_Outros	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Outros()
	{
		if ( jPanel_Outros == null )
		{
			jLabel_Outros = new JLabel();
			jLabel_Outros.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Outros.setText("Outros");
			jLabel_Outros.setFont(fmeFrame.letra);

			jPanel_Outros = new JPanel();
			jPanel_Outros.setLayout(null);
			// Last section, at 1112+314+10=1436; its bottom edge at 1750 sets the height returned
			// by getSize.
			jPanel_Outros.setBounds(new Rectangle(15, 1436, 640, 314));
			jPanel_Outros.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Outros.setName("outros_texto");
			jPanel_Outros.add(jLabel_Outros, null);
			jPanel_Outros.add(getJScrollPane_Outros(), null);
		}
		return jPanel_Outros;
	}

	/**
	 * This method initializes jScrollPane_Outros	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane_Outros()
	{
		if ( jScrollPane_Outros == null )
		{
			jScrollPane_Outros = new JScrollPane();
			jScrollPane_Outros.setBounds(new Rectangle(15, 35, 609, area_height));
			jScrollPane_Outros.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Outros.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Outros.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Outros.setViewportView(getJTextArea_Outros());
		}
		return jScrollPane_Outros;
	}

	/**
	 * This method initializes jTextArea_Outros	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	public JTextArea getJTextArea_Outros()
	{
		if ( jTextArea_Outros == null )
		{
			jTextArea_Outros = new JTextArea();
			jTextArea_Outros.setFont(fmeFrame.letra);
			jTextArea_Outros.setLineWrap(true);
			jTextArea_Outros.setWrapStyleWord(true);
			jTextArea_Outros.setMargin(new Insets(5, 5, 5, 5));
		}
		// Once created, all five text areas share the same font, wrapping and 5-pixel margins.
		return jTextArea_Outros;
	}
	public void print_page()
	{
		// The caption is looked up from the tag stored by set_params and is used below for both
		// the header and the page footer.
		String caption = fmeFrame.Paginas.getCaption(tag);
		// A new handler replaces any earlier one on each call, so print always uses the settings
		// from the latest print_page.
		print_handler = new CHPrint(this);
		// start is called before any field is set, and print_page is called only after header,
		// footers and margin are all assigned.
		print_handler.start();
		// Scales the page to 1.05 times the Missao panel width, that is 1.05*640=672, which is
		// then cast to int.
		print_handler.scaleToWidth((int) (1.05d * jPanel_Missao.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header =_lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the value stored under "nome" in CBData.Promotor at the moment of
		// printing.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Forwards every page request to the handler set up by print_page and returns its result
	 * unchanged.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Only the data in CBData.CaractBenef is cleared; the text areas are not touched here.
	 */
	public void clear_page()
	{
		CBData.CaractBenef.Clear();
	}

	public CHValid_Grp validar_pg()
	{
		// The group is labelled with the same caption lookup that print_page uses, so it depends
		// on the tag from set_params.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		// The result of CBData.CaractBenef.validar, called with null and an empty string, is the
		// only group added.
		grp.add_grp(CBData.CaractBenef.validar(null, ""));

		return grp;
	}
}
