/*
 * Shows a fixed-position internal frame with a title, a logo and a panel holding the activities
 * table and three row buttons. Each button has its own small mouse adapter class that forwards the
 * click to a package method here, which calls CBData.ActLista. Adding goes straight to on_add_row,
 * while inserting and deleting first ask del_ins_ok with the action's name and go ahead only when
 * it returns true. print_page creates the CHPrint handler and print delegates to it. Clearing and
 * validation act on CBData.ActLista, not on the table component.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Page with the list of the project's activities. Each row of the table has a matching tab on the
 * "ActEntEnvolvidas_N" page, which CBTabela_ActLista keeps in step with the rows.
 */
public class Frame_ActLista extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	/**
	 * Null until print_page creates it, so print needs print_page to have run first.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_ActLista = null;
	private JLabel jLabel_ActLista = null;
	private JButton jButton_ActListaAdd = null;
	private JButton jButton_ActListaIns = null;
	private JButton jButton_ActListaDel = null;
	private JScrollPane jScrollPane_ActLista = null;
	private JTable_Tip jTable_ActLista = null;

	/**
	 * Key used to look up this page's caption; empty until set_params runs.
	 */
	String tag = "";

	public Frame_ActLista()
	{
		super();
		initialize();
	}

	/**
	 * Overrides the 670 x 600 set in initialize, so callers asking this frame's size get the
	 * content size.
	 */
	public Dimension getSize()
	{
		// Bottom of the ActLista panel (50 + 350) plus a 10 pixel gap.
		return new Dimension(660, 410);
	}

	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	private void initialize()
	{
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
			jLabel_Titulo.setText("   ATIVIDADES DO PROJETO");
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
			jContentPane.add(getJPanel_ActLista(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_ActLista()
	{
		if (jPanel_ActLista == null)
		{
			jLabel_ActLista = new JLabel();
			jLabel_ActLista.setBounds(new Rectangle(12, 10, 480, 18));
			jLabel_ActLista.setText("Identificação das Atividades do Projeto");
			jLabel_ActLista.setFont(fmeFrame.letra_bold);

			// The three buttons sit 40 pixels apart (517, 557, 597), each 30 wide, so the last
			// ends at 627, inside the 640 pixel panel.
			jButton_ActListaAdd = new JButton(fmeFrame.novaLinha);
			jButton_ActListaAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_ActListaAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_ActListaAdd.setToolTipText("Nova Linha");
			// A mouse listener reacts only to mouse clicks, so activating the button from the
			// keyboard does not run the action.
			jButton_ActListaAdd.addMouseListener(new Frame_ActLista_jButton_ActListaAdd_mouseAdapter(this));

			jButton_ActListaIns = new JButton(fmeFrame.inserirLinha);
			jButton_ActListaIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_ActListaIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_ActListaIns.setToolTipText("Inserir Linha");
			jButton_ActListaIns.addMouseListener(new Frame_ActLista_jButton_ActListaIns_mouseAdapter(this));

			jButton_ActListaDel = new JButton(fmeFrame.apagarLinha);
			jButton_ActListaDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_ActListaDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_ActListaDel.setToolTipText("Apagar Linha");
			jButton_ActListaDel.addMouseListener(new Frame_ActLista_jButton_ActListaDel_mouseAdapter(this));

			jPanel_ActLista = new JPanel();
			jPanel_ActLista.setLayout(null);
			jPanel_ActLista.setBounds(new Rectangle(15, 50, 640, 350));
			jPanel_ActLista.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ActLista.add(jLabel_ActLista, null);
			jPanel_ActLista.add(jButton_ActListaAdd, null);
			jPanel_ActLista.add(jButton_ActListaIns, null);
			jPanel_ActLista.add(jButton_ActListaDel, null);
			jPanel_ActLista.add(getJScrollPane_ActLista(), null);
		}
		return jPanel_ActLista;
	}

	public JScrollPane getJScrollPane_ActLista()
	{
		if (jScrollPane_ActLista == null)
		{
			jScrollPane_ActLista = new JScrollPane();
			// Bounds before setViewportView: CBTabela_ActLista sizes the columns from this width.
			jScrollPane_ActLista.setBounds(new Rectangle(14, 36, 610, 300));
			jScrollPane_ActLista.setViewportView(getJTable_ActLista());
			// With no horizontal bar, the columns have to fit the 610 pixel width.
			jScrollPane_ActLista.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			// Kept always visible so the viewport width, and with it the column widths, do not
			// change as rows are added.
			jScrollPane_ActLista.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_ActLista.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ActLista;
	}

	public JTable_Tip getJTable_ActLista()
	{
		if (jTable_ActLista == null)
		{
			jTable_ActLista = new JTable_Tip(30);
			jTable_ActLista.setRowHeight(18);
			jTable_ActLista.setFont(fmeFrame.letra);
			jTable_ActLista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_ActLista;
	}

	/**
	 * Adding is not gated by del_ins_ok, unlike inserting and deleting.
	 */
	void jButton_ActListaAdd_mouseClicked(MouseEvent e)
	{
		CBData.ActLista.on_add_row();
	}

	void jButton_ActListaIns_mouseClicked(MouseEvent e)
	{
		// The action name is passed to the check, and the row is inserted only if it returns true.
		if (CBData.ActLista.del_ins_ok("Inserir"))
			CBData.ActLista.on_ins_row();
	}

	void jButton_ActListaDel_mouseClicked(MouseEvent e)
	{
		if (CBData.ActLista.del_ins_ok("Apagar"))
			CBData.ActLista.on_del_row();
	}

	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scaled to 1.05 x 640 = 672, 5% wider than the activities panel.
		print_handler.scaleToWidth((int)(1.05 * this.jPanel_ActLista.getWidth()));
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
		// upd_tab_labels runs after Clear, so the labels are updated from the cleared list.
		CBData.ActLista.Clear();
		CBData.ActLista.upd_tab_labels();
	}

	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// The whole activities table is validated as one group under the page caption.
		grp.add_grp(CBData.ActLista.validar(null));
		return grp;
	}
}

/**
 * Forwards clicks on the add button to the page, which passes itself in when it builds the button.
 */
class Frame_ActLista_jButton_ActListaAdd_mouseAdapter extends java.awt.event.MouseAdapter
{
	Frame_ActLista adaptee;

	Frame_ActLista_jButton_ActListaAdd_mouseAdapter(Frame_ActLista adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e)
	{
		adaptee.jButton_ActListaAdd_mouseClicked(e);
	}
}

class Frame_ActLista_jButton_ActListaIns_mouseAdapter extends java.awt.event.MouseAdapter
{
	/**
	 * Same forwarding as the add adapter, for the insert button.
	 */
	Frame_ActLista adaptee;

	Frame_ActLista_jButton_ActListaIns_mouseAdapter(Frame_ActLista adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e)
	{
		adaptee.jButton_ActListaIns_mouseClicked(e);
	}
}

class Frame_ActLista_jButton_ActListaDel_mouseAdapter extends java.awt.event.MouseAdapter
{
	/**
	 * Same again, for the delete button.
	 */
	Frame_ActLista adaptee;

	Frame_ActLista_jButton_ActListaDel_mouseAdapter(Frame_ActLista adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e)
	{
		adaptee.jButton_ActListaDel_mouseClicked(e);
	}
}
