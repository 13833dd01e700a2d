/*
 * Stand-in for the role-mining library's tree, written from the project's callers: a hierarchy
 * built from a root and a child-to-parent map (ValidateData, NewLoadDataDAO), then walked top-down
 * to write the org unit closure table (InsertDataSnapshot). It travels inside frontend beans.
 */
package com.engiweb.rm.algorithms.utilities;

import com.norterix.set.extras.interfaces.ExtraSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * An immutable rooted tree. Nodes are told apart by equals and hashCode. The children of a node
 * keep the iteration order of the map the tree was built from.
 */
public class Tree<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final T root;

	/** Child to parent, every node except the root. */
	private final HashMap<T, T> parents;

	/** Parent to direct children, inner nodes only. */
	private final HashMap<T, List<T>> children;

	/** Every node, the root first, then level by level. */
	private final List<T> nodes;

	/**
	 * Builds the tree under root from a child-to-parent map. The map is copied and may be empty,
	 * which gives a tree of the root alone.
	 * 
	 * @throws IllegalArgumentException when the map does not form a tree under root: the root or
	 *             the map is null, a child or parent is null, the root has a parent, a parent is
	 *             neither the root nor a child in the map, or some nodes form a cycle and so
	 *             never reach the root. The message names the offending node.
	 */
	public Tree(T root, Map<T, T> childToParent) {
		if (root == null)
			throw new IllegalArgumentException("No root");
		if (childToParent == null)
			throw new IllegalArgumentException("No hierarchy");
		this.root = root;
		this.parents = new HashMap<>(childToParent.size() * 4 / 3 + 1);
		LinkedHashMap<T, List<T>> byParent = new LinkedHashMap<>();
		for (Map.Entry<T, T> e : childToParent.entrySet()) {
			T child = e.getKey();
			T parent = e.getValue();
			if (child == null)
				throw new IllegalArgumentException("Child missing for parent " + parent);
			if (root.equals(child))
				throw new IllegalArgumentException("Root " + root + " has parent " + parent);
			if (parent == null || !(root.equals(parent) || childToParent.containsKey(parent)))
				throw new IllegalArgumentException("Parent " + parent + " of " + child + " not found");
			parents.put(child, parent);
			byParent.computeIfAbsent(parent, k -> new ArrayList<>()).add(child);
		}
		// Breadth first from the root: whatever is not reached hangs on a cycle.
		List<T> order = new ArrayList<>(parents.size() + 1);
		order.add(root);
		for (int i = 0; i < order.size(); i++) {
			List<T> direct = byParent.get(order.get(i));
			if (direct != null)
				order.addAll(direct);
		}
		if (order.size() != parents.size() + 1) {
			for (T child : parents.keySet()) {
				if (!order.contains(child))
					throw new IllegalArgumentException("Cycle at " + child + ", not under root " + root);
			}
		}
		this.children = new HashMap<>(byParent);
		this.nodes = Collections.unmodifiableList(order);
	}

	/** @return the root */
	public T root() {
		return root;
	}

	/**
	 * @return the parent of node, or null for the root
	 * @throws IllegalArgumentException when node is not in the tree
	 */
	public T directParent(T node) {
		check(node);
		return parents.get(node);
	}

	/** @return every node, top-down: the root, then its children, then theirs, and so on */
	public List<T> nodes() {
		return nodes;
	}

	/**
	 * @return true when node has no children
	 * @throws IllegalArgumentException when node is not in the tree
	 */
	public boolean isLeaf(T node) {
		check(node);
		return !children.containsKey(node);
	}

	/**
	 * The descendants of node grouped by distance: element 0 holds its children, element 1 its
	 * grandchildren, and so on down to the deepest level.
	 * 
	 * @return the levels, or null when node is a leaf
	 * @throws IllegalArgumentException when node is not in the tree
	 */
	public List<ExtraSet<T>> allChildrenByLevel(T node) {
		if (isLeaf(node))
			return null;
		List<ExtraSet<T>> levels = new ArrayList<>();
		List<T> level = children.get(node);
		while (!level.isEmpty()) {
			levels.add(new Level<>(level));
			List<T> next = new ArrayList<>();
			for (T n : level) {
				List<T> direct = children.get(n);
				if (direct != null)
					next.addAll(direct);
			}
			level = next;
		}
		return levels;
	}

	private void check(T node) {
		if (!(root.equals(node) || parents.containsKey(node)))
			throw new IllegalArgumentException("Node " + node + " not in tree");
	}

	/** One level of descendants. */
	private static class Level<T> extends LinkedHashSet<T> implements ExtraSet<T> {

		private static final long serialVersionUID = 1L;

		Level(List<T> members) {
			super(members);
		}

		@Override
		public ExtraSet.ExtraIterator<T> iterator() {
			final Iterator<T> it = super.iterator();
			return new ExtraSet.ExtraIterator<T>() {
				@Override
				public boolean hasNext() {
					return it.hasNext();
				}

				@Override
				public T next() {
					return it.next();
				}

				@Override
				public void remove() {
					it.remove();
				}
			};
		}
	}
}
