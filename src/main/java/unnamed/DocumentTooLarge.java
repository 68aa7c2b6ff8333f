/*
 * A PromptResult that carries a document name and character count, the current and recommended
 * maximum token counts, and an optional model display name, with value-style equality, hashing and
 * printing over all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentTooLarge extends PromptResult {
   public final int documentChars;
   public final String documentName;
   public final int currentMaxTokens;
   public final String modelDisplayName;
   public final int recommendedMaxTokens;

   public DocumentTooLarge(int documentChars, int currentMaxTokens, int recommendedMaxTokens, String documentName, String modelDisplayName) {
      super();
      // Fails at once with NullPointerException when documentName is null; of the fields, only
      // modelDisplayName may be null.
      documentName.getClass();
      this.documentName = documentName;
      this.documentChars = documentChars;
      this.currentMaxTokens = currentMaxTokens;
      this.recommendedMaxTokens = recommendedMaxTokens;
      this.modelDisplayName = modelDisplayName;
   }

   @Override
   public final boolean equals(Object other) {
      // All five fields must match; the two strings are compared null-safely through
      // Intrinsics.areEqual, and the three ints are compared directly.
      if (this == other) {
         return true;
      }
      if (!(other instanceof DocumentTooLarge)) {
         return false;
      }
      DocumentTooLarge that = (DocumentTooLarge) other;
      if (!Intrinsics.areEqual(this.documentName, that.documentName)) {
         return false;
      }
      if (this.documentChars != that.documentChars) {
         return false;
      }
      if (this.currentMaxTokens != that.currentMaxTokens) {
         return false;
      }
      if (this.recommendedMaxTokens != that.recommendedMaxTokens) {
         return false;
      }
      if (!Intrinsics.areEqual(this.modelDisplayName, that.modelDisplayName)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Starts from the name's hash, folds in the three ints with multiplier 31 through
      // ObjectHelpers.hashInt, and adds 0 for a null display name, so the result stays consistent
      // with equals.
      int hash = this.documentName.hashCode() * 31;
      int withChars = ObjectHelpers.hashInt(this.documentChars, hash, 31);
      int withCurrent = ObjectHelpers.hashInt(this.currentMaxTokens, withChars, 31);
      int withRecommended = ObjectHelpers.hashInt(this.recommendedMaxTokens, withCurrent, 31);
      String displayName = this.modelDisplayName;
      return withRecommended + (displayName == null ? 0 : displayName.hashCode());
   }

   @Override
   public final String toString() {
      // Prints the fields in the order name, characters, current tokens, recommended tokens, model
      // name.
      return TextJoin.appendTail(new StringBuilder("DocumentTooLarge(documentName=").append(this.documentName).append(", documentChars=").append(this.documentChars)
            .append(", currentMaxTokens=").append(this.currentMaxTokens).append(", recommendedMaxTokens=").append(this.recommendedMaxTokens)
            .append(", modelDisplayName="), this.modelDisplayName, ")");
   }
}
