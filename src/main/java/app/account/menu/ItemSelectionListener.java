/*
 * Callback that receives the position of a selected item as a plain int.
 */
package app.account.menu;

public interface ItemSelectionListener {
	void onItemSelected(int position);
}
