package org.alrorex.komerc.proizvodjaci;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.LayoutStyle;

/**
 * This panel holds a single child, jPanel1, which carries six combos, two formatted fields, a tree
 * in a scroll pane, a tabbed pane, a label and twenty-three buttons that each open a table or a
 * print.
 */
public class ProdajaProizvodjaciReferent extends javax.swing.JPanel {

// Variables declaration - do not modify
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton16;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton18;
    private javax.swing.JButton jButton19;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton20;
    private javax.swing.JButton jButton21;
    private javax.swing.JButton jButton22;
    private javax.swing.JButton jButton23;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JComboBox jComboBox3;
    private javax.swing.JComboBox jComboBox4;
    private javax.swing.JComboBox jComboBox5;
    private javax.swing.JComboBox jComboBox6;
    private javax.swing.JFormattedTextField jFormattedTextField1;
    private javax.swing.JFormattedTextField jFormattedTextField2;
    private javax.swing.JLabel jLabelVremeKonta;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTree jTree1;
    // End of variables declaration

    /** Creates the form's components, wires their listeners and lays them out. */
    private void initComponents() {
        jPanel1 = new JPanel();
        jComboBox1 = new JComboBox<>();
        jComboBox6 = new JComboBox<>();
        jFormattedTextField1 = new JFormattedTextField();
        jFormattedTextField2 = new JFormattedTextField();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jTabbedPane1 = new JTabbedPane();
        jComboBox2 = new JComboBox<>();
        jComboBox3 = new JComboBox<>();
        jComboBox4 = new JComboBox<>();
        jComboBox5 = new JComboBox<>();
        jScrollPane1 = new JScrollPane();
        jTree1 = new JTree();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jLabelVremeKonta = new JLabel();
        jButton6 = new JButton();
        jButton7 = new JButton();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jButton10 = new JButton();
        jButton11 = new JButton();
        jButton12 = new JButton();
        jButton13 = new JButton();
        jButton14 = new JButton();
        jButton15 = new JButton();
        jButton16 = new JButton();
        jButton17 = new JButton();
        jButton18 = new JButton();
        jButton19 = new JButton();
        jButton20 = new JButton();
        jButton21 = new JButton();
        jButton22 = new JButton();
        jButton23 = new JButton();

        // A LINE_AXIS BoxLayout with jPanel1 as its only child stretches that panel across this
        // component up to the panel's maximum size.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        // An ItemListener on a JComboBox is called twice per selection change, once with
        // DESELECTED for the old item and once with SELECTED for the new one. A handler that
        // should react once has to check evt.getStateChange(). Programmatic changes fire it as
        // well, such as setSelectedItem or adding the first item to an empty model.
        jComboBox1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });

        jComboBox6.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox6ItemStateChanged(evt);
            }
        });

        // Both formatted fields center their text.
        jFormattedTextField1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The action event fires only when Enter is pressed in the field. Tabbing or clicking away
        // triggers the focus listener instead.
        jFormattedTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jFormatedTextField1actionPerformed(evt);
            }
        });
        // focusLost also fires on temporary focus loss, for example when another window is
        // activated. It can also run right after the Enter action above for the same edit. So the
        // two handlers may both process one value.
        jFormattedTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jFormattedTextField1LostFocus(evt);
            }
        });

        jFormattedTextField2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        // getResource uses the leading slash to resolve from the classpath root, not from this
        // class's package. If the gif is missing it returns null, and new ImageIcon(null URL)
        // throws NullPointerException, which aborts the whole form's construction.
        jButton1.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        // The numeric captions count table buttons and print buttons separately. jButton1 and
        // jButton2 are both "1" (table and print), and jButton3 and jButton5 are both "2". The
        // table buttons then continue up to "21".
        jButton1.setText("1");
        // Swing renders a tooltip that starts with "<html>" as HTML. That makes the embedded "\n"
        // plain whitespace, so only the <br> tags break lines.
        jButton1.setToolTipText("<html>Tabela Svi<br>\nProizvo\u0111a\u010di<html>");
        // Zero margins keep the icon-plus-number buttons small enough to fit two rows of them
        // beside the combos.
        jButton1.setMargin(new Insets(0, 0, 0, 0));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/Print.gif")));
        jButton2.setText("1");
        jButton2.setToolTipText("<html>\u0160tampa prodaje<br>\npo proizvodja\u010dima</html>");
        jButton2.setMargin(new Insets(0, 0, 0, 0));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                stampaLista(evt);
            }
        });

        jComboBox2.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox2StateChanged(evt);
            }
        });

        jComboBox3.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox3stateChanges(evt);
            }
        });

        jComboBox4.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox4StateChanges(evt);
            }
        });

        jComboBox5.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox5StateChanges(evt);
            }
        });

        // mouseClicked fires only after press and release at the same spot. It does not fire for
        // keyboard navigation, so selecting a node with the arrow keys never reaches this handler.
        // A click on empty space in the tree also arrives here, with no node under the pointer.
        jTree1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                JTree1mouseClicked(evt);
            }
        });
        // The tree has to be the viewport view, not added to the scroll pane directly, or it will
        // not scroll.
        jScrollPane1.setViewportView(jTree1);

        jButton3.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton3.setText("2");
        jButton3.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\n zapremina</html>");
        jButton3.setMargin(new Insets(0, 0, 0, 0));
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton4.setText("3");
        jButton4.setToolTipText("<html>Tabela prodaje<br>\nza\u0430 odabranog Proizvo\u0111a\u010da<br>\nte\u017eina<html>");
        jButton4.setMargin(new Insets(0, 0, 0, 0));
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton5.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/Print.gif")));
        jButton5.setText("2");
        jButton5.setToolTipText("<html>\u0160tampa prodaje<br>\npo proizbodja\u010dima<br>\nkoli\u010dina, zapremina, te\u017eina</html>");
        jButton5.setMargin(new Insets(0, 0, 0, 0));
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5stampaLista(evt);
            }
        });

        // The label's preferred width comes from its text. Longer text set later widens the column
        // it shares with jButton22 and can shift the layout.
        jLabelVremeKonta.setText("vrreme");

        jButton6.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton6.setText("4");
        jButton6.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\nartikli po partnerima</html>");
        jButton6.setMargin(new Insets(0, 0, 0, 0));
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton7.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton7.setText("5");
        jButton7.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\nartikli po objektima</html>");
        jButton7.setMargin(new Insets(0, 0, 0, 0));
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jButton8.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton8.setText("6");
        jButton8.setToolTipText("<html>Realizacija referenata<br>\npo proizvoda\u010dima</html>");
        jButton8.setMargin(new Insets(0, 0, 0, 0));
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jButton9.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton9.setText("7");
        jButton9.setToolTipText("<html>Tabela razlike u ceni<br>\nza odabranog Proizvo\u0111a\u010da<br>\npo artiklima</html>");
        jButton9.setMargin(new Insets(0, 0, 0, 0));
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        jButton10.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton10.setText("8");
        jButton10.setToolTipText("<html>Tabela razlike u ceni<br>\nza odabranog Proizvo\u0111a\u010da<br>\ni referenta<br>\npo artiklima</html>");
        jButton10.setMargin(new Insets(0, 0, 0, 0));
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jButton11.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton11.setText("9");
        jButton11.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\npartneri po artiklima</html>");
        jButton11.setMargin(new Insets(0, 0, 0, 0));
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jButton12.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton12.setText("10");
        jButton12.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\npartneri</html>");
        jButton12.setMargin(new Insets(0, 0, 0, 0));
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jButton13.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton13.setText("11");
        jButton13.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\npo pod proizvo\u0111a\u010dima<br>\nodnosno podgrupama ako se<br>\noni koriste kao grupe</html>");
        jButton13.setMargin(new Insets(0, 0, 0, 0));
        jButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        jButton14.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton14.setText("12");
        jButton14.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\npo partnerima i pod proizvo\u0111a\u010dima<br>\nodnosno podgrupama ako se<br>\noni koriste kao grupe</html>");
        jButton14.setMargin(new Insets(0, 0, 0, 0));
        jButton14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        jButton15.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton15.setText("13");
        jButton15.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\npo partnerima i pod proizvo\u0111a\u010dima<br>\ni artiklima<br>\nodnosno podgrupama ako se<br>\noni koriste kao grupe</html>");
        jButton15.setMargin(new Insets(0, 0, 0, 0));
        jButton15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        jButton16.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton16.setText("14");
        jButton16.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\npo partnerima i pod proizvo\u0111a\u010dima<br>\nodnosno podgrupama ako se<br>\noni koriste kao grupe<br>\nu odnosu na plan</html>");
        jButton16.setMargin(new Insets(0, 0, 0, 0));
        jButton16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });

        jButton17.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton17.setText("15");
        jButton17.setToolTipText("<html>Tabela lager<br>\nza odabranog Proizvo\u0111a\u010da<br>\n pod proizvo\u0111a\u010dima<br>\nodnosno podgrupama ako se<br>\noni koriste kao grupe</html>");
        jButton17.setMargin(new Insets(0, 0, 0, 0));
        jButton17.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });

        jButton18.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton18.setText("16");
        jButton18.setToolTipText("<html>Tabela lager<br>\nza odabranog Proizvo\u0111a\u010da<br>\n po artiklima</html>");
        jButton18.setMargin(new Insets(0, 0, 0, 0));
        jButton18.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });

        jButton19.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton19.setText("17");
        jButton19.setToolTipText("<html>Tabela lager<br>\nza odabranog Proizvo\u0111a\u010da<br>\n po artiklima samo veleprodaja</html>");
        jButton19.setMargin(new Insets(0, 0, 0, 0));
        jButton19.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });

        jButton20.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton20.setText("18");
        jButton20.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\npo partnerima i pod proizvo\u0111a\u010dima<br>\nodnosno podgrupama ako se<br>\noni koriste kao grupe<br>\nuklju\u010duje maloprodaju</html>");
        jButton20.setMargin(new Insets(0, 0, 0, 0));
        jButton20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });

        jButton21.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton21.setText("19");
        jButton21.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\ni referenta po partnerima<br>\nobjektima partnera<br>\nartiklima</html>");
        jButton21.setMargin(new Insets(0, 0, 0, 0));
        jButton21.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton21ActionPerformed(evt);
            }
        });

        jButton22.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton22.setText("20");
        jButton22.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\ni partnera po<br>\nobjektima partnera<br>\nartiklima</html>");
        jButton22.setMargin(new Insets(0, 0, 0, 0));
        jButton22.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });

        jButton23.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton23.setText("21");
        jButton23.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\nartikli koli\u010dina po mesecima</html>");
        jButton23.setMargin(new Insets(0, 0, 0, 0));
        jButton23.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });

        // Every component placed here must appear in both the horizontal and the vertical group.
        // If a component is in only one of them, GroupLayout throws IllegalStateException the
        // first time the panel is laid out. So a button added to one axis has to be added to the
        // other too.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Nearly every gap is addGap(0, 0, 0), so controls touch with no spacing. The one
        // exception is the RELATED preferred gap before jButton11. The pairs of combos sit in
        // non-resizable parallel groups with an unbounded maximum, so both combos in a pair take
        // the widest preferred width. For example, if jComboBox1 prefers 120 pixels, jComboBox1
        // and jComboBox2 both end up 168 wide. The other pairs work the same way, with minimum
        // widths of 157 and 169. The fixed 154-pixel gap reserves empty space to the right of the
        // top block. On the bottom row, jScrollPane1 stays 176 wide and jTabbedPane1 takes all
        // remaining width.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(jComboBox1, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jComboBox2, GroupLayout.Alignment.LEADING, 0, 168, Short.MAX_VALUE)).addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jComboBox3, GroupLayout.Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jComboBox4, GroupLayout.Alignment.TRAILING, 0, 157, Short.MAX_VALUE)).addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jComboBox5, GroupLayout.Alignment.TRAILING, 0, 169, Short.MAX_VALUE)
                .addComponent(jComboBox6, GroupLayout.Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jButton2).addGap(0, 0, 0)
                .addComponent(jButton5).addGap(0, 0, 0).addComponent(jButton6).addGap(0, 0, 0).addComponent(jButton7)
                .addGap(0, 0, 0).addComponent(jButton9).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton11))
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jButton1).addGap(0, 0, 0)
                .addComponent(jButton3).addGap(0, 0, 0).addComponent(jButton4).addGap(0, 0, 0).addComponent(jButton8)
                .addGap(0, 0, 0).addComponent(jButton10).addGap(0, 0, 0).addComponent(jButton12))).addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jButton14).addGap(0, 0, 0)
                .addComponent(jButton16))
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jButton13).addGap(0, 0, 0)
                .addComponent(jButton15)))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jButton17)
                .addComponent(jButton18))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jButton19)
                .addComponent(jButton20))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup().addGap(0, 0, 0).addComponent(jButton22).addGap(0, 0, 0)
                .addComponent(jLabelVremeKonta))
                .addGroup(jPanel1Layout.createSequentialGroup().addGap(0, 0, 0).addComponent(jButton21).addGap(0, 0, 0)
                .addComponent(jButton23))))
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jFormattedTextField1, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jFormattedTextField2, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)))
                .addGap(154, 154, 154))
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(jTabbedPane1)))));
        // The BASELINE groups line up button text with the label text across each row. In the left
        // column, the two formatted fields sit under the combo stack. The tree's scroll pane fills
        // the rest of the height, starting from a preferred 342 pixels and growing without limit.
        // The tabbed pane stretches to match the combo and button rows above it.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton15)
                .addComponent(jButton17).addComponent(jButton13).addComponent(jButton19).addComponent(jLabelVremeKonta)
                .addComponent(jButton22)).addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton14)
                .addComponent(jButton16).addComponent(jButton18).addComponent(jButton20).addComponent(jButton23)
                .addComponent(jButton21)))
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jFormattedTextField1, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jFormattedTextField2, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE))
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton5)
                .addComponent(jButton6).addComponent(jButton7).addComponent(jButton9).addComponent(jButton11))
                .addComponent(jComboBox4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jComboBox5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jButton2))
                .addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jComboBox3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jComboBox6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jButton1)
                .addComponent(jButton3)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton4)
                .addComponent(jButton8).addComponent(jButton10).addComponent(jButton12))).addComponent(jTabbedPane1)));

        // jPanel1 is added only after its GroupLayout is fully defined, so the first layout pass
        // sees both axis groups.
        add(jPanel1);
    }
}
