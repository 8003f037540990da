/*
 * A linked list of User objects whose Object-taking lookups and removals accept only User
 * arguments and answer false or -1 for anything else. It also adds replacement of an entry by _id
 * and removal by uid.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedList;

public final class UserList extends LinkedList<User> {
    /**
     * The User overloads fall through to LinkedList, so matching uses User.equals.
     */
    public boolean contains(User user) {
        return super.contains(user);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(User user) {
        return super.indexOf(user);
    }

    public int lastIndexOf(User user) {
        return super.lastIndexOf(user);
    }

    public final User removeAtPosition(int i) {
        return removeAt(i);
    }

    public User removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        // There is no recursion here: getSize calls super.size(), not this method.
        return getSize();
    }

    public final boolean updateBy_id(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // Scans from the last element back, so only the last user with an equal _id is replaced;
        // two null _ids count as equal. Returns false and changes nothing when none matches.
        for (int i = size() - 1; -1 < i; i--) {
            Object obj = get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            if (Intrinsics.areEqual(((User) obj).get_id(), user.get_id())) {
                set(i, user);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof User) {
            return contains((User) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof User)) {
            return -1;
        }
        return indexOf((User) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof User)) {
            return -1;
        }
        return lastIndexOf((User) obj);
    }

    public boolean remove(User user) {
        return super.remove(user);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof User) {
            return remove((User) obj);
        }
        return false;
    }

    /**
     * Removes only the first user whose uid equals the given one, through the iterator so the list
     * is not changed mid-loop. Does nothing when none matches.
     */
    public final void remove(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Iterator<User> iterator = iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            if (Intrinsics.areEqual(((User) next).getUid(), uid)) {
                iterator.remove();
                return;
            }
        }
    }
}
