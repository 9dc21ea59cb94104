/*
 * Plain record for one baby, built once with all its values and read back through getters. It has
 * no setters, so a change means building a new Baby.
 */
package com.ralnera.mybaby.data;

import java.util.UUID;

/**
 * One registered baby. month is 1-based and photo holds JPEG bytes. BabyHelper stores the record
 * as Gson JSON under key, which is made with the baby and unique to it.
 */
public class Baby {
	/**
	 * The key is assigned at construction, so each new Baby gets a fresh random key even when its
	 * other values repeat a stored one.
	 */
	public String key = UUID.randomUUID().toString();
	private String name;
	private int year;
	private int month;
	private int day;
	private String blood;
	private byte[] photo;

	public Baby(String name, int year, int month, int day, String blood, byte[] photo) {
		this.name = name;
		this.year = year;
		this.month = month;
		this.day = day;
		this.blood = blood;
		this.photo = photo;
	}

	public String getName() {
		return name;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	public String getBlood() {
		return blood;
	}

	public byte[] getPhoto() {
		return photo;
	}
}
