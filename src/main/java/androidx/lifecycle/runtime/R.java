package androidx.lifecycle.runtime;

/**
 * Holds a view ID constant; the private constructor stops anyone creating instances.
 */
public final class R {
public static final class id {
	public static final int view_tree_lifecycle_owner = 2131232067;
	
	private id() {
	}
}
}
