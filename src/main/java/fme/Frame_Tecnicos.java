/*
 * Builds the page for the technical staff table: a title bar, a logo and a panel with a JTable_Tip
 * named "Tecnicos" under three row buttons. Each button has its own mouse adapter, declared after
 * this class, which forwards the click to a package method here that calls on_add_row, on_ins_row
 * or on_del_row on CBData.Tecnicos. Printing takes the same two steps as the other pages:
 * print_page sets up and starts a CHPrint, and print delegates each page to it. Clearing this page
 * also empties CBData.Tecnicos2 and, outside a full clear, recalculates the personnel costs and
 * the investment data.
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
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class Frame_Tecnicos extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	// Ocx vars
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Tecnicos = null;
	private JLabel jLabel_Tecnicos = null;
	private JButton jButton_TecnicosAdd = null;
	private JButton jButton_TecnicosIns = null;
	private JButton jButton_TecnicosDel = null;
	private JScrollPane jScrollPane_Tecnicos = null;
	private JTable_Tip jTable_Tecnicos = null;

	// Nosas vars
	String tag = "";
	public CBTabela_Tecnicos CBData_Tecnicos;

	// Construtores
	public Frame_Tecnicos()
	{
		super();
		initialize();
	}

	/**
	 * Reports a fixed 660 by 440 rather than the 670 by 500 set in initialize; 440 leaves 10
	 * pixels below the panel, which ends at 50 + 380 = 430.
	 */
	public Dimension getSize()
	{
		return new Dimension(660, 440);
	}

	/**
	 * Only the tag is kept, as the key for the page caption; params is ignored.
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
			jLabel_Titulo.setText("   PESSOAL TÉCNICO");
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
			jContentPane.add(getJPanel_Tecnicos(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Tecnicos()
	{
		if (jPanel_Tecnicos == null)
		{
			jLabel_Tecnicos = new JLabel();
			jLabel_Tecnicos.setBounds(new Rectangle(12, 10, 450, 18));
			jLabel_Tecnicos.setText("Pessoal técnico do beneficiário a afetar ao projeto");
			jLabel_Tecnicos.setFont(fmeFrame.letra_bold);

			jButton_TecnicosAdd = new JButton(fmeFrame.novaLinha);
			// The three 30 pixel buttons sit at x 517, 557 and 597 in the title row of the panel.
			// The last ends at 627, just past the scroll pane's right edge at 14 + 610 = 624.
			jButton_TecnicosAdd.setBounds(new Rectangle(517, 8, 30, 22));
			jButton_TecnicosAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_TecnicosAdd.setToolTipText("Nova Linha");
			// The handler is a mouse listener, so it reacts to mouse clicks on the button and not
			// to keyboard activation, which fires only action events.
			jButton_TecnicosAdd.addMouseListener(new Frame_Tecnicos_jButton_TecnicosAdd_mouseAdapter(this));

			jButton_TecnicosIns = new JButton(fmeFrame.inserirLinha);
			jButton_TecnicosIns.setBounds(new Rectangle(557, 8, 30, 22));
			jButton_TecnicosIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_TecnicosIns.setToolTipText("Inserir Linha");
			jButton_TecnicosIns.addMouseListener(new Frame_Tecnicos_jButton_TecnicosIns_mouseAdapter(this));

			jButton_TecnicosDel = new JButton(fmeFrame.apagarLinha);
			jButton_TecnicosDel.setBounds(new Rectangle(597, 8, 30, 22));
			jButton_TecnicosDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_TecnicosDel.setToolTipText("Apagar Linha");
			jButton_TecnicosDel.addMouseListener(new Frame_Tecnicos_jButton_TecnicosDel_mouseAdapter(this));

			jPanel_Tecnicos = new JPanel();
			jPanel_Tecnicos.setLayout(null);
			jPanel_Tecnicos.setBounds(new Rectangle(15, 50, 640, 380));
			jPanel_Tecnicos.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Tecnicos.add(jLabel_Tecnicos, null);
			jPanel_Tecnicos.add(jButton_TecnicosAdd, null);
			jPanel_Tecnicos.add(jButton_TecnicosIns, null);
			jPanel_Tecnicos.add(jButton_TecnicosDel, null);
			jPanel_Tecnicos.add(getJScrollPane_Tecnicos(), null);
		}
		return jPanel_Tecnicos;
	}

	public JScrollPane getJScrollPane_Tecnicos()
	{
		if (jScrollPane_Tecnicos == null)
		{
			jScrollPane_Tecnicos = new JScrollPane();
			jScrollPane_Tecnicos.setBounds(new Rectangle(14, 36, 610, 330));
			jScrollPane_Tecnicos.setViewportView(getJTable_Tecnicos());
			jScrollPane_Tecnicos.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// With the vertical bar always shown, the viewport width stays the same however many
			// rows there are, so the dx_expand computed in print_page does not change with the row
			// count.
			jScrollPane_Tecnicos.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Tecnicos.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Tecnicos;
	}

	public JTable_Tip getJTable_Tecnicos()
	{
		if (jTable_Tecnicos == null)
		{
			// Must be reached through getJScrollPane_Tecnicos, which sets the 610 pixel width
			// before calling here. The 80 pixel header leaves at most 330 − 80 = 250 pixels for
			// rows, fewer than 14 rows of 18 before scrolling.
			jTable_Tecnicos = new JTable_Tip(80, jScrollPane_Tecnicos.getWidth());
			jTable_Tecnicos.setRowHeight(18);
			jTable_Tecnicos.setFont(fmeFrame.letra);
			jTable_Tecnicos.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_Tecnicos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTable_Tecnicos.setName("Tecnicos");
		}
		return jTable_Tecnicos;
	}

	void jButton_TecnicosAdd_mouseClicked(MouseEvent e)
	{
		// Each button acts on the shared CBData.Tecnicos with no check here, unlike the
		// Ctrl+Insert and Ctrl+Delete keys in TableKeyListener, which first ask del_ins_ok.
		CBData.Tecnicos.on_add_row();
	}

	void jButton_TecnicosIns_mouseClicked(MouseEvent e)
	{
		CBData.Tecnicos.on_ins_row();
	}

	void jButton_TecnicosDel_mouseClicked(MouseEvent e)
	{
		CBData.Tecnicos.on_del_row();
	}

	// Funcoes Nossas
	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.margem_y = 50;
		// as tabelas mais largas do que a vista imprimem-se inteiras: a página alarga-se em dx_expand
		print_handler.dx_expand = jTable_Tecnicos.getWidth() - jScrollPane_Tecnicos.getViewport().getWidth();
		print_handler.scaleToWidth((int)(1.05 * (jPanel_Tecnicos.getWidth() + print_handler.dx_expand)));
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

	/**
	 * Tecnicos2 mirrors this table row for row, so both are cleared together.
	 */
	public void clear_page()
	{
		CBData.Tecnicos.Clear();
		CBData.Tecnicos2.Clear();
		// A full clear of the form stops here, after both tables are emptied; otherwise the
		// recalculations below follow.
		if (CBData.is_cleaning) return;
		// The three recalculations run in this fixed order: Tecnicos2's personnel cost, then
		// QInv_CP, then QInv.calc_dados_projecto, the same call Frame_QInv.clear_page makes after
		// its own clear.
		CBData.Tecnicos2.calc_custo_pessoal();
		CBData.QInv_CP.custos_pessoal_xml();
		CBData.QInv.calc_dados_projecto();
	}

	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		// Only CBData.Tecnicos is checked here; Frame_Tecnicos2 checks CBData.Tecnicos2 on its own
		// page.
		grp.add_grp(CBData.Tecnicos.validar(null));

		return grp;
	}
}

/**
 * Forwards mouse clicks on the add button to the frame it was built with; the Ins and Del adapters
 * below differ only in the method they call.
 */
class Frame_Tecnicos_jButton_TecnicosAdd_mouseAdapter extends java.awt.event.MouseAdapter
{
	Frame_Tecnicos adaptee;

	Frame_Tecnicos_jButton_TecnicosAdd_mouseAdapter(Frame_Tecnicos adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e)
	{
		adaptee.jButton_TecnicosAdd_mouseClicked(e);
	}
}

class Frame_Tecnicos_jButton_TecnicosIns_mouseAdapter extends java.awt.event.MouseAdapter
{
	Frame_Tecnicos adaptee;

	Frame_Tecnicos_jButton_TecnicosIns_mouseAdapter(Frame_Tecnicos adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e)
	{
		adaptee.jButton_TecnicosIns_mouseClicked(e);
	}
}

class Frame_Tecnicos_jButton_TecnicosDel_mouseAdapter extends java.awt.event.MouseAdapter
{
	Frame_Tecnicos adaptee;

	Frame_Tecnicos_jButton_TecnicosDel_mouseAdapter(Frame_Tecnicos adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e)
	{
		adaptee.jButton_TecnicosDel_mouseClicked(e);
	}
}
