package com.quavonor.hoardandhold;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class UnitCreator {
    public enum Proficiencies {
        Melee_Save, Fire_Save, Acid_Save, Magic_Save, Poison_Save,
        One_Handed_Weapons, Two_Handed_Weapons, Bows, Thrown_Weapons,
        Force_Magic, Fire_Magic, Acid_Magic, Lightning_Magic, Poison_Magic
    }
    public static void main(String[] args) {
        List<Proficiencies> canBuy = new LinkedList<>();
        for(Proficiencies prof : Proficiencies.values()) {
            canBuy.add(prof);
        }
        // Renown is 0 to 8, at 3 points each, so 0 to 24 points. Renown 0 buys nothing.
        int renown = (int)(Math.random() * 9);
        int purchasePoints = renown * 3;
        int bonusLevel = 0;
        Set<Proficiencies> proficiencies = new HashSet<>();
        while(purchasePoints > 0) {
            // A coin flip spends 2 points on a bonus level, but only if 2 are left. Otherwise 1
            // point buys a proficiency. Once all are bought, points go to bonus levels, and a last
            // single point is left unspent.
            if((Math.random() > 0.5 || canBuy.isEmpty()) && purchasePoints >= 2) {
                purchasePoints -= 2;
                bonusLevel += 1;
            } else {
                purchasePoints -= 1;
                if(canBuy.isEmpty()) continue;
                int choiceIndex = (int)(Math.random() * canBuy.size());
                // Removing the choice from canBuy means no proficiency is drawn twice.
                Proficiencies choice = canBuy.remove(choiceIndex);
                proficiencies.add(choice);
            }
        }
        System.out.println("Renown " + renown);
        System.out.println("+" + bonusLevel);
        System.out.println(proficiencies);
    }
}
