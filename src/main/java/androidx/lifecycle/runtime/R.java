package androidx.lifecycle.runtime;

/**
 * The lifecycle-runtime library's resource IDs.
 */
public final class R {
	/**
	 * Holds a view ID constant; the private constructor stops anyone creating instances.
	 */
	public static final class id {
		public static final int view_tree_lifecycle_owner = 2131232067;

		private id() {
		}
	}
}
