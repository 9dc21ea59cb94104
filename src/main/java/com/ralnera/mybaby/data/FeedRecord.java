/*
 * Value object for a single feed or diaper log entry, read by the feed list's rows. The date and
 * time parts are kept as separate ints rather than one timestamp, and memo may be null.
 */
package com.ralnera.mybaby.data;

/**
 * One feed or diaper entry: type 1 to 4 (breast milk, formula, baby food, diaper), its date and
 * time, and an optional memo.
 */
public class FeedRecord {
	private int type;
	private int year;
	private int month;
	private int day;
	private int hour;
	private int minute;
	private int second;
	private String memo;

	public FeedRecord(int type, int year, int month, int day, int hour, int minute, int second, String memo) {
		this.type = type;
		this.year = year;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		this.memo = memo;
	}

	public int getType() {
		return type;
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

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public int getSecond() {
		return second;
	}

	public String getMemo() {
		return memo;
	}
}
