/*
 * Read-only holder for a string list, a name, a start time and an end time, plus the end time
 * formatted once by SharedHelper.formatTime at construction.
 */
package u.aly;

import helper.SharedHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class a2_2 implements Serializable {

	private List<String> b = null;
	private String c = null;
	private long d = 0L;
	private long e = 0L;
	/** e を整形した文字列 */
	private String f = null;
	
	public a2_2(List<String> items, long start, String name, long end) {
		this.b = new ArrayList<String>();
		// The caller's list itself is stored, not a copy, so later changes to it show through a().
		this.b = items;
		this.d = start;
		this.c = name;
		this.e = end;
		this.f = SharedHelper.formatTime(end);
	}
	
	public List<String> a() { return b; }
	
	public String b() { return c; }
	
	/**
	 * Getter letters do not match field letters: c() returns the start time kept in d, and d()
	 * returns the end time kept in e.
	 */
	public long c() { return d; }
	
	public long d() { return e; }
	
	public String e() {
		return f;
	}
}
