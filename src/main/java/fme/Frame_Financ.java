/*
 * Shows a fixed-position page with a yearly investment table above a wrapping text area that
 * describes the funding sources. Lazy getters build each control once, and the public ones give
 * outside code the same table and text area that are on screen. print_page sets up the CHPrint
 * handler that print delegates to. clear_page empties both CBData.FinanTxt and CBData.Finan and,
 * unless a full clean is running, recomputes the yearly figures with
 * CBData.QInv.calc_dados_projecto. validar_pg checks only the text.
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

public class Frame_Financ extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	/**
	 * Null until print_page creates it; print calls through it.
	 */
	CHPrint print_handler;

	// Ocx vars
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Finan = null;
	private JLabel jLabel_Finan = null;
	private JScrollPane jScrollPane_Finan = null;
	private JTable_Tip jTable_Finan = null;

	private JPanel jPanel_Fundam = null;
	private JLabel jLabel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;

	// Nosas vars
	String tag = "";

	// Construtores
	public Frame_Financ()
	{
		super();
		initialize();
	}

	/**
	 * Bottom of the funding panel (196 + 314 = 510) plus a 10 pixel gap.
	 */
	public Dimension getSize()
	{
		return new Dimension(660, 520);
	}

	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	// Funcoes GUI
	private void initialize()
	{
		// Larger than the 660 x 520 that getSize returns.
		this.setSize(670, 600);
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
			jLabel_Titulo.setText("   INVESTIMENTO E FINANCIAMENTO");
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
			jContentPane.add(getJPanel_Finan(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Finan()
	{
		if (jPanel_Finan == null)
		{
			jLabel_Finan = new JLabel();
			jLabel_Finan.setBounds(new Rectangle(12, 10, 450, 18));
			jLabel_Finan.setText("Investimento por Ano");
			jLabel_Finan.setFont(fmeFrame.letra_bold);

			jPanel_Finan = new JPanel();
			jPanel_Finan.setLayout(null);
			// 136 high, ending at 186, 10 pixels above the funding panel at 196.
			jPanel_Finan.setBounds(new Rectangle(15, 50, 640, 136));
			jPanel_Finan.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Finan.add(jLabel_Finan, null);
			jPanel_Finan.add(getJScrollPane_Finan(), null);
		}
		return jPanel_Finan;
	}

	/**
	 * 88 high: a 30 pixel header and 3 rows of 18, plus the border.
	 */
	public JScrollPane getJScrollPane_Finan()
	{
		if (jScrollPane_Finan == null)
		{
			jScrollPane_Finan = new JScrollPane();
			jScrollPane_Finan.setBounds(new Rectangle(14, 36, 610, 88));
			jScrollPane_Finan.setViewportView(getJTable_Finan());
			jScrollPane_Finan.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			// With no scroll bars, rows beyond what the 88 pixels hold cannot be scrolled into
			// view.
			jScrollPane_Finan.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_Finan.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Finan;
	}

	public JTable_Tip getJTable_Finan()
	{
		if (jTable_Finan == null)
		{
			jTable_Finan = new JTable_Tip(30);
			// 18 pixel rows, the row height the 88 pixel pane is sized for.
			jTable_Finan.setRowHeight(18);
			jTable_Finan.setFont(fmeFrame.letra);
			jTable_Finan.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTable_Finan.setName("Finan");
		}
		return jTable_Finan;
	}

	private JPanel getJPanel_Fundam()
	{
		if (jPanel_Fundam == null)
		{
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Fundam.setText("Descrição das Fontes de Financiamento");
			jLabel_Fundam.setFont(fmeFrame.letra_bold);

			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			// 314 high; its scroll pane ends at 35 + 262 = 297, leaving 17 pixels below.
			jPanel_Fundam.setBounds(new Rectangle(15, 196, 640, 314));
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
			// Right edge at 15 + 609 = 624, matching the table above (14 + 610).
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
			// Wrapping at word boundaries keeps the text within the box width, so only the
			// vertical bar is ever needed.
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
		// Scaled to 1.05 x 640 = 672, based on the investment panel's width.
		print_handler.scaleToWidth((int)(1.05 * this.jPanel_Finan.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		// Delegates to the handler made by print_page, which must have run first.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page()
	{
		// The text is emptied along with the yearly table, and outside a full clean the call below
		// recomputes the table.
		CBData.FinanTxt.Clear();
		CBData.Finan.Clear();
		// os valores por ano vêm das páginas 10 e 11
		if (!CBData.is_cleaning) CBData.QInv.calc_dados_projecto();
	}

	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		// Only the funding text is validated, with an empty suffix; the yearly table has no check
		// on this page.
		grp.add_grp(CBData.FinanTxt.validar(null, ""));

		return grp;
	}
}
