package androidx.lifecycle.viewmodel.savedstate;

/**
 * The lifecycle-viewmodel-savedstate library's resource IDs.
 */
public final class R {
	/**
	 * Holds two view ID constants; the private constructor stops anyone creating instances.
	 */
	public static final class id {
		public static final int view_tree_saved_state_registry_owner = 2131232068;
		public static final int view_tree_view_model_store_owner = 2131232069;

		private id() {
		}
	}
}
