/*
 * Immutable pair of float offsets, start and end, compared, hashed and printed by value.
 */
package app.reorder;

public final class ScrollAreaOffsets {
   public final float start;
   public final float end;

   public ScrollAreaOffsets(float start, float end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ScrollAreaOffsets)) {
         return false;
      } else {
         ScrollAreaOffsets other = (ScrollAreaOffsets)o;
         if (Float.compare(this.start, other.start) != 0) {
            return false;
         } else {
            return Float.compare(this.end, other.end) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Float.hashCode(this.start);
      // The hash is 31 times hash(start) plus hash(end), with int overflow wrapping. (0, 0) hashes
      // to 0 because Float.hashCode(0.0f) is 0.
      return Float.hashCode(this.end) + result * 31;
   }

   @Override
   public final String toString() {
      // (3, 5) renders as "ScrollAreaOffsets(start=3.0, end=" and is then completed with 5.0 and
      // ')' through a_2.o.
      StringBuilder builder = new StringBuilder("ScrollAreaOffsets(start=");
      builder.append(this.start);
      builder.append(", end=");
      return kotlin.collections.unsigned.a_2.o(builder, this.end, ')');
   }
}
