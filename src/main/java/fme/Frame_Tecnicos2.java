/*
 * Builds a taller page with two tables: the staff table "Tecnicos2" with a read-only total field,
 * and below it the table "QInv_CP" of personnel costs in the investment table. The widgets come
 * from lazy get methods reached through initialize, and each scroll pane is created before its
 * table so that the table can read its width. Unlike the other pages, clear_page does nothing in
 * ordinary use and acts only when the whole form is being cleared. Printing scales the page to the
 * wider of the two tables.
 */
package fme;

import java.awt.Color;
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
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

public class Frame_Tecnicos2 extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	// Ocx vars
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Tecnicos2 = null;
	private JLabel jLabel_Tecnicos2 = null;
	private JScrollPane jScrollPane_Tecnicos2 = null;
	private JTable_Tip jTable_Tecnicos2 = null;
	private JLabel jLabel_Total = null;
	private JTextField jTextField_Total = null;

	private JPanel jPanel_QInv = null;
	private JLabel jLabel_QInv = null;
	private JScrollPane jScrollPane_QInv = null;
	private JTable_Tip jTable_QInv = null;

	// Nosas vars
	String tag = "";
	public CBTabela_Tecnicos2 CBData_Tecnicos2;

	// Construtores
	public Frame_Tecnicos2()
	{
		super();
		initialize();
	}

	/**
	 * Reports a fixed 660 by 720. The lower panel runs from y 460 to 460 + 250 = 710, so 720
	 * leaves 10 pixels under it.
	 */
	public Dimension getSize()
	{
		return new Dimension(660, 720);
	}

	/**
	 * Only the tag is kept, for the page caption; params is ignored.
	 */
	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	// Funcoes GUI
	private void initialize()
	{
		this.setSize(670, 800);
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
			jLabel_Titulo.setText("   CUSTOS COM PESSOAL TÉCNICO");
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
			jContentPane.add(getJPanel_Tecnicos2(), null);
			jContentPane.add(getJPanel_QInv(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Tecnicos2()
	{
		if (jPanel_Tecnicos2 == null)
		{
			jLabel_Tecnicos2 = new JLabel();
			jLabel_Tecnicos2.setBounds(new Rectangle(12, 10, 450, 18));
			jLabel_Tecnicos2.setText("Pessoal técnico do(s) beneficiário(s) a afetar à operação");
			jLabel_Tecnicos2.setFont(fmeFrame.letra_bold);

			jLabel_Total = new JLabel();
			// The total row sits at y 372, just under the scroll pane, which ends at 36 + 330 =
			// 366.
			jLabel_Total.setBounds(new Rectangle(440, 372, 60, 18));
			jLabel_Total.setText("Total");
			jLabel_Total.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Total.setFont(fmeFrame.letra);

			jPanel_Tecnicos2 = new JPanel();
			jPanel_Tecnicos2.setLayout(null);
			jPanel_Tecnicos2.setBounds(new Rectangle(15, 50, 640, 400));
			jPanel_Tecnicos2.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Tecnicos2.add(jLabel_Tecnicos2, null);
			jPanel_Tecnicos2.add(getJScrollPane_Tecnicos2(), null);
			jPanel_Tecnicos2.add(jLabel_Total, null);
			jPanel_Tecnicos2.add(getJTextField_Total(), null);
		}
		return jPanel_Tecnicos2;
	}

	public JScrollPane getJScrollPane_Tecnicos2()
	{
		if (jScrollPane_Tecnicos2 == null)
		{
			jScrollPane_Tecnicos2 = new JScrollPane();
			jScrollPane_Tecnicos2.setBounds(new Rectangle(14, 36, 610, 330));
			jScrollPane_Tecnicos2.setViewportView(getJTable_Tecnicos2());
			jScrollPane_Tecnicos2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Tecnicos2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Tecnicos2.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Tecnicos2;
	}

	public JTable_Tip getJTable_Tecnicos2()
	{
		if (jTable_Tecnicos2 == null)
		{
			// Needs jScrollPane_Tecnicos2 to have its bounds already, which
			// getJScrollPane_Tecnicos2 ensures by setting them first. The table is then at least
			// 610 wide with an 80 pixel header, like the table on Frame_Tecnicos.
			jTable_Tecnicos2 = new JTable_Tip(80, jScrollPane_Tecnicos2.getWidth());
			jTable_Tecnicos2.setRowHeight(18);
			jTable_Tecnicos2.setFont(fmeFrame.letra);
			jTable_Tecnicos2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_Tecnicos2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTable_Tecnicos2.setName("Tecnicos2");
		}
		return jTable_Tecnicos2;
	}

	public JTextField getJTextField_Total()
	{
		if (jTextField_Total == null)
		{
			jTextField_Total = new JTextField();
			jTextField_Total.setBounds(new Rectangle(510, 372, 114, 18));
			jTextField_Total.setBorder(BorderFactory.createLineBorder(Color.black));
			// Not editable: this class never writes a value into it, apart from the empty text set
			// in clear_page.
			jTextField_Total.setEditable(false);
			jTextField_Total.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_Total.setFont(fmeFrame.letra);
		}
		return jTextField_Total;
	}

	private JPanel getJPanel_QInv()
	{
		if (jPanel_QInv == null)
		{
			jLabel_QInv = new JLabel();
			jLabel_QInv.setBounds(new Rectangle(12, 10, 450, 18));
			jLabel_QInv.setText("Custos com pessoal no Quadro de Investimentos");
			jLabel_QInv.setFont(fmeFrame.letra_bold);

			jPanel_QInv = new JPanel();
			jPanel_QInv.setLayout(null);
			// Placed at y 460, 10 pixels below the upper panel, which ends at 50 + 400 = 450.
			jPanel_QInv.setBounds(new Rectangle(15, 460, 640, 250));
			jPanel_QInv.setBorder(BorderFactory.createEtchedBorder());

			jPanel_QInv.add(jLabel_QInv, null);
			jPanel_QInv.add(getJScrollPane_QInv(), null);
		}
		return jPanel_QInv;
	}

	public JScrollPane getJScrollPane_QInv()
	{
		if (jScrollPane_QInv == null)
		{
			jScrollPane_QInv = new JScrollPane();
			jScrollPane_QInv.setBounds(new Rectangle(14, 36, 610, 200));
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
			// A shorter 65 pixel header than the upper table; with the pane 200 high, that leaves
			// room for at most (200 − 65) / 18 = 7 whole rows before scrolling.
			jTable_QInv = new JTable_Tip(65, jScrollPane_QInv.getWidth());
			jTable_QInv.setRowHeight(18);
			jTable_QInv.setFont(fmeFrame.letra);
			jTable_QInv.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_QInv.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTable_QInv.setName("QInv_CP");
		}
		return jTable_QInv;
	}

	// Funcoes Nossas
	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.margem_y = 50;
		// as tabelas mais largas do que a vista imprimem-se inteiras: a página alarga-se em dx_expand
		print_handler.dx_expand = Math.max(jTable_Tecnicos2.getWidth() - jScrollPane_Tecnicos2.getViewport().getWidth(),
				jTable_QInv.getWidth() - jScrollPane_QInv.getViewport().getWidth());
		// dx_expand takes the larger overflow of the two tables, so the wider one decides the
		// scale. Overflows of 310 and 94 give 310, and 1.05 × (640 + 310) = 997.5, truncated to
		// 997. Both panels are 640 wide, so either one serves as the base.
		print_handler.scaleToWidth((int)(1.05 * (jPanel_Tecnicos2.getWidth() + print_handler.dx_expand)));
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		// Relies on print_handler from the last print_page call.
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Nada nesta página se escreve: é a cópia da página 09 e o que dela se calcula, que só Novo
	 * apaga.
	 */
	public void clear_page()
	{
		// The inverted test makes an ordinary clear do nothing. Only a full clear of the form,
		// with is_cleaning true, empties the table, resets QInv_CP with init_dados(0) and blanks
		// the total.
		if (!CBData.is_cleaning) return;
		CBData.Tecnicos2.Clear();
		CBData.QInv_CP.init_dados(0);
		getJTextField_Total().setText("");
	}

	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		// Validation covers CBData.Tecnicos2 only; QInv_CP has no check on this page.
		grp.add_grp(CBData.Tecnicos2.validar(null));

		return grp;
	}
}
