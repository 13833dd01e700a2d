/*
 * Stand-in for the role-mining library's visual matrix, written from the project's callers: built
 * on the (user, permission) assignments of an analysis, sorted, then asked for its ranked users
 * (transactions) and permissions (items), which RiskAnalysisCalculation stores in the blob. It
 * travels in frontend beans (AAMapBean).
 */
package com.engiweb.rm.algorithms.visualmining;

import com.norterix.set.extras.PairExtraSet;
import com.norterix.set.pair.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The assignment matrix, transactions as rows and items as columns. Sorting ranks the items by
 * how many transactions hold them, most held first, and then the transactions by the ranks of
 * their items, so that rows with the same popular items sit next to each other.
 */
public class Matrix<T, I> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final PairExtraSet<T, I> assignments;
	private ArrayList<T> transactions;
	private ArrayList<I> items;

	public Matrix(PairExtraSet<T, I> assignments) {
		this.assignments = assignments;
	}

	/**
	 * Ranks the items and transactions. Items held by as many transactions keep their order of
	 * first appearance. Transactions compare by their item ranks in ascending order, the lower
	 * rank first; when one's ranks begin the other's, the one with more items comes first.
	 */
	public void sort() {
		Map<I, Integer> holders = new HashMap<>();
		Map<T, List<I>> rows = new HashMap<>();
		for (Pair<T, I> p : assignments) {
			holders.merge(p.item, 1, Integer::sum);
			rows.computeIfAbsent(p.transaction, t -> new ArrayList<>()).add(p.item);
		}
		ArrayList<I> byHolders = new ArrayList<>(assignments.allItems());
		byHolders.sort((a, b) -> holders.get(b) - holders.get(a));
		Map<I, Integer> rank = new HashMap<>();
		for (I item : byHolders)
			rank.put(item, rank.size());
		Map<T, int[]> ranks = new HashMap<>();
		for (Map.Entry<T, List<I>> row : rows.entrySet()) {
			int[] r = new int[row.getValue().size()];
			for (int k = 0; k < r.length; k++)
				r[k] = rank.get(row.getValue().get(k));
			Arrays.sort(r);
			ranks.put(row.getKey(), r);
		}
		ArrayList<T> byRanks = new ArrayList<>(assignments.allTransactions());
		byRanks.sort((a, b) -> {
			int[] ra = ranks.get(a), rb = ranks.get(b);
			for (int k = 0; k < Math.min(ra.length, rb.length); k++)
				if (ra[k] != rb[k])
					return ra[k] - rb[k];
			return rb.length - ra.length;
		});
		items = byHolders;
		transactions = byRanks;
	}

	/** @return the ranked transactions, or null before sort */
	public List<T> sortedTransactions() {
		return transactions;
	}

	/** @return the ranked items, or null before sort */
	public List<I> sortedItems() {
		return items;
	}
}
