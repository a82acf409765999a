/*
 * Holds one analytics record made of a device profile (m_2) and a bundle of session data (l_2),
 * all Serializable so the whole object can be written out as one. Building m_2 reads the first
 * line of /proc/cpuinfo and several android.os.Build values. The entry types i_2, h_2 and n_2
 * implement p_2 and add themselves to the matching list in l_2 through their a method; i_2 also
 * sorts entries into groups by session id. a() checks that required profile fields are filled, and
 * b() starts the record over, including the static c.
 */
package u.aly;

import android.os.Build;
import android.text.TextUtils;

import com.umeng.analytics.AnalyticsConfig;

import helper.SharedHelper;
import util.CssCharUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Session(身元情報)保持専用クラス
 */
public final class a0_2 implements Serializable {

	/**
	 * Device profile. Fields i and j start from AnalyticsConfig's wrapper settings and k from a
	 * fixed platform string; the other fields are filled by the constructor or left null or zero
	 * to be set later.
	 */
	public static final class m_2 implements Serializable {
		public String a = null;
		public String b = null;
		public String c = null;
		public String d = null;
		public String e = null;
		public String f = null;
		public String g = null;
		public int h = 0;
		public String i = AnalyticsConfig.mWrapperType;
		public String j = AnalyticsConfig.mWrapperVersion;
		public String k = "Android";
		public String l = null;
		public int m = 0;
		public int n = 0;
		public String o = null;
		public String p = null;
		public String q = null;
		public String r = null;
		public String s = null;
		public String t;
		public String u_3;
		public String v;
		public String w;
		public String x;
		public String y;
		public String z;
		public String A;
		public String B;
		public long C;
		public String D;
		public String E;
		public String F;
		public String G;
		public String H;
		public long I;
		public String J;
		public String K;
		public String L;
		public String M;
		public String N;
		public String O;
		public long P;
		public long Q;
		public long R;
		public String S;
		public String T;

		/**
		 * Field initializers have already run when this body starts, so a to s hold their start
		 * values before t to T are set.
		 */
		public m_2() {
			// o0_2 を初期化させるための参照（値は使わない）
			int initMarker = o0_2.a;

			// /proc/cpuinfo の先頭行を読む
			String line = null;
			// A missing file and a failed read are both only logged and leave line null, so
			// neither stops construction.
			try {
				FileReader reader = new FileReader("/proc/cpuinfo");
				try {
					BufferedReader bufferedReader = new BufferedReader(reader, 1024);
					line = bufferedReader.readLine();
					bufferedReader.close();
					reader.close();
				} catch (IOException e) {
					CssCharUtils.log("u.aly.o0", "Could not read from file /proc/cpuinfo", e);
				}
			} catch (FileNotFoundException e) {
				CssCharUtils.log("u.aly.o0", "Could not open file /proc/cpuinfo", e);
			}
			// Keeps the trimmed text after the first colon, so "Processor : X" gives X. With no
			// colon, indexOf gives -1 and the whole trimmed line is kept; an unreadable file gives
			// an empty string.
			if (line == null)
				t = "";
			else
				t = line.substring(
						line.indexOf(':') + 1).trim();

			// The rest of the profile comes from android.os.Build constants; fields with no source
			// here are set to null or zero.
			u_3 = "Android";
			v = Build.VERSION.RELEASE;
			w = null;
			x = null;
			y = null;
			z = Build.MODEL;
			A = Build.BOARD;
			B = Build.BRAND;
			C = Build.TIME;
			D = Build.MANUFACTURER;
			E = Build.ID;
			F = Build.DEVICE;
			G = null;
			H = null;
			I = 8L;
			J = null;
			K = null;
			L = null;
			M = null;
			N = null;
			O = null;
			P = 0L;
			Q = 0L;
			R = 0L;
			S = null;
			T = null;
		}
	}

	/**
	 * Group of i_2 entries that share the id held in a.
	 */
	public static final class g_2 implements Serializable {
		public String a = null;
		public List<i_2> b = new ArrayList<i_2>();
	}

	/**
	 * Session-keyed entry; its a method files it into a g_2 group whose id equals b, and creates
	 * that group when none matches.
	 */
	public static final class i_2 implements Serializable, p_2 {
		public int a = 0; // 1 なら l_2.a、2 なら l_2.b のグループに入る
		public String b = null;
		public String c = null;
		public long d = 0L;
		public long e = 0L;
		public int f = 0;
		public Map<String, Object> g = new HashMap<String, Object>();

