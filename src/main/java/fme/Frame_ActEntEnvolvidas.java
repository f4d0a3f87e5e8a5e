/*
 * Builds one fixed-position panel for an activity. It shows the activity's name, start and end
 * dates and duration in read-only fields, two word-wrapping text areas for objectives and
 * description, and a table of involved entities. The constructor runs initialize, which creates
 * the labels directly and gets every other control through a lazy getter. Each getter builds its
 * component once and then returns that same instance. So outside code can call the public getters
 * at any time and always reach the controls that are on screen. The public CBData_ActDescricao
 * field is never set in this class and stays null until it is assigned from outside.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * Content of one activity's tab on the "ActEntEnvolvidas_N" page. It is not a page itself: one is
 * made per activity row, and its CBRegisto_ActDescricao and CBTabela_ActEntEnvolvidas are bound to
 * it by CBTabela_ActLista.
 */
public class Frame_ActEntEnvolvidas extends JPanel
{
	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until assigned from outside; nothing in this class reads or writes it.
	 */
	public CBRegisto_ActDescricao CBData_ActDescricao;

	private JLabel jLabel_Actividade = null;
	private JTextField jTextField_Actividade = null;
	private JLabel jLabel_DataIni = null;
	private JFormattedTextField jTextField_DataIni = null;
	private JLabel jLabel_DataFim = null;
	private JFormattedTextField jTextField_DataFim = null;
	private JLabel jLabel_Duracao = null;
	private JFormattedTextField jTextField_Duracao = null;

	private JLabel jLabel_ActObjectivos = null;
	private JScrollPane jScrollPane_ActObjectivos = null;
	private JTextArea jTextArea_ActObjectivos = null;

	private JLabel jLabel_ActDescricao = null;
	private JScrollPane jScrollPane_ActDescricao = null;
	private JTextArea jTextArea_ActDescricao = null;

	private JLabel jLabel_EntEnvolvidas = null;
	private JScrollPane jScrollPane_EntEnvolvidas = null;
	private JTable_Tip jTable_EntEnvolvidas = null;

	public Frame_ActEntEnvolvidas()
	{
		super();
		initialize();
	}

	/**
	 * The size is fixed rather than computed, because with absolute positioning no layout manager
	 * derives a size from the children; keep it in step with setSize in initialize.
	 */
	public Dimension getPreferredSize()
	{
		// Bottom of the entities table (512 + 120) plus a 12 pixel gap.
		return new Dimension(640, 644);
	}

