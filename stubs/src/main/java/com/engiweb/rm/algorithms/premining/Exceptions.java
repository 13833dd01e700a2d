/*
 * Stand-in for the role-mining library's exception finder, written from the project's callers:
 * built on the (user, permission) assignments of an analysis, it gives each assignment a relevance
 * in [0,1], which RiskAnalysisCalculation turns into the similarity risk (1 - relevance) and stores
 * in the blob.
 */
package com.engiweb.rm.algorithms.premining;

import com.norterix.set.extras.PairExtraSet;
import com.norterix.set.pair.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds the assignments that are exceptions: a permission that the users most like its user do not
 * hold. Transactions are the users, items their permissions.
 */
public class Exceptions<T, I> {

	private final PairExtraSet<T, I> assignments;

	public Exceptions(PairExtraSet<T, I> assignments) {
		this.assignments = assignments;
	}

	/**
	 * The relevance of an assignment (t, i) is the share of t's neighbours, the other transactions
	 * with at least one item in common with t, that also hold i. It is 1 when all of them hold i
	 * and 0 when none does or t has no neighbour.
	 * 
	 * @param weighted true to weigh each neighbour by its similarity with t (the Jaccard index of
	 *            their item sets), false to count every neighbour once
	 * @return every assignment with its relevance, in a map that may be changed
	 */
	public Map<Pair<T, I>, Double> unstableRelevances(boolean weighted) {
		Map<T, Set<I>> itemsOf = new HashMap<>();
		Map<I, List<T>> holdersOf = new HashMap<>();
		for (Pair<T, I> p : assignments) {
			itemsOf.computeIfAbsent(p.transaction, t -> new HashSet<>()).add(p.item);
			holdersOf.computeIfAbsent(p.item, i -> new ArrayList<>()).add(p.transaction);
		}
		HashMap<Pair<T, I>, Double> relevances = new HashMap<>();
		for (Map.Entry<T, Set<I>> row : itemsOf.entrySet()) {
			T t = row.getKey();
			Map<T, Integer> common = new HashMap<>();
			for (I item : row.getValue())
				for (T other : holdersOf.get(item))
					if (!other.equals(t))
						common.merge(other, 1, Integer::sum);
			Map<T, Double> weights = new HashMap<>();
			double total = 0;
			for (Map.Entry<T, Integer> c : common.entrySet()) {
				double union = row.getValue().size() + itemsOf.get(c.getKey()).size() - c.getValue();
				double weight = weighted ? c.getValue() / union : 1;
				weights.put(c.getKey(), weight);
				total += weight;
			}
			for (I item : row.getValue()) {
				double held = 0;
				for (T other : holdersOf.get(item))
					if (!other.equals(t))
						held += weights.get(other);
				relevances.put(new Pair<T, I>(t, item), total == 0 ? 0D : held / total);
			}
		}
		return relevances;
	}
}
