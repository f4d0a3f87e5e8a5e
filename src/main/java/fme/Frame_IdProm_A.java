/*
 * Shows and prints the VAT regime choice and the two figures used to work out positive net worth.
 * It offers the same page operations as the other pages: set_params keeps the tag, print_page and
 * print go through a CHPrint handler, clear_page blanks the IVA and AutoFin records, and
 * validar_pg merges the checks of both records. The constructor builds every widget through
 * initialize and the lazily built getters, each of which returns the same instance on later calls.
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
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * VAT regime and net-worth page. The IVA record binds to the first panel and the AutoFin record to
 * the second; the panels span y 50-145 and 155-250.
 */
public class Frame_IdProm_A extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	/**
	 * Set anew by each print_page and used by print, which depends on print_page having run first.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_IVA = null;
	private JLabel jLabel_IVA = null;
	private JCheckBox jCheckBox_IVAGeral = null;
	private JCheckBox jCheckBox_IVAReal = null;
	private JCheckBox jCheckBox_IVAPro = null;
	private JCheckBox jCheckBox_IVAIsento = null;
	/**
	 * Never placed on a panel, so it never shows; it joins the VAT group as a fifth member.
	 */
	public JCheckBox jCheckBox_IVAClear = new JCheckBox();
	private ButtonGroup jButtonGroup_IVA = null;
	private JLabel jLabel_TaxaPro = null;
	private JTextField jTextField_TaxaPro = null;

	private JPanel jPanel_AutoFin = null;
	private JLabel jLabel_AutoFin = null;
	private JLabel jLabel_Activo = null;
	private JTextField jTextField_Activo = null;
	private JLabel jLabel_CapProp = null;
	private JTextField jTextField_CapProp = null;

	/**
	 * Empty until set_params runs; used to look up the caption for the print header and the
	 * validation group.
	 */
	String tag = "";

	public Frame_IdProm_A()
	{
		super();
		initialize();
	}

	/**
	 * Overrides the reported size to 660 by 260, separate from the 670 by 500 bounds that
	 * initialize sets.
	 */
	public Dimension getSize()
	{
		// Bottom of the AutoFin panel (155 + 95) plus a 10 pixel gap.
		return new Dimension(660, 260);
	}

	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	private void initialize()
	{
		// Bounds of 670 by 500 leave room for both panels, which end at x 655 and y 250.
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
		// Builds the title, logo and both panels once; the title and logo rectangles are the same
		// as on the other pages.
		if (jContentPane == null)
		{
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   REGIME DE IVA E SITUAÇÃO LÍQUIDA");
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
			jContentPane.add(getJPanel_IVA(), null);
			jContentPane.add(getJPanel_AutoFin(), null);
		}
		return jContentPane;
	}

	/**
	 * The four regime boxes run along the y 38 row starting at x 22, 142, 262 and 362, with Isento
	 * narrowed to 80; the pro rata rate sits on the next row at y 65.
	 */
	private JPanel getJPanel_IVA()
	{
		if (jPanel_IVA == null)
		{
			jLabel_IVA = new JLabel();
			jLabel_IVA.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel_IVA.setText("Regime de IVA");
			jLabel_IVA.setFont(fmeFrame.letra_bold);
			jLabel_TaxaPro = new JLabel();
			jLabel_TaxaPro.setBounds(new Rectangle(22, 65, 180, 18));
			jLabel_TaxaPro.setText("Taxa do regime \"pro rata\" (%)");
			jLabel_TaxaPro.setFont(fmeFrame.letra);

			jPanel_IVA = new JPanel();
			jPanel_IVA.setLayout(null);
			jPanel_IVA.setBounds(new Rectangle(15, 50, 640, 95));
			jPanel_IVA.setBorder(BorderFactory.createEtchedBorder());
			jPanel_IVA.add(jLabel_IVA, null);
			jPanel_IVA.add(getJCheckBox_IVAGeral(), null);
			jPanel_IVA.add(getJCheckBox_IVAReal(), null);
			jPanel_IVA.add(getJCheckBox_IVAPro(), null);
			jPanel_IVA.add(getJCheckBox_IVAIsento(), null);
			// Called for its side effect: building the group makes the four visible boxes and the
			// hidden one exclusive; the group itself is not a component and is not added.
			getJButtonGroup_IVA();
			jPanel_IVA.add(jLabel_TaxaPro, null);
			jPanel_IVA.add(getJTextField_TaxaPro(), null);
		}
		return jPanel_IVA;
	}

	public JCheckBox getJCheckBox_IVAGeral()
	{
		if (jCheckBox_IVAGeral == null)
		{
			jCheckBox_IVAGeral = new JCheckBox();
			jCheckBox_IVAGeral.setBounds(new Rectangle(22, 38, 110, 18));
			jCheckBox_IVAGeral.setText("Regime Geral");
			jCheckBox_IVAGeral.setFont(fmeFrame.letra);
		}
		return jCheckBox_IVAGeral;
	}

	public JCheckBox getJCheckBox_IVAReal()
	{
		if (jCheckBox_IVAReal == null)
		{
			jCheckBox_IVAReal = new JCheckBox();
			jCheckBox_IVAReal.setBounds(new Rectangle(142, 38, 110, 18));
			jCheckBox_IVAReal.setText("Afetação Real");
			jCheckBox_IVAReal.setFont(fmeFrame.letra);
		}
		return jCheckBox_IVAReal;
	}

	public JCheckBox getJCheckBox_IVAPro()
	{
		if (jCheckBox_IVAPro == null)
		{
			jCheckBox_IVAPro = new JCheckBox();
			jCheckBox_IVAPro.setBounds(new Rectangle(262, 38, 90, 18));
			jCheckBox_IVAPro.setText("Pro Rata");
			jCheckBox_IVAPro.setFont(fmeFrame.letra);
		}
		return jCheckBox_IVAPro;
	}

	public JCheckBox getJCheckBox_IVAIsento()
	{
		if (jCheckBox_IVAIsento == null)
		{
			jCheckBox_IVAIsento = new JCheckBox();
			jCheckBox_IVAIsento.setBounds(new Rectangle(362, 38, 80, 18));
			jCheckBox_IVAIsento.setText("Isento");
			jCheckBox_IVAIsento.setFont(fmeFrame.letra);
		}
		return jCheckBox_IVAIsento;
	}

	/**
	 * The hidden jCheckBox_IVAClear is the fifth member, so selecting it leaves the four visible
	 * boxes unticked.
	 */
	private ButtonGroup getJButtonGroup_IVA()
	{
		if (jButtonGroup_IVA == null)
		{
			// Because all five boxes share one group, ticking any of them unticks the rest.
			jButtonGroup_IVA = new ButtonGroup();
			jButtonGroup_IVA.add(getJCheckBox_IVAGeral());
			jButtonGroup_IVA.add(getJCheckBox_IVAReal());
			jButtonGroup_IVA.add(getJCheckBox_IVAPro());
			jButtonGroup_IVA.add(getJCheckBox_IVAIsento());
			jButtonGroup_IVA.add(jCheckBox_IVAClear);
		}
		return jButtonGroup_IVA;
	}

	/**
	 * Right-aligned like the AutoFin figures; 60 wide from x 205, just after its 180 wide label
	 * ends at 202.
	 */
	public JTextField getJTextField_TaxaPro()
	{
		if (jTextField_TaxaPro == null)
		{
			jTextField_TaxaPro = new JTextField();
			jTextField_TaxaPro.setBounds(new Rectangle(205, 65, 60, 18));
			jTextField_TaxaPro.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_TaxaPro.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_TaxaPro.setFont(fmeFrame.letra);
		}
		return jTextField_TaxaPro;
	}

	/**
	 * Sits 10 pixels below the bottom of the IVA panel at 145 with the same 95 height, so its two
	 * value rows repeat the IVA panel's rows at y 38 and 65.
	 */
	private JPanel getJPanel_AutoFin()
	{
		if (jPanel_AutoFin == null)
		{
			jLabel_AutoFin = new JLabel();
			jLabel_AutoFin.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel_AutoFin.setText("Dados para o Apuramento da Situação Líquida Positiva");
			jLabel_AutoFin.setFont(fmeFrame.letra_bold);
			jLabel_Activo = new JLabel();
			jLabel_Activo.setBounds(new Rectangle(22, 38, 100, 18));
			jLabel_Activo.setText("Ativo");
			jLabel_Activo.setFont(fmeFrame.letra);
			jLabel_CapProp = new JLabel();
			jLabel_CapProp.setBounds(new Rectangle(22, 65, 100, 18));
			jLabel_CapProp.setText("Capital Próprio");
			jLabel_CapProp.setFont(fmeFrame.letra);

			jPanel_AutoFin = new JPanel();
			jPanel_AutoFin.setLayout(null);
			jPanel_AutoFin.setBounds(new Rectangle(15, 155, 640, 95));
			jPanel_AutoFin.setBorder(BorderFactory.createEtchedBorder());
			jPanel_AutoFin.add(jLabel_AutoFin, null);
			jPanel_AutoFin.add(jLabel_Activo, null);
			jPanel_AutoFin.add(getJTextField_Activo(), null);
			jPanel_AutoFin.add(jLabel_CapProp, null);
			jPanel_AutoFin.add(getJTextField_CapProp(), null);
		}
		return jPanel_AutoFin;
	}

	public JTextField getJTextField_Activo()
	{
		if (jTextField_Activo == null)
		{
			jTextField_Activo = new JTextField();
			// Both amounts share x 125 and a width of 120 and are right-aligned, so the digits
			// line up between the Ativo and Capital Próprio rows.
			jTextField_Activo.setBounds(new Rectangle(125, 38, 120, 18));
			jTextField_Activo.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Activo.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_Activo.setFont(fmeFrame.letra);
		}
		return jTextField_Activo;
	}

	public JTextField getJTextField_CapProp()
	{
		if (jTextField_CapProp == null)
		{
			jTextField_CapProp = new JTextField();
			jTextField_CapProp.setBounds(new Rectangle(125, 65, 120, 18));
			jTextField_CapProp.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CapProp.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_CapProp.setFont(fmeFrame.letra);
		}
		return jTextField_CapProp;
	}

	/**
	 * Same print sequence as the other pages, scaled from the IVA panel: (int)(1.05 × 640) gives
	 * 672. The promoter footer reads the 'nome' field of CBData.Promotor, a record this page does
	 * not clear.
	 */
	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int)(1.05 * this.jPanel_IVA.getWidth()));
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
	 * Clears only the two records bound to this page, with no follow-up updates.
	 */
	public void clear_page()
	{
		CBData.IVA.Clear();
		CBData.AutoFin.Clear();
	}

	/**
	 * Merges the IVA checks and then the AutoFin checks into one group named after the page
	 * caption, so the IVA results come first.
	 */
	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		grp.add_grp(CBData.IVA.validar(null, ""));
		grp.add_grp(CBData.AutoFin.validar(null, ""));

		return grp;
	}
}
