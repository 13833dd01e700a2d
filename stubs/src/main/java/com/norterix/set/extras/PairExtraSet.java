/*
 * Stand-in for the set library's set of pairs, written from the project's callers: the
 * (user, permission) assignments of an analysis, built once from a list (NewLoadDataDAO), then
 * counted, iterated and asked for their distinct transactions and items (RiskAnalysisCalculation,
 * AAReviewDAO). It travels in frontend beans and in the serialized analysis blob.
 */
package com.norterix.set.extras;

import com.norterix.set.extras.interfaces.ExtraSet;
import com.norterix.set.pair.Pair;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An unmodifiable set of pairs. Repeated pairs in the source collection are kept once, and the
 * iteration order is the order of their first appearance.
 */
public class PairExtraSet<T, I> extends AbstractSet<Pair<T, I>> implements ExtraSet<Pair<T, I>>, Serializable {

	private static final long serialVersionUID = 1L;

	private final LinkedHashSet<Pair<T, I>> pairs;

	/** Distinct transactions and items, in order of first appearance; null until first needed. */
	private LinkedHashSet<T> transactions;
	private LinkedHashSet<I> items;

	/**
	 * Copies the pairs, so later changes to the source collection are not seen here.
	 * 
	 * @param pairs the pairs; null elements are not allowed
	 * @param index true to build the transaction and item sets now, false to build them on the
	 *            first call of allTransactions or allItems. The content is the same either way.
	 */
	public PairExtraSet(Collection<Pair<T, I>> pairs, boolean index) {
		this.pairs = new LinkedHashSet<>(pairs.size() * 4 / 3 + 1);
		for (Pair<T, I> p : pairs) {
			if (p == null)
				throw new NullPointerException("null pair");
			this.pairs.add(p);
		}
		if (index)
			buildIndex();
	}

	private void buildIndex() {
		LinkedHashSet<T> t = new LinkedHashSet<>();
		LinkedHashSet<I> i = new LinkedHashSet<>();
		for (Pair<T, I> p : pairs) {
			t.add(p.transaction);
			i.add(p.item);
		}
		transactions = t;
		items = i;
	}

	/** @return the number of distinct pairs */
	@Override
	public int size() {
		return pairs.size();
	}

	@Override
	public boolean contains(Object o) {
		return pairs.contains(o);
	}

	/** Iterates the pairs; remove is not supported. */
	@Override
	public ExtraSet.ExtraIterator<Pair<T, I>> iterator() {
		final Iterator<Pair<T, I>> it = pairs.iterator();
		return new ExtraSet.ExtraIterator<Pair<T, I>>() {
			@Override
			public boolean hasNext() {
				return it.hasNext();
			}

			@Override
			public Pair<T, I> next() {
				return it.next();
			}
		};
	}

	/** @return the distinct transactions of the pairs, unmodifiable */
	public Set<T> allTransactions() {
		if (transactions == null)
			buildIndex();
		return Collections.unmodifiableSet(transactions);
	}

	/** @return the distinct items of the pairs, unmodifiable */
	public Set<I> allItems() {
		if (items == null)
			buildIndex();
		return Collections.unmodifiableSet(items);
	}
}
