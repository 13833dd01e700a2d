/*
 * Stand-in for the set library's set interface, written from the project's callers: a set whose
 * iterator is an ExtraIterator (named raw by AAReviewDAO), iterated with for-each over the levels
 * of a Tree and counted as a Collection by RiskAnalysisCalculation.
 */
package com.norterix.set.extras.interfaces;

import java.util.Iterator;
import java.util.Set;

public interface ExtraSet<T> extends Set<T> {

	/** The iterator type of every ExtraSet. */
	public interface ExtraIterator<T> extends Iterator<T> {
	}

	@Override
	public ExtraIterator<T> iterator();
}
