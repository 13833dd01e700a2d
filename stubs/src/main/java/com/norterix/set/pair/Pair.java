/*
 * Stand-in for the set library's pair, written from the project's callers: a (transaction, item)
 * pair read through its public fields, used as a hash key and removed from lists by value, and
 * serialized into the analysis blob.
 */
package com.norterix.set.pair;

import java.io.Serializable;
import java.util.Objects;

public class Pair<T, I> implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The first element, for example the user of an assignment. */
	public final T transaction;

	/** The second element, for example the permission of an assignment. */
	public final I item;

	public Pair(T transaction, I item) {
		this.transaction = transaction;
		this.item = item;
	}

	/** Two pairs are equal when both elements are equal; null elements are allowed. */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Pair))
			return false;
		Pair<?, ?> other = (Pair<?, ?>) obj;
		return Objects.equals(transaction, other.transaction) && Objects.equals(item, other.item);
	}

	@Override
	public int hashCode() {
		return 31 * Objects.hashCode(transaction) + Objects.hashCode(item);
	}

	@Override
	public String toString() {
		return "(" + transaction + ", " + item + ")";
	}
}
