/*
 * Insertion-ordered map kept as a doubly linked list of c_2 nodes, with head and tail ends and a
 * size count. Lookups walk the list with equals and inserts append at the tail. Removal unlinks a
 * node after passing it to every live iterator. Iterators are held as WeakHashMap keys, so they
 * can be notified without being kept alive. equals, hashCode and toString all iterate in insertion
 * order.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import collections.b_2;
import collections.c_2;
import collections.e_2;

public class LinkedEntryMap implements Iterable {
   public c_2 head;
   public c_2 tail;
   public final WeakHashMap iterators = new WeakHashMap<>();
   public int size = 0;
   
   public c_2 find(Object key) {
      c_2 entry;
      // Linear scan from head comparing each node's a field with equals; returns null when the key
      // is absent or the list is empty.
      for (entry = this.head; entry != null && !entry.a.equals(key); entry = entry.c) { }

      return entry;
   }
   
   public Object putIfAbsent(Object key, Object value) {
      c_2 entry = this.find(key);
      if (entry != null) {
         // An existing key keeps its value; nothing is replaced.
         return entry.b;
      } else {
         entry = new c_2(key, value);
         ++this.size;
         c_2 last = this.tail;
         // Empty list: the new node becomes both head and tail.
         if (last == null) {
            this.head = entry;
            this.tail = entry;
         } else {
            last.c = entry;
            entry.d = last;
            this.tail = entry;
         }

         // null marks a new insertion, but a key already mapped to null also returns null, so
         // callers can't tell the two apart.
         return null;
      }
   }
   
   public Object remove(Object key) {
      c_2 entry = this.find(key);
      if (entry == null) {
         return null;
      } else {
         --this.size;
         WeakHashMap listeners = this.iterators;
         // Listeners receive the node while its c and d links still point at its neighbours; they
         // are cleared only at the end.
         if (!listeners.isEmpty()) {
            for (e_2 listener : (Set<e_2>) listeners.keySet()) {
               listener.a(entry);
            }
         }

         c_2 previous = entry.d;
         // No previous node means this was the head, so head moves to the next node; likewise tail
         // moves back below.
         if (previous != null) {
            previous.c = entry.c;
         } else {
            this.head = entry.c;
         }

         c_2 next = entry.c;
         if (next != null) {
            next.d = previous;
         } else {
            this.tail = previous;
         }

         // Removing B from A-B-C leaves A.c = C and C.d = A, and B with no links.
         entry.c = null;
         entry.d = null;
         return entry.b;
      }
   }
   
   @Override
   public final Iterator iterator() {
      b_2 iterator = new b_2(this.head, this.tail, 0);
      // Registered as a weak key so remove can notify it; the entry drops out once the caller no
      // longer references the iterator.
      this.iterators.put(iterator, Boolean.FALSE);
      return iterator;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      }
      if (!(other instanceof LinkedEntryMap)) {
         return false;
      }
      LinkedEntryMap otherMap = (LinkedEntryMap)other;
      // Different sizes are unequal without iterating.
      if (this.size != otherMap.size) {
         return false;
      }
      Iterator ownIterator = this.iterator();
      Iterator otherIterator = otherMap.iterator();
      while (true) {
         b_2 ownEntries = (b_2)ownIterator;
         if (ownEntries.hasNext()) {
            b_2 otherEntries = (b_2)otherIterator;
            if (otherEntries.hasNext()) {
               Map.Entry entry = (Map.Entry)ownEntries.next();
               Object otherEntry = otherEntries.next();
               // Entries are compared pairwise in order, so the same pairs inserted in a different
               // order make the maps unequal.
               if (entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
                  return false;
               }
               continue;
            }
         }

         // Reached when either iterator runs out; the maps are equal only if both are exhausted
         // together.
         return ownEntries.hasNext() || ((b_2)otherIterator).hasNext() ? false : result;
      }
   }

   @Override
   public final int hashCode() {
      // Summing entry hashes ignores order and lets int overflow wrap; maps that equals accepts
      // still get the same hash.
      Iterator iterator = this.iterator();
      int hash = 0;
      while (true) {
         b_2 entries = (b_2)iterator;
         if (!entries.hasNext()) {
            return hash;
         }
         
         hash += ((Map.Entry)entries.next()).hashCode();
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      Iterator iterator = this.iterator();
      while (true) {
         b_2 entries = (b_2)iterator;
         if (!entries.hasNext()) {
            // An empty map prints "[]"; entries are separated by ", " with no trailing separator.
            return builder.append("]").toString();
         }

         builder.append(((Map.Entry)entries.next()).toString());
         if (entries.hasNext()) {
            builder.append(", ");
         }
      }
   }
}
