/*
 * Immutable value holding four float paddings named start, end, top and bottom. Equality, hashing
 * and text form all work field by field in that order.
 */
package app.reorder;

public final class AbsolutePixelPadding {
   public final float start;
   public final float end;
   public final float top;
   public final float bottom;

   public AbsolutePixelPadding(float start, float end, float top, float bottom) {
      this.start = start;
      this.end = end;
      this.top = top;
      this.bottom = bottom;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof AbsolutePixelPadding)) {
         return false;
      } else {
         AbsolutePixelPadding other = (AbsolutePixelPadding)o;
         if (Float.compare(this.start, other.start) != 0) {
            return false;
         } else if (Float.compare(this.end, other.end) != 0) {
            return false;
         } else if (Float.compare(this.top, other.top) != 0) {
            return false;
         } else {
            return Float.compare(this.bottom, other.bottom) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Float.hashCode(this.start);
      // The hashes of start, end and top are combined step by step with the multiplier 31 through
      // a_2.b, and bottom's hash is added last. Overflow simply wraps around.
      return Float.hashCode(this.bottom) + kotlin.collections.unsigned.a_2.b(kotlin.collections.unsigned.a_2.b(result * 31, 31, this.end), 31, this.top);
   }

   @Override
   public final String toString() {
      // For example, (1, 2, 3, 4) builds "AbsolutePixelPadding(start=1.0, end=2.0, top=3.0,
      // bottom=" and then finishes with 4.0 and ')' through a_2.o.
      StringBuilder builder = new StringBuilder("AbsolutePixelPadding(start=");
      builder.append(this.start);
      builder.append(", end=");
      builder.append(this.end);
      builder.append(", top=");
      builder.append(this.top);
      builder.append(", bottom=");
      return kotlin.collections.unsigned.a_2.o(builder, this.bottom, ')');
   }
}
