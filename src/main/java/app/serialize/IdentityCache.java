/*
 * Fixed-size hash map that treats two Type keys as the same only when they are the same object,
 * not merely equal. It has 1024 buckets chosen by System.identityHashCode masked to 10 bits, each
 * holding a chain of entries. get returns null for an absent key.
 */
package app.serialize;

import java.lang.reflect.Type;

public final class IdentityCache<V> {  
	public final int mask; 
	public final Entry<V> buckets[];  
  
    public IdentityCache() {
        mask = 1023;
        buckets = new Entry[1024];
    }

    public final V get(Type key) {
        // Example: an identity hash of 5000 gives 5000 & 1023 = 904.
        int bucketIndex = System.identityHashCode(key) & mask;
        for(Entry bucket = buckets[bucketIndex]; bucket != null; bucket = bucket.next)
            if(key == bucket.key) {
                return (V) bucket.value;
            }
        return null;
    }

    public final void put(Type key, Object value) {
        int bucketIndex = System.identityHashCode(key) & mask;
        for(Entry bucket = buckets[bucketIndex]; bucket != null; bucket = bucket.next)
            if(key == bucket.key) {
                bucket.value = value;
                return;
            }
        // A new key is pushed onto the head of its bucket's chain. Chains only grow, and the table
        // is never resized.
        buckets[bucketIndex] = new Entry(key, value, buckets[bucketIndex]);
    }
    
    public static final class Entry<V>
    {

        public final Type key;
        public V value;
        public final Entry<V> next;

        public Entry(Type key, Object value, Entry next) {
            this.key = key;
            this.value = (V)value;
            this.next = next;
        }
    }  
}
