/*
 * Shows a single table of technical assistance entities on a fixed-position internal frame, under
 * a title and logo. The table and its scroll pane come from lazy public getters, so outside code
 * reaches the same instances that are on screen. print_page builds the CHPrint handler that print
 * relies on. clear_page and validar_pg both act on CBData.EntidadesAT, and the caption is looked
 * up by the tag that set_params stores.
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
import javax.swing.ListSelectionModel;

public class Frame_EntidadesAT extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	/**
	 * Null until print_page creates it; print calls through it.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_EntidadesAT = null;
	private JLabel jLabel_EntidadesAT = null;
	private JScrollPane jScrollPane_EntidadesAT = null;
	private JTable_Tip jTable_EntidadesAT = null;

	String tag = "";

	public Frame_EntidadesAT()
	{
		super();
		initialize();
	}

	public Dimension getSize()
	{
		// Bottom of the EntidadesAT panel (50 + 250) plus a 10 pixel gap.
		return new Dimension(660, 310);
	}

	/**
	 * params is ignored; only the tag is kept.
	 */
	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	private void initialize()
	{
		// Larger than the 660 x 310 that getSize returns.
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
			jLabel_Titulo.setText("   ENTIDADES DE ASSISTÊNCIA TÉCNICA");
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
			jContentPane.add(getJPanel_EntidadesAT(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_EntidadesAT()
	{
		if (jPanel_EntidadesAT == null)
		{
			jLabel_EntidadesAT = new JLabel();
			// 612 wide, reaching x 624, the right edge of the scroll pane below (14 + 610).
			jLabel_EntidadesAT.setBounds(new Rectangle(12, 10, 612, 18));
			jLabel_EntidadesAT.setText("Entidades de Assistência Técnica, Científica e Consultoria");
			jLabel_EntidadesAT.setFont(fmeFrame.letra_bold);

			jPanel_EntidadesAT = new JPanel();
			jPanel_EntidadesAT.setLayout(null);
			// Leaves 14 pixels under the scroll pane inside the panel: 36 + 200 = 236 of 250.
			jPanel_EntidadesAT.setBounds(new Rectangle(15, 50, 640, 250));
			jPanel_EntidadesAT.setBorder(BorderFactory.createEtchedBorder());
			jPanel_EntidadesAT.add(jLabel_EntidadesAT, null);
			jPanel_EntidadesAT.add(getJScrollPane_EntidadesAT(), null);
		}
		return jPanel_EntidadesAT;
	}

	public JScrollPane getJScrollPane_EntidadesAT()
	{
		if (jScrollPane_EntidadesAT == null)
		{
			jScrollPane_EntidadesAT = new JScrollPane();
			// Bounds before setViewportView: CBTabela_EntidadesAT sizes the columns from this width.
			jScrollPane_EntidadesAT.setBounds(new Rectangle(14, 36, 610, 200));
			jScrollPane_EntidadesAT.setViewportView(getJTable_EntidadesAT());
			// With no horizontal bar, the columns must fit the 610 pixel width.
			jScrollPane_EntidadesAT.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			// An always-visible bar keeps the viewport and column widths fixed as rows are added.
			jScrollPane_EntidadesAT.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_EntidadesAT.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_EntidadesAT;
	}

	public JTable_Tip getJTable_EntidadesAT()
	{
		if (jTable_EntidadesAT == null)
		{
			// Same settings as the other tables: 18 pixel rows, the shared plain font and one
			// selected row at a time.
			jTable_EntidadesAT = new JTable_Tip(30);
			jTable_EntidadesAT.setRowHeight(18);
			jTable_EntidadesAT.setFont(fmeFrame.letra);
			jTable_EntidadesAT.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_EntidadesAT;
	}

	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scaled to 1.05 x 640 = 672 pixels.
		print_handler.scaleToWidth((int)(1.05 * this.jPanel_EntidadesAT.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page()
	{
		// Only the entities data is cleared; nothing is recomputed afterwards.
		CBData.EntidadesAT.Clear();
	}

	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// The entities table is validated as one group under this page's caption.
		grp.add_grp(CBData.EntidadesAT.validar(null));
		return grp;
	}
}
