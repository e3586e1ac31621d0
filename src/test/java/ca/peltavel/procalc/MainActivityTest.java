/*
 * Robolectric tests that drive MainActivity's four ratio fields, the calculate, clear and record
 * buttons and the console entry point OldVersion.main. They check the text, background colours and
 * messages that result. Data.resultList is static and outlives each activity, so every test starts
 * by emptying it. The helpers set fields and click buttons on the live activity.
 */
package ca.peltavel.procalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;

    @Before
    public void setUp() {
        // Without this, records from an earlier test would leak into the getRecords and dialog
        // assertions.
        Data.resultList.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Assumes each field's background is a ColorDrawable; any other drawable makes this cast throw
     * ClassCastException.
     */
    private int background(int id) {
        return ((ColorDrawable) field(id).getBackground()).getColor();
    }

    /**
     * Sets all four fields before the single click, so calculate sees one consistent state.
     */
    private void enter(String left1, String left2, String right1, String right2) {
        field(R.id.left1Et).setText(left1);
        field(R.id.left2Et).setText(left2);
        field(R.id.right1Et).setText(right1);
        field(R.id.right2Et).setText(right2);
        activity.findViewById(R.id.calcBtn).performClick();
    }

    private String message() {
        return activity.msgTv.getText().toString();
    }

    @Test
    public void opensWithPresetsAndBackgrounds() {
        assertEquals("2", field(R.id.left1Et).getText().toString());
        assertEquals("4", field(R.id.left2Et).getText().toString());
        assertEquals("5", field(R.id.right1Et).getText().toString());
        assertEquals("", field(R.id.right2Et).getText().toString());
        assertEquals(0xFFFFFFAE, background(R.id.left1Et));
        assertEquals(0xFFD6FFC9, background(R.id.left2Et));
        assertEquals(0xFFFFEBEC, background(R.id.right1Et));
        assertEquals(0xFFFFE98D, background(R.id.right2Et));
    }

    @Test
    public void solvesEachBlankFieldRoundedAndRecordsIt() {
        // The preset values give 2 / 4 = 5 / x, so x = 4 * 5 / 2 = 10.
        activity.findViewById(R.id.calcBtn).performClick();
        assertEquals("10", field(R.id.right2Et).getText().toString());
        enter("", "4", "5", "10");
        assertEquals("2", field(R.id.left1Et).getText().toString());
        enter("3", "", "6", "4");
        assertEquals("2", field(R.id.left2Et).getText().toString());
        // 1 / 3 = x / 2 gives x = 2 / 3 = 0.666…, which appears as "0.67", two decimals with the
        // trailing zeros dropped.
        enter("1", "3", "", "2");
        assertEquals("0.67", field(R.id.right1Et).getText().toString());
        // Each solved equation is recorded with the computed value in place of the blank, one line
        // per solve ending in a newline.
        assertEquals("2 / 4 = 5 / 10\n3 / 2 = 6 / 4\n1 / 3 = 0.67 / 2\n", Data.getRecords());
    }

    @Test
    public void solvesWithPointInCommaLocale() {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, yet the field must still show a point.
        // The finally block restores the default so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            activity.findViewById(R.id.calcBtn).performClick();
            assertEquals("10", field(R.id.right2Et).getText().toString());
            enter("1", "3", "", "2");
            assertEquals("0.67", field(R.id.right1Et).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void solveChecksBlanksAndZeros() {
        int red = 0xFFFF9190;
        enter("2", "4", "5", "10");
        assertEquals("Please Leave One Field Empty", message());

        // With two blanks, only the empty fields turn red. A filled field keeps its own colour.
        enter("2", "", "5", "");
        assertEquals("Please Fill out Three Fields", message());
        assertEquals(red, background(R.id.left2Et));
        assertEquals(red, background(R.id.right2Et));
        assertEquals(0xFFFFFFAE, background(R.id.left1Et));

        enter("0", "4", "5", "");
        assertEquals("Cannot be zero", message());
        assertEquals(red, background(R.id.left1Et));
        // A zero input is rejected before solving, so the blank field stays empty.
        assertEquals("", field(R.id.right2Et).getText().toString());

        enter("-", "4", "5", "");
        assertEquals("Not a number", message());
        // None of the rejected inputs above may add a record.
        assertTrue(Data.resultList.isEmpty());
    }

    @Test
    public void clearButtonsEmptyAndFocusTheirField() {
        int[][] pairs = {{R.id.clearLeft1Btn, R.id.left1Et}, {R.id.clearLeft2Btn, R.id.left2Et},
                {R.id.clearRight1Btn, R.id.right1Et}, {R.id.clearRight2Btn, R.id.right2Et}};
        for (int[] pair : pairs) {
            field(pair[1]).setText("7");
            activity.findViewById(pair[0]).performClick();
            assertEquals("", field(pair[1]).getText().toString());
            assertTrue(field(pair[1]).hasFocus());
        }
    }

    @Test
    public void recordsDialogListsEachSolvedLineOnce() {
        activity.findViewById(R.id.recordBtn).performClick();
        // With nothing recorded, pressing the record button shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        enter("2", "4", "5", "");
        // Solving the same equation twice must still list it only once.
        enter("2", "4", "5", "");
        activity.findViewById(R.id.recordBtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("2 / 4 = 5 / 10\n", String.valueOf(Shadows.shadowOf(dialog).getMessage()));
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void consoleSolvesItsSample() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush makes the buffer hold all printed text once main returns. System.out is
        // restored before asserting, so a failure does not swallow later output.
        System.setOut(new PrintStream(buffer, true));
        try {
            OldVersion.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Line separators are normalised so the expected text also matches on systems that end
        // lines with CRLF.
        assertEquals("Empty: left1\nTotalEmptyField: 1\nemptyField : 1\n2.0\n",
                buffer.toString().replace(System.lineSeparator(), "\n"));
    }
}
