/*
 * Sketches an arena layout on a 20-row by 35-column int grid and prints it as characters for a
 * visual check. main drops nine random rooms onto an empty grid and prints it, and each cell value
 * picks one glyph in printProof. addOutDoorWalls is a separate step that reduces the grid to zeros
 * and ones after ContinentGen marks features on it.
 */
package com.quavonor.hoardandhold;

import com.quavonor.hoardandhold.world.geography.ContinentGen;

public class ArenaGenerator {

    public static void main(String[] args) {
        int[][] template = new int[20][35];
        addRooms(template);
        printProof(template);
    }
    public static void addOutDoorWalls(int[][] template) {
        ContinentGen.featureGroups(template,12,3,0);
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 35; j++) {
                // Any positive value left by featureGroups collapses to 1, which printProof draws
                // as '^'.
                if (template[i][j] > 0) {
                    template[i][j] = 1;
                }
            }
        }
    }
    public static void addRooms(int[][] template) {
        // Rooms are painted in order, so a later room overwrites any cells it shares with an
        // earlier one, walls included.
        for (int i = 0; i < 9; i++) {
            int hight = ((int)(Math.random()*7)+4);
            int width = ((int)(Math.random()*7)+4);
            // Subtracting from 19 rather than 20 keeps rooms off the last row: with hight 10,
            // toprow is 0 to 8 and the bottom edge lands on row 17 at most. Columns work the same
            // way against 34.
            int toprow = ((int)(Math.random()*(19-hight)));
            int topcolumn =  ((int)(Math.random()*(34-width)));
            for (int c = toprow; c < toprow+hight; c++) {
                for (int d = topcolumn; d < topcolumn+width; d++) {
                    // Room edges are mostly wall, with the occasional opening
                    if (c==toprow || d == topcolumn || c==toprow+hight-1 || d == topcolumn+width-1) {
                        // About one edge cell in five becomes floor (2), which leaves a gap in the
                        // wall (3).
                        if (Math.random() > 0.8) {
                            template[c][d] = 2;
                        } else {
                            template[c][d] = 3;
                        }
                    } else {
                        template[c][d] = 2;
                    }
                }
            }
        }
    }
    public static void printProof(int[][] template) {
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 35; j++) {
                // Values 0 and 5 share ','. A value outside 0 to 5 prints nothing for that cell.
                switch (template[i][j]) {
                    case 1: System.out.print("^"); break;
                    case 3: System.out.print("#"); break;
                    case 4: System.out.print("/"); break;
                    case 5: System.out.print(","); break;
                    case 0: System.out.print(","); break;
                    case 2: System.out.print("."); break;
                }
            }
            System.out.println();
        }
    }
}
