/*
 * Linked map that adds a HashMap from key to node, so find is a hash lookup instead of the
 * parent's walk from head. putIfAbsent and remove keep this index in step with the list. Insertion
 * order is still held by the linked nodes.
 */
package collections;

import java.util.HashMap;

import collections.c_2;

public final class IndexedLinkedMap extends LinkedEntryMap {
   public final HashMap index = new HashMap<>();
   
   @Override
   public final c_2 find(Object key) { return (c_2)this.index.get(key); }
   
   @Override
   public final Object putIfAbsent(Object key, Object value) {
      // An existing key returns its stored value and leaves both the list and the index unchanged.
      c_2 entry = this.find(key);
      if (entry != null) {
         return entry.b;
      } else {
         HashMap index = this.index;
         entry = new c_2(key, value);
         ++this.size;
         c_2 last = this.tail;
         if (last == null) {
            this.head = entry;
            this.tail = entry;
         } else {
            last.c = entry;
            entry.d = last;
            this.tail = entry;
         }

         // The index is updated after linking, so find only sees nodes that are already in the
         // list.
         index.put(key, entry);
         return null;
      }
   }
   
   @Override
   public final Object remove(Object key) {
      // super.remove calls the overriding find, which reads the index, so the key may leave the
      // index only after it has been unlinked; the other order would make the removal a no-op.
      Object value = super.remove(key);
      index.remove(key);
      return value;
   }
}
