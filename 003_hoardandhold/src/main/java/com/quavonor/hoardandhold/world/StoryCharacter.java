/*
 * Holds one character's identity, nation, role, money, location and goal. act passes the character
 * and the world charts to its CharacterGoal, which decides what it does. Gender is rolled once in
 * the constructor and only changes how fullName words the parent link. Equality and hashing use
 * the character number alone, so two objects with the same number count as one in sets and maps.
 */
package com.quavonor.hoardandhold.world;

public class StoryCharacter {

    private boolean protagonist;
    /**
     * Identity key used by equals and hashCode.
     */
    private int characterNumber;
    private String personalName;
    private String parentName;
    private Gender gender;
    /**
     * Not set by the constructor, so age, gold and inProvince start at 0 until their setters run.
     */
    private int age;
    private int nation;
    private CharacterType characterType;
    private int gold;
    private int inProvince;
    private CharacterGoal goal;

    public StoryCharacter(boolean protagonist, int characterNumber, String personalName, String parentName,
                          int nation, CharacterType characterType, CharacterGoal goal) {
        this.protagonist = protagonist;
        this.characterNumber = characterNumber;
        this.personalName = personalName;
        this.parentName = parentName;
        this.nation = nation;
        this.characterType = characterType;
        this.goal = goal;
        // The roll is a whole number 0..99: 0-48 gives MALE (49 values), 49-97 gives FEMALE (49
        // values), and 98-99 gives QUEER (2 values).
        double genderRoll = (int) (Math.random() * 100);
        if (genderRoll < 49) {
            this.gender = Gender.MALE;
        } else if (genderRoll < 98) {
            this.gender = Gender.FEMALE;
        } else {
            this.gender = Gender.QUEER;
        }
    }

    public boolean isProtagonist() {
        return protagonist;
    }

    public int getCharacterNumber() {
        return characterNumber;
    }

    public String getPersonalName() {
        return personalName;
    }

    public String getParentName() {
        return parentName;
    }

    /**
     * With a personal name "Ada" and parent name "Bran", a FEMALE character reads "Ada daughter of
     * Bran"; QUEER keeps "child".
     */
    public String fullName() {
        String childType = "child";
        if (Gender.MALE == gender) {
            childType = "son";
        }
        if (Gender.FEMALE == gender) {
            childType = "daughter";
        }
        return personalName + " " + childType + " of " + parentName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getNation() {
        return nation;
    }

    public CharacterType getCharacterType() {
        return characterType;
    }

    public int getGold() {
        return gold;
    }

    public int getInProvince() {
        return inProvince;
    }

    public void setCharacterType(CharacterType characterType) {
        this.characterType = characterType;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setInProvince(int inProvince) {
        this.inProvince = inProvince;
    }

    public void setGoal(CharacterGoal goal) {
        this.goal = goal;
    }

    /**
     * Behaviour lives in the goal object, so setGoal changes what later calls do.
     */
    public void act(NationChart nations, VassalageChart politicsMap, ProvinceChart provinces) {
        goal.characterAction(this, nations, politicsMap, provinces);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StoryCharacter that = (StoryCharacter) o;
        // Only the number is compared; names, gold and other fields are ignored.
        return getCharacterNumber() == that.getCharacterNumber();
    }

    @Override
    public int hashCode() {
        return getCharacterNumber();
    }

    public enum CharacterType {
        Soldier,
        CultLeader,
        Wizard,
        Noble,
        Thief,
        Maurauder,
        Assasian,
        Merchant
    }

    public enum Gender {
        MALE,
        FEMALE,
        QUEER
    }


}
