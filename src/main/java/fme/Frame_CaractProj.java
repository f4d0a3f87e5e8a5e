/*
 * Builds a fixed-layout Swing page with five stacked text sections, and wires it into the app's
 * printing, clearing and validation. Each section is a bordered panel holding a heading label and
 * a scroll pane around a word-wrapping text area. Panels, scroll panes and text areas are created
 * lazily by their getters, and the first call to getJContentPane builds the whole tree. The tag
 * stored by set_params is the key for the page caption in print_page and validar_pg. Clearing and
 * validation go to CBData.CaractProj rather than to the text areas.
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

/**
 * Every container here uses a null layout, so all positions are hand-set pixel bounds. Growing one
 * section means shifting each panel below it by the same amount.
 */
public class Frame_CaractProj extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	/**
	 * Assigned only in print_page and read by print, so print_page must run before the printing
	 * system calls print.
	 */
	CHPrint print_handler;
	
	// Ocx vars
	private JPanel jContentPane = null;	
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Diagnostico = null;
	private JLabel jLabel_Diagnostico = null;
	private JScrollPane jScrollPane_Diagnostico = null;
	private JTextArea jTextArea_Diagnostico = null;

	private JPanel jPanel_Objectivos = null;
	private JLabel jLabel_Objectivos = null;
	private JScrollPane jScrollPane_Objectivos = null;
	private JTextArea jTextArea_Objectivos = null;

	private JPanel jPanel_ProgAccao = null;
	private JLabel jLabel_ProgAccao = null;
	private JScrollPane jScrollPane_ProgAccao = null;
	private JTextArea jTextArea_ProgAccao = null;

	private JPanel jPanel_Programas = null;
	private JLabel jLabel_Programas = null;
	private JScrollPane jScrollPane_Programas = null;
	private JTextArea jTextArea_Programas = null;
	
	private JPanel jPanel_Redes = null;
	private JLabel jLabel_Redes = null;
	private JScrollPane jScrollPane_Redes = null;
	private JTextArea jTextArea_Redes = null;
	
	// Nosas vars
	String tag = "";

	// Constantes
	private static final int area_height = 262;
	
	// Construtores
	public Frame_CaractProj()
	{
		// initialize calls getJContentPane, so all child components exist once the constructor
		// returns.
		super();
		initialize();
	}

	/**
	 * Returns a fixed 630 by 1670 whatever bounds the frame really has. 1670 is the bottom of the
	 * last panel (1346 + 314 = 1660) plus 10 pixels.
	 */
	public Dimension getSize()
	{
		return new Dimension(630, 1670);
	}
	
	void up_component(Component c, int amount)
	{
		// Moves the component vertically and keeps its width and height. A positive amount moves
		// it up and a negative one moves it down. For example, amount 30 takes y from 50 to 20.
		Rectangle r = c.getBounds();
		r.y -= amount;
		c.setBounds(r);		
	}
	
	/**
	 * Hides the heading and logo and moves the Diagnostico panel from y 50 to 20 and the
	 * Objectivos panel from 374 to 344. The other three panels keep their positions.
	 */
	public void tirar_titulo()
	{
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);		
		
		this.up_component(jPanel_Diagnostico, 30);
		this.up_component(jPanel_Objectivos, 30);
	}
	
	/**
	 * The params map is ignored. Until this runs, tag stays empty and caption lookups use that
	 * empty key.
	 */
	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	// Funcoes GUI
	private void initialize()
	{
		// The frame is made 670 by 2000, larger than the size getSize reports.
		this.setSize(670, 2000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Null layout on the content pane, so the absolute bounds given in the getters take
		// effect.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane()
	{
		// Builds the tree only on the first call, and later calls return the same panel. Calling
		// each section getter here also creates that section's scroll pane and text area.
		if (jContentPane == null)
		{
			jLabel_Titulo = new JLabel();
			// The heading spans x 15 to 570 and the logo sits at x 578 to 654, so the two do not
			// overlap.
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   CARACTERIZAÇÃO DO PROJETO");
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
			// Sections are added top to bottom. Their panel bounds step by 324: a 314 px panel
			// plus a 10 px gap, at y 50, 374, 698, 1022 and 1346.
			jContentPane.add(getJPanel_Diagnostico(), null);			
			jContentPane.add(getJPanel_Objectivos(), null);
			jContentPane.add(getJPanel_ProgAccao(), null);
			jContentPane.add(getJPanel_Programas(), null);
			jContentPane.add(getJPanel_Redes(), null);			
		}
		return jContentPane;
	}

	private JPanel getJPanel_Diagnostico()
	{
		if (jPanel_Diagnostico == null)
		{
			jLabel_Diagnostico = new JLabel();
			jLabel_Diagnostico.setBounds(new Rectangle(12, 10, 616, 30));
			// This two-line HTML heading fills a 30 px label. That is why this section's scroll
			// pane starts lower, at y 55, than the 35 used by the one-line sections.
			String texto = "<html><strong>Diagnóstico</strong><br>Identificação da oportunidade e relevância da participação do agregado empresarial alvo em programas europeus de I&DT</html>";
			jLabel_Diagnostico.setText(texto);			
			jLabel_Diagnostico.setFont(fmeFrame.letra);			
			
			jPanel_Diagnostico = new JPanel();
			jPanel_Diagnostico.setLayout(null);
			// Panel spans x 15 to 655 and y 50 to 364. The next panel starts at 374.
			jPanel_Diagnostico.setBounds(new Rectangle(15, 50, 640, 314));
			jPanel_Diagnostico.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Diagnostico.setName("descricao_texto");
			
			jPanel_Diagnostico.add(jLabel_Diagnostico, null);
			jPanel_Diagnostico.add(getJScrollPane_Diagnostico(), null);
		}
		return jPanel_Diagnostico;
	}

	private JScrollPane getJScrollPane_Diagnostico()
	{
		if (jScrollPane_Diagnostico == null)
		{
			jScrollPane_Diagnostico = new JScrollPane();
			// Starts at 55 and is 242 high, so it ends at 297. That is the same bottom edge as the
			// other sections' scroll panes, leaving 17 px inside the 314 px panel.
			jScrollPane_Diagnostico.setBounds(new Rectangle(15, 55, 609, 242));
			// Under the panel's null layout only the bounds above decide the size. This preferred
			// size does not change where or how large the pane appears.
			jScrollPane_Diagnostico.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Diagnostico.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Diagnostico.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Diagnostico.setViewportView(getJTextArea_Diagnostico());
		}
		return jScrollPane_Diagnostico;
	}

	/**
	 * Public, so callers outside this class reach the text through this getter. Because the area
	 * is created lazily, it returns the same instance whether it runs before or after the panel is
	 * built.
	 */
	public JTextArea getJTextArea_Diagnostico()
	{
		if (jTextArea_Diagnostico == null)
		{
			jTextArea_Diagnostico = new JTextArea();
			jTextArea_Diagnostico.setFont(fmeFrame.letra);			
			// Word wrapping keeps lines within the viewport width, so in practice only the
			// as-needed vertical scroll bar appears.
			jTextArea_Diagnostico.setLineWrap(true);
			jTextArea_Diagnostico.setWrapStyleWord(true);
			jTextArea_Diagnostico.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Diagnostico;
	}
	
	private JPanel getJPanel_Objectivos()
	{
		if (jPanel_Objectivos == null)
		{
			jLabel_Objectivos = new JLabel();
			// One-line bold heading of 18 px. Below it the scroll pane starts at y 35.
			jLabel_Objectivos.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Objectivos.setText("Estratégia e Objetivos");
			jLabel_Objectivos.setFont(fmeFrame.letra_bold);
			
			jPanel_Objectivos = new JPanel();
			jPanel_Objectivos.setLayout(null);
			jPanel_Objectivos.setBounds(new Rectangle(15, 374, 640, 314));
			jPanel_Objectivos.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Objectivos.setName("obj_estrategico_texto");
			
			jPanel_Objectivos.add(jLabel_Objectivos, null);
			jPanel_Objectivos.add(getJScrollPane_Objectivos(), null);
		}
		return jPanel_Objectivos;
	}

	private JScrollPane getJScrollPane_Objectivos()
	{
		if (jScrollPane_Objectivos == null)
		{
			jScrollPane_Objectivos = new JScrollPane();
			// 35 + 262 = 297, the same bottom edge as the Diagnostico scroll pane.
			jScrollPane_Objectivos.setBounds(new Rectangle(15, 35, 609, Frame_CaractProj.area_height));
			jScrollPane_Objectivos.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Objectivos.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Objectivos.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Objectivos.setViewportView(getJTextArea_Objectivos());
		}
		return jScrollPane_Objectivos;
	}

	public JTextArea getJTextArea_Objectivos()
	{
		if (jTextArea_Objectivos == null)
		{
			jTextArea_Objectivos = new JTextArea();
			jTextArea_Objectivos.setFont(fmeFrame.letra);
			jTextArea_Objectivos.setLineWrap(true);
			jTextArea_Objectivos.setWrapStyleWord(true);
			jTextArea_Objectivos.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Objectivos;
	}

	private JPanel getJPanel_ProgAccao()
	{
		if (jPanel_ProgAccao == null)
		{
			jLabel_ProgAccao = new JLabel();
			jLabel_ProgAccao.setBounds(new Rectangle(12, 10, 616, 18));			
			// HTML heading drawn in the regular font. The strong tag bolds only the leading words.
			jLabel_ProgAccao.setText("<html><strong>Programa de Ação</strong> (explicitação da metodologia e das ações de sensibilização e dinamização)</html>");
			jLabel_ProgAccao.setFont(fmeFrame.letra);
			
			jPanel_ProgAccao = new JPanel();
			jPanel_ProgAccao.setLayout(null);
			jPanel_ProgAccao.setBounds(new Rectangle(15, 698, 640, 314));
			jPanel_ProgAccao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ProgAccao.setName("obj_operacionais_texto");
			
			jPanel_ProgAccao.add(jLabel_ProgAccao, null);
			jPanel_ProgAccao.add(getJScrollPane_ProgAccao(), null);
		}
		return jPanel_ProgAccao;
	}

	private JScrollPane getJScrollPane_ProgAccao()
	{
		if (jScrollPane_ProgAccao == null)
		{
			jScrollPane_ProgAccao = new JScrollPane();
			// Uses the same area_height, so it spans y 35 to 297 like the Objectivos section.
			jScrollPane_ProgAccao.setBounds(new Rectangle(15, 35, 609, Frame_CaractProj.area_height));
			jScrollPane_ProgAccao.setPreferredSize(new Dimension(250, 250));
			jScrollPane_ProgAccao.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_ProgAccao.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_ProgAccao.setViewportView(getJTextArea_ProgAccao());
		}
		return jScrollPane_ProgAccao;
	}

	public JTextArea getJTextArea_ProgAccao()
	{
		if (jTextArea_ProgAccao == null)
		{
			jTextArea_ProgAccao = new JTextArea();
			jTextArea_ProgAccao.setFont(fmeFrame.letra);
			jTextArea_ProgAccao.setLineWrap(true);
			jTextArea_ProgAccao.setWrapStyleWord(true);
			jTextArea_ProgAccao.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_ProgAccao;
	}

	private JPanel getJPanel_Programas()
	{
		if (jPanel_Programas == null)
		{
			jLabel_Programas = new JLabel();
			jLabel_Programas.setBounds(new Rectangle(12, 10, 616, 18));			
			jLabel_Programas.setText("<html><strong>Programas e Áreas Temáticas Alvo</strong> da(s) candidatura(s) a submeter</html>");
			jLabel_Programas.setFont(fmeFrame.letra);
			
			jPanel_Programas = new JPanel();
			jPanel_Programas.setLayout(null);
			jPanel_Programas.setBounds(new Rectangle(15, 1022, 640, 314));
			jPanel_Programas.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Programas.setName("actividades_texto");
			
			jPanel_Programas.add(jLabel_Programas, null);
			jPanel_Programas.add(getJScrollPane_Programas(), null);
		}
		return jPanel_Programas;
	}

	private JScrollPane getJScrollPane_Programas()
	{
		if (jScrollPane_Programas == null)
		{
			jScrollPane_Programas = new JScrollPane();
			// Same geometry as the two sections above: y 35 to 297 inside a 314 px panel.
			jScrollPane_Programas.setBounds(new Rectangle(15, 35, 609, Frame_CaractProj.area_height));
			jScrollPane_Programas.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Programas.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Programas.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Programas.setViewportView(getJTextArea_Programas());
		}
		return jScrollPane_Programas;
	}

	public JTextArea getJTextArea_Programas()
	{
		if (jTextArea_Programas == null)
		{
			jTextArea_Programas = new JTextArea();
			jTextArea_Programas.setFont(fmeFrame.letra);
			jTextArea_Programas.setLineWrap(true);
			jTextArea_Programas.setWrapStyleWord(true);
			jTextArea_Programas.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Programas;
	}
	
	private JPanel getJPanel_Redes()
	{
		if (jPanel_Redes == null)
		{
			jLabel_Redes = new JLabel();
			// This label is 54 px high to fit the long HTML heading, which wraps over several
			// lines at 616 px width.
			jLabel_Redes.setBounds(new Rectangle(12, 10, 616, 54));
			String texto = "<html>" + 
			               "<strong>Caracterização da participação em Redes e Organizações Internacionais</strong> que promovam a participação de empresas no 7º PQ I&DT, " +
			               "nomeadamente das plataformas tecnológicas europeias " +
			               "(a incluir neste projeto, incluídas noutro projeto ou sem apoio comunitário) e explicitação inequívoca " + 
			               "da sua relação com a(s) candidatura(s) integrante(s) deste projeto" + 
			               "</html>";
			jLabel_Redes.setText(texto);
			jLabel_Redes.setFont(fmeFrame.letra);
			
			jPanel_Redes = new JPanel();
			jPanel_Redes.setLayout(null);
			jPanel_Redes.setBounds(new Rectangle(15, 1346, 640, 314));
			jPanel_Redes.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Redes.setName("actividades_texto");
			
			jPanel_Redes.add(jLabel_Redes, null);
			jPanel_Redes.add(getJScrollPane_Redes(), null);
		}
		return jPanel_Redes;
	}

	private JScrollPane getJScrollPane_Redes()
	{
		if (jScrollPane_Redes == null)
		{
			jScrollPane_Redes = new JScrollPane();
			// Starts at 71 (label top 10 + height 54 + 7). Its height 262 − 36 = 226 ends it at
			// 297, matching the other sections.
			jScrollPane_Redes.setBounds(new Rectangle(15, 71, 609, Frame_CaractProj.area_height - 36));
			jScrollPane_Redes.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Redes.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Redes.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Redes.setViewportView(getJTextArea_Redes());
		}
		return jScrollPane_Redes;
	}

	public JTextArea getJTextArea_Redes()
	{
		if (jTextArea_Redes == null)
		{
			jTextArea_Redes = new JTextArea();
			jTextArea_Redes.setFont(fmeFrame.letra);
			jTextArea_Redes.setLineWrap(true);
			jTextArea_Redes.setWrapStyleWord(true);
			jTextArea_Redes.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Redes;
	}
	
	// Funcoes Nossas
	public void print_page()
	{
		// Caption is looked up by the tag from set_params. It feeds both the printed header and
		// the page footer.
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 1.05 times the section panel width: 1.05 × 640 = 672 units.
		print_handler.scaleToWidth((int)(1.05 * this.jPanel_Diagnostico.getWidth()));
		print_handler.margem_y = 50;
		// All print settings must be set on the handler before print_page below, which is the call
		// that starts printing.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// Promoter name is read from the shared data model at print time, not from this page.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();		
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		// Delegates each page request to the handler built in the latest print_page call.
		return print_handler.print(g, pf, pageIndex);
	}	
	
	public void clear_page()
	{
		// Clears the page's data model only. No text area is touched here.
		CBData.CaractProj.Clear();
	}
	
	public CHValid_Grp validar_pg()
	{
		// The group is titled with the same tag-based caption that print_page uses.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		
		// Five checks run in fixed order, each passed null. Each result is appended as a subgroup,
		// so results appear in that order.
		grp.add_grp(CBData.CaractProj.validar_1(null));
		grp.add_grp(CBData.CaractProj.validar_2(null));
		grp.add_grp(CBData.CaractProj.validar_3(null));
		grp.add_grp(CBData.CaractProj.validar_4(null));
		grp.add_grp(CBData.CaractProj.validar_5(null));

		return grp;		
	}	
}
