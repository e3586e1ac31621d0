/*
 * Solves the proportion left1 / left2 = right1 / right2 for whichever one of four input fields is
 * left empty. onCreate binds the fields, paints their base colors and presets a sample.
 * calcOnClick then checks that exactly one field is blank, parses the other three, rejects zeros,
 * solves through calc, writes the rounded answer into the blank field and stores the equation in
 * Data. recordOnClick shows the stored equations in a dialog, and red backgrounds mark empty or
 * zero fields until the next reset.
 */
package ca.peltavel.procalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MainActivity extends Activity {

    EditText left1Et;
    EditText left2Et;
    EditText right1Et;
    EditText right2Et;

    TextView msgTv;

    /**
     * Shared mark for bad fields: showEmptyMsg and showZeroMsg paint it, and resetFieldBackgrounds
     * replaces it with each field's base color.
     */
    int red = Color.parseColor("#FF9190");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        left1Et = findViewById(R.id.left1Et);
        left2Et = findViewById(R.id.left2Et);
        right1Et = findViewById(R.id.right1Et);
        right2Et = findViewById(R.id.right2Et);

        msgTv = findViewById(R.id.msgTv);

        // Must come after the findViewById calls, because it sets the background of all four
        // fields.
        resetFieldBackgrounds();

        // preset sample values
        left1Et.setText("2");
        left2Et.setText("4");
        right1Et.setText("5");

        // Leaves right2 blank so that the preset is solvable at once: 2 / 4 = 5 / x.
        right2Et.setText("");

        // Asks for the soft keyboard to be shown when the window takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    /**
     * Gives each field its own base color; runs at start-up and at the start of every solve, so
     * old red marks disappear.
     */
    private void resetFieldBackgrounds() {

        int lightYellow = Color.parseColor("#FFFFAE");
        int lightGreen = Color.parseColor("#D6FFC9");
        int pink = Color.parseColor("#FFEBEC");
        int orange = Color.parseColor("#FFE98D");

        left1Et.setBackgroundColor(lightYellow);
        left2Et.setBackgroundColor(lightGreen);
        right1Et.setBackgroundColor(pink);
        right2Et.setBackgroundColor(orange);
    }

    /**
     * Empties left1 and moves focus to it so the user can type a new value; the three handlers
     * below do the same for their own field.
     */
    public void clearLeft1OnClick(View v) {
        left1Et.setText("");
        left1Et.requestFocus();
    }

    public void clearLeft2OnClick(View v) {
        left2Et.setText("");
        left2Et.requestFocus();
    }

    public void clearRight1OnClick(View v) {
        right1Et.setText("");
        right1Et.requestFocus();
    }

    public void clearRight2OnClick(View v) {
        right2Et.setText("");
        right2Et.requestFocus();
    }

    public void calcOnClick(View v) {
        resetFieldBackgrounds();// reset the field backgrounds
        msgTv.setText("");// clear the status text 

        String leftSt1 = left1Et.getText().toString().trim();
        String leftSt2 = left2Et.getText().toString().trim();
        String rightSt1 = right1Et.getText().toString().trim();
        String rightSt2 = right2Et.getText().toString().trim();

        // emptyField ends as the index of the last blank field found (1 left1 to 4 right2), and it
        // is used only when the count is exactly one.
        int emptyField = 0;
        int totalNotFilledField = 0;

        if (leftSt1.equals("")) {
            showEmptyMsg("left1");
            totalNotFilledField++;
            emptyField = 1;
        }

        if (leftSt2.equals("")) {
            showEmptyMsg("left2");
            totalNotFilledField++;
            emptyField = 2;
        }

        if (rightSt1.equals("")) {
            showEmptyMsg("right1");
            totalNotFilledField++;
            emptyField = 3;
        }

        if (rightSt2.equals("")) {
            showEmptyMsg("right2");
            totalNotFilledField++;
            emptyField = 4;
        }

        if (totalNotFilledField == 0) {
            displayMsg(getResources().getString(R.string.Please_Leave_One_Field_Empty));
        } else if (totalNotFilledField > 0 && totalNotFilledField != 1) {
            displayMsg(getResources().getString(R.string.Please_Fill_out_Three_Fields));
        } else {
            // Removes the red mark painted on the one blank field before solving.
            resetFieldBackgrounds();
            double left1 = 0, left2 = 0, right1 = 0, right2 = 0;
            double result = 0;

            // Double.valueOf throws NumberFormatException on text that is not a number, such as a
            // lone sign or point; that stops the solve with a message.
            try {
                // The blank slot is not parsed and stays 0, and the zero checks below skip it by
                // its index.
                if (emptyField == 1) {
                    left1 = 0;
                    left2 = Double.valueOf(leftSt2);
                    right1 = Double.valueOf(rightSt1);
                    right2 = Double.valueOf(rightSt2);
                } else if (emptyField == 2) {
                    left1 = Double.valueOf(leftSt1);
                    left2 = 0;
                    right1 = Double.valueOf(rightSt1);
                    right2 = Double.valueOf(rightSt2);
                } else if (emptyField == 3) {
                    left1 = Double.valueOf(leftSt1);
                    left2 = Double.valueOf(leftSt2);
                    right1 = 0;
                    right2 = Double.valueOf(rightSt2);
                } else if (emptyField == 4) {
                    left1 = Double.valueOf(leftSt1);
                    left2 = Double.valueOf(leftSt2);
                    right1 = Double.valueOf(rightSt1);
                    right2 = 0;
                }
            } catch (NumberFormatException e) {
                displayMsg("Not a number");
                return;
            }

            // Every filled value of 0 is marked, not just the first, and any one of them stops the
            // solve, so calc never divides by a zero input.
            boolean noZero = true;

            if (left1 == 0 && emptyField != 1) {
                showZeroMsg("left1");
                noZero = false;
            }

            if (left2 == 0 && emptyField != 2) {
                showZeroMsg("left2");
                noZero = false;
            }

            if (right1 == 0 && emptyField != 3) {
                showZeroMsg("right1");
                noZero = false;
            }

            if (right2 == 0 && emptyField != 4) {
                showZeroMsg("right2");
                noZero = false;
            }

            if (noZero) {
                result = calc(left1, left2, right1, right2, emptyField);

                // Rounds to two decimals with a point in any locale, so the answer parses again,
                // e.g. 2 / 4 = 5 / x gives 10.00, shown as "10"; 1 / 3 = 2 / x gives "6".
                DecimalFormat df = new DecimalFormat("0.00",
                        DecimalFormatSymbols.getInstance(Locale.US));
                String resultSt = df.format(result);

                // Only results ending in .00 lose their decimals, so 2.50 stays 2.50 while 10.00
                // becomes 10.
                if (resultSt.endsWith(".00")) {
                    resultSt = resultSt.replace(".00", "");  // show whole numbers without decimals
                }

                // Writes the answer into the field that was blank, so a second tap finds no empty
                // field and asks for one.
                if (emptyField == 1) {
                    left1Et.setText(resultSt);
                } else if (emptyField == 2) {
                    left2Et.setText(resultSt);
                } else if (emptyField == 3) {
                    right1Et.setText(resultSt);
                } else if (emptyField == 4) {
                    right2Et.setText(resultSt);
                }

                // Passes the trimmed texts as typed, and Data puts resultSt in the blank slot; the
                // preset gives "2 / 4 = 5 / 10".
                Data.addRecord(leftSt1, leftSt2, rightSt1, rightSt2, resultSt, emptyField);
            }
        }
    }

    // solves left1 / left2 = right1 / right2 for the empty field
    public double calc(double left1, double left2, double right1, double right2, int emptyField) {

        // Cross-multiplies: for slot 1, x / left2 = right1 / right2 gives x = left2 * right1 /
        // right2, and the other slots follow the same way. For slot 4 with 2 / 4 = 5 / x this
        // gives 4 * 5 / 2 = 10, and an index outside 1 to 4 returns 0.
        if (emptyField == 1) {
            return left2 * right1 / right2;
        } else if (emptyField == 2) {
            return left1 * right2 / right1;
        } else if (emptyField == 3) {
            return left1 * right2 / left2;
        } else if (emptyField == 4) {
            return left2 * right1 / left1;
        } else {
            return 0;
        }
    }

    /**
     * Does nothing when no equation is stored; otherwise it lists every line in a dialog whose OK
     * button only closes it.
     */
    public void recordOnClick(View v) {
        String records = Data.getRecords();

        if (!records.equals("")) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(records);
            dialog.setPositiveButton("OK", null);

            dialog.create().show();
        }
    }

    /**
     * Paints the named field red and sets the message line; a name that matches no field only sets
     * the message.
     */
    private void showZeroMsg(String field) {
        if (field.equals("left1")) {
            left1Et.setBackgroundColor(red);
        }
        if (field.equals("left2")) {
            left2Et.setBackgroundColor(red);
        }
        if (field.equals("right1")) {
            right1Et.setBackgroundColor(red);
        }
        if (field.equals("right2")) {
            right2Et.setBackgroundColor(red);
        }
        msgTv.setText("Cannot be zero");
    }

    /**
     * Paints the named field in the same way but leaves the message line alone, so the text chosen
     * later in calcOnClick is what shows.
     */
    private void showEmptyMsg(String field) {
        if (field.equals("left1")) {
            left1Et.setBackgroundColor(red);
        }
        if (field.equals("left2")) {
            left2Et.setBackgroundColor(red);
        }
        if (field.equals("right1")) {
            right1Et.setBackgroundColor(red);
        }
        if (field.equals("right2")) {
            right2Et.setBackgroundColor(red);
        }
    }

    private void displayMsg(String msg) {
        msgTv.setText(msg);
    }

}
