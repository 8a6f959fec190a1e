/*
 * Maps zero-based row and column indices to one-character labels.
 */
package com.quavonor.hoardandhold.combat.layout;

public class CoordinateNames
{
	public static char rowName(int row)
	{
		return (char)('a' + row);
	}

	public static char columnName(int column)
	{
		// Column 25 gives 'Z' and column 26 gives '0'.
		if (column < 26)
			return (char)('A' + column);
		else
			return (char)('0' + column - 26);
	}
}