		/**
		 * Since a is checked inside each block, an entry whose a is neither 1 nor 2 joins neither
		 * list. The match needs a non-empty group id equal to b, so an entry with a null or empty
		 * b never joins an existing group and gets a new one each time.
		 */
		@Override
		public void a(a0_2 store) {
			// An entry with no id takes the cached session id in x_2.a, read from the session_id
			// preference on first use; any failure is swallowed, so b may stay null.
			if (b == null) {
				try {
					if (x_2.a == null)
						x_2.a = SharedHelper.getPreferences(x_2.b)
								.getString("session_id", null);
				} catch (Exception e) {
				}
				b = x_2.a;
			}

			if (store.b.a != null) {
				try {
					if (a == 1) {
						int size = store.b.a.size();
						if (size > 0) {
							for (int i = 0; i < size; i++) {
								g_2 group = store.b.a.get(i);
								if (!TextUtils.isEmpty(group.a)
										&& group.a.equals(b)) {
									// The matching group is removed and re-added, which moves it
									// to the end of the list, and the return ends the whole call,
									// so the l_2.b step is skipped.
									store.b.a.remove(group);
									group.b.add(this);
									store.b.a.add(group);
									return;
								}
							}
							g_2 newGroup = new g_2();
							newGroup.a = b;
							newGroup.b.add(this);
							if (!store.b.a.contains(newGroup)) {
								store.b.a.add(newGroup);
							}
						} else {
							// An empty list skips the search and starts with a new group.
							g_2 group = new g_2();
							group.a = b;
							group.b.add(this);
							store.b.a.add(group);
						}

					}
				} catch (Throwable t) {
					// Any Throwable is logged and swallowed, so the l_2.b step below still runs.
					CssCharUtils.logThrowable(t);
				}
			}

			if (store.b.b != null) {
				try {
					// Same grouping as for l_2.a above, applied to l_2.b.
					if (a == 2) {
						int size = store.b.b.size();
						if (size > 0) {
							for (int i = 0; i < size; i++) {
								g_2 group = store.b.b.get(i);
								if (!TextUtils.isEmpty(group.a)
										&& group.a.equals(b)) {
									store.b.b.remove(group);
									group.b.add(this);
									store.b.b.add(group);
									return;
								}
							}
							g_2 newGroup = new g_2();
							newGroup.a = b;
							newGroup.b.add(this);
							store.b.b.add(newGroup);
						} else {
							g_2 group = new g_2();
							group.a = b;
							group.b.add(this);
							store.b.b.add(group);
						}
					}
				} catch (Throwable t) {
					CssCharUtils.logThrowable(t);
				}
			}
		}
	}

	public static final class f_2 implements Serializable {
		public Integer a = 0;
		public long b = 0L;
		public boolean c = false;
	}

	public static final class e_2 implements Serializable {
		public int a = 0;
		public long b = 0L;
		public String c = null;
	}
	
	/**
	 * Entry that its a method appends to l_2.i when that list is not null.
	 */
	public static final class h_2 implements Serializable, p_2 {
		public long a = 0L;
		public long b = 0L;
		public String c = null;

		@Override
		public void a(a0_2 store) {
			if (store.b.i != null)
				store.b.i.add(this);
		}
	}
	
	/**
	 * Entry holding two k_2 lists, an o_2 and a j_2; its a method appends it to l_2.c when that
	 * list is not null.
	 */
	public static final class n_2 implements Serializable, p_2 {
		public int a = 0;
		public String b = null;
		public long c = 0L;
		public long d = 0L;
		public long e = 0L;
		public boolean f = false;
		public List<k_2> g = new ArrayList<k_2>();
		public List<k_2> h = new ArrayList<k_2>();
		public o_2 i = new o_2();
		public j_2 j = new j_2();

		@Override
		public void a(a0_2 store) {
			if (store.b.c != null)
				store.b.c.add(this);
		}
	}
	
	public static final class k_2 implements Serializable {
		public String a = null;
		public long b = 0L;
		public long c = 0L;
		public long d = 0L;
	}
	
	public static final class o_2 implements Serializable {
		public long a = 0L;
		public long b = 0L;
	}
	
	public static final class d_2 implements Serializable {
		public long a = 0L;
		public long b = 0L;
		public int c = 0;
		public int d = 0;
		public List<String> e = new ArrayList<String>();
	}
	
	public static final class j_2 implements Serializable {
		public double a = 0.0;
		public double b = 0.0;
		public long c = 0L;
	}
	
	public static final class a_2 implements Serializable {
		public long a = 0L;
	}
	
	public static final class c_2 implements Serializable {
		public Map<String, List<d_2>> a = new HashMap<String, List<d_2>>();
		public Map<String, List<e_2>> b = new HashMap<String, List<e_2>>();
	}
	
	public static final class b_2 implements Serializable {
		public String a = null;
		public String b = null;
	}
	
	/**
	 * Session data bundle. Every list and sub-object starts non-null, but the fields are public
	 * and may be replaced, which is why the p_2 entries check for null before adding.
	 */
	public static final class l_2 implements Serializable {
		public List<g_2> a = new ArrayList<g_2>();
		public List<g_2> b = new ArrayList<g_2>();
		public List<n_2> c = new ArrayList<n_2>();
		public a_2 d = new a_2();
		public f_2 e = new f_2();
		public Map<String, Integer> f = new HashMap<String, Integer>();
		public b_2 g = new b_2();
		public c_2 h = new c_2();
		public List<h_2> i = new ArrayList<h_2>();
		public String j = null;
	}

	/**
	 * b() replaces both parts rather than clearing them, so references held elsewhere keep the old
	 * data.
	 */
	public m_2 a = new m_2();
	public l_2 b = new l_2();

	/**
	 * Static, so it is shared by every a0_2 and reset by any instance's b().
	 */
	public static long c;

	/**
	 * True only when the eight profile fields w, x, y, a, b, d, e and f are all non-null. None of
	 * them is set by m_2's constructor, so a fresh profile fails this check until they are filled.
	 */
	public boolean a() {
		if (a.y != null && a.x != null && a.w != null
				&& a.a != null && a.b != null && a.f != null
				&& a.e != null && a.d != null)
			return true;

		return false;
	}

	public void b() {
		a = new m_2();
		b = new l_2();
		c = 0;
	}
}
