/*
 * Holds the single app-wide baby list in a copy-on-write list, so loops can run while other code
 * adds or removes entries. Lookups match by exact name. indexOfBaby returns a position in a
 * snapshot array, and the other two lookups return null or false for a null name.
 */
package com.ralnera.mybaby.data;

import java.util.concurrent.CopyOnWriteArrayList;

public class BabyList {
	public static CopyOnWriteArrayList<Baby> babies = new CopyOnWriteArrayList<Baby>();

	public static int indexOfBaby(String name) {
		Baby[] snapshot = babies.toArray(new Baby[0]);
		for (int i = 0; i < snapshot.length; i++) {
			String babyName = snapshot[i].getName();
			if (name.equals(babyName))
				return i;
		}

		return -1;
	}

	public static boolean containsBaby(String name) {
		if (name == null)
			return false;

		for (Baby item : babies) {
			if (item != null && name.equals(item.getName()))
				return true;
		}

		return false;
	}

	public static Baby findBaby(String name) {
		if (name == null)
			return null;

		for (Baby item : babies) {
			if (item != null && name.equals(item.getName()))
				return item;
		}

		return null;
	}

}
