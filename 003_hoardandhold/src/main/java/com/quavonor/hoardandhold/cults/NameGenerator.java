/*
 * Builds two-part names from a fixed pool of common syllables. The constructor draws five start
 * syllables and three end syllables at random, and each generateName call joins one randomly
 * chosen start piece with one randomly chosen end piece. A single instance therefore yields at
 * most fifteen distinct names, and fewer when draws repeat or two joins spell the same text.
 * Because the picks are fixed per instance, names from one generator share a recognisable set of
 * pieces.
 */
package com.quavonor.hoardandhold.cults;

public class NameGenerator {

    /**
     * Source pool for both arrays. Every pick uses (int)(Math.random() * length), which gives an
     * index from 0 to length-1 because Math.random stays below 1.0.
     */
    private static String[] commonSyllables = {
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
            "ry", "ture", "dy", "min", "u", "for", "et", "mon", "nu", "ti", "is",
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
     * Five start pieces, filled once in the constructor and only read afterwards by generateName.
     */
    private String[] startSyllables = new String[5];

    /**
     * Three end pieces, filled in the same way. These sizes set the fifteen-combination ceiling.
     */
    private String[] endSyllables = new String[3];

    public NameGenerator()
    {
        // Each draw is independent, so the same syllable can land in more than one slot or in both
        // arrays.
        startSyllables[0] = commonSyllables[(int) (Math.random() * commonSyllables.length)];
        startSyllables[1] = commonSyllables[(int) (Math.random() * commonSyllables.length)];
        startSyllables[2] = commonSyllables[(int) (Math.random() * commonSyllables.length)];
        startSyllables[3] = commonSyllables[(int) (Math.random() * commonSyllables.length)];
        startSyllables[4] = commonSyllables[(int) (Math.random() * commonSyllables.length)];

        endSyllables[0] = commonSyllables[(int) (Math.random() * commonSyllables.length)];
        endSyllables[1] = commonSyllables[(int) (Math.random() * commonSyllables.length)];
        endSyllables[2] = commonSyllables[(int) (Math.random() * commonSyllables.length)];
    }

    /**
     * Example: if the start pick is "light" and the end pick is "ing", the result is "lighting".
     */
    public String generateName()
    {
        String firstHalf = startSyllables[(int)(Math.random() * startSyllables.length)];
        String secHalf = endSyllables[(int)(Math.random() * endSyllables.length)];

        // The halves are joined with no separator or capitalisation.
        return firstHalf + secHalf;
    }
}
