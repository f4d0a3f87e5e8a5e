/*
 * Holds one tab per activity inside a fixed-position internal frame, and nova_pagina creates each
 * tab's panel and inserts it at a given index. set_params stores the page tag, which print_page
 * and validar_pg use to look up the page caption. print_page builds the CHPrint handler that print
 * then delegates to, so print can only run after print_page. clear_page and validar_pg work on the
 * activity lists in CBData.ActLista rather than on the tabs themselves.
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
import javax.swing.JTabbedPane;

/**
 * Page with one tab per activity. The tabs are added and removed by CBTabela_ActLista, which keeps
 * tab i in step with row i of the activities table and with element i of its Lista_Descricao and
 * Lista_ActEntEnvolvidas.
 */
public class Frame_ActEntEnvolvidas_N extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	/**
	 * Null until print_page creates it; print calls through it.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	public JTabbedPane jTabbedPane = null;

	/**
	 * Empty until set_params runs; captions for printing and validation are looked up by it.
	 */
	String tag = "";

	public Frame_ActEntEnvolvidas_N()
	{
		super();
		initialize();
	}

	public Dimension getSize()
	{
		// Bottom of the tabbed pane (50 + 680) plus a 10 pixel gap.
		return new Dimension(660, 740);
	}

	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	private void initialize()
	{
		// Larger than the 660 x 740 that getSize returns.
		this.setSize(670, 800);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		// Shows the page without the internal frame's border.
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
			jLabel_Titulo.setText("   DESCRIÇÃO DAS ATIVIDADES");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jTabbedPane = new JTabbedPane();
			jTabbedPane.setBounds(new Rectangle(15, 50, 640, 680));
			jTabbedPane.setFont(fmeFrame.letra);
			// One row of tabs that scrolls, so many activities never eat into the tab content.
			jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(jTabbedPane, null);
		}
		return jContentPane;
	}

	/**
	 * idx runs from 0 to the current tab count, and tabs at and after idx move one place right.
	 * The title serves as both the tab text and its tooltip, and no icon is set.
	 */
	Frame_ActEntEnvolvidas nova_pagina(String title, int idx)
	{
		Frame_ActEntEnvolvidas actT = new Frame_ActEntEnvolvidas();
		jTabbedPane.insertTab(title, null, actT, title, idx);
		return actT;
	}

	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The printout is scaled to 5% more than the tabbed pane's width: 1.05 x 640 = 672.
		print_handler.scaleToWidth((int)(1.05 * this.jTabbedPane.getWidth()));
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

	/**
	 * With CBData.is_cleaning set, each description record is cleared whole; otherwise only its
	 * objectives and description fields are emptied. Either way, each activity's entities table is
	 * then cleared, in a separate loop over its own list.
	 */
	public void clear_page()
	{
		// Designação, datas e duração vêm da página das atividades: só Novo as apaga aqui.
		for (int i = 0; i < CBData.ActLista.Lista_Descricao.size(); i++) {
			CBRegisto_ActDescricao d = (CBRegisto_ActDescricao)CBData.ActLista.Lista_Descricao.elementAt(i);
			if (CBData.is_cleaning) d.Clear();
			else {
				d.getByName("objectivos").clear();
				d.getByName("descricao").clear();
			}
		}
		for (int i = 0; i < CBData.ActLista.Lista_ActEntEnvolvidas.size(); i++)
			((CBTabela_ActEntEnvolvidas)CBData.ActLista.Lista_ActEntEnvolvidas.elementAt(i)).Clear();
	}

	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// One validation group per description record, numbered from 1: the third record gets the
		// suffix " de I&DT nº 3". Entities tables are not validated here.
		for (int i = 0; i < CBData.ActLista.Lista_Descricao.size(); i++)
			grp.add_grp(((CBRegisto_ActDescricao)CBData.ActLista.Lista_Descricao.elementAt(i)).validar(null, " de I&DT nº " + (i + 1)));
		return grp;
	}
}
