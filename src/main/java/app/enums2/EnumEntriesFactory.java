package app.enums2;

import A9.b_2;
import contacts.ContactOpener;

public abstract class EnumEntriesFactory {

	public static ContactOpener pool;

	/**
	 * Wraps the given enum constants in a new object on every call.
	 */
	public static final b_2 enumEntries(Enum[] entries) {
		return new b_2(entries);
	}

	public static final void initPool() {
		if(EnumEntriesFactory.pool == null) {
			synchronized(EnumEntriesFactory.class) {
				EnumEntriesFactory.pool = new ContactOpener(5);
			}
		}
	}
}
