/*
 * Single-method callback that receives a task's value or error as an Object.
 */
package app.flow.ui;

public interface ResultListener {

	void onResult(Object obj);

}
