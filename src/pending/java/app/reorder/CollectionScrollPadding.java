/*
 * Immutable pair of float paddings, start and end, with value-based equality, hashing and text
 * form.
 */
package app.reorder;

public final class CollectionScrollPadding {
   public final float start;
   public final float end;

   public CollectionScrollPadding(float start, float end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof CollectionScrollPadding)) {
         return false;
      } else {
         CollectionScrollPadding other = (CollectionScrollPadding)o;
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
      // The hash is 31 times hash(start) plus hash(end), and it wraps on overflow. For (1, 0),
      // that is 31 × 1065353216 + 0, which wraps to -1333788672.
      return Float.hashCode(this.end) + result * 31;
   }

   @Override
   public final String toString() {
      // (1, 2) renders as "CollectionScrollPadding(start=1.0, end=" and then 2.0 and ')' are
      // appended through a_2.o.
      StringBuilder builder = new StringBuilder("CollectionScrollPadding(start=");
      builder.append(this.start);
      builder.append(", end=");
      return kotlin.collections.unsigned.a_2.o(builder, this.end, ')');
   }
}
