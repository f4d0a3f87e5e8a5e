/*
 * Builds the fixed-layout page for the investment table: a title bar, a logo and a bordered panel
 * holding a scroll pane around a JTable_Tip named "QInv" and a note on units. The widgets are
 * created lazily by the get methods, which initialize reaches through getJContentPane, so the
 * scroll pane is always built before the table it wraps. The page methods print, clear and
 * validate the data of CBData.QInv. print_page has to run first, because it creates the CHPrint
 * that print then hands each page to.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class Frame_QInv extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	// Ocx vars
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_QInv = null;
	private JLabel jLabel_QInv = null;
	private JScrollPane jScrollPane_QInv = null;
	private JTable_Tip jTable_QInv = null;
	private JLabel jLabel_Nota = null;

	// Nosas vars
	String tag = "";

	// Construtores
	public Frame_QInv()
	{
		super();
		initialize();
	}

	/**
	 * Reports a fixed 660 by 450 whatever size the frame really has, so any caller of getSize sees
	 * these numbers and not the 670 by 500 set in initialize.
	 */
	public Dimension getSize()
	{
		return new Dimension(660, 450);
	}

	/**
	 * Only the tag is kept, as the key for the page caption used in printing and validation;
	 * params is ignored.
	 */
	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	// Funcoes GUI
	private void initialize()
	{
		this.setSize(670, 500);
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
			jLabel_Titulo.setText("   QUADRO DE INVESTIMENTOS");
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
			jContentPane.add(getJPanel_QInv(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_QInv()
	{
		if (jPanel_QInv == null)
		{
			jLabel_QInv = new JLabel();
			jLabel_QInv.setBounds(new Rectangle(12, 10, 450, 18));
			jLabel_QInv.setText("Quadro de Investimentos");
			jLabel_QInv.setFont(fmeFrame.letra_bold);

			jLabel_Nota = new JLabel();
			jLabel_Nota.setBounds(new Rectangle(14, 360, 300, 18));
			jLabel_Nota.setText("a) Valores em euros");
			jLabel_Nota.setFont(fmeFrame.letra);

			jPanel_QInv = new JPanel();
			jPanel_QInv.setLayout(null);
			jPanel_QInv.setBounds(new Rectangle(15, 50, 640, 390));
			jPanel_QInv.setBorder(BorderFactory.createEtchedBorder());

			jPanel_QInv.add(jLabel_QInv, null);
			jPanel_QInv.add(getJScrollPane_QInv(), null);
			jPanel_QInv.add(jLabel_Nota, null);
		}
		return jPanel_QInv;
	}

	/**
	 * 316 high: a 40 pixel header, 14 rows of 18 and the horizontal scroll bar.
	 */
	public JScrollPane getJScrollPane_QInv()
	{
		if (jScrollPane_QInv == null)
		{
			jScrollPane_QInv = new JScrollPane();
			jScrollPane_QInv.setBounds(new Rectangle(14, 36, 610, 316));
			jScrollPane_QInv.setViewportView(getJTable_QInv());
			jScrollPane_QInv.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_QInv.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_QInv.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_QInv;
	}

	public JTable_Tip getJTable_QInv()
	{
		if (jTable_QInv == null)
		{
			// Needs jScrollPane_QInv to exist and already have its bounds, so it must be reached
			// through getJScrollPane_QInv. There the width is 610, which makes the table at least
			// as wide as the whole pane, with a 40 pixel header.
			jTable_QInv = new JTable_Tip(40, jScrollPane_QInv.getWidth());
			jTable_QInv.setRowHeight(18);
			jTable_QInv.setFont(fmeFrame.letra);
			// With auto-resize off, columns keep their widths and a wide table scrolls sideways
			// instead of squeezing into the view.
			jTable_QInv.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_QInv.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTable_QInv.setName("QInv");
		}
		return jTable_QInv;
	}

	// Funcoes Nossas
	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		// A new CHPrint is made on every call and kept in print_handler, where print finds it.
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.margem_y = 50;
		// as tabelas mais largas do que a vista imprimem-se inteiras: a página alarga-se em dx_expand
		print_handler.dx_expand = jTable_QInv.getWidth() - jScrollPane_QInv.getViewport().getWidth();
		// For example, a 900 pixel table in a 606 pixel viewport gives dx_expand 294, and the page
		// is scaled to 1.05 × (640 + 294) = 980.7, truncated to 980: a 5% margin over the panel
		// plus its hidden part.
		print_handler.scaleToWidth((int)(1.05 * (jPanel_QInv.getWidth() + print_handler.dx_expand)));
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		// Called by the print system for each page index; it relies on print_handler having been
		// set by print_page.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page()
	{
		CBData.QInv.Clear();
		// While the whole form is being cleared, is_cleaning skips the recalculation; otherwise
		// the project data are recalculated right after the table is emptied.
		if (!CBData.is_cleaning) CBData.QInv.calc_dados_projecto();
	}

	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		// The group is titled with the page caption and holds only the checks of CBData.QInv.
		grp.add_grp(CBData.QInv.validar(null));

		return grp;
	}
}