	private void initialize()
	{
		jLabel_Actividade = new JLabel();
		jLabel_Actividade.setBounds(new Rectangle(12, 12, 150, 18));
		jLabel_Actividade.setText("Designação da Atividade");
		jLabel_Actividade.setFont(fmeFrame.letra);

		jLabel_DataIni = new JLabel();
		jLabel_DataIni.setBounds(new Rectangle(12, 40, 90, 18));
		jLabel_DataIni.setText("Data de Início");
		jLabel_DataIni.setFont(fmeFrame.letra);

		jLabel_DataFim = new JLabel();
		jLabel_DataFim.setBounds(new Rectangle(225, 40, 70, 18));
		jLabel_DataFim.setText("Data de Fim");
		jLabel_DataFim.setFont(fmeFrame.letra);

		jLabel_Duracao = new JLabel();
		jLabel_Duracao.setBounds(new Rectangle(430, 40, 110, 18));
		jLabel_Duracao.setText("Duração (meses)");
		jLabel_Duracao.setFont(fmeFrame.letra);

		// Each section heading sits 22 pixels above its box: 72 over 94 for objectives, 256 over
		// 278 for description and 490 over 512 for the entities table.
		jLabel_ActObjectivos = new JLabel();
		jLabel_ActObjectivos.setBounds(new Rectangle(12, 72, 400, 18));
		jLabel_ActObjectivos.setText("Objetivos da Atividade");
		// Section headings use the bold shared font, while the field labels use the plain one.
		jLabel_ActObjectivos.setFont(fmeFrame.letra_bold);

		jLabel_ActDescricao = new JLabel();
		jLabel_ActDescricao.setBounds(new Rectangle(12, 256, 400, 18));
		jLabel_ActDescricao.setText("Descrição da Atividade");
		jLabel_ActDescricao.setFont(fmeFrame.letra_bold);

		jLabel_EntEnvolvidas = new JLabel();
		jLabel_EntEnvolvidas.setBounds(new Rectangle(12, 490, 400, 18));
		jLabel_EntEnvolvidas.setText("Entidades envolvidas na Atividade");
		jLabel_EntEnvolvidas.setFont(fmeFrame.letra_bold);

		// Without this, the JPanel's default flow layout would reposition every child and ignore
		// the setBounds calls.
		this.setLayout(null);
		// Matches getPreferredSize; change both together.
		this.setSize(640, 644);
		this.add(jLabel_Actividade, null);
		this.add(getJTextField_Actividade(), null);
		this.add(jLabel_DataIni, null);
		this.add(getJTextField_DataIni(), null);
		this.add(jLabel_DataFim, null);
		this.add(getJTextField_DataFim(), null);
		this.add(jLabel_Duracao, null);
		this.add(getJTextField_Duracao(), null);
		this.add(jLabel_ActObjectivos, null);
		this.add(getJScrollPane_ActObjectivos(), null);
		this.add(jLabel_ActDescricao, null);
		this.add(getJScrollPane_ActDescricao(), null);
		this.add(jLabel_EntEnvolvidas, null);
		this.add(getJScrollPane_EntEnvolvidas(), null);
	}

	/**
	 * The name and the three date fields only show what the activities table holds, so they are
	 * not editable; they stay enabled so the text keeps its normal colour.
	 */
	public JTextField getJTextField_Actividade()
	{
		// The first call builds and configures the field and later calls return the same object,
		// so initialize and outside binding code share one instance.
		if (jTextField_Actividade == null)
		{
			jTextField_Actividade = new JTextField();
			// 165 + 459 ends at x 624, the same right edge as the scroll panes (12 + 612) and the
			// duration field (544 + 80).
			jTextField_Actividade.setBounds(new Rectangle(165, 12, 459, 18));
			jTextField_Actividade.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Actividade.setFont(fmeFrame.letra);
			jTextField_Actividade.setEditable(false);
		}
		return jTextField_Actividade;
	}

	public JFormattedTextField getJTextField_DataIni()
	{
		if (jTextField_DataIni == null)
		{
			jTextField_DataIni = new JFormattedTextField();
			jTextField_DataIni.setBounds(new Rectangle(105, 40, 80, 18));
			jTextField_DataIni.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DataIni.setFont(fmeFrame.letra);
			// Dates are centred in their 80 pixel boxes, while the duration is right-aligned like
			// a number.
			jTextField_DataIni.setHorizontalAlignment(SwingConstants.CENTER);
			jTextField_DataIni.setEditable(false);
		}
		return jTextField_DataIni;
	}

	public JFormattedTextField getJTextField_DataFim()
	{
		if (jTextField_DataFim == null)
		{
			jTextField_DataFim = new JFormattedTextField();
			// Starts 3 pixels past the end of its 70 pixel label at x 225 (225 + 70 = 295), the
			// same gap the start date field leaves after its label (12 + 90 = 102, field at 105).
			jTextField_DataFim.setBounds(new Rectangle(298, 40, 80, 18));
			jTextField_DataFim.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DataFim.setFont(fmeFrame.letra);
			jTextField_DataFim.setHorizontalAlignment(SwingConstants.CENTER);
			jTextField_DataFim.setEditable(false);
		}
		return jTextField_DataFim;
	}

