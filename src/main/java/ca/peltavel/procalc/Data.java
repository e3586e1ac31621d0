/*
 * Keeps solved proportions as text lines in one static list that lasts as long as the process.
 * addRecord adds a line, and getRecords reads all the lines back joined.
 */
package ca.peltavel.procalc;

import java.util.LinkedList;

public class Data {

    // static so the records stay available while the program runs
    public static LinkedList<String> resultList = new LinkedList<>();

    /**
     * emptyField 1 to 4 picks the slot that takes result, and any other value keeps all four; for
     * example ("", "4", "5", "10", "2", 1) gives "2 / 4 = 5 / 10".
     */
    public static void addRecord(String left1, String left2, String right1, String right2, String result, int emptyField) {
        if (emptyField == 1) {
            left1 = result;
        } else if (emptyField == 2) {
            left2 = result;
        } else if (emptyField == 3) {
            right1 = result;
        } else if (emptyField == 4) {
            right2 = result;
        }
        String st = left1 + " / " + left2 + " = " + right1 + " / " + right2;
        // avoid duplicate lines
        if (resultList.contains(st) == false) {
            // store the string into the list.
            resultList.add(st);
        }

    }

    /**
     * Each line ends in a newline, and an empty list gives "".
     */
    public static String getRecords() {
        String st = "";
        for (int i = 0; i < resultList.size(); i++) {
            st += resultList.get(i) + "\n";
        }
        return st;
    }

}
