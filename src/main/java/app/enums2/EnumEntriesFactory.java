/*
 * Static helpers that wrap an enum array in a new EnumEntriesList and lazily create one shared
 * ContactOpener, built with 5, in the public static pool field.
 */
package app.enums2;

import app.enums.EnumEntriesList;
import contacts.ContactOpener;

public abstract class EnumEntriesFactory {

	public static ContactOpener pool;

	public static final EnumEntriesList enumEntries(Enum[] entries) {
		return new EnumEntriesList(entries);
	}

	public static final void initPool() {
		if(EnumEntriesFactory.pool == null) {
			synchronized(EnumEntriesFactory.class) {
				EnumEntriesFactory.pool = new ContactOpener(5);
			}
		}
	}
}
