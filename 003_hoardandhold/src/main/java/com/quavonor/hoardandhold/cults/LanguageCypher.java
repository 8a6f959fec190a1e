package com.quavonor.hoardandhold.cults;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps letter clusters and syllables to replacements, turning English text into a consistent
 * made-up language.
 */
public class LanguageCypher {

    /**
     * The default constructor only puts lower-case keys here, so capital letters find no key.
     */
    private Map<String, String> clusterMap;

    /**
     * "ou" appears twice, so it is twice as likely to be drawn as a target. The literals 17 and 33
     * below must equal these arrays' lengths.
     */
    private static String[] vowels = {"a","e","i","o","u","ow","ou","ou","ie","igh","ay","oi","oo","ea","ee","ai","ur"};
    private static String[] consonants = {"b","c","d","f","g","h","j","k","l","m","n","p","q","r","s","t","v","w","x","y","z","sc","ng","ch","ck","gh","ph","sh","th","wh","zh","wr","qu"};

    public static String[] commonSyllables = {
            "ing", "ment", "ger", "light", "age", "er", "or", "low", "ob", "ba",
            "a", "tions", "ni", "of", "but", "ly", "ble", "par", "pos", "cit",
            "ed", "der", "son", "tain", "cle", "i", "ma", "tle", "den", "co",
            "es", "na", "day", "ings", "cov", "re", "si", "ny", "mag", "da", "tion",
            "un", "pen", "ments", "dif", "in", "at", "pre", "set", "ence", "e",
            "dis", "tive", "some", "ern", "con", "ca", "car", "sub", "eve", "y",
            "cal", "ci", "sur", "hap", "ter", "man", "mo", "ters", "ies", "ex",
            "ap", "on", "tu", "ket", "al", "po", "ous", "af", "lec", "de", "sion",
            "pi", "au", "main", "com", "vi", "se", "cy", "mar", "o", "el", "ten",
            "fa", "mis", "di", "est", "tor", "im", "my", "en", "la", "ver", "li",
            "nal", "an", "lar", "ber", "lo", "ness", "ty", "pa", "can", "men", "ning",
            "ry", "ture", "dy", "min", "n’t", "u", "for", "et", "mon", "nu", "ti", "is",
            "it", "op", "oc", "ri", "mer", "mu", "out", "pres", "be", "pe", "no", "rec",
            "sup", "per", "ra", "ple", "ro", "te", "to", "so", "cu", "sen", "ted", "pro",
            "ta", "fac", "side", "tem", "ac", "as", "fer", "tal", "tin", "ad", "col",
            "gen", "tic", "tri", "ar", "fi", "ic", "ties", "tro", "ers", "ful", "land",
            "ward", "up", "va", "cir", "tra", "lead", "tract", "ven", "cor", "tures", "lect",
            "tray", "vis", "coun", "val", "lent", "us", "am", "cus", "var", "less", "vel", "bor",
            "dan", "vid", "lin", "west", "by", "dle", "wil", "mal", "where", "cat", "ef", "win",
            "mi", "writ", "cent", "end", "won", "mil", "ev", "ent", "work", "moth", "gan", "ered",
            "act", "near", "gle", "fin", "ag", "nel", "head", "form", "air", "net", "high", "go",
            "als", "new", "il", "har", "bat", "one", "lu", "ish", "bi", "point", "me", "lands",
            "cate", "prac", "nore", "let", "cen", "ral", "part", "long", "char", "rect", "por",
            "mat", "come", "ried", "read", "meas", "cul", "round", "rep", "mem", "ders", "row",
            "su", "mul", "east", "sa", "tend", "ner", "fect", "sand", "ther", "play", "fish", "self",
            "ton", "ples", "fix", "sent", "try", "ply", "gi", "ship", "um", "port", "grand", "sim",
            "uer", "press", "great", "sions", "way", "sat", "heav", "sis", "ate", "sec", "ho", "sons",
            "bet", "ser", "hunt", "stand", "bles", "south", "ion", "sug", "bod", "sun", "its", "tel",
            "cap", "the", "jo", "tom", "cial", "ting", "lat", "tors"
    };

    /**
     * The given map is stored as is, not copied, so later changes to it change this cypher.
     */
    public LanguageCypher(Map<String, String> clusterMap)
    {
        this.clusterMap = clusterMap;
    }

    public LanguageCypher()
    {
        clusterMap = new HashMap<>();

        // Must run before the vowel and consonant loops: single letters such as "a" or "y" are
        // also syllables, and the later puts overwrite them with vowel or consonant targets.
        for(String syllable : commonSyllables)
        {
            // Targets are drawn with replacement, so several syllables can share one target and
            // some syllables are never produced.
            String mapsTo = commonSyllables[(int) (Math.random() * commonSyllables.length)];
            clusterMap.put(syllable,mapsTo);
        }

        for(String vowel : vowels)
        {
            String mapsTo = vowels[(int) (Math.random() * vowels.length)];
            clusterMap.put(vowel,mapsTo);
        }

        for(String consonant : consonants)
        {
            String mapsTo = consonants[(int) (Math.random() * consonants.length)];
            clusterMap.put(consonant,mapsTo);
        }
        // Keeps spaces so word breaks survive translation.
        clusterMap.put(" ", " ");
    }

    /**
     * Recursive function to translate the language using this cypher
     * Starts with the longest possible leading substring, tests against keys in map
     * If a key matches, translates it and recurses on the remainder of the string
     * @param english the text to translate
     * @return a pseudo language translation; a character that starts no key is kept as it is
     */
    public String pseudoTranslate(String english)
    {
        //base case, the word is in the map as a whole
        if(clusterMap.containsKey(english)) return clusterMap.get(english);
        //check for substring combos recursively
        int englishLength = english.length();
        // Greedy longest match. For "lighting" it tries "lighting", then "lightin", and so on down
        // to "light", then recurses on "ing". Text with no matching prefix, such as a capital
        // letter, keeps its first character and translates the rest.
        for(int endIndex = englishLength; endIndex > 0; endIndex--)
        {
            String trySubset = english.substring(0,endIndex);
            if(clusterMap.containsKey(trySubset))
            {
                return clusterMap.get(trySubset)+pseudoTranslate(english.substring(endIndex));
            }
        }
        //no possible translation found
        return englishLength == 0 ? "" : english.charAt(0) + pseudoTranslate(english.substring(1));
    }

    /**
     * Returns a new cypher and leaves this one unchanged. An evolutionFactor of zero or less gives
     * a plain copy.
     */
    public LanguageCypher childLanguage(int evolutionFactor)
    {
        //copy the old map
        Map<String,String> newLanguage = new HashMap<>(clusterMap);
        //perform evolutionFactor random syllable swaps
        for(int mutation = 0; mutation < evolutionFactor; mutation++)
        {
            String swapOne = commonSyllables[(int)(Math.random() * commonSyllables.length)];
            String swapTwo = commonSyllables[(int)(Math.random() * commonSyllables.length)];

            // Values come from the parent map, not newLanguage. Swapping a syllable with itself
            // changes nothing, and a syllable hit by several swaps keeps the last one.
            newLanguage.put(swapOne,clusterMap.get(swapTwo));
            newLanguage.put(swapTwo,clusterMap.get(swapOne));
        }
        //return mutated copy
        return new LanguageCypher(newLanguage);
    }
}
