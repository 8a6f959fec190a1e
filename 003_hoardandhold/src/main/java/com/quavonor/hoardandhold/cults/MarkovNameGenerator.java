package com.quavonor.hoardandhold.cults;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Keeps one model per order from 1 to orders. Generation backs off from the longest context to
 * shorter ones.
 */
public class MarkovNameGenerator {
    /**
     * Index order - 1 holds the model for that order.
     */
    private List<Map<String, Map<String, Integer>>> orderSubModels;
    private int orders;

    /**
     * orders must be at least 1. With 0 no model exists and generateRandomName never appends a
     * character.
     */
    public MarkovNameGenerator(List<String> testData, int orders)
    {
        this.orders = orders;

        orderSubModels = new LinkedList<>();

        for(int order = 1; order <= orders; order++)
        {
            orderSubModels.add(buildOrderModel(testData, order));
        }

    }

    public String generateRandomName()
    {
        // Padding with orders '<' gives every order a known prefix at the start, since each
        // order-n model was trained with n '<'.
        String name = startCharacters(orders);
        while(!name.endsWith(">"))
        {
            //start at highest order supported by this training data set
            for(int order = orders; order > 0; order--)
            {
                //get the last order letters of the current name
                String prefix = prefix(name, order);
                // An unseen context falls back to a shorter order. Order 1 always matches, because
                // every appended character occurs in training followed by at least '>'.
                if(hasNextCharacter(prefix, order))
                {
                    name = name + nextCharacter(prefix, order);
                    //break out of the loop as we have added a new char to the string
                    order = 0;
                }
            }
        }
        // return the name with all control characters <> removed
        return name.replaceAll("<","").replaceAll(">","");
    }

    public Map<String, Map<String, Integer>> buildOrderModel(List<String> testData, int order)
    {
        // clean the test data by converting everything to lower case, and adding starting "<" and ending ">" control characters to each name
        List<String> cleanData = testData.stream().map(testName -> startCharacters(order)+testName.toLowerCase()+">").collect(Collectors.toList());

        Map<String, Map<String, Integer>> model = new HashMap<String, Map<String, Integer>>();

        for(String name : cleanData)
        {
            int nameLength = name.length();
            // Example for order 2: "Ra" becomes "<<ra>", giving "<<"→r, "<r"→a and "ra"→>. '>' is
            // only ever a follow, never part of a prefix.
            for(int startIndex = 0; startIndex < nameLength - order; startIndex++)
            {
                String prefix = name.substring(startIndex,startIndex+order);
                Map<String, Integer> prefixOptions = model.get(prefix);
                if(null == prefixOptions)
                {
                    prefixOptions = new HashMap<>();
                }
                String follow = name.substring(startIndex+order,startIndex+order+1);

                // check if an existing prefix/follow combo is present
                if(prefixOptions.containsKey(follow))
                {
                    prefixOptions.put(follow, prefixOptions.get(follow) + 1);
                }
                else
                {
                    prefixOptions.put(follow, 1);
                }
                model.put(prefix, prefixOptions);
            }
        }

        return model;
    }

    //Return a substring with only the last letters, number defined by the order
    public String prefix(String currentName, int order)
    {
        int length = currentName.length();
        // Needs length ≥ order, which holds because every name starts with orders '<'.
        return currentName.substring(length-order);
    }

    public boolean hasNextCharacter(String prefix, int order)
    {
        Map<String, Map<String, Integer>> subModel = orderSubModels.get(order - 1);
        return subModel.containsKey(prefix);
    }

    /**
     * Call only after hasNextCharacter returns true, or followOptions is null. Weighted draw: with
     * {a=2, e=1} the total is 3, a castLot of 0 or 1 gives "a" and 2 gives "e".
     */
    public String nextCharacter(String prefix, int order)
    {
        Map<String, Map<String, Integer>> subModel = orderSubModels.get(order - 1);
        Map<String, Integer> followOptions = subModel.get(prefix);
        int totalWeight = followOptions.values().stream().mapToInt(x -> x.intValue()).sum();
        int castLot = (int)(Math.random() * totalWeight);
        for(String followOption : followOptions.keySet())
        {
            if(castLot < followOptions.get(followOption))
            {
                return followOption;
            }
            else
            {
                castLot = castLot - followOptions.get(followOption);
            }
        }
        //this shouldn't ever be reached
        return ">";
    }

    public String startCharacters(int order)
    {
        String start = "";
        for(int n = 0; n < order; n++) start = start + "<";
        return start;
    }
}
