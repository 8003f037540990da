/*
 * Declares one abstract method that maps a string key and an input list to a list.
 */
package app.core;

import java.util.List;

public abstract class KeyedListProvider {
    public abstract List loadForKey(String str, List list);
}
