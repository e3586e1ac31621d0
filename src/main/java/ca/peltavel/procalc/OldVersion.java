/*
 * Runs the same proportion solve as a console program on four fixed strings, printing labelled
 * lines to standard output in place of colored fields. With left1 blank and 5, 4, 10 filled in, it
 * counts one empty field, parses the other three, finds no zero and prints 5 * 4 / 10 = 2.0.
 */
package ca.peltavel.procalc;

public class OldVersion {
	public static void main(String[] args) {
		String leftSt1 = "";
		String leftSt2 = "5";
		String rightSt1 = "4";
		String rightSt2 = "10";

		// Counts blank inputs, while emptyField keeps the index of the last blank one.
		int TotalEmptyField = 0;

		int emptyField = 0;

		if (leftSt1.equals("")) {
			showEmpty("left1");
			TotalEmptyField++;
			emptyField = 1;
		}
		if (leftSt2.equals("")) {
			showEmpty("left2");
			TotalEmptyField++;
			emptyField = 2;
		}

		if (rightSt1.equals("")) {
			showEmpty("right1");
			TotalEmptyField++;
			emptyField = 3;
		}

		if (rightSt2.equals("")) {
			showEmpty("right2");
			TotalEmptyField++;
			emptyField = 4;
		}
		System.out.println("TotalEmptyField: " + TotalEmptyField);

		if (TotalEmptyField == 0) {
			System.out.println("Please Leave One Field Empty");
		} else if (TotalEmptyField > 1) {
			System.out.println("Please Fill out Three Fields");
			if (leftSt1.equals("")) {
			}
			if (leftSt2.equals("")) {
			}
			if (rightSt1.equals("")) {
			}
			if (rightSt2.equals("")) {
			}
		} else {
			double left1 = 0;
			double left2 = 0;
			double right1 = 0;
			double right2 = 0;
			double result = 0;

			// Only filled strings reach Double.valueOf; text that is not a number throws
			// NumberFormatException out of main.
			if (emptyField != 1) {
				left1 = Double.valueOf(leftSt1);
			}

			if (emptyField != 2) {
				left2 = Double.valueOf(leftSt2);
			}
			if (emptyField != 3) {
				right1 = Double.valueOf(rightSt1);
			}
			if (emptyField != 4) {
				right2 = Double.valueOf(rightSt2);
			}

			boolean noZero = true;

			// Each filled zero is printed before the decision, and any one of them skips the
			// solve.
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
				System.out.println("emptyField : " + emptyField);

				result = calc(left1, left2, right1, right2, emptyField);

				System.out.println(result);
			}
		}

	}
	public static void showZeroMsg(String zeroFieldName) {
		System.out.println("Zero: " + zeroFieldName);
	}

	// solves left1 / left2 = right1 / right2 for the empty field
	public static double calc(double left1, double left2, double right1, double right2, int emptyField) {

		// Same cross-multiplication as the Activity's calc; with the fixed inputs, slot 1 returns
		// 5 * 4 / 10 = 2.0.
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
	 * Prints one labelled line per blank field, in the order the checks run.
	 */
	public static void showEmpty(String emptyFieldName) {
		System.out.println("Empty: " + emptyFieldName);
	}
}
