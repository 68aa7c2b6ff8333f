/*
 * Immutable value holding a listening flag, a partial string and a float level, with equality,
 * hashing and string form by value.
 */
package unnamed;

public final class DictationUiState {
   public final boolean listening;
   public final String partial;
   public final float level;

   public DictationUiState(boolean listening, String partial, float level) {
      super();
      this.listening = listening;
      this.partial = partial;
      this.level = level;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DictationUiState) {
            DictationUiState state = (DictationUiState)other;
            // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike a plain == on
            // floats.
            if (this.listening == state.listening && this.partial.equals(state.partial) && Float.compare(this.level, state.level) == 0) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines listening's hash, scaled by 31, with partial through HashCodes.combine, then adds
      // level's hash.
      int combined = HashCodes.combine(Boolean.hashCode(this.listening) * 31, 31, this.partial);
      return Float.hashCode(this.level) + combined;
   }

   @Override
   public final String toString() {
      return "DictationUi(listening=" + this.listening + ", partial=" + this.partial + ", level=" + this.level + ")";
   }
}
