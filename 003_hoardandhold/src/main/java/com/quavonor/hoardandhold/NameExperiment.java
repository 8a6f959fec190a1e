/*
 * Prints 101 lines of 16 generated names each, with a fresh NameGenerator for each line.
 */
package com.quavonor.hoardandhold;

import com.quavonor.hoardandhold.cults.NameGenerator;

public class NameExperiment {

    public static void main(String[] args) {
        for(int i = 0; i <= 100; i++) {
            NameGenerator names = new NameGenerator();
            for(int j = 0; j < 16; j++) {
                System.out.print(names.generateName() + " ");
            }
            System.out.println();
        }
    }
}
