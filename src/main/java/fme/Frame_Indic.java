/*
 * Presents the indicators page: a table of indicators relevant to the beneficiary or project,
 * above a free-text observations area, each in its own etched panel. The same page operations as
 * on the other pages apply: set_params keeps the tag, print_page and print print through a CHPrint
 * handler, clear_page blanks the OutrosIndic and IndicTxt records, and validar_pg merges their
 * checks. Widgets are built once by null-checked getters, which the constructor triggers.
 */
package fme;

import java.awt.Color;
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
import javax.swing.ListSelectionModel;

public class Frame_Indic extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	/**
	 * Replaced on each print_page call and read by print, so print_page must run first.
	 */
	CHPrint print_handler;

	// Ocx vars
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_OutrosIndic = null;
	private JLabel jLabel_OutrosIndic = null;
	private JScrollPane jScrollPane_OutrosIndic = null;
	private JTable_Tip jTable_OutrosIndic = null;

	private JPanel jPanel_Fundam = null;
	private JLabel jLabel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;

	// Nosas vars
	String tag = "";

	// Construtores
	public Frame_Indic()
	{
		super();
		initialize();
	}

	/**
	 * Reports 660 by 650: the observations panel ends at 326 + 314 = 640, plus a 10 pixel gap.
	 */
	public Dimension getSize()
	{
		return new Dimension(660, 650);
	}

	/**
	 * Stores the tag only; params is not read.
	 */
	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	// Funcoes GUI
	private void initialize()
	{
		this.setSize(670, 700);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   INDICADORES");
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
			jContentPane.add(getJPanel_OutrosIndic(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		return jContentPane;
	}

	/**
	 * The panel runs from y 50 to 316. The table's scroll pane sits at y 36 below the heading and
	 * ends at 256, leaving 10 pixels inside the 266 high panel.
	 */
	private JPanel getJPanel_OutrosIndic()
	{
		if (jPanel_OutrosIndic == null)
		{
			jLabel_OutrosIndic = new JLabel();
			jLabel_OutrosIndic.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_OutrosIndic.setText("Indicadores relevantes na perspetiva do beneficiário/projeto");
			jLabel_OutrosIndic.setFont(fmeFrame.letra_bold);

			jPanel_OutrosIndic = new JPanel();
			jPanel_OutrosIndic.setLayout(null);
			jPanel_OutrosIndic.setBounds(new Rectangle(15, 50, 640, 266));
			jPanel_OutrosIndic.setBorder(BorderFactory.createEtchedBorder());

			jPanel_OutrosIndic.add(jLabel_OutrosIndic, null);
			jPanel_OutrosIndic.add(getJScrollPane_OutrosIndic(), null);
		}
		return jPanel_OutrosIndic;
	}

	/**
	 * 220 high: a 36 pixel header and 10 rows of 18, plus the border.
	 */
	public JScrollPane getJScrollPane_OutrosIndic()
	{
		if (jScrollPane_OutrosIndic == null)
		{
			jScrollPane_OutrosIndic = new JScrollPane();
			// Horizontal scrolling is off, and the vertical bar shows only once the rows exceed
			// what 220 pixels can display.
			jScrollPane_OutrosIndic.setBounds(new Rectangle(14, 36, 610, 220));
			jScrollPane_OutrosIndic.setViewportView(getJTable_OutrosIndic());
			jScrollPane_OutrosIndic.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_OutrosIndic.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_OutrosIndic.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_OutrosIndic;
	}

	/**
	 * The 18 pixel rows match the row height the scroll pane's 220 pixel sizing assumes. Single
	 * selection means at most one row is selected at a time. The name is the same text as the
	 * OutrosIndic record used in clear_page and validar_pg.
	 */
	public JTable_Tip getJTable_OutrosIndic()
	{
		if (jTable_OutrosIndic == null)
		{
			jTable_OutrosIndic = new JTable_Tip(36);
			jTable_OutrosIndic.setRowHeight(18);
			jTable_OutrosIndic.setFont(fmeFrame.letra);
			jTable_OutrosIndic.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTable_OutrosIndic.setName("OutrosIndic");
		}
		return jTable_OutrosIndic;
	}

	private JPanel getJPanel_Fundam()
	{
		if (jPanel_Fundam == null)
		{
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Fundam.setText("Observações");
			jLabel_Fundam.setFont(fmeFrame.letra_bold);

			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			// Starts 10 pixels below the bottom of the indicators panel at 316.
			jPanel_Fundam.setBounds(new Rectangle(15, 326, 640, 314));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Fundam.add(jLabel_Fundam, null);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}
		return jPanel_Fundam;
	}

	private JScrollPane getJScrollPane_Fundam()
	{
		if (jScrollPane_Fundam == null)
		{
			jScrollPane_Fundam = new JScrollPane();
			// The 262 high scroll pane starts at y 35 and ends at 297, 17 pixels above the panel's
			// bottom at 314.
			jScrollPane_Fundam.setBounds(new Rectangle(15, 35, 609, 262));
			jScrollPane_Fundam.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Fundam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}

	public JTextArea getJTextArea_Fundam()
	{
		if (jTextArea_Fundam == null)
		{
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);
			// Word wrapping keeps long text within the pane's width, so only the vertical bar can
			// appear.
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Fundam;
	}

	// Funcoes Nossas
	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scaling follows the indicators panel: (int)(1.05 × 640) = 672.
		print_handler.scaleToWidth((int)(1.05 * this.jPanel_OutrosIndic.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Forwards to the handler made by the latest print_page.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Blanks the table and text records with no follow-up updates.
	 */
	public void clear_page()
	{
		CBData.OutrosIndic.Clear();
		CBData.IndicTxt.Clear();
	}

	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		// These records take a single null argument, unlike the two-argument validar calls on the
		// other pages; the table's checks come first in the group.
		grp.add_grp(CBData.OutrosIndic.validar(null));
		grp.add_grp(CBData.IndicTxt.validar(null));

		return grp;
	}
}
