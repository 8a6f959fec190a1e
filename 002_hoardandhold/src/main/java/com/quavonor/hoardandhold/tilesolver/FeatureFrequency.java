package com.quavonor.hoardandhold.tilesolver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Describes the frequency in which features will appear when being put
 * into a wave function collapse however you are running the wave function.
 */
public class FeatureFrequency {
    private Map<Integer, Integer> featureCount = new HashMap<>();

    /**
     * Sets the weight and probability that feature will be picked over other
     * features when being generated.
     *
     * @param feature The feature this weight applies to.
     * @param weight The weight of the feature. The higher, the more common this feature appears when a solution
     *               is being generated.
     * @return This. Used for method chaining.
     */
    public FeatureFrequency setWeight(int feature, int weight) {
        // Setting a feature again replaces its earlier weight.
        featureCount.put(feature, weight);
        return this;
    }

    /**
     * @return The extant features, ordered and distributed by
     * the frequency these features should appear. Called repeatedly,
     * should provide the order of features to test if valid when solving
     * the tiles.
     */
    public List<Integer> featurePrecedence() {
        // Each feature rolls uniformly in [0, weight). For example, weights 10 and 2 roll 0..9 and
        // 0..1, so the first usually leads. A weight of 0 or 1 always rolls 0.
        List<Pair<Integer, Integer>> rolls = featureCount.keySet().stream()
                .map(key -> new ImmutablePair<>(key, (int) (Math.random()*featureCount.get(key))))
                .collect(Collectors.toList());
        rolls.sort((a,b) -> {
            // Features are sorted by descending roll. Equal rolls keep the map's iteration order,
            // because the sort is stable.
            return b.getRight() - a.getRight();
        });
        return rolls.stream().map(Pair::getLeft).collect(Collectors.toList());
    }

}