	public JFormattedTextField getJTextField_Duracao()
	{
		if (jTextField_Duracao == null)
		{
			jTextField_Duracao = new JFormattedTextField();
			jTextField_Duracao.setBounds(new Rectangle(544, 40, 80, 18));
			jTextField_Duracao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Duracao.setFont(fmeFrame.letra);
			jTextField_Duracao.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_Duracao.setEditable(false);
		}
		return jTextField_Duracao;
	}

	private JScrollPane getJScrollPane_ActObjectivos()
	{
		if (jScrollPane_ActObjectivos == null)
		{
			jScrollPane_ActObjectivos = new JScrollPane();
			jScrollPane_ActObjectivos.setBounds(new Rectangle(12, 94, 612, 150));
			// Only vertical scrolling is ever needed, because the text area wraps its lines to the
			// viewport width.
			jScrollPane_ActObjectivos.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_ActObjectivos.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_ActObjectivos.setViewportView(getJTextArea_ActObjectivos());
		}
		return jScrollPane_ActObjectivos;
	}

	public JTextArea getJTextArea_ActObjectivos()
	{
		if (jTextArea_ActObjectivos == null)
		{
			jTextArea_ActObjectivos = new JTextArea();
			jTextArea_ActObjectivos.setFont(fmeFrame.letra);
			// Wrapping at word boundaries keeps long text inside the 612 pixel width instead of
			// growing sideways.
			jTextArea_ActObjectivos.setLineWrap(true);
			jTextArea_ActObjectivos.setWrapStyleWord(true);
			// Keeps the text 5 pixels off each edge inside the scroll pane's black border.
			jTextArea_ActObjectivos.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_ActObjectivos;
	}

	private JScrollPane getJScrollPane_ActDescricao()
	{
		if (jScrollPane_ActDescricao == null)
		{
			jScrollPane_ActDescricao = new JScrollPane();
			// Same width as the objectives box but 200 high rather than 150, leaving 12 pixels
			// below it (278 + 200 = 478) before the entities heading at 490.
			jScrollPane_ActDescricao.setBounds(new Rectangle(12, 278, 612, 200));
			jScrollPane_ActDescricao.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_ActDescricao.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_ActDescricao.setViewportView(getJTextArea_ActDescricao());
		}
		return jScrollPane_ActDescricao;
	}

	public JTextArea getJTextArea_ActDescricao()
	{
		if (jTextArea_ActDescricao == null)
		{
			jTextArea_ActDescricao = new JTextArea();
			jTextArea_ActDescricao.setFont(fmeFrame.letra);
			jTextArea_ActDescricao.setLineWrap(true);
			jTextArea_ActDescricao.setWrapStyleWord(true);
			jTextArea_ActDescricao.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_ActDescricao;
	}

	public JScrollPane getJScrollPane_EntEnvolvidas()
	{
		if (jScrollPane_EntEnvolvidas == null)
		{
			jScrollPane_EntEnvolvidas = new JScrollPane();
			// Bounds before setViewportView: the table class sizes the columns from this width.
			jScrollPane_EntEnvolvidas.setBounds(new Rectangle(12, 512, 612, 120));
			jScrollPane_EntEnvolvidas.setViewportView(getJTable_EntEnvolvidas());
			// An always-visible bar keeps the viewport width constant, so column widths do not
			// shift once enough rows are added to need scrolling.
			jScrollPane_EntEnvolvidas.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_EntEnvolvidas.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_EntEnvolvidas;
	}

	public JTable_Tip getJTable_EntEnvolvidas()
	{
		if (jTable_EntEnvolvidas == null)
		{
			jTable_EntEnvolvidas = new JTable_Tip(30);
			// 18 pixel rows match the height of the single-line fields above.
			jTable_EntEnvolvidas.setRowHeight(18);
			jTable_EntEnvolvidas.setFont(fmeFrame.letra);
			// Only one entity row can be selected at a time.
			jTable_EntEnvolvidas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_EntEnvolvidas;
	}
}
